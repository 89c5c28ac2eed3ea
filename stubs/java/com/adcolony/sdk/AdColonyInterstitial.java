// Stand-in for the AdColony SDK's AdColonyInterstitial: only what the ad-tracing adapters call.
package com.adcolony.sdk;

public class AdColonyInterstitial {
    public com.adcolony.sdk.AdColonyInterstitialListener getListener() { return null; }
    public void setListener(com.adcolony.sdk.AdColonyInterstitialListener a0) { }
    public java.lang.String getZoneID() { return null; }
}
