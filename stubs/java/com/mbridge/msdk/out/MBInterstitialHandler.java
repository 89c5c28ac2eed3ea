// Stand-in for the Mintegral (MBridge) ad SDK's MBInterstitialHandler: only what the ad-tracing adapters call.
package com.mbridge.msdk.out;

public class MBInterstitialHandler {
}
