/*
 * Gives each install one random id that is kept in private shared preferences and reused on every
 * later call and launch. A single instance is built from the application context.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** An id of this install, made once and kept: the advertising id's stand-in where that is missing. */
final class DeviceIdProvider {
    private static DeviceIdProvider instance;

    private final SharedPreferences preferences;

    private DeviceIdProvider(Context context) {
        this.preferences = context.getSharedPreferences(DeviceIdProvider.class.getName(), Context.MODE_PRIVATE);
    }

    static synchronized DeviceIdProvider getInstance(Context context) {
        if (instance == null) {
            // The application context is kept, not the caller's, because the instance lives for
            // the whole process.
            instance = new DeviceIdProvider(context.getApplicationContext());
        }
        return instance;
    }

    synchronized String getId() {
        String id = preferences.getString(DeviceIdProvider.class.getSimpleName(), null);
        if (id == null) {
            // The first call makes a random UUID; apply writes it in the background.
            id = UUID.randomUUID().toString();
            preferences.edit().putString(DeviceIdProvider.class.getSimpleName(), id).apply();
        }
        return id;
    }
}
