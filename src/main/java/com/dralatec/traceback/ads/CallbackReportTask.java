/*
 * Deferred half of a CallbackListener report. Running it dispatches the stored name and arguments
 * through the owner's router with synchronous false and the stored reportBackground flag.
 */
package com.dralatec.traceback.ads;

import java.util.List;

final class CallbackReportTask extends AdSafeRunnable {
    private String eventName;

    private List args;

    /**
     * This value is passed unchanged as dispatchAd's third argument.
     */
    private boolean reportBackground;

    private CallbackListener owner;

    CallbackReportTask(CallbackListener owner, String eventName, boolean reportBackground, List args) {
        this.owner = owner;
        this.eventName = eventName;
        this.reportBackground = reportBackground;
        this.args = args;
    }

    @Override
    public void safeRun() {
        owner.connector.dispatchAd(eventName, false, reportBackground, args);
    }
}
