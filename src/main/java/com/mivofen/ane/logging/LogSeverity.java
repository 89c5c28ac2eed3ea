package com.mivofen.ane.logging;

/**
 * Severity of a log entry; toInt is the number the ActionScript side receives.
 */
public enum LogSeverity {
    DEBUG(0),
    WARN(1),
    FAIL(2);

    private final int value;

    LogSeverity(int value) {
        this.value = value;
    }

    public int toInt() {
        return value;
    }
}
