// Stand-in for the ironSource SDK's BannerSmashListener: only what the ad-tracing adapters call.
package com.ironsource.mediationsdk.sdk;

public interface BannerSmashListener {
    void onBannerInitSuccess();
    void onBannerInitFailed(com.ironsource.mediationsdk.logger.IronSourceError a0);
    void onBannerAdLoaded(android.view.View a0, android.widget.FrameLayout.LayoutParams a1);
    void onBannerAdLoadFailed(com.ironsource.mediationsdk.logger.IronSourceError a0);
    void onBannerAdClicked();
    void onBannerAdScreenPresented();
    void onBannerAdScreenDismissed();
    void onBannerAdLeftApplication();
    void onBannerAdShown();
}
