// Stand-in for the MoPub SDK's MoPubRewardedAdListener: only what the ad-tracing adapters call.
package com.mopub.mobileads;

public interface MoPubRewardedAdListener {
    void onRewardedAdLoadSuccess(java.lang.String a0);
    java.lang.Object onRewardedAdLoadFailure(java.lang.String a0, com.mopub.mobileads.MoPubErrorCode a1);
    java.lang.Object onRewardedAdStarted(java.lang.String a0);
    java.lang.Object onRewardedAdShowError(java.lang.String a0, com.mopub.mobileads.MoPubErrorCode a1);
    void onRewardedAdClicked(java.lang.String a0);
    java.lang.Object onRewardedAdClosed(java.lang.String a0);
    java.lang.Object onRewardedAdCompleted(java.util.Set<java.lang.String> a0, com.mopub.common.MoPubReward a1);
    Object getDelegate();
}
