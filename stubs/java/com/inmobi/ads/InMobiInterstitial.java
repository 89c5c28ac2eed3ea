// Stand-in for the InMobi SDK's InMobiInterstitial: only what the ad-tracing adapters call.
package com.inmobi.ads;

public interface InMobiInterstitial {
    public static interface InterstitialAdListener2 {
    }
}
