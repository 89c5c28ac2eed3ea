// Stand-in for the Verizon Ads SDK's VASAds: only what the ad-tracing adapters call.
package com.verizon.ads;

public class VASAds {
    public static java.lang.Object getSiteId() { return null; }
}
