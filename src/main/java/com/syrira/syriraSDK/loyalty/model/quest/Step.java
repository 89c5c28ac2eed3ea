/*
 * Holds one quest step's status, loyalty Assets and spendpoints Reward; a plain holder with
 * getters only.
 */
package com.syrira.syriraSDK.loyalty.model.quest;

import com.syrira.syriraSDK.loyalty.model.loyalty.Assets;
import com.syrira.syriraSDK.loyalty.model.spendpoints.Reward;

/**
 * One quest step and its reward.
 */
public class Step {
    private String status;
    private Assets assets;
    private Reward reward;

    public String getStatus() {
        return status;
    }

    public Assets getAssets() {
        return assets;
    }

    public Reward getReward() {
        return reward;
    }
}
