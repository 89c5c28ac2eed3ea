// Stand-in for the Flurry SDK's FlurryAdNativeListener: only what the ad-tracing adapters call.
package com.flurry.android.ads;

public interface FlurryAdNativeListener {
    void onFetched(com.flurry.android.ads.FlurryAdNative a0);
    void onShowFullscreen(com.flurry.android.ads.FlurryAdNative a0);
    void onCloseFullscreen(com.flurry.android.ads.FlurryAdNative a0);
    void onAppExit(com.flurry.android.ads.FlurryAdNative a0);
    void onClicked(com.flurry.android.ads.FlurryAdNative a0);
    void onImpressionLogged(com.flurry.android.ads.FlurryAdNative a0);
    void onExpanded(com.flurry.android.ads.FlurryAdNative a0);
    void onCollapsed(com.flurry.android.ads.FlurryAdNative a0);
    void onError(com.flurry.android.ads.FlurryAdNative a0, com.flurry.android.ads.FlurryAdErrorType a1, int a2);
}
