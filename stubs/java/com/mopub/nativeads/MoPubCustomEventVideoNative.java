// Stand-in for the MoPub SDK's MoPubCustomEventVideoNative: only what the ad-tracing adapters call.
package com.mopub.nativeads;

public class MoPubCustomEventVideoNative {
    public static class MoPubVideoNativeAd {
    }
}
