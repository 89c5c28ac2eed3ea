package com.syrira.syriraSDK.api;

import org.json.JSONObject;

/**
 * Receives an answer as a JSON object, or hears that the request failed.
 */
public interface JSONEventListener extends EventListener<JSONObject> {
    void onSuccess(JSONObject json);

    void onError();
}
