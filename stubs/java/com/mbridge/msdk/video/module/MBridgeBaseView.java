// Stand-in for the Mintegral (MBridge) ad SDK's MBridgeBaseView: only what the ad-tracing adapters call.
package com.mbridge.msdk.video.module;

public class MBridgeBaseView {
}
