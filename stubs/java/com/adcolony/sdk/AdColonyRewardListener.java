// Stand-in for the AdColony SDK's AdColonyRewardListener: only what the ad-tracing adapters call.
package com.adcolony.sdk;

public interface AdColonyRewardListener {
    public static java.lang.Object onReward(com.adcolony.sdk.AdColonyReward a0) { return null; }
}
