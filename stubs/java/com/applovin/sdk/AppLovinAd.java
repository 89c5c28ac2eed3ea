// Stand-in for the AppLovin SDK's AppLovinAd: only what the ad-tracing adapters call.
package com.applovin.sdk;

public class AppLovinAd {
    public boolean isVideoAd() { return false; }
    public java.lang.Object getSize() { return null; }
    public java.lang.Object getType() { return null; }
    public long getAdIdNumber() { return 0L; }
    public java.lang.String getZoneId() { return null; }
}
