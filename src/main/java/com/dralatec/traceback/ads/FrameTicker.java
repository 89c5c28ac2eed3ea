/*
 * Keeps one process-wide ticker that calls its ActionCallback listeners once per frame on the main
 * thread. start hooks it into LifecycleTracker: going to background clears the scheduled flag and
 * returning to foreground schedules again. FrameTask reads that flag under this object's lock to
 * decide whether to keep re-posting itself. Listener changes are posted to the main handler, so
 * they take effect on a later main-thread turn, not at once.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import com.dralatec.traceback.SafeRunnable;

import java.util.HashSet;
import java.util.Set;

final public class FrameTicker {
    private static FrameTicker instance = null;

    final Handler handler;
    Set<ActionCallback> listeners = new HashSet<>();
    /**
     * True while a FrameTask chain should keep running; scheduleFrame sets it and cancelFrame
     * clears it.
     */
    boolean scheduled;

    Choreographer.FrameCallback frameCallback;

    private ActivityAdHandler lifecycleCallbacks;

    private FrameTicker() {
        handler = new Handler(Looper.getMainLooper());
    }

    public synchronized static FrameTicker getInstance() {
        if (instance == null) {
            instance = new FrameTicker();
        }
        return instance;
    }

    /**
     * Starts the ticker
     */
    public synchronized void start() {
        // The null check means repeated calls register the lifecycle callbacks only once.
        if (lifecycleCallbacks == null) {
            final FrameTicker ticker = this;
            lifecycleCallbacks = new ActivityAdHandler() {
                @Override
                public void onAppSentToBackground(Activity activity) {
                    ticker.cancelFrame();
                }

                @Override
                public void onAppReturnedToForeground(Activity activity) {
                    ticker.scheduleFrame();
                }
            };
            LifecycleTracker.getInstance().addCallback(lifecycleCallbacks);

            scheduleFrame();
        }
    }

    public void addListener(final ActionCallback listener) {
        final FrameTicker ticker = this;
        handler.post(new SafeRunnable() {
            @Override
            public void safeRun() {
                synchronized (ticker) {
                    listeners.add(listener);
                    scheduleFrame();
                }
            }
        });
    }

    /**
     * Removing the last listener leaves scheduled set, so ticks go on over an empty set until the
     * app goes to background.
     */
    public void removeListener(final ActionCallback listener) {
        final FrameTicker ticker = this;
        handler.post(new SafeRunnable() {
            @Override
            public void safeRun() {
                synchronized (ticker) {
                    listeners.remove(listener);
                }
            }
        });
    }

    synchronized private void scheduleFrame() {
        // Does nothing while there are no listeners, which is why addListener calls it again after
        // adding one.
        if (!scheduled && !listeners.isEmpty()) {
            scheduled = true;
            handler.post(new FrameTask(this));
        }
    }

    synchronized private void cancelFrame() {
        scheduled = false;
    }
}
