package com.dralatec.traceback.ads;

import org.json.JSONObject;

/** Adds to an event before it goes out: what it returns is merged into the event. */
public interface EventHandler {
    JSONObject transform(String eventName, JSONObject event);
}
