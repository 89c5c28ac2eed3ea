/*
 * Delayed task that a ForegroundTracker schedules on each pause and cancels if the app becomes
 * visible again within the delay. When it runs, it marks the tracker so the next resume reports
 * foreground, then reports background for the activity that paused.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;

import com.dralatec.traceback.SafeRunnable;

final class PendingResumeTask extends SafeRunnable {

    private ForegroundTracker tracker;
    private Activity activity;

    PendingResumeTask(ForegroundTracker owner, Activity activity) {
        this.tracker = owner;
        this.activity = activity;
    }

    @Override
    public final void safeRun() {
        // The flag is set before the listener is called, so a resume during or after onBackground
        // still reports foreground.
        tracker.pendingResume = true;
        if (tracker.listener != null) {
            tracker.listener.onBackground(activity);
        }
    }

}
