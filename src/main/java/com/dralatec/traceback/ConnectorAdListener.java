package com.dralatec.traceback;

import java.util.List;

/** One script-run ad listener of a connector. */
public interface ConnectorAdListener {
    void onWebViewJsReady();

    void unregisterFromAllEvents();

    void release();

    void broadcastEvent(String eventName, List<Object> args);
}
