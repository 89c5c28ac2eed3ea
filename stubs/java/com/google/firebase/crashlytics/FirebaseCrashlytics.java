/* Stand-in for Firebase Crashlytics' FirebaseCrashlytics: keeps the user id and custom keys that crash
 * reports would carry, logging each. */
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseCrashlytics {

    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();

    private final Map<String, Object> customKeys = new ConcurrentHashMap<>();
    private volatile String userId;

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    public void setUserId(String id) {
        userId = id;
        Log.i(TAG, "user id " + id);
    }

    public void setCustomKey(String key, String value) {
        customKeys.put(key, value);
        Log.i(TAG, key + "=" + value);
    }

    public void setCustomKey(String key, int value) {
        customKeys.put(key, value);
        Log.i(TAG, key + "=" + value);
    }
}
