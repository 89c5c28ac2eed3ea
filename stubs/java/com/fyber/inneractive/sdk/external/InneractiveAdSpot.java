// Stand-in for the Fyber SDK's InneractiveAdSpot: only what the ad-tracing adapters call.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdSpot {
    public java.lang.Object getAdContent() { return null; }
    public com.fyber.inneractive.sdk.external.InneractiveAdRequest getCurrentProcessedRequest() { return null; }
    public com.fyber.inneractive.sdk.external.InneractiveUnitController getSelectedUnitController() { return null; }
}
