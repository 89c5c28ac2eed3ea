package com.syrira.syriraSDK.json;

import java.util.Map;

import org.json.JSONObject;

public final class JsonConverter {
    /**
     * A null map gives an empty object.
     */
    public static JSONObject toJson(Map<String, String> map) {
        return map == null ? new JSONObject() : new JSONObject(map);
    }
}
