// Stand-in for the AppLovin SDK's AppLovinAdSize: only what the ad-tracing adapters call.
package com.applovin.sdk;

public enum AppLovinAdSize {
    BANNER, LEADER, MREC;
}
