// Stand-in for the MoPub SDK's MoPubStaticNativeAdRenderer: only what the ad-tracing adapters call.
package com.mopub.nativeads;

public class MoPubStaticNativeAdRenderer {
}
