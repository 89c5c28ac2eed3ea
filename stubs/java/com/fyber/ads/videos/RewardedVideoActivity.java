// Stand-in for the Fyber SDK's RewardedVideoActivity: only what the ad-tracing adapters call.
package com.fyber.ads.videos;

public class RewardedVideoActivity {
}
