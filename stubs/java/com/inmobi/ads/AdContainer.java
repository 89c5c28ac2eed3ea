// Stand-in for the InMobi SDK's AdContainer: only what the ad-tracing adapters call.
package com.inmobi.ads;

public class AdContainer {
}
