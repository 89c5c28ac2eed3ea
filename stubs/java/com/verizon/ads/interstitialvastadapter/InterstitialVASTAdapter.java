// Stand-in for the Verizon Ads SDK's InterstitialVASTAdapter: only what the ad-tracing adapters call.
package com.verizon.ads.interstitialvastadapter;

public class InterstitialVASTAdapter {
    public java.lang.Object getAdContent() { return null; }
}
