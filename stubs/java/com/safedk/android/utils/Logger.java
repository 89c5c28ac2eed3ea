// Stand-in for SafeDK's Logger: SafeDK's wrappers log every call they see through it; here the lines go to the Android log.
package com.safedk.android.utils;

import android.util.Log;

public class Logger {
    private static final String TAG = "SafeDK";

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message, Throwable thrown) {
        Log.e(tag, message, thrown);
    }
}
