/*
 * Relays AdMob banner events for one AdView to the BannerSmashListener that the adapter stores
 * under that view's ad unit id. Each callback first runs a static wrapper that logs the call and
 * invokes the inherited AdListener behaviour through a super$ helper, but only when DexBridge
 * reports the com.google.ads SDK enabled; that call is timed with StartTimeStats. The callback
 * then reads the ad unit id through another timed wrapper and checks the adapter's map for that
 * key. If the key is present, the event goes to the stored listener; if not, the event is dropped.
 */
package com.ironsource.adapters.admob;

import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerSmashListener;
import com.ironsource.mediationsdk.utils.ErrorBuilder;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

class AdMobAdapter$12 extends AdListener {
    /**
     * Adapter whose maps hold the banner listeners, keyed by ad unit id.
     */
    final AdMobAdapter adapter;
    /**
     * Banner whose ad unit id decides which listener gets each event; on load, this view is also
     * handed to the listener.
     */
    final AdView adView;

    AdMobAdapter$12(AdMobAdapter adapter, AdView adView) {
        this.adapter = adapter;

        this.adView = adView;
    }

    @Override
    public void onAdClosed() {
        // Superclass behaviour runs before the lookup, so it still runs when no listener is
        // registered for this ad unit.
        safedk_AdListener_onAdClosed_f199b595dc8074e75a5ef389549db80b(this);

        // The ad unit id is fetched once for the check and again for the lookup, and each fetch
        // logs and is timed separately.
        if (AdMobAdapter.access$4300(this.adapter).containsKey(safedk_AdView_getAdUnitId_e8a86a19419538a550074dd8b624cb94(this.adView))) {
            ((BannerSmashListener) AdMobAdapter.access$4400(this.adapter).get(safedk_AdView_getAdUnitId_e8a86a19419538a550074dd8b624cb94(this.adView))).onBannerAdScreenDismissed();
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        safedk_AdListener_onAdFailedToLoad_222c11ec449d3adcac882848f6693773(this, errorCode);

        if (AdMobAdapter.access$4500(this.adapter).containsKey(safedk_AdView_getAdUnitId_e8a86a19419538a550074dd8b624cb94(this.adView))) {
            // The message is the adapter's text for the code followed by the code in brackets; for
            // errorCode 3 it is that text followed by "( 3 )".
            IronSourceError ironSourceError = ErrorBuilder.buildLoadFailedError(AdMobAdapter.access$3100(this.adapter, errorCode) + "( " + errorCode + " )");
            ((BannerSmashListener) AdMobAdapter.access$4600(this.adapter).get(safedk_AdView_getAdUnitId_e8a86a19419538a550074dd8b624cb94(this.adView))).onBannerAdLoadFailed(ironSourceError);
        }
    }

    @Override
    public void onAdLeftApplication() {
        safedk_AdListener_onAdLeftApplication_89f07012f0899106576bfaf795953345(this);

        // Leaving the application is reported as two events in a fixed order: first a click, then
        // the departure.
        if (AdMobAdapter.access$4700(this.adapter).containsKey(safedk_AdView_getAdUnitId_e8a86a19419538a550074dd8b624cb94(this.adView))) {
            ((BannerSmashListener) AdMobAdapter.access$4800(this.adapter).get(safedk_AdView_getAdUnitId_e8a86a19419538a550074dd8b624cb94(this.adView))).onBannerAdClicked();
            ((BannerSmashListener) AdMobAdapter.access$4900(this.adapter).get(safedk_AdView_getAdUnitId_e8a86a19419538a550074dd8b624cb94(this.adView))).onBannerAdLeftApplication();
        }
    }

    @Override
    public void onAdOpened() {
        safedk_AdListener_onAdOpened_844e8acbbb157d8f02b1e8f4ce11ddd0(this);

        if (AdMobAdapter.access$5000(this.adapter).containsKey(safedk_AdView_getAdUnitId_e8a86a19419538a550074dd8b624cb94(this.adView))) {
            ((BannerSmashListener) AdMobAdapter.access$5100(this.adapter).get(safedk_AdView_getAdUnitId_e8a86a19419538a550074dd8b624cb94(this.adView))).onBannerAdScreenPresented();
        }
    }

    @Override
    public void onAdLoaded() {
        safedk_AdListener_onAdLoaded_a6d84ae72fb8d7650b7108fd02c78fd1(this);

        // When a listener is found, it receives this AdView with wrap-content layout params, and
        // null as the third argument.
        if (AdMobAdapter.access$5200(this.adapter).containsKey(safedk_AdView_getAdUnitId_e8a86a19419538a550074dd8b624cb94(this.adView))) {
            // The banner's width and height both wrap its content.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);

            ((BannerSmashListener) AdMobAdapter.access$5300(this.adapter).get(safedk_AdView_getAdUnitId_e8a86a19419538a550074dd8b624cb94(this.adView))).onBannerAdLoaded(this.adView, layoutParams, null);
        }
    }

    /**
     * Each static wrapper below works the same way: it logs the call and, only when the
     * com.google.ads SDK is enabled, brackets the real call with start and stop measurements keyed
     * by the method signature; when the SDK is disabled the real call is skipped.
     */
    public static void safedk_AdListener_onAdClosed_f199b595dc8074e75a5ef389549db80b(AdListener adListener) {
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Call> Lcom/google/android/gms/ads/AdListener;->onAdClosed()V");
        if (DexBridge.isSDKEnabled("com.google.ads"))
        {
            // The cast back to AdMobAdapter$12 is needed because the super$ helpers are private to
            // this class; passing any other AdListener would throw ClassCastException.
            StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/AdListener;->onAdClosed()V");
            ((AdMobAdapter$12) adListener).super$onAdClosed();
            StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/AdListener;->onAdClosed()V");
        }
    }

    public static void safedk_AdListener_onAdFailedToLoad_222c11ec449d3adcac882848f6693773(AdListener adListener, int i) {
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Call> Lcom/google/android/gms/ads/AdListener;->onAdFailedToLoad(I)V");
        if (DexBridge.isSDKEnabled("com.google.ads"))
        {
            StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/AdListener;->onAdFailedToLoad(I)V");
            ((AdMobAdapter$12) adListener).super$onAdFailedToLoad(i);
            StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/AdListener;->onAdFailedToLoad(I)V");
        }
    }

    public static void safedk_AdListener_onAdLeftApplication_89f07012f0899106576bfaf795953345(AdListener adListener) {
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Call> Lcom/google/android/gms/ads/AdListener;->onAdLeftApplication()V");
        if (DexBridge.isSDKEnabled("com.google.ads"))
        {
            StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/AdListener;->onAdLeftApplication()V");
            ((AdMobAdapter$12) adListener).super$onAdLeftApplication();
            StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/AdListener;->onAdLeftApplication()V");
        }
    }

    public static void safedk_AdListener_onAdLoaded_a6d84ae72fb8d7650b7108fd02c78fd1(AdListener adListener) {
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Call> Lcom/google/android/gms/ads/AdListener;->onAdLoaded()V");
        if (DexBridge.isSDKEnabled("com.google.ads"))
        {
            StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/AdListener;->onAdLoaded()V");
            ((AdMobAdapter$12) adListener).super$onAdLoaded();
            StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/AdListener;->onAdLoaded()V");
        }
    }

    public static void safedk_AdListener_onAdOpened_844e8acbbb157d8f02b1e8f4ce11ddd0(AdListener adListener) {
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Call> Lcom/google/android/gms/ads/AdListener;->onAdOpened()V");
        if (DexBridge.isSDKEnabled("com.google.ads"))
        {
            StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/AdListener;->onAdOpened()V");
            ((AdMobAdapter$12) adListener).super$onAdOpened();
            StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/AdListener;->onAdOpened()V");
        }
    }

    /**
     * Returns the view's ad unit id when the SDK is enabled; otherwise returns whatever
     * DexBridge.generateEmptyObject builds for the String type, and the callers then use that
     * value as the map key.
     */
    public static String safedk_AdView_getAdUnitId_e8a86a19419538a550074dd8b624cb94(AdView adView) {
        Logger.d("GoogleMobileAdsAdMob|SafeDK: Call> Lcom/google/android/gms/ads/AdView;->getAdUnitId()Ljava/lang/String;");
        if (DexBridge.isSDKEnabled("com.google.ads"))
        {
            StartTimeStats.getInstance().startMeasure("com.google.ads", "Lcom/google/android/gms/ads/AdView;->getAdUnitId()Ljava/lang/String;");
            String adUnitId = adView.getAdUnitId();
            StartTimeStats.getInstance().stopMeasure("Lcom/google/android/gms/ads/AdView;->getAdUnitId()Ljava/lang/String;");
            return adUnitId;
        }
        return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
    }

    // direct calls to the AdListener implementations, bypassing the overrides above
    private void super$onAdClosed() {
        super.onAdClosed();
    }

    private void super$onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
    }

    private void super$onAdLeftApplication() {
        super.onAdLeftApplication();
    }

    private void super$onAdLoaded() {
        super.onAdLoaded();
    }

    private void super$onAdOpened() {
        super.onAdOpened();
    }

}
