// Stand-in for the Ogury Presage SDK's PresageOptinVideoCallback: only what the ad-tracing adapters call.
package io.presage.interstitial.optinvideo;

public interface PresageOptinVideoCallback {
    void onAdAvailable();
    void onAdNotAvailable();
    void onAdLoaded();
    void onAdNotLoaded();
    void onAdDisplayed();
    void onAdClosed();
    void onAdError(int a0);
    void onAdRewarded(io.presage.common.network.models.RewardItem a0);
}
