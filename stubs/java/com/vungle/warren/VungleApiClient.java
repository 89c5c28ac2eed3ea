// Stand-in for the Vungle SDK's VungleApiClient: only what the ad-tracing adapters call.
package com.vungle.warren;

public class VungleApiClient {
}
