package com.syrira.syriraSDK.analytics;

import org.json.JSONArray;

/**
 * Sends the collected loyalty analytics sessions.
 */
public interface EventSender {
    void send(JSONArray events);
}
