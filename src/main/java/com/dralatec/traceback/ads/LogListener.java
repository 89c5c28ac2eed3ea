package com.dralatec.traceback.ads;

import org.json.JSONObject;

/** Hears the SDK's logged errors and messages. */
public interface LogListener {
    void onEvent(String tag, String message, String fingerprint, String stackTrace, JSONObject data, boolean warning);

    void onMessage(String tag, String message, String rootMessage, String stackTrace);
}
