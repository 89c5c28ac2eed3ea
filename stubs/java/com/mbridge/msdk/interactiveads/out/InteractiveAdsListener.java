// Stand-in for the Mintegral (MBridge) ad SDK's InteractiveAdsListener: only what the ad-tracing adapters call.
package com.mbridge.msdk.interactiveads.out;

public interface InteractiveAdsListener {
    void onInteractivelLoadSuccess(int a0);
    void onInterActiveMaterialLoadSuccess();
    void onInteractiveLoadFail(java.lang.String a0);
    void onInteractiveShowSuccess();
    void onInteractiveShowFail(java.lang.String a0);
    void onInteractiveClosed();
    void onInteractiveAdClick();
    void onInteractivePlayingComplete(boolean a0);
}
