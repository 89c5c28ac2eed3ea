/*
 * Pairs a JSON payload with an identifier and serializes both into one JSONObject under two keys
 * produced by decodeString. The identifier defaults to a random UUID string. decodeString unpacks
 * each int into two chars and passes every block of four through BlockCipher.processBlock.
 */
package com.dralatec.traceback.ads;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class RequestEnvelope {

    private JSONObject data;
    private String id;

    /**
     * Each envelope built this way gets a fresh random UUID; code in the package can use the other
     * constructor to supply its own id.
     */
    RequestEnvelope(JSONObject data) {
        this(data, UUID.randomUUID().toString());
    }

    RequestEnvelope(JSONObject data, String uuid) {
        this.data = data;
        this.id = uuid;
    }

    public final JSONObject toJson() throws JSONException {
        JSONObject obj = new JSONObject();
        // data is nested as a JSON object, not as a string.
        obj.put(decodeString(new int[] { }, 8).intern(), data);
        obj.put(decodeString(new int[] { }, 4).intern(), id);
        return obj;
    }

    public final JSONObject getData() {
        return data;
    }

    public final String getId() {
        return id;
    }

    // Decodes an obfuscated string, two packed ints per block of four chars
    private static String decodeString(int[] values, int len) {
        char[] values4char = new char[4];
        char[] out = new char[values.length << 1];
        // Each call works on its own copy of the table, so whatever processBlock does to that
        // array does not reach later calls.
        int[] de = decodeTable.clone();
        for (int i = 0; i < values.length; i += 2) {
            // Each int carries two chars, high 16 bits first; two ints fill one four-char block,
            // so values must have an even length.
            values4char[0] = (char) (values[i] >> 16);
            values4char[1] = (char) (values[i]);
            values4char[2] = (char) (values[i + 1] >> 16);
            values4char[3] = (char) (values[i + 1]);
            BlockCipher.processBlock(values4char, de, false);
            out[i << 1] = values4char[0];
            out[(i << 1) + 1] = values4char[1];
            out[(i << 1) + 2] = values4char[2];
            out[(i << 1) + 3] = values4char[3];
        }
        // The output is always twice values.length and len trims it; with four ints and len 6, two
        // blocks decode to eight chars and the last two are dropped.
        String s = new String(out, 0, len);
        return s;
    }
    private static int[] decodeTable = {};
}
