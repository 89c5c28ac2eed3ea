// Stand-in for the AppLovin SDK's AppLovinAdView: only what the ad-tracing adapters call.
package com.applovin.adview;

public class AppLovinAdView {
    public com.applovin.adview.AdViewController getAdViewController() { return null; }
}
