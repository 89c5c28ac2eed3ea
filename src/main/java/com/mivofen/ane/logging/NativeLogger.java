package com.mivofen.ane.logging;

/**
 * Receives every message that Extension logs, besides logcat.
 */
public interface NativeLogger {
    void reportLog(LogSeverity severity, String msg, Throwable error);
}
