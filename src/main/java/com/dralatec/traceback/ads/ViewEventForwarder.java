/*
 * Used for click handlers added without the inline flag: each click is posted as a ViewEventTask,
 * so the wrapped handler runs through the router's connector thread.
 */
package com.dralatec.traceback.ads;

import android.view.View;

final class ViewEventForwarder implements ViewEvent.ClickHandler {
    private AdEventRouter connector;
    final ViewEvent.ClickHandler listener;
    
    ViewEventForwarder(final AdEventRouter connector, final ViewEvent.ClickHandler listener) {
        this.connector = connector;
        this.listener = listener;
    }
    
    @Override
    public final void handleClick(final ViewEvent viewEvent, final View view) {
        this.connector.runOnConnectorThread(new ViewEventTask(this, viewEvent, view));
    }
}
