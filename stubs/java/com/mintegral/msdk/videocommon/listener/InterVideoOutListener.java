// Stand-in for the Mintegral ad SDK's InterVideoOutListener: only what the ad-tracing adapters call.
package com.mintegral.msdk.videocommon.listener;

public interface InterVideoOutListener {
}
