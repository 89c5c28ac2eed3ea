// Stand-in for the Mintegral ad SDK's interstitial: only what the ad-tracing adapters call.
package com.mintegral.msdk.interstitial.jscommon;

public class interstitial {
}
