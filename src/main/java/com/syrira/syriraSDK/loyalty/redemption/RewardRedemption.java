/*
 * Redeems a reward. redeemReward marks the inherited transaction as LOY_REWARD and starts it at
 * the "rewards" endpoint. No price is passed in. On success, the price is taken from the points in
 * the server's redemption reply before the caller's listener runs. On failure, the listener is
 * told first and the transaction is then committed as incomplete with the error.
 */
package com.syrira.syriraSDK.loyalty.redemption;

import com.syrira.syriraSDK.loyalty.model.RedemptionCompleteResultListener;
import com.syrira.syriraSDK.loyalty.model.RedemptionStartResultListener;
import com.syrira.syriraSDK.loyalty.model.transaction.LoyTransaction;
import com.syrira.syriraSDK.network.NetworkResponse;

public final class RewardRedemption extends RedemptionBase implements RedemptionCallback {

    private RedemptionStartResultListener<LoyTransaction> startListener;

    public RewardRedemption(RedemptionCompleteResultListener completionListener) {
        this.completionListener = completionListener;
    }

    @Override
    public void onSuccess(LoyTransaction transaction) {
        // The price is set before the listener runs, on the same object, so the listener sees it.
        // For example, 250 points becomes price "250".
        this.transaction.setPrice(String.valueOf(transaction.getRedeem().getRedemption().getPoints()));
        startListener.success(transaction);
    }

    @Override
    public void onFailure(NetworkResponse response) {
        startListener.failure(response);
        // The error is recorded after the listener has run, so the listener sees the transaction
        // without it.
        transaction.setError(response.getError()).setComplete(false).commit();
    }

    public final void redeemReward(String id, RedemptionStartResultListener<LoyTransaction> startListener) {
        // Stored before the request starts; a later call on the same instance replaces it and
        // reuses the same transaction.
        this.startListener = startListener;
        transaction.setType("LOY_REWARD");
        super.startRedemption("rewards", id, this);
    }
}
