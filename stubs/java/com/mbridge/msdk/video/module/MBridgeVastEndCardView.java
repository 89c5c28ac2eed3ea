// Stand-in for the Mintegral (MBridge) ad SDK's MBridgeVastEndCardView: only what the ad-tracing adapters call.
package com.mbridge.msdk.video.module;

public class MBridgeVastEndCardView {
}
