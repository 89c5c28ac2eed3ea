// Stand-in for the Amazon ads SDK's InterstitialAd: only what the ad-tracing adapters call.
package com.amazon.device.ads;

public interface InterstitialAd {
}
