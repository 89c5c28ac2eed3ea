/*
 * Fills a lookup table from EBannerSize ordinals to case numbers, with BANNER at 1 through SMART
 * at 5, once when the class is initialised. The static block fills it only when DexBridge reports
 * the com.supersonicads SDK enabled, and times the work with StartTimeStats. Otherwise the field
 * stays null.
 */
package com.ironsource.adapters.admob;

import com.ironsource.mediationsdk.EBannerSize;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

class AdMobAdapter$17 {
    // maps EBannerSize ordinals to switch case indices
    static int[] $SwitchMap$com$ironsource$mediationsdk$EBannerSize = null;

    static {
        Logger.d("ironSource|SafeDK: Execution> Lcom/ironsource/adapters/admob/AdMobAdapter$17;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.supersonicads"))
        {
            StartTimeStats.getInstance().startMeasure("com.supersonicads", "Lcom/ironsource/adapters/admob/AdMobAdapter$17;-><clinit>()V");
            safedk_AdMobAdapter$17_clinit_d84e7257a18d32106f34c9f55d30ac0a();
            StartTimeStats.getInstance().stopMeasure("Lcom/ironsource/adapters/admob/AdMobAdapter$17;-><clinit>()V");
        }
    }

    static void safedk_AdMobAdapter$17_clinit_d84e7257a18d32106f34c9f55d30ac0a() {
        // There is one slot per EBannerSize constant, and slots for constants not listed below
        // keep the value 0.
        $SwitchMap$com$ironsource$mediationsdk$EBannerSize = new int[EBannerSize.values().length];
        // Each assignment is guarded on its own: if a constant is absent from EBannerSize at run
        // time, NoSuchFieldError leaves only that slot at 0 and the rest are still filled. For
        // example, if RECTANGLE has ordinal 2, slot 2 holds 3.
        try {
            $SwitchMap$com$ironsource$mediationsdk$EBannerSize[EBannerSize.BANNER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$ironsource$mediationsdk$EBannerSize[EBannerSize.LARGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$ironsource$mediationsdk$EBannerSize[EBannerSize.RECTANGLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$ironsource$mediationsdk$EBannerSize[EBannerSize.TABLET.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$ironsource$mediationsdk$EBannerSize[EBannerSize.SMART.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
    }
}
