package com.syrira.syriraSDK.loyalty.model.redeemable;


/**
 * The answer to a redemption start: the redemption and its reward.
 */
public class RedeemableModel {
    private Redemption redemption;
    private Rewards reward;

    public Redemption getRedemption() {
        return redemption;
    }

    public Rewards getReward() {
        return reward;
    }
}
