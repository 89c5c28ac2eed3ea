// Stand-in for the Mintegral (MBridge) ad SDK's InteractiveAdsListener: only what the ad-tracing adapters call.
package com.mbridge.msdk.interactiveads.out;

public interface InteractiveAdsListener {
}
