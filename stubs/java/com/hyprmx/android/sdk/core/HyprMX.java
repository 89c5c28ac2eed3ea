// Stand-in for the HyprMX SDK's HyprMX: only what the ad-tracing adapters call.
package com.hyprmx.android.sdk.core;

public class HyprMX {
}
