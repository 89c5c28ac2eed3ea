// Stand-in for the Verizon Ads SDK's CreativeInfo: only what the ad-tracing adapters call.
package com.verizon.ads;

public class CreativeInfo {
    public static java.lang.Object getCreativeId() { return null; }
    public static java.lang.Object getDemandSource() { return null; }
}
