// Stand-in for the Mintegral (MBridge) ad SDK's MBInterstitialVideoHandler: only what the ad-tracing adapters call.
package com.mbridge.msdk.interstitialvideo.out;

public class MBInterstitialVideoHandler {
}
