// Stand-in for the ironSource SDK's InterstitialListener: only what the ad-tracing adapters call.
package com.ironsource.mediationsdk.sdk;

public interface InterstitialListener {
    void onInterstitialAdReady();
    void onInterstitialAdLoadFailed(com.ironsource.mediationsdk.logger.IronSourceError a0);
    void onInterstitialAdOpened();
    void onInterstitialAdClosed();
    void onInterstitialAdShowSucceeded();
    void onInterstitialAdShowFailed(com.ironsource.mediationsdk.logger.IronSourceError a0);
    void onInterstitialAdClicked();
}
