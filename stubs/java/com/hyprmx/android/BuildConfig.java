// Stand-in for the HyprMX SDK's BuildConfig: only what the ad-tracing adapters call.
package com.hyprmx.android;

public class BuildConfig {
}
