// Stand-in for the Verizon Ads SDK's CreativeInfo: only what the ad-tracing adapters call.
package com.verizon.ads;

public class CreativeInfo {
    public java.lang.Object getCreativeId() { return null; }
    public java.lang.Object getDemandSource() { return null; }
}
