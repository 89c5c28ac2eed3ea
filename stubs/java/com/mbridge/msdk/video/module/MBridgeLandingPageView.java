// Stand-in for the Mintegral (MBridge) ad SDK's MBridgeLandingPageView: only what the ad-tracing adapters call.
package com.mbridge.msdk.video.module;

public class MBridgeLandingPageView {
}
