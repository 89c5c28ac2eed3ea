// Stand-in for the InMobi SDK's AdUnit: only what the ad-tracing adapters call.
package com.inmobi.ads;

public class AdUnit {
}
