package com.dralatec.traceback;

/** How much the SDK logs: a level prints its own and the more severe levels. */
public enum DralatecLogLevel {
    VERBOSE, DEBUG, INFO, WARNING, ERROR;

    public boolean shouldPrintLog(DralatecLogLevel level) {
        return level.ordinal() >= ordinal();
    }
}
