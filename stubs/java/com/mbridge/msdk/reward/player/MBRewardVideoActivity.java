// Stand-in for the Mintegral (MBridge) ad SDK's MBRewardVideoActivity: only what the ad-tracing adapters call.
package com.mbridge.msdk.reward.player;

public class MBRewardVideoActivity {
}
