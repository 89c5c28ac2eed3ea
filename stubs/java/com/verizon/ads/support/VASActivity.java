// Stand-in for the Verizon Ads SDK's VASActivity: only what the ad-tracing adapters call.
package com.verizon.ads.support;

public class VASActivity {
    public static class VASActivityConfig {
    }
}
