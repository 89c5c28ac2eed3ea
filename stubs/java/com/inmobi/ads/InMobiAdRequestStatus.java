// Stand-in for the InMobi SDK's InMobiAdRequestStatus: only what the ad-tracing adapters call.
package com.inmobi.ads;

public class InMobiAdRequestStatus {
}
