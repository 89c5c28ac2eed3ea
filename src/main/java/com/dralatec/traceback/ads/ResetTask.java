package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

/**
 * ResetTask is a callable class in charge of setting StatusTracker variables to null.
 *
 */
final class ResetTask extends SafeRunnable {

    private StatusTracker tracker;

    ResetTask(StatusTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void safeRun() {
        tracker.handler = null;
        tracker.entries.clear();
        tracker.entries = null;
        tracker.statusListener = null;
    }
}
