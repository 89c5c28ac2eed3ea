/*
 * Logs errors and messages through Logger and passes them to an EventDispatcher2 listener that is
 * held only through a weak reference. Public methods read a line number from a fixed stack frame
 * and hand it to dispatchLog, which can log locally before calling the listener's sendEvent;
 * logMessage calls send instead. Each entry point catches Throwable, so a failure while logging
 * does not reach the caller. The counter fields are stepped modulo 128 on most calls, and several
 * methods branch on their parity, so the flags and stack frame used can differ from call to call.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;
import android.util.Log;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class TracebackLogger {
    /**
     * Once the listener is collected, or before setListener has run, events are no longer
     * dispatched.
     */
    private static WeakReference<EventDispatcher2> listenerRef;
    private static char charKeyD;
    private static int counterA;
    private static char charKeyB;
    private static int counterB;
    private static char charKeyA;
    private static char charKeyC;

    public static void setListener(EventDispatcher2 listener) {
        // Replaces any earlier listener; only the latest one receives events.
        listenerRef = new WeakReference<>(listener);
        counterB = (counterA + 7) % 128;
        if (((counterA + 7) % 2 != 0 ? (char) '[' : '0') != '0') {
            TracebackLogger tracebackLogger = null;
            tracebackLogger.hashCode();
        }
    }

    /**
     * t must be non-null. The loop follows getCause until it returns null, so for A caused by B
     * caused by C it returns C, and a throwable with no cause comes back unchanged.
     */
    public static Throwable getRootCause(Throwable t) {
        while ((t.getCause() != null ? '`' : '0') != '0') {
            counterA = (counterB + 51) % 128;
            char th = (counterB + 51) % 2 != 0 ? '*' : 'G';
            t = t.getCause();
            if (th != '*') {
                int length = ((Object[]) null).length;
            }
            counterB = (counterA + 79) % 128;
            int i2 = (counterA + 79) % 2;
        }
        return t;
    }

    public static void logError(String tag, String methodName, Throwable throwable) {
        counterB = (counterA + 67) % 128;
        int i = (counterA + 67) % 2;
        try {
            // Crash sending is on here; logQuietly takes the same path with it off.
            logErrorDetailed(tag, methodName, throwable, false, true, false);
            counterA = (counterB + 55) % 128;
            int i2 = (counterB + 55) % 2;
        } catch (Throwable th) {
        }
    }

    public static void logErrorDetailed(String tag, String methodName, Throwable throwable, boolean isMessageOnly, boolean shouldSendCrash, boolean shouldLog) {
        try {
            // The index counts frames from the top of the current stack, so the line belongs to
            // the intended caller only when this method is reached through the same call depth; a
            // shorter stack throws, and the catch below swallows it.
            int lineNumber = Thread.currentThread().getStackTrace()[4].getLineNumber();
            // In message-only mode methodName is logged as the message and any throwable is logged
            // on its own; otherwise a location line is logged, followed by the throwable under
            // methodName.
            if ((isMessageOnly ? '\\' : 'Y') != 'Y') {
                counterB = (counterA + 85) % 128;
                int i = (counterA + 85) % 2;
                Logger.logError(tag, methodName, shouldLog);
                if ((throwable != null ? 'X' : 'Y') != 'Y') {
                    counterA = (counterB + 25) % 128;
                    int i2 = (counterB + 25) % 2;
                    Logger.logErrorWithFlag(tag, decodeChars("").intern(), throwable, shouldLog);
                }
            } else {
                Logger.logError(tag, decodeChars("").intern() + lineNumber, shouldLog);
                Logger.logErrorWithFlag(tag, methodName, throwable, shouldLog);
            }
            // Local logging is off in dispatchLog here because the branch above has already
            // logged.
            dispatchLog(tag, methodName, decodeChars("").intern() + lineNumber, lineNumber, throwable, (JSONObject) null, false, shouldSendCrash, shouldLog);
        } catch (Throwable th) {
        }
    }

    public static void logWithJson(String tag, String methodName, String logMessage, Throwable throwable, JSONObject json, boolean shouldLog) {
        counterB = (counterA + 75) % 128;
        // The parity only decides whether dispatchLog also logs locally; the listener is called in
        // both cases.
        if ((counterA + 75) % 2 != 0) {
            try {
                dispatchLog(tag, methodName, logMessage, Thread.currentThread().getStackTrace()[5].getLineNumber(), throwable, json, false, false, shouldLog);
            } catch (Throwable th) {
                return;
            }
        } else {
            try {
                dispatchLog(tag, methodName, logMessage, Thread.currentThread().getStackTrace()[5].getLineNumber(), throwable, json, true, false, shouldLog);
            } catch (Throwable th2) {
                return;
            }
        }
        counterA = (counterB + 69) % 128;
        int i = (counterB + 69) % 2;
        if (i == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * The seventh argument turns on local logging of method name, message and line; the last
     * argument is only passed on to Logger as its flag.
     */
    private static void dispatchLog(String tag, String methodName, String logMessage, int lineNumber, Throwable throwable, JSONObject json, boolean shouldLog, boolean shouldSendCrash, boolean shouldLog2) {
        counterB = (counterA + 87) % 128;
        int i = (counterA + 87) % 2;
        if (shouldLog) {
            try {
                // The line number is appended to logMessage itself, so the listener receives the
                // same longer text.
                logMessage = (logMessage + decodeChars("").intern()) + lineNumber;
                Logger.logErrorWithFlag(tag, (methodName + decodeChars("").intern()) + logMessage + decodeChars("").intern(), throwable, shouldLog2);
            } catch (Throwable th) {
                return;
            }
            counterB = (counterA + 37) % 128;
            int i2 = (counterA + 37) % 2;
        }
        EventDispatcher2 onLogListener;
        try {
            // Returns quietly when no listener is set or it was collected; a listenerRef that was
            // never assigned throws here and is caught the same way.
            onLogListener = listenerRef.get();
            if ((onLogListener != null ? 0 : (char) 1) != 0) {
                return;
            }
        } catch (Throwable th) {
            return;
        }
        counterB = (counterA + 87) % 128;
        int i3 = (counterA + 87) % 2;
        try {
            // The throwable reaches the listener only as text from Log.getStackTraceString, which
            // is an empty string for null.
            onLogListener.sendEvent(tag, methodName, logMessage, Log.getStackTraceString(throwable), json, shouldSendCrash);
        } catch (Throwable th2) {
        }
    }

    public static void logQuietly(String tag, String methodName, Throwable throwable) {
        counterA = (counterB + 41) % 128;
        int i = (counterB + 41) % 2;
        try {
            logErrorDetailed(tag, methodName, throwable, false, false, false);
            counterB = (counterA + 31) % 128;
            int i2 = (counterA + 31) % 2;
        } catch (Throwable th2) {
        }
    }

    public static void logWithTag(String tag, String methodName, String logMessage, Throwable throwable) {
        counterB = (counterA + 25) % 128;
        // Even parity reads frame 5 and logs locally; odd parity reads frame 2, skips local
        // logging and sets the Logger flag.
        if ((counterA + 25) % 2 == 0) {
            try {
                dispatchLog(tag, methodName, logMessage, Thread.currentThread().getStackTrace()[5].getLineNumber(), throwable, (JSONObject) null, true, false, false);
            } catch (Throwable th2) {
                return;
            }
        } else {
            try {
                dispatchLog(tag, methodName, logMessage, Thread.currentThread().getStackTrace()[2].getLineNumber(), throwable, (JSONObject) null, false, false, true);
            } catch (Throwable th3) {
                return;
            }
        }
        counterA = (counterB + 93) % 128;
        int i = (counterB + 93) % 2;
    }

    public static void logWithMessage(String tag, String methodName, String logMessage, Throwable throwable) {
        counterB = (counterA + 19) % 128;
        // c is 0 on odd parity, which uses frame 5 with crash sending and the flag on; even parity
        // uses frame 4 with both off.
        char c = (counterA + 19) % 2 != 0 ? (char) 0 : 18;
        try {
            if (c != 18) {
                dispatchLog(tag, methodName, logMessage, Thread.currentThread().getStackTrace()[5].getLineNumber(), throwable, (JSONObject) null, false, true, true);
            } else {
                dispatchLog(tag, methodName, logMessage, Thread.currentThread().getStackTrace()[4].getLineNumber(), throwable, (JSONObject) null, false, false, false);
            }
        } catch (Throwable th2) {
        }
    }

    public static void logMessage(String tag, String methodName, String stackInfo, String thrown) {
        EventDispatcher2 dispatcher;
        counterA = (counterB + 103) % 128;
        int i = (counterB + 103) % 2;
        try {
            int lineNumber = Thread.currentThread().getStackTrace()[4].getLineNumber();
            // Nothing is logged or sent unless stackInfo is non-empty; TextUtils.isEmpty treats
            // null as empty.
            if ((TextUtils.isEmpty(stackInfo) ? '`' : 13) == 13) {
                String stackLine = stackInfo + decodeChars("").intern() + lineNumber;
                Logger.logError(tag, (decodeChars("").intern() + stackLine) + decodeChars("").intern(), false);
                // thrown is appended only when it is non-null, so a null leaves just methodName.
                Logger.logError(tag, (methodName + (thrown != null ? decodeChars("").intern() + thrown : "")), false);
                dispatcher = listenerRef.get();
                if ((dispatcher != null ? '@' : 14) == 14) {
                    return;
                }
                counterA = (counterB + 27) % 128;
                int i2 = (counterB + 27) % 2;
                if (i2 == 0) {
                    try {
                        // Unlike dispatchLog, this path calls send with the location line and the
                        // raw thrown text.
                        dispatcher.send(tag, methodName, stackLine, thrown);
                        int i3 = 8 / 0;
                    } catch (Throwable th) {
                    }
                } else {
                    dispatcher.send(tag, methodName, stackLine, thrown);
                }
            }
        } catch (Throwable th2) {
        }
    }

    // Decodes an obfuscated string two characters at a time; the first decoded char holds the length
    private static String decodeChars(String s) {
        char[] charArray = null;
        if (s != null) {
            counterA = (counterB + 21) % 128;
            charArray = s.toCharArray();
        }
        // Pairs are read at index and index + 1, so the input needs an even length; each pair is
        // decrypted by Cipher2 with the four char keys set in the static initializer.
        char[] copy = new char[2];
        char[] chars = new char[charArray.length];
        counterB = (counterA + 63) % 128;
        int i = (counterA + 63) % 2;
        for (int index = 0; index < charArray.length; index += 2) {
            copy[0] = charArray[index];
            copy[1] = charArray[index + 1];
            Cipher2.decrypt(copy, charKeyB, charKeyC, charKeyD, charKeyA);
            chars[index] = copy[0];
            chars[index + 1] = copy[1];
        }
        return new String(chars, 1, chars[0]);
    }

    static {
        // These are the keys for decodeChars and must be set before any log call decodes text.
        counterA = 1;
        charKeyA = 41906;
        charKeyB = 43358;
        charKeyC = 11946;
        charKeyD = 24087;
    }

    // The same logging under the names that other classes call.
    public static void logDebug(String tag, String message) {
        Logger.logDebug(tag, message);
    }

    public static void logVerbose(String tag, String message) {
        Logger.logVerbose(tag, message);
    }

    public static void logError(String tag, String message) {
        // Passes a null throwable, so the call goes through the three-argument logError with crash
        // sending on.
        logError(tag, message, (Throwable) null);
    }

    public static void logError(String tag, String methodName, String stackInfo, String thrown) {
        logMessage(tag, methodName, stackInfo, thrown);
    }

    public static void logException(String tag, String methodName, Throwable throwable) {
        logError(tag, methodName, throwable);
    }

    public static void logErrorSilently(String tag, String methodName, Throwable throwable) {
        logQuietly(tag, methodName, throwable);
    }

    public static void logDebug2(String tag, String message) {
        Logger.logDebug2(tag, message);
    }

    public static void logInfo(String tag, String message) {
        Logger.logInfo(tag, message);
    }
}
