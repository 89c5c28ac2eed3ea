// Stand-in for the InMobi SDK's InMobiInterstitial: only what the ad-tracing adapters call.
package com.inmobi.ads;

/**
 * An empty interface here, unlike the SDK, where InMobiInterstitial is a class.
 */
public interface InMobiInterstitial {
    public static interface InterstitialAdListener2 {
        void onAdLoadFailed(com.inmobi.ads.InMobiInterstitial a0, com.inmobi.ads.InMobiAdRequestStatus a1);
        void onAdReceived(com.inmobi.ads.InMobiInterstitial a0);
        void onAdLoadSucceeded(com.inmobi.ads.InMobiInterstitial a0);
        void onAdRewardActionCompleted(com.inmobi.ads.InMobiInterstitial a0, java.util.Map<java.lang.Object,java.lang.Object> a1);
        void onAdDisplayFailed(com.inmobi.ads.InMobiInterstitial a0);
        void onAdWillDisplay(com.inmobi.ads.InMobiInterstitial a0);
        void onAdDisplayed(com.inmobi.ads.InMobiInterstitial a0);
        void onAdInteraction(com.inmobi.ads.InMobiInterstitial a0, java.util.Map<java.lang.Object,java.lang.Object> a1);
        void onAdDismissed(com.inmobi.ads.InMobiInterstitial a0);
        void onUserLeftApplication(com.inmobi.ads.InMobiInterstitial a0);
    }
}
