// Stand-in for the Mintegral (MBridge) ad SDK's InterVideoOutListener: only what the ad-tracing adapters call.
package com.mbridge.msdk.videocommon.listener;

public interface InterVideoOutListener {
}
