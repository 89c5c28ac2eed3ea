/*
 * Gives the event bus one static post method, which passes the context, event name, payload and
 * extra values straight to BroadcastEvents.send.
 */
package com.dralatec.traceback;

import android.content.Context;

import com.dralatec.traceback.ads.BroadcastEvents;

import org.json.JSONObject;

/** The SDK's in-process event bus. */
public final class LocalEventManager extends BroadcastEvents {

    private LocalEventManager() {
    }

    public static void post(Context context, String event, JSONObject payload, Object... args) {
        send(context, event, payload, args);
    }
}
