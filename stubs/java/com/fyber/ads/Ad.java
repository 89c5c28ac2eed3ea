// Stand-in for the Fyber SDK's Ad: only what the ad-tracing adapters call.
package com.fyber.ads;

public class Ad {
    public boolean canStart() { return false; }
    public com.fyber.ads.AdFormat getAdFormat() { return null; }
    public java.lang.String getPlacementId() { return null; }
}
