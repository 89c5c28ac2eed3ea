/*
 * Writes the player's IDs and level into Crashlytics custom keys. The judi value becomes the
 * Crashlytics user ID.
 */
package com.lantatra.geniesandgems.application;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class EngineFirebase {

    private static final String TAG = "EngineFirebase";

    public void updateTrackingIds(String clientId, String socialId, String judi, final int level) {
        Log.d(TAG, "Updating tracking ids");
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        if (clientId != null) {
            crashlytics.setCustomKey("clientId", clientId);
        }
        // An empty socialId is skipped, so an earlier non-empty value stays in place.
        if (socialId != null && !socialId.isEmpty()) {
            crashlytics.setCustomKey("socialId", socialId);
        }
        if (judi != null) {
            crashlytics.setUserId(judi);
        }
        // The level is written on every call, even when all IDs are null.
        crashlytics.setCustomKey("level", level);
    }
}
