// Stand-in for the HyprMX SDK's HyprMXBaseViewController: only what the ad-tracing adapters call.
package com.hyprmx.android.sdk.activity;

public class HyprMXBaseViewController {
}
