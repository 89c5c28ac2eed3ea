/*
 * Told when loyalty turns on or off, with its state.
 */
package com.syrira.syriraSDK.api;

public interface LoyaltyListener {
    void onLoyaltyStatusChanged(boolean enabled);
}
