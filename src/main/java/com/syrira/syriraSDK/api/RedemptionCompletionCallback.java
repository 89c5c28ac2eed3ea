package com.syrira.syriraSDK.api;

import com.syrira.syriraSDK.loyalty.model.transaction.LoyTransaction;

/**
 * Told by Syrira.redemptionIsCompleted how the host's delivery of a reward ended.
 */
public interface RedemptionCompletionCallback {
    void completeRedemption(boolean success, String id, LoyTransaction transaction);
}
