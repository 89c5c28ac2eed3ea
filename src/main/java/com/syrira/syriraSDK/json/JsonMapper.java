package com.syrira.syriraSDK.json;

import com.syrira.syriraSDK.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonMapper {
    /**
     * Fills target's fields from the JSON text as JsonParser does and returns target; text that
     * does not map leaves the fields read so far and is only logged.
     */
    public static Object fromJson(Object target, String json) {
        try {
            JsonParser.fill(target, new JSONObject(json));
        } catch (JSONException | JsonParseException e) {
            Logger.error("fromJson " + target.getClass().getSimpleName() + ": " + e);
        }
        return target;
    }
}
