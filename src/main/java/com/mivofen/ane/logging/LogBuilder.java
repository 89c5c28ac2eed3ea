/*
 * Turns a severity, a message and an optional Throwable into nested maps of strings and lists, for
 * sending across to Flash. build writes severity and message, then adds an "error" map with the
 * error's text and stack trace and one level of cause. Null strings become empty strings.
 */
package com.mivofen.ane.logging;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LogBuilder {

    private static final String KEY_SEVERITY = "severity";
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_ERROR = "error";
    private static final String KEY_CAUSE = "cause";
    private static final String KEY_STACKTRACE = "stacktrace";

    private static final String VALUE_UNKNOWN = "unknown";

    /**
     * Severity is stored through toInt; a null severity would fail here.
     */
    public static Map<String, Object> build(LogSeverity severity, String msg, Throwable error) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put(KEY_SEVERITY, severity.toInt());
        map.put(KEY_MESSAGE, getString(msg));

        addError(map, error);

        return map;
    }

    private static void addError(Map<String, Object> map, Throwable error) {
        // Without an error, the map holds only severity and message, with no "error" key.
        if (error == null) {
            return;
        }

        Map<String, Object> errorMap = new HashMap<String, Object>();

        errorMap.put(KEY_MESSAGE, getString(error.toString()));
        errorMap.put(KEY_STACKTRACE, getStackTraceElements(error.getStackTrace()));

        addCause(errorMap, error);

        map.put(KEY_ERROR, errorMap);
    }

    /**
     * Each frame becomes its toString form, in the original order, with the innermost call first.
     */
    private static List<String> getStackTraceElements(StackTraceElement[] elements) {
        List<String> ret = new ArrayList<String>();
        for (StackTraceElement element : elements) {
            ret.add(element.toString());
        }
        return ret;
    }

    /**
     * Only the direct cause is recorded; deeper causes in the chain are dropped.
     */
    private static void addCause(Map<String, Object> map, Throwable error) {
        if (error.getCause() == null) {
            // Throwable.getCause returns null when it doesn't have a cause
            // but is also returns null if the cause is unknown (a.k.a. null)
            map.put(KEY_CAUSE, VALUE_UNKNOWN);
        } else {
            Map<String, Object> causeMap = new HashMap<String, Object>();
            causeMap.put(KEY_MESSAGE, getString(error.getCause().toString()));
            causeMap.put(KEY_STACKTRACE, getStackTraceElements(error.getCause().getStackTrace()));
            map.put(KEY_CAUSE, causeMap);
        }
    }

    /**
     * Keeps nulls out of the maps, so a null message becomes "".
     */
    private static String getString(String value) {
        return (value == null) ? "" : value;
    }
}
