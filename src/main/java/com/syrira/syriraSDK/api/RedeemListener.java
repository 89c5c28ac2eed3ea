package com.syrira.syriraSDK.api;

import com.syrira.syriraSDK.loyalty.model.redeemable.Redeemable;

/**
 * The host delivers a redeemed reward here and then answers Syrira.redemptionIsCompleted with the
 * same redemption id.
 */
public interface RedeemListener {
    void redeemCallback(Redeemable redeemable, String redemptionId, long amount);
}
