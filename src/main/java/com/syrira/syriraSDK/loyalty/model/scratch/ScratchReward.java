package com.syrira.syriraSDK.loyalty.model.scratch;


/**
 * The reward that a won scratch card gives.
 */
public class ScratchReward {
    private String rewardId;

    public String getRewardId() {
        return rewardId;
    }
}
