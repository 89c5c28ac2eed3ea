// Stand-in for the Flurry SDK's FlurryAdBanner: only what the ad-tracing adapters call.
package com.flurry.android.ads;

public class FlurryAdBanner {
    public java.lang.String getAdSpace() { return null; }
    public void setListener(com.flurry.android.ads.FlurryAdBannerListener a0) { }
}
