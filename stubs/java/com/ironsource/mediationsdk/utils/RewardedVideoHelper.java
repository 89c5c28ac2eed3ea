// Stand-in for the ironSource SDK's RewardedVideoHelper: only what the ad-tracing adapters call.
package com.ironsource.mediationsdk.utils;

public class RewardedVideoHelper {
    public java.lang.String getPlacementName() { return null; }
}
