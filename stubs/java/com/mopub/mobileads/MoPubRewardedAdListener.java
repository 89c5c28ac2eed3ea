// Stand-in for the MoPub SDK's MoPubRewardedAdListener: only what the ad-tracing adapters call.
package com.mopub.mobileads;

public interface MoPubRewardedAdListener {
    void onRewardedAdLoadSuccess(java.lang.String a0);
    void onRewardedAdLoadFailure(java.lang.String a0, com.mopub.mobileads.MoPubErrorCode a1);
    void onRewardedAdStarted(java.lang.String a0);
    void onRewardedAdShowError(java.lang.String a0, com.mopub.mobileads.MoPubErrorCode a1);
    void onRewardedAdClicked(java.lang.String a0);
    void onRewardedAdClosed(java.lang.String a0);
    void onRewardedAdCompleted(java.util.Set<java.lang.String> a0, com.mopub.common.MoPubReward a1);
}
