// Stand-in for the Fyber SDK's InneractiveAdRequest: only what the ad-tracing adapters call.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdRequest {
    public java.lang.String getSpotId() { return null; }
}
