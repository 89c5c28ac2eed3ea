// Stand-in for the HyprMX SDK's PlacementType: only what the ad-tracing adapters call.
package com.hyprmx.android.sdk.placement;

public enum PlacementType {
    REWARDED, INTERSTITIAL, INVALID, NOT_INITIALIZED;
}
