// Stand-in for the MoPub SDK's MoPubVideoNativeAdRenderer: only what the ad-tracing adapters call.
package com.mopub.nativeads;

public class MoPubVideoNativeAdRenderer {
}
