// Stand-in for the Tapjoy SDK's TJVideoListener: only what the ad-tracing adapters call.
package com.tapjoy;

public interface TJVideoListener {
    void onVideoStart();
    void onVideoError(int a0);
    void onVideoComplete();
}
