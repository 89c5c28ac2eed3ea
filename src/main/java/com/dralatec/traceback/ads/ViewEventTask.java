/*
 * Carries one click's event and view to the connector thread and passes them unchanged to the
 * owning forwarder's wrapped handler.
 */
package com.dralatec.traceback.ads;

import android.view.View;

import com.dralatec.traceback.SafeRunnable;

final class ViewEventTask extends SafeRunnable {
    private ViewEventForwarder owner;
    private ViewEvent viewEvent;
    private View view;
    
    ViewEventTask(final ViewEventForwarder owner, final ViewEvent viewEvent, final View view) {
        this.owner = owner;
        this.viewEvent = viewEvent;
        this.view = view;
    }
    
    @Override
    public final void safeRun() {
        this.owner.listener.handleClick(this.viewEvent, this.view);
    }
}
