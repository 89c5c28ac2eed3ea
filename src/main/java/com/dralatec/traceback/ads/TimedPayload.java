package com.dralatec.traceback.ads;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds a JSON payload string together with a tag and a timestamp.
 */

public final class TimedPayload {
    private String payload = null;
    private long timestamp = 0;
    private Tag tag;

    /**
     * Initialize a timed payload
     *
     * @param payload   JSON payload text
     * @param tagCode   tag code
     * @param label     tag label
     * @param timestamp timestamp
     */
    public TimedPayload(String payload, int tagCode, String label, long timestamp) {
        this.payload = payload;
        this.timestamp = timestamp;
        this.tag = new Tag(tagCode, label);
    }

    public final String getPayload() {
        return payload;
    }

    /**
     * Convert the payload into a JSONObject.
     *
     * @return converted data, or an empty object if the payload is empty
     * @throws JSONException if the payload cannot be parsed
     */
    public final JSONObject toJson() throws JSONException {
        if (!TextUtils.isEmpty(payload)) {
            return new JSONObject(payload);
        }
        return new JSONObject();
    }

    public final Tag getTag() {
        return tag;
    }

    public final long getTimestamp() {
        return timestamp;
    }



    public final static class Tag {
        private int code = 0;
        private String label = null;

        public Tag(int code, String label) {
            this.code = code;
            this.label = label;
        }

        public final int getCode() {
            return code;
        }

        public final String getLabel() {
            return label;
        }
    }
}
