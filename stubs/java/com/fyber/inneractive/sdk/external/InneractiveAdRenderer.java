// Stand-in for the Fyber SDK's InneractiveAdRenderer: only what the ad-tracing adapters call.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdRenderer {
}
