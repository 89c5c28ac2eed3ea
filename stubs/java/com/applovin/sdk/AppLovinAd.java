// Stand-in for the AppLovin SDK's AppLovinAd: only what the ad-tracing adapters call.
package com.applovin.sdk;

public class AppLovinAd {
    public boolean isVideoAd() { return false; }
    public com.applovin.sdk.AppLovinAdSize getSize() { return null; }
    public com.applovin.sdk.AppLovinAdType getType() { return null; }
    public long getAdIdNumber() { return 0L; }
    public java.lang.String getZoneId() { return null; }
}
