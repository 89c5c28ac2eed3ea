// Stand-in for the Flurry SDK's FlurryAdNative: only what the ad-tracing adapters call.
package com.flurry.android.ads;

public class FlurryAdNative {
    public boolean isVideoAd() { return false; }
    public java.lang.String getAdSpace() { return null; }
    public void setListener(com.flurry.android.ads.FlurryAdNativeListener a0) { }
    public java.util.List getAssetList() { return null; }
}
