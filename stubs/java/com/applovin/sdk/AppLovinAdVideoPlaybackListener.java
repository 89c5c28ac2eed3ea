// Stand-in for the AppLovin SDK's AppLovinAdVideoPlaybackListener: only what the ad-tracing adapters call.
package com.applovin.sdk;

public interface AppLovinAdVideoPlaybackListener {
    void videoPlaybackBegan(com.applovin.sdk.AppLovinAd a0);
    void videoPlaybackEnded(com.applovin.sdk.AppLovinAd a0, double a1, boolean a2);
}
