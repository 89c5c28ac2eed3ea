// Stand-in for the Flurry SDK's FlurryAdBannerListener: only what the ad-tracing adapters call.
package com.flurry.android.ads;

public interface FlurryAdBannerListener {
    void onFetched(com.flurry.android.ads.FlurryAdBanner a0);
    void onRendered(com.flurry.android.ads.FlurryAdBanner a0);
    void onShowFullscreen(com.flurry.android.ads.FlurryAdBanner a0);
    void onCloseFullscreen(com.flurry.android.ads.FlurryAdBanner a0);
    void onAppExit(com.flurry.android.ads.FlurryAdBanner a0);
    void onClicked(com.flurry.android.ads.FlurryAdBanner a0);
    void onVideoCompleted(com.flurry.android.ads.FlurryAdBanner a0);
    void onError(com.flurry.android.ads.FlurryAdBanner a0, com.flurry.android.ads.FlurryAdErrorType a1, int a2);
}
