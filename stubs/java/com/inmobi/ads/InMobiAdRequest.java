// Stand-in for the InMobi SDK's InMobiAdRequest: only what the ad-tracing adapters call.
package com.inmobi.ads;

public class InMobiAdRequest {
}
