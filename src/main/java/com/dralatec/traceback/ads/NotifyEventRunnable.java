/*
 * Hands the payload built by SendEventRunnable to that runnable's callback; it runs on the main
 * thread through HandlerUtils.runOnMainThread.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import org.json.JSONObject;

final class NotifyEventRunnable extends SafeRunnable {

    private SendEventRunnable outer;
    private JSONObject event;

    NotifyEventRunnable(SendEventRunnable outer, JSONObject event) {
        this.outer = outer;
        this.event = event;
    }

    @Override
    public final void safeRun() {
        this.outer.callback.onEventGenerated(this.event);
    }
}
