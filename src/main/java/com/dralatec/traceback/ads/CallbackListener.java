/*
 * Relays each dispatchEvent to the router immediately with synchronous true. It then hands
 * onCallbackReceived two CallbackReportTasks, one non-background and one background, each paired
 * with the matching boolean.
 */
package com.dralatec.traceback.ads;

import java.util.List;

final class CallbackListener implements EventDispatcher3 {

    final AdEventRouter connector;

    CallbackListener(AdEventRouter connector) {

        this.connector = connector;
    }

    @Override
    public void dispatchEvent(String eventName, List<Object> args) {
        connector.dispatchAd(eventName, true, false, args);

        connector.onCallbackReceived(new CallbackReportTask(this, eventName, false, args), false);
        connector.onCallbackReceived(new CallbackReportTask(this, eventName, true, args), true);
    }
}
