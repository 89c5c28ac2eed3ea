package com.syrira.syriraSDK.log;

import android.util.Log;

/**
 * All output is dropped unless enabled is set to true, and every message goes under the single tag
 * "syriraSDK".
 */
public final class Logger {
    public static boolean enabled;

    public static void debug(String message) {
        if (enabled) {
            Log.d("syriraSDK", message);
        }
    }

    /**
     * The tag becomes a prefix to the message, not the Android log tag.
     */
    public static void debug(String tag, String message) {
        if (enabled) {
            Log.d("syriraSDK", tag + " " + message);
        }
    }

    public static void info(String message) {
        if (enabled) {
            Log.i("syriraSDK", message);
        }
    }

    public static void error(String message) {
        if (enabled) {
            Log.e("syriraSDK", message);
        }
    }
}
