/*
 * Runs one tick of the FrameTicker loop. While the ticker is scheduled, it calls every listener
 * and then re-posts itself. Once the ticker is unscheduled, it stops and drops the shared frame
 * callback.
 */
package com.dralatec.traceback.ads;

import android.os.Build;
import android.view.Choreographer;

import com.dralatec.traceback.SafeRunnable;

final class FrameTask extends SafeRunnable {

    private FrameTicker ticker;

    FrameTask(FrameTicker frameTicker) {
        super();
        ticker = frameTicker;
    }

    @Override
    public void safeRun() {
        synchronized (ticker) {
            if (ticker.scheduled) {
                for (ActionCallback listener : ticker.listeners) {
                    listener.onAction();
                }

                // From API 16 the next tick waits for a Choreographer frame through one reused
                // callback; older versions retry after 50 ms.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    if (ticker.frameCallback == null) {
                        ticker.frameCallback = new FrameCallbackImpl(this);
                    }
                    Choreographer.getInstance().postFrameCallback(ticker.frameCallback);
                } else {
                    ticker.handler.postDelayed(this, 50);
                }
            } else {
                // Clearing this lets a later chain wrap its own task.
                ticker.frameCallback = null;
            }
        }
    }
}
