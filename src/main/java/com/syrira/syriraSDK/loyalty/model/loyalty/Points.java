package com.syrira.syriraSDK.loyalty.model.loyalty;


/**
 * The user's current points and lifetime total.
 */
public class Points {
    private long current;
    private long total;

    public long getCurrent() {
        return current;
    }

    public long getTotal() {
        return total;
    }
}
