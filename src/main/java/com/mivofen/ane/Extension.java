package com.mivofen.ane;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.mivofen.ane.exceptions.UndefinedException;
import com.mivofen.ane.logging.LogSeverity;
import com.mivofen.ane.logging.NativeLogger;

/**
 * createContext builds the context class named by extId through reflection.
 */
public class Extension implements FREExtension {

    @Override
    public FREContext createContext(String extId) {
        try {
            return instantiateContext(extId);
        } catch (Throwable e) {
            // Any failure, including the RuntimeException thrown by fail, goes to
            // ExceptionManager. Its result is cast to FREContext.
            return (FREContext) ExceptionManager.getInstance().handleException(e);
        }
    }

    private Context instantiateContext(String extId) {
        try {
            // extId must be the fully qualified name of a Context subclass with a public no-arg
            // constructor.
            return (Context) Class.forName(extId).newInstance();
        } catch (Exception e) {
            fail(e, "Initialization");
            // fail always throws here, so this return is never reached. Java still requires it.
            return null;
        }
    }

    @Override
    public void initialize() {
    }

    @Override
    public void dispose() {
    }

    /*****************************************************************************************************************
     * Logging
     *****************************************************************************************************************/

    private static boolean debug = true;

    private static NativeLogger nativeLogger;

    static final String TAG = "ANE";

    /**
     * The message is forwarded only after setNativeLogger has supplied a logger. Until then it
     * goes to logcat only.
     */
    private static void report(LogSeverity severity, String msg, Throwable err) {
        if (nativeLogger != null) {
            nativeLogger.reportLog(severity, msg, err);
        }
    }

    /**
     * Log an error and throw a new exceptions.
     */
    public static void fail(String msg, Object... args) {
        fail(true, msg, args);
    }

    /**
     * Log an error and throw a new exceptions.
     */
    public static void fail(Throwable cause, String msg, Object... args) {
        fail(true, cause, msg, args);
    }

    /**
     * Log an error.
     *
     * @param andThrow If the a new RuntimeException should be thrown or just log the error.
     * @param msg      The error message.
     * @param args     Formatting parameters.
     */
    protected static void fail(boolean andThrow, String msg, Object... args) {
        fail(andThrow, new UndefinedException(), msg, args);
    }

    /**
     * Log an error.
     *
     * @param andThrow If the a new RuntimeException should be thrown or just log the error.
     * @param cause    The exceptions that caused the failure that is being logged.
     * @param msg      The error message.
     * @param args     Formatting parameters.
     */
    protected static void fail(boolean andThrow, Throwable cause, String msg, Object... args) {
        // msg is a format string, so a literal '%' must be passed as an argument, as Function does
        // with "%s".
        String formattedMsg = String.format(msg, args);
        // A null cause is replaced, so logcat and the report always carry a stack trace.
        if (cause == null) {
            cause = new UndefinedException();
        }
        Log.e(TAG, formattedMsg, cause);

        // Logging and reporting happen before the throw, so the failure is recorded even when the
        // caller catches it.
        report(LogSeverity.FAIL, formattedMsg, cause);

        if (andThrow) {
            throw new RuntimeException(formattedMsg, cause);
        }
    }

    /**
     * Log a warning.
     */
    public static void warn(String msg, Object... args) {
        String formattedMsg = String.format(msg, args);
        Log.w(TAG, formattedMsg);

        report(LogSeverity.WARN, formattedMsg, null);
    }

    /**
     * Log a warning.
     */
    public static void warn(Throwable e, String msg, Object... args) {
        String formattedMsg = String.format(msg, args);
        if (e == null) {
            e = new UndefinedException();
        }
        Log.w(TAG, formattedMsg, e);

        report(LogSeverity.WARN, formattedMsg, e);
    }

    /**
     * Log a debug message.
     */
    public static void debug(String msg, Object... args) {
        // Formatting is skipped entirely when debug is off. The flag starts as true.
        if (isDebug()) {
            String formattedMsg = String.format(msg, args);
            Log.d(TAG, formattedMsg);

            report(LogSeverity.DEBUG, formattedMsg, null);
        }
    }

    /**
     * If the debug flag is enabled.
     *
     * @return If the debug flag is enabled.
     */
    public static boolean isDebug() {
        return debug;
    }

    /**
     * Set if the debug flag is enabled.
     *
     * @param mode The debug flag.
     */
    public static void setDebug(boolean mode) {
        debug = mode;
    }

    public static void setNativeLogger(NativeLogger nativeLogger) {
        Extension.nativeLogger = nativeLogger;
        Log.d(TAG, "Native logger set");
    }

}
