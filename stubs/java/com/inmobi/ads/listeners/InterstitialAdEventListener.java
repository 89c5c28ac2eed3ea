// Stand-in for the InMobi SDK's InterstitialAdEventListener: only what the ad-tracing adapters call.
package com.inmobi.ads.listeners;

/**
 * A concrete class with every callback empty, unlike the SDK's abstract
 * InterstitialAdEventListener.
 */
public class InterstitialAdEventListener {
    public void onAdClicked(com.inmobi.ads.InMobiInterstitial a0, java.util.Map<java.lang.Object,java.lang.Object> a1) { }
    public void onAdFetchSuccessful(com.inmobi.ads.InMobiInterstitial a0, com.inmobi.ads.AdMetaInfo a1) { }
    public void onAdLoadFailed(com.inmobi.ads.InMobiInterstitial a0, com.inmobi.ads.InMobiAdRequestStatus a1) { }
    public void onAdLoadSucceeded(com.inmobi.ads.InMobiInterstitial a0) { }
    public void onAdLoadSucceeded(com.inmobi.ads.InMobiInterstitial a0, com.inmobi.ads.AdMetaInfo a1) { }
    public void onAdFetchFailed(com.inmobi.ads.InMobiInterstitial a0, com.inmobi.ads.InMobiAdRequestStatus a1) { }
    public void onAdReceived(com.inmobi.ads.InMobiInterstitial a0) { }
    public void onAdWillDisplay(com.inmobi.ads.InMobiInterstitial a0) { }
    public void onAdDisplayed(com.inmobi.ads.InMobiInterstitial a0) { }
    public void onAdDisplayed(com.inmobi.ads.InMobiInterstitial a0, com.inmobi.ads.AdMetaInfo a1) { }
    public void onAdDisplayFailed(com.inmobi.ads.InMobiInterstitial a0) { }
    public void onAdDismissed(com.inmobi.ads.InMobiInterstitial a0) { }
    public void onUserLeftApplication(com.inmobi.ads.InMobiInterstitial a0) { }
    public void onRewardsUnlocked(com.inmobi.ads.InMobiInterstitial a0, java.util.Map<java.lang.Object,java.lang.Object> a1) { }
    public void onRequestPayloadCreated(byte[] a0) { }
    public void onRequestPayloadCreationFailed(com.inmobi.ads.InMobiAdRequestStatus a0) { }
    public Object getDelegate() {
        return null;
    }
}
