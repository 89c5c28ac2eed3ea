// Stand-in for the Mintegral (MBridge) ad SDK's interstitial: only what the ad-tracing adapters call.
package com.mbridge.msdk.interstitial.signalcommon;

public class interstitial {
}
