// Stand-in for the HyprMX SDK's HyprMXWebView: only what the ad-tracing adapters call.
package com.hyprmx.android.sdk.activity;

public class HyprMXWebView {
}
