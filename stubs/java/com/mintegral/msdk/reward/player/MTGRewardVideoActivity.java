// Stand-in for the Mintegral ad SDK's MTGRewardVideoActivity: only what the ad-tracing adapters call.
package com.mintegral.msdk.reward.player;

public class MTGRewardVideoActivity {
    public com.mintegral.msdk.base.entity.CampaignEx getCampaignEx() { return null; }
}
