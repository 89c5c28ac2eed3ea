/*
 * Lets Choreographer run a FrameTask on each frame; the frame time is ignored.
 */
package com.dralatec.traceback.ads;

import android.view.Choreographer;

final class FrameCallbackImpl implements Choreographer.FrameCallback {

    private FrameTask task;

    FrameCallbackImpl(FrameTask task) {
        this.task = task;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        task.run();
    }
}
