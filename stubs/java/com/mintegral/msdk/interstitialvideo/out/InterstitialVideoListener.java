// Stand-in for the Mintegral ad SDK's InterstitialVideoListener: only what the ad-tracing adapters call.
package com.mintegral.msdk.interstitialvideo.out;

public interface InterstitialVideoListener {
    void onLoadSuccess(java.lang.String a0);
    void onLoadSuccess(java.lang.String a0, java.lang.String a1);
    void onVideoLoadSuccess(java.lang.String a0);
    void onVideoLoadSuccess(java.lang.String a0, java.lang.String a1);
    void onVideoLoadFail(java.lang.String a0);
    void onAdShow();
    void onAdClose(boolean a0);
    void onShowFail(java.lang.String a0);
    void onVideoAdClicked(java.lang.String a0);
    void onVideoAdClicked(java.lang.String a0, java.lang.String a1);
    void onVideoComplete(java.lang.String a0);
    void onVideoComplete(java.lang.String a0, java.lang.String a1);
    void onEndcardShow(java.lang.String a0);
    void onEndcardShow(java.lang.String a0, java.lang.String a1);
    void onAdCloseWithIVReward(boolean a0, int a1);
}
