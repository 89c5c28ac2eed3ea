// Stand-in for the HyprMX SDK's HyprMXProperties: only what the ad-tracing adapters call.
package com.hyprmx.android.sdk.utility;

public class HyprMXProperties {
}
