// Stand-in for the MoPub SDK's NativeAd: only what the ad-tracing adapters call.
package com.mopub.nativeads;

public class NativeAd {
    public static java.lang.Object getBaseNativeAd() { return null; }
    public static java.lang.Object getAdUnitId() { return null; }
    public static java.lang.Object getMoPubAdRenderer() { return null; }
}
