/*
 * Writes Android log entries at verbose, debug, info, warning and error level, each under either a
 * debug tag or a release tag. Most public methods pass through to an xxxInternal method. That
 * method uses tag when the shared instance reports isConfigured(); otherwise it logs under
 * releaseTag only if the method's force flag is set and the configured log level lets that level
 * through. logVerbose makes the same choice with no flag. After each attempt checkDebugFlag runs
 * and switches tracking off while LogUtils.logDebug is set. The counters callCounter and
 * lastCounter are stepped mod 128 along the way.
 */
package com.dralatec.traceback.ads;

import android.util.Log;

import com.dralatec.traceback.LogUtils;
import com.dralatec.traceback.DralatecLogLevel;

public final class Logger {
    private static int callCounter = 1;
    /**
     * Key handed to XorCipher.xor and mixed into decodeTag's per-position step.
     */
    private static long seedKey = -2834628336968586548L;
    private static int lastCounter;

    /**
     * Decides between the debug-tag and release paths from the configured state alone, not from a
     * log level; every branch that returns gives the same isConfigured() value.
     */
    private static boolean isLoggingEnabled() {
        int cursor = callCounter;
        int next = cursor + 111;
        lastCounter = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            return DralatecTracebackImpl.getInstance().isConfigured();
        }
        boolean configured = DralatecTracebackImpl.getInstance().isConfigured();
        try {
            Object[] empty = null;
            if (empty.length != 0) {
                return configured;
            }
            return configured;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Example: when the instance is not configured and the level lets ERROR through, alwaysPrint
     * true logs under releaseTag and alwaysPrint false logs nothing. error is passed as Log.e's
     * third argument, so its stack trace is appended to the entry.
     */
    private static void logErrorInternal(String tag, String releaseTag, String message, Throwable error, boolean alwaysPrint) {
        if (isLoggingEnabled()) {
            Log.e(decodeTag("").intern() + tag, message, error);
            int next = callCounter + 17;
            lastCounter = next % 128;
            int parity = next % 2;
        } else if ((alwaysPrint ? 0 : 1) == 0 && DralatecTracebackImpl.getInstance().getLogLevel().shouldPrintLog(DralatecLogLevel.ERROR)) {
            Log.e(decodeTag("").intern() + releaseTag, message, error);
        }
        // Runs whether or not an entry was written.
        checkDebugFlag();
        int next = lastCounter + 87;
        callCounter = next % 128;
        int parity = next % 2;
    }

    /**
     * Uses tag for both the debug and the release tag.
     */
    public static void logError(String tag, String message, Throwable error, boolean alwaysPrint) {
        int next = lastCounter + 27;
        callCounter = next % 128;
        int marker = next % 2 == 0 ? 0 : 62;
        logErrorInternal(tag, tag, message, error, alwaysPrint);
        if (marker == 0) {
            try {
                ((Logger) null).baseHashCode();
            } catch (Throwable failure) {
                throw failure;
            }
        }
        int nextNext = lastCounter + 11;
        callCounter = nextNext % 128;
        int parity = nextNext % 2;
    }

    /**
     * Forces release printing, unlike logErrorSilently just below, which passes false and so
     * writes nothing unless the instance is configured.
     */
    public static void logError(String tag, String message, Throwable error) {
        int next = lastCounter + 5;
        callCounter = next % 128;
        int parity = next % 2;
        logErrorInternal(tag, tag, message, error, true);
    }

    public static void logErrorSilently(String tag, String message, Throwable error) {
        int next = callCounter + 75;
        lastCounter = next % 128;
        int parity = next % 2;
        logErrorInternal(tag, tag, message, error, false);
    }

    /**
     * No throwable and no forcing, so this entry appears only while the instance is configured.
     */
    public static void logError(String tag, String message) {
        int next = callCounter + 29;
        lastCounter = next % 128;
        int parity = next % 2;
        logErrorInternal(tag, tag, message, null, false);
    }

    public static void logError(String tag, String message, boolean alwaysPrint) {
        int next = lastCounter + 107;
        callCounter = next % 128;
        int marker = next % 2 == 0 ? 80 : 57;
        logErrorInternal(tag, tag, message, null, alwaysPrint);
        if (marker != 57) {
            try {
                int zero = 59 / 0;
            } catch (Throwable error) {
                throw error;
            }
        }
        int nextNext = lastCounter + 113;
        callCounter = nextNext % 128;
        if ((nextNext % 2 == 0 ? 92 : 26) != 92) {
            return;
        }
        try {
            int zero = 92 / 0;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Same as logError(tag, message) except that it also prints on the release path when the level
     * allows.
     */
    public static void logError2(String tag, String message) {
        int next = lastCounter + 43;
        callCounter = next % 128;
        int parity = next % 2;
        logErrorInternal(tag, tag, message, null, true);
        int nextNext = callCounter + 123;
        lastCounter = nextNext % 128;
        if ((nextNext % 2 != 0 ? 81 : 89) != 89) {
            try {
                int zero = 24 / 0;
            } catch (Throwable error) {
                throw error;
            }
        }
    }

    /**
     * Warning level with release printing forced.
     */
    public static void logWarn2(String tag, String message) {
        int next = callCounter + 45;
        lastCounter = next % 128;
        int parity = next % 2;
        logWarnInternal(tag, tag, message, true);
        int nextNext = lastCounter + 45;
        callCounter = nextNext % 128;
        int parity2 = nextNext % 2;
    }

    /**
     * Info level with release printing forced.
     */
    public static void logInfo2(String tag, String message) {
        int next = lastCounter + 125;
        callCounter = next % 128;
        int parity = next % 2;
        logInfoInternal(tag, tag, message, true);
        int nextNext = callCounter + 103;
        lastCounter = nextNext % 128;
        if ((nextNext % 2 != 0 ? 60 : 76) != 60) {
            return;
        }
        try {
            int zero = 69 / 0;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * The only entry point that passes two different tags: tag while configured, releaseTag
     * otherwise.
     */
    public static void logErrorWithReleaseTag(String tag, String releaseTag, String message) {
        int next = callCounter + 67;
        lastCounter = next % 128;
        int parity = next % 2;
        logErrorInternal(tag, releaseTag, message, null, true);
    }

    /**
     * Debug level with release printing forced and no value appended.
     */
    public static void logDebug2(String tag, String message) {
        int next = callCounter + 33;
        lastCounter = next % 128;
        int parity = next % 2;
        logDebugInternal(tag, tag, message, null, true);
        int nextNext = lastCounter + 77;
        callCounter = nextNext % 128;
        if ((nextNext % 2 != 0 ? 0 : 1) != 0) {
            try {
                Object[] empty = null;
                if (empty.length == 0) {
                }
                return;
            } catch (Throwable error) {
                throw error;
            }
        }
    }

    /**
     * There is no force flag, so when the instance is not configured the VERBOSE level check alone
     * decides; tag serves both paths.
     */
    public static void logVerbose(String tag, String message) {
        int next = lastCounter + 125;
        callCounter = next % 128;
        boolean enabled;
        // Both branches compute enabled the same way through isLoggingEnabled.
        if (next % 2 == 0) {
            enabled = isLoggingEnabled();
            try {
                ((Logger) null).baseHashCode();
            } catch (Throwable error) {
                throw error;
            }
        } else {
            enabled = isLoggingEnabled();
        }
        if (enabled) {
            Log.v(decodeTag("").intern() + tag, message);
            int next2 = callCounter + 23;
            lastCounter = next2 % 128;
            int parity = next2 % 2;
        } else if (DralatecTracebackImpl.getInstance().getLogLevel().shouldPrintLog(DralatecLogLevel.VERBOSE)) {
            Log.v(decodeTag("").intern() + tag, message);
        }
        checkDebugFlag();
    }

    /**
     * Forced debug logging that appends value to the message.
     */
    public static void logDebug2(String tag, String message, Object value) {
        int next = lastCounter + 83;
        callCounter = next % 128;
        int parity = next % 2;
        logDebugInternal(tag, tag, message, value, true);
        int nextNext = callCounter + 47;
        lastCounter = nextNext % 128;
        if ((nextNext % 2 != 0 ? 14 : 25) != 25) {
            try {
                int zero = 2 / 0;
            } catch (Throwable error) {
                throw error;
            }
        }
    }

    /**
     * Info level without forcing, so in release it stays silent.
     */
    public static void logInfo(String tag, String message) {
        int next = callCounter + 47;
        lastCounter = next % 128;
        int parity = next % 2;
        logInfoInternal(tag, tag, message, false);
        int nextNext = callCounter + 53;
        lastCounter = nextNext % 128;
        int parity2 = nextNext % 2;
    }

    public static void logDebug(String tag, String message) {
        int next = lastCounter + 73;
        callCounter = next % 128;
        int parity = next % 2;
        logDebugInternal(tag, tag, message, null, false);
        int nextNext = callCounter + 107;
        lastCounter = nextNext % 128;
        int parity2 = nextNext % 2;
    }

    /**
     * The only internal method that is public. message is reassigned before the branch, so the
     * appended value reaches whichever Log.d call runs.
     */
    public static void logDebugInternal(String tag, String releaseTag, String message, Object value, boolean forcePrintReleaseMode) {
        int next = callCounter + 83;
        lastCounter = next % 128;
        int parity = next % 2;
        // A null value leaves message unchanged; otherwise value.toString() is joined on after a
        // separator.
        if (value != null) {
            String prefix = decodeTag("").intern();
            message = message + prefix + value.toString();
        }
        if (isLoggingEnabled()) {
            Log.d(decodeTag("").intern() + tag, message);
        } else if ((forcePrintReleaseMode ? 57 : 10) == 57 && DralatecTracebackImpl.getInstance().getLogLevel().shouldPrintLog(DralatecLogLevel.DEBUG)) {
            Log.d(decodeTag("").intern() + releaseTag, message);
        }
        checkDebugFlag();
        int finalNext = callCounter + 125;
        lastCounter = finalNext % 128;
        int parity4 = finalNext % 2;
    }

    public static void logDebug(String tag, String message, Object value) {
        int next = callCounter + 15;
        lastCounter = next % 128;
        int parity = next % 2;
        logDebugInternal(tag, tag, message, value, false);
        int nextNext = callCounter + 75;
        lastCounter = nextNext % 128;
        if ((nextNext % 2 == 0 ? 1 : 0) != 1) {
            try {
                Object[] empty = null;
                if (empty.length == 0) {
                }
                return;
            } catch (Throwable error) {
                throw error;
            }
        }
    }

    public static void logWarn(String tag, String message) {
        int next = lastCounter + 89;
        callCounter = next % 128;
        int parity = next % 2;
        logWarnInternal(tag, tag, message, false);
        int nextNext = callCounter + 95;
        lastCounter = nextNext % 128;
        int parity2 = nextNext % 2;
    }

    /**
     * The counters are only touched on the forced release path.
     */
    private static void logInfoInternal(String tag, String releaseTag, String message, boolean forcePrintReleaseMode) {
        if (isLoggingEnabled()) {
            Log.i(decodeTag("").intern() + tag, message);
        } else if ((forcePrintReleaseMode ? 38 : 51) != 51) {
            int next = lastCounter + 41;
            callCounter = next % 128;
            int parity = next % 2;
            if (DralatecTracebackImpl.getInstance().getLogLevel().shouldPrintLog(DralatecLogLevel.INFO)) {
                Log.i(decodeTag("").intern() + releaseTag, message);
                int nextNext = callCounter + 75;
                lastCounter = nextNext % 128;
                int parity2 = nextNext % 2;
            }
        }
        checkDebugFlag();
    }

    private static void logWarnInternal(String tag, String releaseTag, String message, boolean forcePrintReleaseMode) {
        int next = callCounter + 111;
        lastCounter = next % 128;
        int parity = next % 2;
        if (isLoggingEnabled()) {
            Log.w(decodeTag("").intern() + tag, message);
        } else if ((forcePrintReleaseMode ? 1 : 0) != 0) {
            int nextNext = lastCounter + 101;
            callCounter = nextNext % 128;
            int parity2 = nextNext % 2;
            if (DralatecTracebackImpl.getInstance().getLogLevel().shouldPrintLog(DralatecLogLevel.WARNING)) {
                String loggedPrefix = decodeTag("").intern();
                Log.w(loggedPrefix + releaseTag, message);
            }
        }
        checkDebugFlag();
    }

    // The first four decoded chars act as the key for the rest of the string.
    private static String decodeTag(String encoded) {
        Object source = encoded;
        // Only a non-null input is turned into a char array; both parity branches produce the same
        // array.
        if ((encoded != null ? 52 : 83) != 83) {
            int next = callCounter + 39;
            lastCounter = next % 128;
            if ((next % 2 != 0 ? 1 : 0) != 0) {
                source = encoded.toCharArray();
                try {
                    ((Logger) null).baseHashCode();
                } catch (Throwable error) {
                    throw error;
                }
            } else {
                source = encoded.toCharArray();
            }
        }
        char[] chars = (char[]) source;
        char[] buffer = XorCipher.xor(seedKey, chars);
        // The loop starts at 4, so it reads key chars 0..3 but never writes them, and that keeps
        // every later step's key unchanged. Example: at i = 5 the char is XORed with buffer[1] and
        // with the low 16 bits of 1 * seedKey; at i = 4 the position term is 0.
        for (int i = 4; i < buffer.length; i++) {
            buffer[i] = (char) (buffer[i] ^ buffer[i % 4] ^ ((i - 4) * seedKey));
            int nextNext = callCounter + 19;
            lastCounter = nextNext % 128;
            int parity = nextNext % 2;
        }
        // Drops the four key chars, leaving buffer.length - 4 chars.
        return new String(buffer, 4, buffer.length - 4);
    }

    // Switches tracking off and logs a warning when debug logging is on while tracking is enabled.
    private static void checkDebugFlag() {
        int cursor = callCounter;
        int next = cursor + 85;
        lastCounter = next % 128;
        // Both parity branches read isTrackingEnabled() and return early when tracking is already
        // off.
        if (next % 2 != 0) {
            boolean trackingEnabled = DralatecTracebackImpl.getInstance().isTrackingEnabled();
            try {
                int zero = 98 / 0;
            } catch (Throwable error) {
                throw error;
            }
            if (!trackingEnabled) {
                int nextNext = callCounter + 13;
                lastCounter = nextNext % 128;
                int parity = nextNext % 2;
                return;
            }
        } else if (!DralatecTracebackImpl.getInstance().isTrackingEnabled()) {
            int nextNext = callCounter + 13;
            lastCounter = nextNext % 128;
            int parity = nextNext % 2;
            return;
        }
        // True only when LogUtils.logDebug is set.
        if ((LogUtils.logDebug ? 0 : 1) == 0) {
            int nextNext = lastCounter + 79;
            callCounter = nextNext % 128;
            // Tracking is switched off before the warning is written, so later calls return early
            // and the warning appears once per time tracking is turned back on.
            DralatecTracebackImpl.getInstance().setTrackingEnabled(false);
            Log.w(decodeTag("").intern(), decodeTag("").intern());
        }
        int nextNext2 = callCounter + 13;
        lastCounter = nextNext2 % 128;
        int parity2 = nextNext2 % 2;
    }

    /**
     * Returns Object's default hashCode for this instance.
     */
    private int baseHashCode() {
        return super.hashCode();
    }

    // The same logging under the names that other classes call.
    public static void log(String tag, String message) {
        // Debug level without forcing.
        logDebug(tag, message);
    }

    /**
     * Despite sharing its name with the error overload below, this logs at debug level, and
     * alwaysPrint acts as the force flag.
     */
    public static void log(String tag, String message, boolean alwaysPrint) {
        logDebugInternal(tag, tag, message, null, alwaysPrint);
    }

    /**
     * Error level, with alwaysPrint passed through.
     */
    public static void log(String tag, String message, Throwable error, boolean alwaysPrint) {
        logError(tag, message, error, alwaysPrint);
    }

    public static void debug(String tag, String message) {
        logDebug(tag, message);
    }

    public static void info(String tag, String message) {
        logInfo(tag, message);
    }

    public static void warn(String tag, String message) {
        logWarn(tag, message);
    }

    /**
     * Same as warn.
     */
    public static void logWarning(String tag, String message) {
        logWarn(tag, message);
    }

    /**
     * Error level without forcing; the three-argument form below forces it.
     */
    public static void error(String tag, String message) {
        logError(tag, message);
    }

    public static void error(String tag, String message, Throwable error) {
        logError(tag, message, error);
    }

    /**
     * Same as log(tag, message, error, alwaysPrint).
     */
    public static void logErrorWithFlag(String tag, String message, Throwable error, boolean alwaysPrint) {
        logError(tag, message, error, alwaysPrint);
    }

    /**
     * Forced error logging with the throwable's stack trace, the same as logThrowable.
     */
    public static void logException(String tag, String message, Throwable error) {
        logError(tag, message, error);
    }

    public static void logThrowable(String tag, String message, Throwable error) {
        logError(tag, message, error);
    }
}
