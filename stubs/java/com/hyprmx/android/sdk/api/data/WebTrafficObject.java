// Stand-in for the HyprMX SDK's WebTrafficObject: only what the ad-tracing adapters call.
package com.hyprmx.android.sdk.api.data;

public class WebTrafficObject {
    public static class WebTrafficURL {
    }
    public java.lang.Object urls;
}
