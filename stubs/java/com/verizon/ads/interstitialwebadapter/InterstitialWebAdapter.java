// Stand-in for the Verizon Ads SDK's InterstitialWebAdapter: only what the ad-tracing adapters call.
package com.verizon.ads.interstitialwebadapter;

public class InterstitialWebAdapter {
    public java.lang.Object getAdContent() { return null; }
}
