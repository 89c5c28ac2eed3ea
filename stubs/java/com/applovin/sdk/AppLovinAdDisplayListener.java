// Stand-in for the AppLovin SDK's AppLovinAdDisplayListener: only what the ad-tracing adapters call.
package com.applovin.sdk;

public interface AppLovinAdDisplayListener {
    void adDisplayed(com.applovin.sdk.AppLovinAd a0);
    void adHidden(com.applovin.sdk.AppLovinAd a0);
}
