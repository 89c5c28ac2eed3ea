// Stand-in for the HyprMX SDK's HyprMXWebViewWithClosableNavBar: only what the ad-tracing adapters call.
package com.hyprmx.android.sdk.graphics;

public class HyprMXWebViewWithClosableNavBar {
}
