// Stand-in for the Tapjoy SDK's TJPlacement: only what the ad-tracing adapters call.
package com.tapjoy;

public class TJPlacement {
    public java.lang.String getName() { return null; }
    public com.tapjoy.TJPlacementListener getListener() { return null; }
    public com.tapjoy.TJPlacementVideoListener getVideoListener() { return null; }
    public void setVideoListener(com.tapjoy.TJPlacementVideoListener a0) { }
}
