/*
 * Redeems a quest. redeemQuest marks the inherited transaction as LOY_QUEST and starts it at the
 * "rewards" endpoint, with no price set. The start result goes to the caller's listener. On
 * failure, the transaction is also committed as incomplete with the response's error.
 */
package com.syrira.syriraSDK.loyalty.redemption;

import com.syrira.syriraSDK.loyalty.model.RedemptionCompleteResultListener;
import com.syrira.syriraSDK.loyalty.model.RedemptionStartResultListener;
import com.syrira.syriraSDK.loyalty.model.transaction.LoyTransaction;
import com.syrira.syriraSDK.network.NetworkResponse;

public final class QuestRedemption extends RedemptionBase implements RedemptionCallback {

    private RedemptionStartResultListener<LoyTransaction> startListener;

    public QuestRedemption(RedemptionCompleteResultListener completionListener) {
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

    public final void redeemQuest(String id, RedemptionStartResultListener<LoyTransaction> startListener) {
        // Must be assigned before startRedemption, since the network callbacks call this listener.
        this.startListener = startListener;
        transaction.setType("LOY_QUEST");
        super.startRedemption("rewards", id, this);
    }
}
