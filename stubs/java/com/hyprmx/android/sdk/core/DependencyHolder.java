// Stand-in for the HyprMX SDK's DependencyHolder: only what the ad-tracing adapters call.
package com.hyprmx.android.sdk.core;

public enum DependencyHolder {
    INSTANCE;
    public java.lang.Object getDistributorId() { return null; }
    public java.lang.Object getPreloadedData() { return null; }
}
