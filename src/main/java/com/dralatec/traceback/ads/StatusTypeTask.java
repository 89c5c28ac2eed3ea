package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

/**
 * StatusTypeTask is a callable class in charge of setting the AdEvents object status type.
 *
 */
final class StatusTypeTask extends SafeRunnable {

    private StatusTracker tracker;
    private String key;
    private AdEvents.AdStatusType type;

    StatusTypeTask(StatusTracker tracker, String key, AdEvents.AdStatusType type) {
        this.tracker = tracker;
        this.key = key;
        this.type = type;
    }

    @Override
    public final void safeRun() {
        AdEvents event = tracker.entries.get(key);
        if (event != null) {
            event.setStatusType(type);
        }
    }
}
