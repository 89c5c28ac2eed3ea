/*
 * Empties the in-memory session list; NetworkEventSender queues it on the tracker executor after a
 * successful upload.
 */
package com.syrira.syriraSDK.analytics;

final class ClearSessionsTask implements Runnable {
    final AnalyticsTracker tracker;

    ClearSessionsTask(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void run() {
        tracker.sessionManager.sessions.clear();
    }
}
