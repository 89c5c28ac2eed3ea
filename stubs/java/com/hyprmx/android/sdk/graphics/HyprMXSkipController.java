// Stand-in for the HyprMX SDK's HyprMXSkipController: only what the ad-tracing adapters call.
package com.hyprmx.android.sdk.graphics;

public interface HyprMXSkipController {
    public static interface Listener {
        void onSkipOffsetReached();
    }
}
