// Stand-in for the Fyber SDK's InneractiveAdManager: only what the ad-tracing adapters call.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdManager {
    public static java.lang.String getVersion() { return null; }
}
