/*
 * Deferred task that starts the AdEvents entry registered under a key in a StatusTracker's shared
 * entries map, passing the connector and force flag captured at construction.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.DralatecConnector;
import com.dralatec.traceback.SafeRunnable;

/**
 * AdEventLogger is a callable class in charge of calling AdEvents#start(DralatecConnector, boolean).
 */
final class AdEventLogger extends SafeRunnable {

    private StatusTracker tracker;
    private String key;
    private DralatecConnector connector;
    private boolean force;

    AdEventLogger(StatusTracker tracker, String key, DralatecConnector connector, boolean force) {
        this.tracker = tracker;
        this.key = key;
        this.connector = connector;
        this.force = force;
    }

    @Override
    public final void safeRun() {
        AdEvents event = tracker.entries.get(key);
        // A key with no entry is skipped rather than treated as an error.
        if (event != null) {
            event.start(connector, force);
        }
    }
}
