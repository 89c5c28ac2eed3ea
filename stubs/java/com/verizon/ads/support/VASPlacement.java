// Stand-in for the Verizon Ads SDK's VASPlacement: only what the ad-tracing adapters call.
package com.verizon.ads.support;

public class VASPlacement {
    public java.lang.Object getCreativeInfo() { return null; }
}
