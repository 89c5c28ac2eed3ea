package com.dralatec.traceback.ads;

import org.json.JSONObject;

/**
 * A callback for performing work with a {@link JSONObject}.
 */
public interface JsonTransformer {
    /**
     * Transform the given {@link JSONObject}.
     * @param key the key the data belongs to
     * @param data the {@code JSONObject} to transform
     */
    JSONObject transform(String key, JSONObject data);
}
