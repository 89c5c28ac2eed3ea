// Stand-in for the AppLovin SDK's AppLovinSdk: only what the ad-tracing adapters call.
package com.applovin.sdk;

public class AppLovinSdk {
}
