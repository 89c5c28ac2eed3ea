// Stand-in for the Mintegral (MBridge) ad SDK's MBInterstitialActivity: only what the ad-tracing adapters call.
package com.mbridge.msdk.interstitial.view;

public class MBInterstitialActivity {
}
