/*
 * Redeems an achievement. redeemAchievement marks the inherited transaction as LOY_ACHIEVEMENT
 * with the caller's price, then starts the redemption at the "rewards" endpoint with this object
 * as the callback. The start result goes to the listener passed to redeemAchievement.
 */
package com.syrira.syriraSDK.loyalty.redemption;

import com.syrira.syriraSDK.loyalty.model.RedemptionCompleteResultListener;
import com.syrira.syriraSDK.loyalty.model.RedemptionStartResultListener;
import com.syrira.syriraSDK.loyalty.model.transaction.LoyTransaction;
import com.syrira.syriraSDK.network.NetworkResponse;

public final class AchievementRedemption extends RedemptionBase implements RedemptionCallback {

    private RedemptionStartResultListener<LoyTransaction> startListener;

    public AchievementRedemption(RedemptionCompleteResultListener completionListener) {
        this.completionListener = completionListener;
    }

    @Override
    public void onSuccess(LoyTransaction transaction) {
        startListener.success(transaction);
    }

    @Override
    public void onFailure(NetworkResponse response) {
        startListener.failure(response);
        // The listener runs before the error is recorded, so it sees the transaction without the
        // error. The transaction is then committed as not complete.
        transaction.setError(response.getError()).setComplete(false).commit();
    }

    public final void redeemAchievement(String id, String price, RedemptionStartResultListener<LoyTransaction> startListener) {
        // Stored before the request starts because both callbacks read it; a second call on the
        // same instance replaces it and reuses the same transaction.
        this.startListener = startListener;
        transaction.setType("LOY_ACHIEVEMENT");
        transaction.setPrice(price);
        super.startRedemption("rewards", id, this);

    }
}
