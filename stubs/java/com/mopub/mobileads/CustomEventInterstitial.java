// Stand-in for the MoPub SDK's CustomEventInterstitial: only what the ad-tracing adapters call.
package com.mopub.mobileads;

public class CustomEventInterstitial {
    public static interface CustomEventInterstitialListener {
    }
}
