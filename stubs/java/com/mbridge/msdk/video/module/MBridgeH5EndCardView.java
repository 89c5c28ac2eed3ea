// Stand-in for the Mintegral (MBridge) ad SDK's MBridgeH5EndCardView: only what the ad-tracing adapters call.
package com.mbridge.msdk.video.module;

public class MBridgeH5EndCardView {
}
