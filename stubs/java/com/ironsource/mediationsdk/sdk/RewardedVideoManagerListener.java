// Stand-in for the ironSource SDK's RewardedVideoManagerListener: only what the ad-tracing adapters call.
package com.ironsource.mediationsdk.sdk;

public class RewardedVideoManagerListener {
}
