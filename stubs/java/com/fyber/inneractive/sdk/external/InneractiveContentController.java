// Stand-in for the Fyber SDK's InneractiveContentController: only what the ad-tracing adapters call.
package com.fyber.inneractive.sdk.external;

public class InneractiveContentController {
    public static interface EventsListener {
    }
    public void setEventsListener(com.fyber.inneractive.sdk.external.InneractiveContentController.EventsListener a0) { }
}
