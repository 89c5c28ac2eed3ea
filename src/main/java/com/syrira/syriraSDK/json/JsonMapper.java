package com.syrira.syriraSDK.json;

import com.syrira.syriraSDK.log.Logger;

import org.json.JSONObject;

/**
 * Fills an existing model object from JSON text, by the rules of JsonParser.
 */
public final class JsonMapper {

    private JsonMapper() {
    }

    /**
     * Returns model with the fields that json sets; text that does not fit is logged and leaves
     * model as it was.
     */
    public static Object fromJson(Object model, String json) {
        try {
            JsonParser.fill(model, new JSONObject(json));
        } catch (Exception e) {
            Logger.error("Cannot read " + model.getClass().getSimpleName() + ": " + e.getMessage());
        }
        return model;
    }

    public static Object populate(Object model, String json) {
        return fromJson(model, json);
    }
}
