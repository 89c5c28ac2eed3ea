/*
 * Turns activity lifecycle events into app-level background and foreground signals for a listener.
 * The constructor registers callbacks with the shared ActivityWatcher, and dispose() must be
 * called to unregister them. Each pause schedules a PendingResumeTask 500 ms later on the
 * main-thread handler, and any create, start, resume or destroy in that window cancels it. If the
 * task runs, it reports background and sets pendingResume. The next resume then reports foreground
 * once and clears the flag.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public final class ForegroundTracker {

    /**
     * Package-visible so that PendingResumeTask can call it; it may be null, and every call site
     * checks for that.
     */
    ForegroundListener listener;
    /**
     * Bound to the main looper, so scheduled background checks run on the UI thread; it is private
     * to this tracker, so clearing it cancels only this tracker's tasks.
     */
    private Handler handler;
    private LifecycleCallbacks lifecycleCallbacks;
    /**
     * True only between a fired PendingResumeTask and the next resume, so onForeground follows an
     * onBackground and is never sent twice in a row.
     */
    boolean pendingResume = false;

    public ForegroundTracker(ForegroundListener listener) {
        this.listener = listener;
        this.handler = new Handler(Looper.getMainLooper());

        final ForegroundTracker self = this;
        this.lifecycleCallbacks = new ActivityCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // A new activity means the app is still visible, so a background check pending
                // from an earlier pause is dropped.
                self.handler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                self.handler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (self.pendingResume) {
                    self.pendingResume = false;
                    if (self.listener != null) {
                        self.listener.onForeground(activity);
                    }
                }
                // Clearing after the check cancels a check from another activity's pause: if A
                // pauses and B resumes within 500 ms, no background event is sent.
                self.handler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // The 500 ms delay bridges the switch between two activities of the app.
                self.handler.postDelayed(new PendingResumeTask(self, activity), 500);
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                self.handler.removeCallbacksAndMessages(null);
            }
        };

        // Keeps this tracker reachable from the watcher until dispose() removes it.
        ActivityWatcher.getInstance().addCallback(this.lifecycleCallbacks);
    }

    public void dispose() {
        handler.removeCallbacksAndMessages(null);
        if (lifecycleCallbacks != null) {
            // Nulling the field makes a second dispose() skip unregistering.
            ActivityWatcher.getInstance().removeCallback(lifecycleCallbacks);
            lifecycleCallbacks = null;
        }
    }
}
