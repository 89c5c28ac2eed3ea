/*
 * EventListener told of rewards whose balance rose, with the triggering event's name.
 */
package com.syrira.syriraSDK.api;

import com.syrira.syriraSDK.loyalty.model.redeemable.Redeemable;

import java.util.List;

public interface NotificationBalanceListener extends EventListener<List<Redeemable>> {
    void onBalanceIncreased(String event, List<Redeemable> rewards);
}
