/*
 * EventListener told which rewards an event unlocked, with its name.
 */
package com.syrira.syriraSDK.api;

import com.syrira.syriraSDK.loyalty.model.redeemable.Redeemable;

import java.util.List;

public interface RewardUnlockListener extends EventListener<List<Redeemable>> {
    void onRewardUnlocked(String event, List<Redeemable> rewards);
}
