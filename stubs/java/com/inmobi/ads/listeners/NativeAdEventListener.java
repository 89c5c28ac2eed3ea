// Stand-in for the InMobi SDK's NativeAdEventListener: only what the ad-tracing adapters call.
package com.inmobi.ads.listeners;

/**
 * A concrete class with every callback empty, unlike the SDK's abstract NativeAdEventListener.
 */
public class NativeAdEventListener {
    public void onAdLoadSucceeded(com.inmobi.ads.InMobiNative a0) { }
    public void onAdFetchSuccessful(com.inmobi.ads.InMobiNative a0, com.inmobi.ads.AdMetaInfo a1) { }
    public void onAdLoadSucceeded(com.inmobi.ads.InMobiNative a0, com.inmobi.ads.AdMetaInfo a1) { }
    public void onAdLoadFailed(com.inmobi.ads.InMobiNative a0, com.inmobi.ads.InMobiAdRequestStatus a1) { }
    public void onAdReceived(com.inmobi.ads.InMobiNative a0) { }
    public void onAdFullScreenDismissed(com.inmobi.ads.InMobiNative a0) { }
    public void onAdStatusChanged(com.inmobi.ads.InMobiNative a0) { }
    public void onAdFullScreenDisplayed(com.inmobi.ads.InMobiNative a0) { }
    public void onAdImpressed(com.inmobi.ads.InMobiNative a0) { }
    public void onAdFullScreenWillDisplay(com.inmobi.ads.InMobiNative a0) { }
    public void onAdClicked(com.inmobi.ads.InMobiNative a0) { }
    public void onUserWillLeaveApplication(com.inmobi.ads.InMobiNative a0) { }
    public void onRequestPayloadCreationFailed(com.inmobi.ads.InMobiAdRequestStatus a0) { }
    public void onRequestPayloadCreated(byte[] a0) { }
    public void onAdLoadSucceeded(Object o) {
    }
    public void onAdFetchSuccessful(Object o, com.inmobi.ads.AdMetaInfo adMetaInfo) {
    }
    public void onAdLoadSucceeded(Object o, com.inmobi.ads.AdMetaInfo adMetaInfo) {
    }
    public void onAdLoadFailed(Object o, com.inmobi.ads.InMobiAdRequestStatus inMobiAdRequestStatus) {
    }
}
