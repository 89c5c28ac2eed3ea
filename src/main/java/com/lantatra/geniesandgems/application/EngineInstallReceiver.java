/*
 * Receives a broadcast and hands it to Adjust's referrer receiver through two static wrappers.
 * Each wrapper logs the call and skips it when DexBridge reports the com.adjust SDK disabled.
 * Otherwise it times the work with StartTimeStats, between startMeasure and stopMeasure.
 */
package com.lantatra.geniesandgems.application;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.adjust.sdk.AdjustReferrerReceiver;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class EngineInstallReceiver extends BroadcastReceiver {
    private static final String TAG = "EngineInstallReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        // When Adjust is disabled, the init wrapper returns null. The onReceive wrapper then
        // checks the same flag and returns before it touches the receiver, so the broadcast does
        // nothing.
        safedk_AdjustReferrerReceiver_onReceive_43ea1faccc87d045aa5800ec193d6e5a(safedk_AdjustReferrerReceiver_init_8b860ab22de90a5082030e7ac08d78c6(),
                context, intent);
    }

    // SafeDK wrapper: creates the Adjust receiver only when the Adjust SDK is enabled, timing the call.
    public static AdjustReferrerReceiver safedk_AdjustReferrerReceiver_init_8b860ab22de90a5082030e7ac08d78c6() {
        Logger.d("Adjust|SafeDK: Call> Lcom/adjust/sdk/AdjustReferrerReceiver;-><init>()V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        // Only the constructor sits between startMeasure and stopMeasure, so the measured time
        // leaves out the enabled check and the logging.
        instance.startMeasure("com.adjust", "Lcom/adjust/sdk/AdjustReferrerReceiver;-><init>()V");
        AdjustReferrerReceiver receiver = new AdjustReferrerReceiver();
        // stopMeasure takes the same descriptor string given to startMeasure, but without the
        // com.adjust package name.
        instance.stopMeasure("Lcom/adjust/sdk/AdjustReferrerReceiver;-><init>()V");
        return receiver;
    }

    // SafeDK wrapper: forwards the broadcast to the Adjust receiver when the Adjust SDK is enabled, timing the call.
    public static void safedk_AdjustReferrerReceiver_onReceive_43ea1faccc87d045aa5800ec193d6e5a(AdjustReferrerReceiver receiver,
            Context context, Intent intent) {
        Logger.d("Adjust|SafeDK: Call> Lcom/adjust/sdk/AdjustReferrerReceiver;->onReceive(Landroid/content/Context;Landroid/content/Intent;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        // Measurement brackets just the forwarded onReceive call, using the onReceive descriptor
        // rather than the constructor one.
        instance.startMeasure("com.adjust",
                "Lcom/adjust/sdk/AdjustReferrerReceiver;->onReceive(Landroid/content/Context;Landroid/content/Intent;)V");
        receiver.onReceive(context, intent);
        instance.stopMeasure("Lcom/adjust/sdk/AdjustReferrerReceiver;->onReceive(Landroid/content/Context;Landroid/content/Intent;)V");
    }
}
