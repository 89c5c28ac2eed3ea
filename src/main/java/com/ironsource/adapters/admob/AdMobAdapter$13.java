/*
 * Creates and loads an AdMob banner for an ironSource banner layout. run asks the adapter, through
 * access$5400, to build an AdView from the layout's activity and size, the config and the
 * listener. It then loads that view with the request from access$400, through a timed wrapper. Any
 * exception on the way becomes a load-failed error for the listener.
 */
package com.ironsource.adapters.admob;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerSmashListener;
import com.ironsource.mediationsdk.utils.ErrorBuilder;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import org.json.JSONObject;

class AdMobAdapter$13 implements Runnable {
    final AdMobAdapter adapter;
    final IronSourceBannerLayout banner;
    final JSONObject config;
    final BannerSmashListener listener;

    AdMobAdapter$13(AdMobAdapter adapter, IronSourceBannerLayout banner, JSONObject config, BannerSmashListener listener) {
        this.adapter = adapter;

        this.banner = banner;
        this.config = config;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            //load AdMob banner
            safedk_AdView_loadAd_24836f84fae859f78c9e17d8327adfbe(AdMobAdapter.access$5400(this.adapter, this.banner.getActivity(), this.banner.getSize(), this.config, this.listener), AdMobAdapter.access$400(this.adapter));
        } catch (Exception e) {
            // The catch covers failures both in building the view and in loading it; the listener
            // can be null, so it is notified only when present.
            IronSourceError error = ErrorBuilder.buildLoadFailedError("Banner Load Fail, " + this.adapter.getProviderName() + " - failed to retrieve AdMob AdView from banner layout");
            if (this.listener != null) {
                this.listener.onBannerAdLoadFailed(error);
            }
        }
    }

    public static void safedk_AdView_loadAd_24836f84fae859f78c9e17d8327adfbe(AdView adView, AdRequest adRequest) {
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Call> Lcom/google/android/gms/ads/AdView;->loadAd(Lcom/google/android/gms/ads/AdRequest;)V");
        // With the SDK disabled, loadAd is skipped and this path does not report a failure to the
        // listener either.
        if (DexBridge.isSDKEnabled("com.google.ads"))
        {
            StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/AdView;->loadAd(Lcom/google/android/gms/ads/AdRequest;)V");
            adView.loadAd(adRequest);
            StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/AdView;->loadAd(Lcom/google/android/gms/ads/AdRequest;)V");
        }
    }
}
