// Stand-in for the Mintegral ad SDK's InterstitialVideoListener: only what the ad-tracing adapters call.
package com.mintegral.msdk.interstitialvideo.out;

public interface InterstitialVideoListener {
}
