// Stand-in for the HyprMX SDK's PreloadedVastData: only what the ad-tracing adapters call.
package com.hyprmx.android.sdk.model;

public class PreloadedVastData {
    public java.lang.Object getParameters() { return null; }
}
