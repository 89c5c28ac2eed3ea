// Stand-in for the MoPub SDK's MoPubInterstitial: only what the ad-tracing adapters call.
package com.mopub.mobileads;

public interface MoPubInterstitial {
    public static interface InterstitialAdListener {
        void onInterstitialLoaded(com.mopub.mobileads.MoPubInterstitial a0);
        void onInterstitialFailed(com.mopub.mobileads.MoPubInterstitial a0, com.mopub.mobileads.MoPubErrorCode a1);
        void onInterstitialShown(com.mopub.mobileads.MoPubInterstitial a0);
        void onInterstitialClicked(com.mopub.mobileads.MoPubInterstitial a0);
        void onInterstitialDismissed(com.mopub.mobileads.MoPubInterstitial a0);
    }
    /**
     * In MoPub this setter takes an InterstitialAdListener and returns void.
     */
    java.lang.Object setInterstitialAdListener(java.lang.Object a0);
}
