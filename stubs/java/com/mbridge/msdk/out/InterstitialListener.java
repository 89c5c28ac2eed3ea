// Stand-in for the Mintegral (MBridge) ad SDK's InterstitialListener: only what the ad-tracing adapters call.
package com.mbridge.msdk.out;

public interface InterstitialListener {
}
