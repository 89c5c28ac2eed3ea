package com.dralatec.traceback.ads;

import android.view.MotionEvent;
import android.view.View;

final class TouchForwarder implements TouchListener {
    private AdEventRouter connector;
    final TouchListener listener;
    
    TouchForwarder(final AdEventRouter connector, final TouchListener listener) {
        this.connector = connector;
        this.listener = listener;
    }
    
    @Override
    public final boolean handleTouch(final TouchEvent touchEvent, final View view, final MotionEvent motionEvent) {
        this.connector.runOnConnectorThread(new TouchTask(this, touchEvent, view, motionEvent));
        return false;
    }
}
