/* Stand-in for IronSource's SupersonicConfig: the offerwall's settings. */
package com.ironsource.adapters.supersonicads;

public class SupersonicConfig {

    private static final SupersonicConfig configObj = new SupersonicConfig();

    private volatile boolean clientSideCallbacks;

    public static SupersonicConfig getConfigObj() {
        return configObj;
    }

    public void setClientSideCallbacks(boolean clientSideCallbacks) {
        // Stored only; no offerwall behaviour reads it.
        this.clientSideCallbacks = clientSideCallbacks;
    }
}
