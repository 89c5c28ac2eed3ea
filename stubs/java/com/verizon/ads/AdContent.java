// Stand-in for the Verizon Ads SDK's AdContent: only what the ad-tracing adapters call.
package com.verizon.ads;

public class AdContent {
    public java.lang.Object getContent() { return null; }
    public java.lang.Object getMetadata() { return null; }
}
