// Stand-in for the Amazon ads SDK's AdListener: only what the ad-tracing adapters call.
package com.amazon.device.ads;

public interface AdListener {
    void onAdLoaded(com.amazon.device.ads.Ad a0, com.amazon.device.ads.AdProperties a1);
    void onAdFailedToLoad(com.amazon.device.ads.Ad a0, com.amazon.device.ads.AdError a1);
    void onAdExpanded(com.amazon.device.ads.Ad a0);
    void onAdCollapsed(com.amazon.device.ads.Ad a0);
    void onAdDismissed(com.amazon.device.ads.Ad a0);
}
