// Stand-in for the Amazon ads SDK's AdListener: only what the ad-tracing adapters call.
package com.amazon.device.ads;

public class AdListener {
    public void onAdLoaded(com.amazon.device.ads.Ad a0, com.amazon.device.ads.AdProperties a1) { }
    public void onAdFailedToLoad(com.amazon.device.ads.Ad a0, com.amazon.device.ads.AdError a1) { }
    public void onAdExpanded(com.amazon.device.ads.Ad a0) { }
    public void onAdCollapsed(com.amazon.device.ads.Ad a0) { }
    public void onAdDismissed(com.amazon.device.ads.Ad a0) { }
}
