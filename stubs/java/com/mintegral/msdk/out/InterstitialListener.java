// Stand-in for the Mintegral ad SDK's InterstitialListener: only what the ad-tracing adapters call.
package com.mintegral.msdk.out;

public interface InterstitialListener {
}
