// Stand-in for the HyprMX SDK's HyprMXLearnMoreController: only what the ad-tracing adapters call.
package com.hyprmx.android.sdk.graphics;

public class HyprMXLearnMoreController {
}
