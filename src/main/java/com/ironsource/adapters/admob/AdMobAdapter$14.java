/*
 * Tears down the banner stored for the config's adUnitId. It looks up the AdView in the adapter's
 * map from access$5500, destroys the view through a timed wrapper, and removes the entry so later
 * lookups miss it. When there is no entry the map is left untouched; any exception is logged
 * through access$5600 and not rethrown.
 */
package com.ironsource.adapters.admob;

import com.google.android.gms.ads.AdView;
import com.ironsource.mediationsdk.logger.IronSourceLogger;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import org.json.JSONObject;

class AdMobAdapter$14 implements Runnable {
    final AdMobAdapter adapter;
    final JSONObject config;

    AdMobAdapter$14(AdMobAdapter adapter, JSONObject config) {
        this.adapter = adapter;

        this.config = config;
    }

    @Override
    public void run() {
        try {
            // optString is called three times, so the check, the destroy and the removal all use
            // the same key read from the config.
            if (AdMobAdapter.access$5500(this.adapter).get(this.config.optString("adUnitId")) != null) {
                safedk_AdView_destroy_65f9b60d0300d516a211b73f981ce123((AdView) AdMobAdapter.access$5500(this.adapter).get(this.config.optString("adUnitId")));
                // The entry is removed even when destroy was skipped because the SDK is disabled,
                // since the wrapper then just returns.
                AdMobAdapter.access$5500(this.adapter).remove(this.config.optString("adUnitId"));
            }
        } catch (Exception e) {
            AdMobAdapter.access$5600(this.adapter, IronSourceLogger.IronSourceTag.ADAPTER_API, this.adapter.getProviderName() + ":destroyBanner() failed with an exception: " + e, 2);
        }
    }

    public static void safedk_AdView_destroy_65f9b60d0300d516a211b73f981ce123(AdView adView) {
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Call> Lcom/google/android/gms/ads/AdView;->destroy()V");
        if (DexBridge.isSDKEnabled("com.google.ads"))
        {
            StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/AdView;->destroy()V");
            adView.destroy();
            StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/AdView;->destroy()V");
        }
    }
}
