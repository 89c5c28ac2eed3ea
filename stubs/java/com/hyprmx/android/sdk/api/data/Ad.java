// Stand-in for the HyprMX SDK's Ad: only what the ad-tracing adapters call.
package com.hyprmx.android.sdk.api.data;

public class Ad {
    public java.lang.Object type;
}
