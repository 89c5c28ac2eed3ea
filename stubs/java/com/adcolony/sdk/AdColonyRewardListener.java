// Stand-in for the AdColony SDK's AdColonyRewardListener: only what the ad-tracing adapters call.
package com.adcolony.sdk;

public interface AdColonyRewardListener {
    void onReward(com.adcolony.sdk.AdColonyReward a0);
}
