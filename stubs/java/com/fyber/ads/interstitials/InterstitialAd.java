// Stand-in for the Fyber SDK's InterstitialAd: only what the ad-tracing adapters call.
package com.fyber.ads.interstitials;

public interface InterstitialAd {
}
