/*
 * EventListener answered with a JSON object; onError carries no detail.
 */
package com.syrira.syriraSDK.api;

import org.json.JSONObject;

public interface JSONEventListener extends EventListener<JSONObject> {
    void onSuccess(JSONObject response);

    void onError();
}
