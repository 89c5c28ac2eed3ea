// Stand-in for the ironSource SDK's BannerListener: only what the ad-tracing adapters call.
package com.ironsource.mediationsdk.sdk;

public interface BannerListener {
    void onBannerAdLoaded();
    void onBannerAdLoadFailed(com.ironsource.mediationsdk.logger.IronSourceError a0);
    void onBannerAdClicked();
    void onBannerAdScreenPresented();
    void onBannerAdScreenDismissed();
    void onBannerAdLeftApplication();
}
