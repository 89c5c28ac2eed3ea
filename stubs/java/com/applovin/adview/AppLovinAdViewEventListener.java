// Stand-in for the AppLovin SDK's AppLovinAdViewEventListener: only what the ad-tracing adapters call.
package com.applovin.adview;

public interface AppLovinAdViewEventListener {
    void adOpenedFullscreen(com.applovin.sdk.AppLovinAd a0, com.applovin.adview.AppLovinAdView a1);
    void adClosedFullscreen(com.applovin.sdk.AppLovinAd a0, com.applovin.adview.AppLovinAdView a1);
    void adLeftApplication(com.applovin.sdk.AppLovinAd a0, com.applovin.adview.AppLovinAdView a1);
    void adFailedToDisplay(com.applovin.sdk.AppLovinAd a0, com.applovin.adview.AppLovinAdView a1, com.applovin.adview.AppLovinAdViewDisplayErrorCode a2);
}
