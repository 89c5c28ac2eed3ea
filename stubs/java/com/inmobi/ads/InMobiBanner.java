// Stand-in for the InMobi SDK's InMobiBanner: only what the ad-tracing adapters call.
package com.inmobi.ads;

public interface InMobiBanner {
}
