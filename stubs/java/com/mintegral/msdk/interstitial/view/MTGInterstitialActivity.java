// Stand-in for the Mintegral ad SDK's MTGInterstitialActivity: only what the ad-tracing adapters call.
package com.mintegral.msdk.interstitial.view;

public class MTGInterstitialActivity {
}
