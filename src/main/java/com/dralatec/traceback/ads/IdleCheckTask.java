package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

/**
 * IdleCheckTask is a callable class in charge of sending report if StatusTracker is idle.
 *
 */
final class IdleCheckTask extends SafeRunnable {

    private StatusTracker tracker;

    IdleCheckTask(StatusTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void safeRun() {
        if (!tracker.reported) {
            tracker.sendReport(true);
        }
    }
}
