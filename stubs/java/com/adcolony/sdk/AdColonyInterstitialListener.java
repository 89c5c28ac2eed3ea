// Stand-in for the AdColony SDK's AdColonyInterstitialListener: only what the ad-tracing adapters call.
package com.adcolony.sdk;

public class AdColonyInterstitialListener {
    /**
     * Empty here, though abstract in the SDK, where subclasses must override it.
     */
    public void onRequestFilled(com.adcolony.sdk.AdColonyInterstitial a0) { }
    public void onRequestNotFilled(com.adcolony.sdk.AdColonyZone a0) { }
    public void onOpened(com.adcolony.sdk.AdColonyInterstitial a0) { }
    public void onClosed(com.adcolony.sdk.AdColonyInterstitial a0) { }
    public void onIAPEvent(com.adcolony.sdk.AdColonyInterstitial a0, java.lang.String a1, int a2) { }
    public void onExpiring(com.adcolony.sdk.AdColonyInterstitial a0) { }
    public void onLeftApplication(com.adcolony.sdk.AdColonyInterstitial a0) { }
    public void onClicked(com.adcolony.sdk.AdColonyInterstitial a0) { }
    public void onAudioStopped(com.adcolony.sdk.AdColonyInterstitial a0) { }
    public void onAudioStarted(com.adcolony.sdk.AdColonyInterstitial a0) { }
}
