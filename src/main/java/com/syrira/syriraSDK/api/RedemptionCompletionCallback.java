package com.syrira.syriraSDK.api;

import com.syrira.syriraSDK.loyalty.model.transaction.LoyTransaction;

/**
 * Told when the host app reports a redemption as done (or failed), so the SDK completes it on the
 * server.
 */
public interface RedemptionCompletionCallback {
    void completeRedemption(boolean success, String id, LoyTransaction transaction);
}
