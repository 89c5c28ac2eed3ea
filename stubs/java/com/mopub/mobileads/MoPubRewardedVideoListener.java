// Stand-in for the MoPub SDK's MoPubRewardedVideoListener: only what the ad-tracing adapters call.
package com.mopub.mobileads;

public interface MoPubRewardedVideoListener {
    void onRewardedVideoLoadSuccess(java.lang.String a0);
    void onRewardedVideoLoadFailure(java.lang.String a0, com.mopub.mobileads.MoPubErrorCode a1);
    void onRewardedVideoClicked(java.lang.String a0);
    void onRewardedVideoStarted(java.lang.String a0);
    void onRewardedVideoCompleted(java.util.Set<java.lang.String> a0, com.mopub.common.MoPubReward a1);
    void onRewardedVideoPlaybackError(java.lang.String a0, com.mopub.mobileads.MoPubErrorCode a1);
    void onRewardedVideoClosed(java.lang.String a0);
}
