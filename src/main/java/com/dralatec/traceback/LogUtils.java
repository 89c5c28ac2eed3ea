package com.dralatec.traceback;

/** Log switches shared by the SDK. */
public final class LogUtils {
    public static boolean logDebug;

    private LogUtils() {
    }
}
