/*
 * Redeems a scratch item. redeemScratch marks the inherited transaction as LOY_SCRATCH with the
 * caller's price and starts the redemption at the "rewards" endpoint with this object as the
 * callback. The start result goes to the caller's listener.
 */
package com.syrira.syriraSDK.loyalty.redemption;

import com.syrira.syriraSDK.loyalty.model.RedemptionCompleteResultListener;
import com.syrira.syriraSDK.loyalty.model.RedemptionStartResultListener;
import com.syrira.syriraSDK.loyalty.model.transaction.LoyTransaction;
import com.syrira.syriraSDK.network.NetworkResponse;

public final class ScratchRedemption extends RedemptionBase implements RedemptionCallback {

    private RedemptionStartResultListener<LoyTransaction> startListener;

    public ScratchRedemption(RedemptionCompleteResultListener completionListener) {
        this.completionListener = completionListener;
    }

    @Override
    public void onSuccess(LoyTransaction transaction) {
        startListener.success(transaction);
    }

    @Override
    public void onFailure(NetworkResponse response) {
        startListener.failure(response);
        // Runs after the listener; the transaction is committed as not complete, with the
        // response's error.
        transaction.setError(response.getError()).setComplete(false).commit();
    }

    public final void redeemScratch(String id, String price, RedemptionStartResultListener<LoyTransaction> startListener) {
        // Must be set before startRedemption, because the network callbacks read it.
        this.startListener = startListener;
        transaction.setType("LOY_SCRATCH");
        transaction.setPrice(price);
        super.startRedemption("rewards", id, this);
    }
}
