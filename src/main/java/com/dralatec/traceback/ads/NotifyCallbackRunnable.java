/*
 * Hands the payload built by SendEventsRunnable to that runnable's callback; it runs on the main
 * thread through HandlerUtils.runOnMainThread.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import org.json.JSONObject;

final class NotifyCallbackRunnable extends SafeRunnable {
    private SendEventsRunnable outer;
    private JSONObject event;

    NotifyCallbackRunnable(SendEventsRunnable outer, JSONObject event) {
        this.outer = outer;
        this.event = event;
    }

    @Override
    public final void safeRun() {
        this.outer.callback.onEventGenerated(this.event);
    }
}
