// Stand-in for the Mintegral (MBridge) ad SDK's BannerAdListener: only what the ad-tracing adapters call.
package com.mbridge.msdk.out;

public interface BannerAdListener {
    void onLoadFailed(java.lang.String a0);
    void onLoadSuccessed();
    void onLogImpression();
    void onClick();
    void onLeaveApp();
    void showFullScreen();
    void closeFullScreen();
    void onCloseBanner();
}
