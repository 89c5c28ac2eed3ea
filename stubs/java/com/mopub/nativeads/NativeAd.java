// Stand-in for the MoPub SDK's NativeAd: only what the ad-tracing adapters call.
package com.mopub.nativeads;

public class NativeAd {
    public java.lang.Object getBaseNativeAd() { return null; }
    public java.lang.Object getAdUnitId() { return null; }
    public java.lang.Object getMoPubAdRenderer() { return null; }
}
