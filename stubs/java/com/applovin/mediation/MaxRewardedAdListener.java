// Stand-in for the AppLovin SDK's MaxRewardedAdListener: only what the ad-tracing adapters call.
package com.applovin.mediation;

/**
 * Unlike the SDK's interface, this does not extend MaxAdListener, so it cannot be used as one.
 */
public interface MaxRewardedAdListener {
    void onRewardedVideoStarted(com.applovin.mediation.MaxAd a0);
    void onRewardedVideoCompleted(com.applovin.mediation.MaxAd a0);
    void onUserRewarded(com.applovin.mediation.MaxAd a0, com.applovin.mediation.MaxReward a1);
    void onAdLoaded(com.applovin.mediation.MaxAd a0);
    void onAdLoadFailed(java.lang.String a0, int a1);
    void onAdDisplayed(com.applovin.mediation.MaxAd a0);
    void onAdHidden(com.applovin.mediation.MaxAd a0);
    void onAdClicked(com.applovin.mediation.MaxAd a0);
    void onAdDisplayFailed(com.applovin.mediation.MaxAd a0, int a1);
}
