package com.syrira.syriraSDK.loyalty.model.transaction;

import com.syrira.syriraSDK.log.Logger;
import com.syrira.syriraSDK.loyalty.model.redeemable.RedeemableModel;

/**
 * One redemption as the SDK tracks it: its type, price, the server's redeem data and its outcome.
 * The setters return the transaction, so they chain up to commit.
 */
public class LoyTransaction {
    private String type;
    private String price;
    private String error;
    private boolean complete;
    private RedeemableModel redeem;

    public LoyTransaction setType(String type) {
        this.type = type;
        return this;
    }

    public LoyTransaction setPrice(String price) {
        this.price = price;
        return this;
    }

    public LoyTransaction setError(String error) {
        this.error = error;
        return this;
    }

    public LoyTransaction setComplete(boolean complete) {
        this.complete = complete;
        return this;
    }

    public void setRedeem(RedeemableModel redeem) {
        this.redeem = redeem;
    }

    public RedeemableModel getRedeem() {
        return redeem;
    }

    /**
     * How many of the redeemable the reward grants; 0 before the server's redeem data arrives.
     */
    public long getAmount() {
        return redeem == null || redeem.getReward() == null ? 0 : redeem.getReward().getAmount();
    }

    /**
     * Records the outcome in the log.
     */
    public void commit() {
        Logger.debug("Transaction " + type + " price " + price + " complete " + complete
                + (error == null ? "" : " error " + error));
    }
}
