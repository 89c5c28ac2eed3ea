// Stand-in for the Mintegral (MBridge) ad SDK's InterstitialListener: only what the ad-tracing adapters call.
package com.mbridge.msdk.out;

public interface InterstitialListener {
    void onInterstitialLoadSuccess();
    void onInterstitialLoadFail(java.lang.String a0);
    void onInterstitialShowSuccess();
    void onInterstitialShowFail(java.lang.String a0);
    void onInterstitialClosed();
    void onInterstitialAdClick();
}
