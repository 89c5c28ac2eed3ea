// Stand-in for the Google Mobile Ads SDK's RewardedVideoAdListener: only what the ad-tracing adapters call.
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {
    void onRewardedVideoAdLoaded();
    void onRewardedVideoAdOpened();
    void onRewardedVideoStarted();
    void onRewardedVideoAdClosed();
    void onRewarded(com.google.android.gms.ads.reward.RewardItem a0);
    void onRewardedVideoAdLeftApplication();
    void onRewardedVideoAdFailedToLoad(int a0);
    void onRewardedVideoCompleted();
}
