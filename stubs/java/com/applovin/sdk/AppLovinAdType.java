// Stand-in for the AppLovin SDK's AppLovinAdType: only what the ad-tracing adapters call.
package com.applovin.sdk;

public enum AppLovinAdType {
    INCENTIVIZED;
}
