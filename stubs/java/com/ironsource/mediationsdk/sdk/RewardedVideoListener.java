// Stand-in for the ironSource SDK's RewardedVideoListener: only what the ad-tracing adapters call.
package com.ironsource.mediationsdk.sdk;

public interface RewardedVideoListener {
    void onRewardedVideoAdOpened();
    void onRewardedVideoAdClosed();
    void onRewardedVideoAvailabilityChanged(boolean a0);
    void onRewardedVideoAdStarted();
    void onRewardedVideoAdEnded();
    void onRewardedVideoAdRewarded(com.ironsource.mediationsdk.model.Placement a0);
    void onRewardedVideoAdShowFailed(com.ironsource.mediationsdk.logger.IronSourceError a0);
    void onRewardedVideoAdClicked(com.ironsource.mediationsdk.model.Placement a0);
}
