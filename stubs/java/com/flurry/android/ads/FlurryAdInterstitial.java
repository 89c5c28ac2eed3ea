// Stand-in for the Flurry SDK's FlurryAdInterstitial: only what the ad-tracing adapters call.
package com.flurry.android.ads;

public class FlurryAdInterstitial {
    public java.lang.String getAdSpace() { return null; }
    public void setListener(com.flurry.android.ads.FlurryAdInterstitialListener a0) { }
}
