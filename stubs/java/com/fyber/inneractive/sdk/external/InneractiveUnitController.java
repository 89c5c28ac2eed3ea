// Stand-in for the Fyber SDK's InneractiveUnitController: only what the ad-tracing adapters call.
package com.fyber.inneractive.sdk.external;

public class InneractiveUnitController {
    public static class AdDisplayError {
    }
    public static class EventsListenerAdapter {
    }
    public static interface EventsListener {
    }
    public java.lang.Object getSelectedContentController() { return null; }
}
