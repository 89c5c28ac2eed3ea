// Stand-in for the Ogury Presage SDK's PresageInterstitial: only what the ad-tracing adapters call.
package io.presage.interstitial;

public class PresageInterstitial {
    public void setInterstitialCallback(io.presage.interstitial.PresageInterstitialCallback a0) { }
}
