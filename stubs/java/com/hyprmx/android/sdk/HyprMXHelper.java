// Stand-in for the HyprMX SDK's HyprMXHelper: only what the ad-tracing adapters call.
package com.hyprmx.android.sdk;

public class HyprMXHelper {
    public java.lang.Object getDistributorId() { return null; }
    public java.lang.Object getPropertyId() { return null; }
    public static java.lang.Object getInstance() { return null; }
}
