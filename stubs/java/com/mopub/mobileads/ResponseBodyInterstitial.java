// Stand-in for the MoPub SDK's ResponseBodyInterstitial: only what the ad-tracing adapters call.
package com.mopub.mobileads;

public class ResponseBodyInterstitial {
}
