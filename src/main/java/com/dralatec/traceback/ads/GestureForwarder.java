/*
 * Turns confirmed single taps into calls of a script action, passing this listener, the
 * MotionEvent and the stored extra arguments. In inline mode the action runs at once and its
 * result is returned as the consumed flag. Otherwise a GestureTask posts the call to the connector
 * thread.
 */
package com.dralatec.traceback.ads;

import android.view.GestureDetector;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class GestureForwarder extends GestureDetector.SimpleOnGestureListener {
    private List argList;
    private boolean flag;
    final ActionDefinition action;
    final Scope scope;
    final AdEventRouter connector;
    
    GestureForwarder(final List argList, final boolean flag, final ActionDefinition action, final Scope scope, final AdEventRouter connector) {
        this.argList = argList;
        this.flag = flag;
        this.action = action;
        this.scope = scope;
        this.connector = connector;
    }
    
    @Override
    public final boolean onSingleTapConfirmed(final MotionEvent motionEvent) {
        final ArrayList argList = new ArrayList<Object>(Arrays.asList(this, motionEvent));
        argList.addAll(this.argList);
        if (this.flag) {
            return this.action.execute(this.scope, this.connector, argList).toBoolean();
        }
        this.connector.runOnConnectorThread(new GestureTask(this, argList));
        // The deferred result is not known yet, so a deferred tap is always reported as not
        // handled.
        return false;
    }
}
