// Stand-in for the Tapjoy SDK's TJPlacementVideoListener: only what the ad-tracing adapters call.
package com.tapjoy;

public interface TJPlacementVideoListener {
    void onVideoStart(com.tapjoy.TJPlacement a0);
    void onVideoError(com.tapjoy.TJPlacement a0, java.lang.String a1);
    void onVideoComplete(com.tapjoy.TJPlacement a0);
}
