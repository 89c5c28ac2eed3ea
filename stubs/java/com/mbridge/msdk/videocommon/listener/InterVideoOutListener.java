// Stand-in for the Mintegral (MBridge) ad SDK's InterVideoOutListener: only what the ad-tracing adapters call.
package com.mbridge.msdk.videocommon.listener;

public interface InterVideoOutListener {
    void onLoadSuccess(java.lang.String a0, java.lang.String a1);
    void onVideoLoadSuccess(java.lang.String a0, java.lang.String a1);
    void onVideoLoadFail(java.lang.String a0);
    void onAdShow();
    void onVideoAdClicked(boolean a0, java.lang.String a1, java.lang.String a2);
    void onAdCloseWithIVReward(boolean a0, int a1);
    void onVideoComplete(java.lang.String a0, java.lang.String a1);
    void onShowFail(java.lang.String a0);
    void onAdClose(boolean a0, java.lang.String a1, float a2);
    void onEndcardShow(java.lang.String a0, java.lang.String a1);
}
