package com.dralatec.traceback.ads;

import android.text.TextUtils;
import android.util.Log;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * TraceLogger forwards log calls to the Logger class and dispatches them
 * to the registered listener, if there is one.
 */
public final class TraceLogger {

    private static WeakReference<LogListener> loggerRef;

    // Keys for decoding the embedded strings.
    private static char firstKeyChar = '\ud862';
    private static char secondKeyChar = '\u0a6b';
    private static char thirdKeyChar = '\u7671';
    private static char fourthKeyChar = '\ue2a5';

    // Set the listener that receives the dispatched logs; it is held weakly.
    public static void setLogger(LogListener logger) {
        loggerRef = new WeakReference<>(logger);
    }

    // Get the root cause of this throwable.
    // Simply scroll down the causes until we reach the top.
    public static Throwable getRootCause(Throwable e) {
        // Go to the bottom of the stack trace.
        while (e.getCause() != null) e = e.getCause();
        return e;
    }

    // Log an error.
    public static void logException(String TAG, String msg, Throwable e) {
        try {
            logInternal(TAG, msg, e, false, true, false);
        } catch (Throwable ignored) {
        }
    }

    // Internal log operation.
    private static void logInternal(String TAG, String msg, Throwable e, boolean warning, boolean error, boolean stackForMessageAsWell) {
        try {
            // [WARNING] Call this function only directly / with a single "hop" from
            // the original caller. The stack depth is important.
            int lineNumber = Thread.currentThread().getStackTrace()[4].getLineNumber();
            if (warning) {
                Logger.log(TAG, msg, stackForMessageAsWell);
                if (e != null) {
                    Logger.log(TAG, decode("").intern(), e, stackForMessageAsWell);
                }
            } else {
                Logger.log(TAG, decode("").intern() + lineNumber, stackForMessageAsWell);
                Logger.log(TAG, msg, e, stackForMessageAsWell);
            }

            dispatchLog(TAG, msg,
                    decode("").intern() + lineNumber,
                    lineNumber, e, null, false, error, stackForMessageAsWell);
        } catch (Throwable ignored) {
        }
    }

    // Log an event (JSONObject).
    public static void logEvent(String TAG, String msg, String eventName, Throwable throwable, JSONObject json, boolean error) {
        try {
            int lineNumber = Thread.currentThread().getStackTrace()[5].getLineNumber();
            dispatchLog(TAG, msg, eventName, lineNumber, throwable, json, true, false, error);
        } catch (Throwable ignored) {
        }
    }

    // Internal log dispatch.
    private static void dispatchLog(String TAG, String msg, String stackTraceFingerprint, int lineNumber, Throwable e, JSONObject json, boolean callStackFingerprint, boolean warning, boolean error) {
        try {
            String furtherEnhancedStackTrace = stackTraceFingerprint;
            if (callStackFingerprint) {
                furtherEnhancedStackTrace += decode("").intern() + lineNumber;
                Logger.log(TAG, msg + decode("").intern() + furtherEnhancedStackTrace + decode("").intern(), e, error);
            }
            LogListener logger = loggerRef.get();
            if (logger != null) {
                logger.onEvent(TAG, msg, furtherEnhancedStackTrace, Log.getStackTraceString(e), json, warning);
            }
        } catch (Throwable ignored) {
        }
    }

    // Log a non-error exception.
    public static void logThrowable(String TAG, String msg, Throwable e) {
        try {
            logInternal(TAG, msg, e, false, false, false);
        } catch (Throwable ignored) {
        }
    }

    // Log an error and dispatch it to the listener.
    public static void logError(String TAG, String msg, String rootMsg, Throwable throwable) {
        try {
            int lineNumber = Thread.currentThread().getStackTrace()[5].getLineNumber();
            dispatchLog(TAG, msg, rootMsg, lineNumber, throwable, null, true, false, false);
        } catch (Throwable ignored) {
        }
    }

    // Dispatch an error to the listener only, without logging it.
    public static void forwardError(String TAG, String msg, String rootMsg, Throwable throwable) {
        try {
            int lineNumber = Thread.currentThread().getStackTrace()[4].getLineNumber();
            dispatchLog(TAG, msg, rootMsg, lineNumber, throwable, null, false, false, false);
        } catch (Throwable ignored) {
        }
    }

    // Log a message with an optional stack trace and dispatch it to the listener.
    public static void logMessage(String TAG, String msg, String rootMsg, String stackTrace) {
        try {
            int lineNumber = Thread.currentThread().getStackTrace()[4].getLineNumber();

            if (TextUtils.isEmpty(rootMsg)) return;
            rootMsg = rootMsg + decode("").intern() + lineNumber;
            Logger.log(TAG, decode("").intern() + rootMsg + decode("").intern(), false);
            Logger.log(TAG, msg + (stackTrace != null ? decode("").intern() + stackTrace : ""), false);
            LogListener logger = loggerRef.get();
            if (logger != null) {
                logger.onMessage(TAG, msg, rootMsg, stackTrace);
            }
        } catch (Throwable ignored) {
        }
    }

    // Decodes an embedded string two chars at a time; the first decoded char holds the length.
    private static String decode(String s) {
        char[] encoded = s != null ? s.toCharArray() : null;
        char[] decoded = new char[encoded.length];
        char[] pair = new char[2];
        for (int i = 0; i < encoded.length; i += 2) {
            pair[0] = encoded[i];
            pair[1] = encoded[i + 1];
            CharCipher.transform(pair, firstKeyChar, secondKeyChar, thirdKeyChar, fourthKeyChar);
            decoded[i] = pair[0];
            decoded[i + 1] = pair[1];
        }
        return new String(decoded, 1, decoded[0]);
    }

    // The same logging under the names that other classes call.
    public static void logError(String TAG, String msg, Throwable e) {
        logException(TAG, msg, e);
    }

    public static void logWarning(String TAG, String msg, String rootMsg, Throwable throwable) {
        logThrowable(TAG, msg + rootMsg, throwable);
    }
}
