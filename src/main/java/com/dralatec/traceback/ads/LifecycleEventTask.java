/*
 * Queued half of an ActivityLifecycleTracker report. Running it calls the owner's sendEvent with
 * synchronous false, so the name gets the same prefix as the immediate report.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import java.util.List;

final class LifecycleEventTask extends SafeRunnable {
    private ActivityLifecycleTracker owner;
    private String eventName;
    private List params;

    LifecycleEventTask(ActivityLifecycleTracker owner, String eventName, List params) {
        this.owner = owner;
        this.eventName = eventName;
        this.params = params;
    }

    @Override
    public void safeRun() {

        owner.sendEvent(eventName, false, params);
    }
}
