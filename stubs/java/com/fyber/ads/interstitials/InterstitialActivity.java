// Stand-in for the Fyber SDK's InterstitialActivity: only what the ad-tracing adapters call.
package com.fyber.ads.interstitials;

public class InterstitialActivity {
}
