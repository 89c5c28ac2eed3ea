// Stand-in for the AdColony SDK's AdColonyReward: only what the ad-tracing adapters call.
package com.adcolony.sdk;

public class AdColonyReward {
    public boolean success() { return false; }
    public int getRewardAmount() { return 0; }
    public java.lang.String getRewardName() { return null; }
    public java.lang.String getZoneID() { return null; }
}
