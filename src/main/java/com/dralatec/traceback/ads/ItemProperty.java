package com.dralatec.traceback.ads;

import org.json.JSONObject;

/** A property of a script item, as the config gives it. */
public final class ItemProperty {
    private final JSONObject json;

    public ItemProperty(JSONObject json) {
        this.json = json != null ? json : new JSONObject();
    }

    public JSONObject getJson() {
        return json;
    }
}
