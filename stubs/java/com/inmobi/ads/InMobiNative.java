// Stand-in for the InMobi SDK's InMobiNative: only what the ad-tracing adapters call.
package com.inmobi.ads;

public class InMobiNative {
}
