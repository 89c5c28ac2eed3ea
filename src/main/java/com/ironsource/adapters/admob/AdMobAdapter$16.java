/*
 * Records whether the interstitial for the config's adUnitId is currently loaded. It fetches the
 * InterstitialAd through access$4000 and logs its loaded state. It then stores that state as a
 * Boolean in the adapter's map from access$5700, keyed by the ad unit id, replacing any earlier
 * value for that key.
 */
package com.ironsource.adapters.admob;

import com.google.android.gms.ads.InterstitialAd;
import com.ironsource.mediationsdk.logger.IronSourceLogger;
import com.ironsource.mediationsdk.logger.IronSourceLoggerManager;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import org.json.JSONObject;

class AdMobAdapter$16 implements Runnable {
    final AdMobAdapter adapter;
    final JSONObject config;

    AdMobAdapter$16(AdMobAdapter adapter, JSONObject config) {
        this.adapter = adapter;

        this.config = config;
    }

    @Override
    public void run() {
        InterstitialAd interstitialAd = AdMobAdapter.access$4000(this.adapter, this.config);
        String optString = this.config.optString("adUnitId");
        // Nothing is logged or stored when no interstitial is found for this config.
        if (!(interstitialAd == null || optString == null)) {
            IronSourceLoggerManager.getLogger().log(IronSourceLogger.IronSourceTag.INTERNAL,
                    "setInterstitialAdAvailability for " + optString + ", avilbility " + safedk_InterstitialAd_isLoaded_1078f352879897841f5799b566cc105c(interstitialAd), 1);
            // isLoaded is queried a second time here, so the stored value comes from this call,
            // not from the one that was logged.
            AdMobAdapter.access$5700(this.adapter).put(optString, Boolean.valueOf(safedk_InterstitialAd_isLoaded_1078f352879897841f5799b566cc105c(interstitialAd)));
        }
    }

    public static boolean safedk_InterstitialAd_isLoaded_1078f352879897841f5799b566cc105c(InterstitialAd interstitialAd) {
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Call> Lcom/google/android/gms/ads/InterstitialAd;->isLoaded()Z");
        if (DexBridge.isSDKEnabled("com.google.ads"))
        {
            StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/InterstitialAd;->isLoaded()Z");
            boolean isLoaded = interstitialAd.isLoaded();
            StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/InterstitialAd;->isLoaded()Z");
            return isLoaded;
        }
        // With the SDK disabled the ad counts as not loaded, so the map records false for it.
        return false;
    }
}
