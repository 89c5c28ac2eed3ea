// Stand-in for the Mintegral (MBridge) ad SDK's InterstitialVideoListener: only what the ad-tracing adapters call.
package com.mbridge.msdk.interstitialvideo.out;

public interface InterstitialVideoListener {
}
