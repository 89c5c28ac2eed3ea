// Stand-in for the Mintegral ad SDK's InterVideoOutListener: only what the ad-tracing adapters call.
package com.mintegral.msdk.videocommon.listener;

public interface InterVideoOutListener {
    void onLoadSuccess(java.lang.String a0, java.lang.String a1);
    void onLoadSuccess(java.lang.String a0);
    void onVideoAdClicked(boolean a0, java.lang.String a1, java.lang.String a2);
    void onShowFail(java.lang.String a0);
    void onVideoAdClicked(java.lang.String a0);
    void onAdClose(boolean a0, java.lang.String a1, float a2);
    void onVideoAdClicked(boolean a0, java.lang.String a1);
    void onVideoComplete(java.lang.String a0);
    void onVideoLoadSuccess(java.lang.String a0, java.lang.String a1);
    void onVideoLoadFail(java.lang.String a0);
    void onAdShow();
    void onVideoLoadSuccess(java.lang.String a0);
    void onVideoComplete(java.lang.String a0, java.lang.String a1);
    void onAdCloseWithIVReward(boolean a0, int a1);
    void onEndcardShow(java.lang.String a0);
    void onEndcardShow(java.lang.String a0, java.lang.String a1);
}
