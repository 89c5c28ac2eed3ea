package com.dralatec.traceback.ads;

import org.json.JSONObject;

/** Sees each event the SDK sends. */
public interface EventListener {
    void onEventReceived(JSONObject event);
}
