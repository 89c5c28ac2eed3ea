// Stand-in for the Mintegral ad SDK's InteractiveAdsListener: only what the ad-tracing adapters call.
package com.mintegral.msdk.interactiveads.out;

public interface InteractiveAdsListener {
}
