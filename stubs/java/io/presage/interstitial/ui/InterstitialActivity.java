// Stand-in for the Ogury Presage SDK's InterstitialActivity: only what the ad-tracing adapters call.
package io.presage.interstitial.ui;

public class InterstitialActivity {
}
