/*
 * Redeems a gift pack code. redeemGiftPack marks the inherited transaction as LOY_GIFTPACK and
 * starts the redemption at the "codes" endpoint with this object as the callback. The start result
 * goes to the caller's listener, and a failure also commits the transaction as incomplete with its
 * error.
 */
package com.syrira.syriraSDK.loyalty.redemption;

import com.syrira.syriraSDK.loyalty.model.RedemptionCompleteResultListener;
import com.syrira.syriraSDK.loyalty.model.RedemptionStartResultListener;
import com.syrira.syriraSDK.loyalty.model.transaction.LoyTransaction;
import com.syrira.syriraSDK.network.NetworkResponse;

public final class GiftPackRedemption extends RedemptionBase implements RedemptionCallback {

    private RedemptionStartResultListener<LoyTransaction> startListener;

    public GiftPackRedemption(RedemptionCompleteResultListener completionListener) {
        this.completionListener = completionListener;
    }

    @Override
    public void onSuccess(LoyTransaction transaction) {
        startListener.success(transaction);
    }

    @Override
    public void onFailure(NetworkResponse response) {
        startListener.failure(response);
        transaction.setError(response.getError()).setComplete(false).commit();
    }

    public final void redeemGiftPack(String code, RedemptionStartResultListener<LoyTransaction> startListener) {
        this.startListener = startListener;
        // The code itself is stored as the transaction's price; there is no separate price
        // argument.
        transaction.setType("LOY_GIFTPACK")
                .setPrice(code);
        super.startRedemption("codes", code, this);
    }


}
