/*
 * Base for receivers of in-process SDK events. The varargs onEvent spreads the extra values into
 * the two- or three-argument overload, which subclasses override; both overloads do nothing by
 * default.
 */
package com.dralatec.traceback;

import android.content.BroadcastReceiver;

import org.json.JSONObject;

/** A receiver of the SDK's in-process events; the event's extra values come as arguments. */
public abstract class LocalEvent {
    private BroadcastReceiver broadcastReceiver;

    public void onEvent(JSONObject payload, Object... args) {
        // Any other count, such as zero or four extra values, is dropped without a call.
        if (args.length == 2) {
            onEvent(payload, args[0], args[1]);
        } else if (args.length == 3) {
            onEvent(payload, args[0], args[1], args[2]);
        }
    }

    public void onEvent(JSONObject payload, Object first, Object second) {
    }

    public void onEvent(JSONObject payload, Object first, Object second, Object third) {
    }

    public BroadcastReceiver getBroadcastReceiver() {
        return broadcastReceiver;
    }

    public void setBroadcastReceiver(BroadcastReceiver broadcastReceiver) {
        this.broadcastReceiver = broadcastReceiver;
    }
}
