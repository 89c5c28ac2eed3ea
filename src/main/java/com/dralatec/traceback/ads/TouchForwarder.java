/*
 * Defers touch handling to the connector thread through TouchTask and answers false at once. The
 * platform therefore treats every wrapped touch as unconsumed, whatever the deferred handler later
 * returns.
 */
package com.dralatec.traceback.ads;

import android.view.MotionEvent;
import android.view.View;

final class TouchForwarder implements TouchEvent.TouchHandler {
    private AdEventRouter connector;
    final TouchEvent.TouchHandler listener;
    
    TouchForwarder(final AdEventRouter connector, final TouchEvent.TouchHandler listener) {
        this.connector = connector;
        this.listener = listener;
    }
    
    @Override
    public final boolean handleTouch(final TouchEvent touchEvent, final View view, final MotionEvent motionEvent) {
        this.connector.runOnConnectorThread(new TouchTask(this, touchEvent, view, motionEvent));
        return false;
    }
}
