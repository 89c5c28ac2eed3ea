// Stand-in for the Mintegral (MBridge) ad SDK's RewardVideoListener: only what the ad-tracing adapters call.
package com.mbridge.msdk.out;

public interface RewardVideoListener {
    void onLoadSuccess(java.lang.String a0, java.lang.String a1);
    void onVideoLoadSuccess(java.lang.String a0, java.lang.String a1);
    void onVideoLoadFail(java.lang.String a0);
    void onAdShow();
    void onAdClose(boolean a0, java.lang.String a1, float a2);
    void onShowFail(java.lang.String a0);
    void onVideoAdClicked(java.lang.String a0, java.lang.String a1);
    void onVideoComplete(java.lang.String a0, java.lang.String a1);
    void onEndcardShow(java.lang.String a0, java.lang.String a1);
}
