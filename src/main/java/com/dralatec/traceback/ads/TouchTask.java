/*
 * Replays one touch, with its event wrapper, view and MotionEvent, to the forwarder's wrapped
 * handler when the connector thread runs it. The handler's boolean result is ignored.
 */
package com.dralatec.traceback.ads;

import android.view.MotionEvent;
import android.view.View;

import com.dralatec.traceback.SafeRunnable;

final class TouchTask extends SafeRunnable {
    private TouchForwarder owner;
    private TouchEvent touchEvent;
    private View view;
    private MotionEvent motionEvent;
    
    TouchTask(final TouchForwarder owner, final TouchEvent touchEvent, final View view, final MotionEvent motionEvent) {
        this.owner = owner;
        this.touchEvent = touchEvent;
        this.view = view;
        this.motionEvent = motionEvent;
    }
    
    @Override
    public final void safeRun() {
        this.owner.listener.handleTouch(this.touchEvent, this.view, this.motionEvent);
    }
}
