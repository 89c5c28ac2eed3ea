// Stand-in for the InMobi SDK's InMobiAdActivity: only what the ad-tracing adapters call.
package com.inmobi.ads.rendering;

public class InMobiAdActivity {
}
