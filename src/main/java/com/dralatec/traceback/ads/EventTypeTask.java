/*
 * Deferred task that sets the event type of the AdEvents entry found under a key in the tracker's
 * shared entries map, using values captured at construction.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

/**
 * EventTypeTask is a callable class in charge of setting AdEvents object type.
 *
 */
final class EventTypeTask extends SafeRunnable {

    private StatusTracker tracker;
    private String key;
    private AdEvents.AdEventType type;

    EventTypeTask(StatusTracker tracker, String key, AdEvents.AdEventType type) {
        this.tracker = tracker;
        this.key = key;
        this.type = type;
    }

    @Override
    public final void safeRun() {
        AdEvents event = tracker.entries.get(key);
        // Unknown keys are silently ignored.
        if (event != null) {
            event.setEventType(type);
        }
    }
}
