// Stand-in for the Fyber SDK's InneractiveFullscreenVideoContentController: only what the ad-tracing adapters call.
package com.fyber.inneractive.sdk.external;

public class InneractiveFullscreenVideoContentController {
    public com.fyber.inneractive.sdk.external.InneractiveContentController.EventsListener getEventsListener() { return null; }
}
