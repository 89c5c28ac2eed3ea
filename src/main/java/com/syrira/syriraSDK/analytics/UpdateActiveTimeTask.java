/*
 * Sets the last session's duration to the milliseconds since its timestamp, e.g. stamped 1000 and
 * updated at 61000 gives 60000; with no sessions it does nothing.
 */
package com.syrira.syriraSDK.analytics;

import com.syrira.syriraSDK.session.Session;

public final class UpdateActiveTimeTask implements Runnable {
    final AnalyticsTracker tracker;
    public UpdateActiveTimeTask(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void run() {
        if(tracker.sessionManager.lastIndex() != -1){
            Session session = tracker.sessionManager.sessions.get(tracker.sessionManager.lastIndex());
            session.time = System.currentTimeMillis() - session.timestamp;
        }
    }
}
