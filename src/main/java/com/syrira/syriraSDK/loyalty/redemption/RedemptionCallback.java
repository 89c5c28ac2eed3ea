/*
 * Receives the outcome of RedemptionBase.startRedemption: the transaction with its redeem model on
 * success, or the network response on failure.
 */
package com.syrira.syriraSDK.loyalty.redemption;

import com.syrira.syriraSDK.loyalty.model.transaction.LoyTransaction;
import com.syrira.syriraSDK.network.NetworkResponse;

public interface RedemptionCallback {
    /**
     * Success callback
     */
    void onSuccess(LoyTransaction result);

    /**
     * Failure callback
     */
    void onFailure(NetworkResponse result);
}
