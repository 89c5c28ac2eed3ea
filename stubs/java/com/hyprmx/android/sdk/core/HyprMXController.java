// Stand-in for the HyprMX SDK's HyprMXController: only what the ad-tracing adapters call.
package com.hyprmx.android.sdk.core;

public class HyprMXController {
    public java.lang.Object getPlacementController() { return null; }
}
