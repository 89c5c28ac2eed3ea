// Stand-in for the Flurry SDK's FlurryAdInterstitialListener: only what the ad-tracing adapters call.
package com.flurry.android.ads;

public interface FlurryAdInterstitialListener {
    void onFetched(com.flurry.android.ads.FlurryAdInterstitial a0);
    void onRendered(com.flurry.android.ads.FlurryAdInterstitial a0);
    void onDisplay(com.flurry.android.ads.FlurryAdInterstitial a0);
    void onClose(com.flurry.android.ads.FlurryAdInterstitial a0);
    void onAppExit(com.flurry.android.ads.FlurryAdInterstitial a0);
    void onClicked(com.flurry.android.ads.FlurryAdInterstitial a0);
    void onVideoCompleted(com.flurry.android.ads.FlurryAdInterstitial a0);
    void onError(com.flurry.android.ads.FlurryAdInterstitial a0, com.flurry.android.ads.FlurryAdErrorType a1, int a2);
}
