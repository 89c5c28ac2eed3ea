// Stand-in for the InMobi SDK's AdMetaInfo: only what the ad-tracing adapters call.
package com.inmobi.ads;

public class AdMetaInfo {
}
