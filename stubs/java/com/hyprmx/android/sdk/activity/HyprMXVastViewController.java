// Stand-in for the HyprMX SDK's HyprMXVastViewController: only what the ad-tracing adapters call.
package com.hyprmx.android.sdk.activity;

public class HyprMXVastViewController {
}
