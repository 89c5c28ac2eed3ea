package com.mivofen.ane.logging;

import com.mivofen.ane.Context;

/**
 * Hands each log entry to the context's ActionScript side, as a call of "onLogReceived" with the map
 * that LogBuilder makes. The call runs on the ActionScript thread, whichever thread logged.
 */
public class ContextLogger implements NativeLogger {

    private final Context context;

    public ContextLogger(Context context) {
        this.context = context;
    }

    @Override
    public void reportLog(LogSeverity severity, String msg, Throwable error) {
        context.asyncFlashCall(null, null, "onLogReceived", LogBuilder.build(severity, msg, error));
    }
}
