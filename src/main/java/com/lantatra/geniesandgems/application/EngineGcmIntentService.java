/*
 * Receives GCM push messages and turns each one's extras into a remote-type notification through
 * LocalNotificationAlarm; registration, unregistration and errors are only logged. Extras are
 * always read through a static wrapper that logs the call and substitutes an empty Bundle for a
 * null intent.
 */
package com.lantatra.geniesandgems.application;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class EngineGcmIntentService extends GCMBaseIntentService {
    private final String TAG = "EngineGcmIntentService";

    /**
     * The whole extras Bundle is passed on unparsed, so LocalNotificationAlarm.showNotification
     * decides how its keys become notification content.
     */
    private void sendNotification(Bundle extras) {
        LocalNotificationAlarm.showNotification(getApplicationContext(), extras, EngineLocalNotifications.NOTIFICATION_TYPE_REMOTE);
    }

    @Override
    protected void onRegistered(Context context, String registrationId) {
        Log.i(TAG, "Device registered");
    }

    @Override
    protected void onUnregistered(Context context, String registrationId) {
        Log.i(TAG, "Device unregistered");
    }

    @Override
    protected void onMessage(Context context, Intent gcmIntent) {
        Log.i(TAG, "Received GCM message. Extras: " + safedk_Intent_getExtras_71b94737049c49fdd48f793f08b4a57f(gcmIntent));
        // Extras are fetched a second time rather than reused from the log line, so the wrapper
        // logs two calls per message.
        sendNotification(safedk_Intent_getExtras_71b94737049c49fdd48f793f08b4a57f(gcmIntent));
    }

    @Override
    protected void onError(Context context, String errorId) {
        Log.i(TAG, "Received GCM error: " + errorId);
    }

    // Returns an empty Bundle instead of failing on a null intent.
    public static Bundle safedk_Intent_getExtras_71b94737049c49fdd48f793f08b4a57f(Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getExtras()Landroid/os/Bundle;");
        if (intent == null) {
            return (Bundle) DexBridge.generateEmptyObject("Landroid/os/Bundle;");
        }
        return intent.getExtras();
    }

}
