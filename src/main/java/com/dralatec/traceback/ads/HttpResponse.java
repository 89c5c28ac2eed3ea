/*
 * Holds the outcome of one HTTP exchange: the body text, a StatusInfo with the numeric code and
 * message, and a long that HttpClient fills with the request's elapsed time. All fields are set in
 * the constructors and only read afterwards.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

final public class HttpResponse {

    private String body;
    private StatusInfo status;
    private long timestamp;

    public HttpResponse(String body, int statusCode, String statusMsg, long timestamp) {
        this.body = body;
        this.timestamp = timestamp;
        this.status = new StatusInfo(statusCode, statusMsg);
    }

    public final String getBody() {
        return body;
    }

    /**
     * A null or empty body yields an empty JSONObject instead of an error; any other text must
     * parse as a JSON object or JSONException is thrown.
     */
    public final JSONObject getJson() throws JSONException {
        return (TextUtils.isEmpty(body)) ? new JSONObject() : new JSONObject(body);
    }

    public final StatusInfo getStatus() {
        return status;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    final public static class StatusInfo {

        private int code;
        private String message;

        public StatusInfo(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public final int getCode() {
            return code;
        }

        public final String getMessage() {
            return message;
        }
    }
}
