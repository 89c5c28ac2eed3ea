package com.syrira.syriraSDK.loyalty.model.base;

import com.syrira.syriraSDK.loyalty.model.loyalty.Assets;

/**
 * A confirmation asked of the user: the reward's assets and its amount.
 */
public class DialogModel {
    private Assets assets;
    private long amount;

    public Assets getAssets() {
        return assets;
    }

    public long getAmount() {
        return amount;
    }
}
