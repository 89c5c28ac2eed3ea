// Stand-in for the Google Mobile Ads SDK's AdListener: only what the ad-tracing adapters call.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdClosed() { }
    public void onAdFailedToLoad(int a0) { }
    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError a0) { }
    public void onAdLeftApplication() { }
    public void onAdOpened() { }
    public void onAdLoaded() { }
    public void onAdImpression() { }
}
