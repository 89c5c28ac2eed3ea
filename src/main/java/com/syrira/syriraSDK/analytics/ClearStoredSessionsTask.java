/*
 * Deletes the persisted session array under "analytics"; it is queued right after
 * ClearSessionsTask when an upload succeeds.
 */
package com.syrira.syriraSDK.analytics;

final class ClearStoredSessionsTask implements Runnable {
    final AnalyticsTracker tracker;

    ClearStoredSessionsTask(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void run() {
        tracker.preferenceStore.remove("analytics");
    }
}
