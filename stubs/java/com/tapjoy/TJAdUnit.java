// Stand-in for the Tapjoy SDK's TJAdUnit: only what the ad-tracing adapters call.
package com.tapjoy;

public interface TJAdUnit {
    public static interface TJAdUnitWebViewListener {
        void onContentReady();
        void onClosed();
        void onClick();
    }
    public static interface TJAdUnitVideoListener {
        void onVideoStart();
        void onVideoCompleted();
        void onVideoError(java.lang.String a0);
    }
}
