// Stand-in for the Fyber SDK's InneractiveAdViewUnitController: only what the ad-tracing adapters call.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdViewUnitController {
    public com.fyber.inneractive.sdk.external.InneractiveAdSpot getAdSpot() { return null; }
}
