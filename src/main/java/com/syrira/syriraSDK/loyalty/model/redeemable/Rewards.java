package com.syrira.syriraSDK.loyalty.model.redeemable;


/**
 * A reward that the server grants: the redeemable and how many of it.
 */
public class Rewards {
    private Redeemable redeemable;
    private long amount;

    public Redeemable getRedeemable() {
        return redeemable;
    }

    public long getAmount() {
        return amount;
    }
}
