/*
 * Holds a JSON payload and a string id, and toJson writes both into a new two-field JSONObject
 * whose field names come from decodeWords at run time. The one-argument constructor gives each
 * Envelope a fresh random UUID string as its id.
 */
package com.dralatec.traceback.ads;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class Envelope {
    private String id;
    private JSONObject payload;

    Envelope(JSONObject payload) {
        this(payload, UUID.randomUUID().toString());
    }

    Envelope(JSONObject payload, String id) {
        this.payload = payload;
        this.id = id;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject jObj = new JSONObject();
        jObj.put(decodeWords(new int[] {}, 8).intern(), payload);
        jObj.put(decodeWords(new int[] {}, 4).intern(), id);

        return jObj;
    }

    public JSONObject getPayload() {
        return payload;
    }

    public String getId() {
        return id;
    }

    /**
     * Unpacks each pair of ints into four chars, high 16 bits before low, and runs each block
     * through BlockCipher2.cipherBlock with a cloned copy of keyWords. It keeps the first len
     * chars, so two ints give four chars.
     */
    private static String decodeWords(int[] words, int len) {
        int[] keys = keyWords.clone();
        char[] chars = new char[words.length << 1];
        char[] buffer = new char[4];
        for (int i = 0; i < words.length; i+=2) {
            buffer[0] = (char) (words[i] >> 16);
            buffer[1] = (char) (words[i]);
            buffer[2] = (char) (words[i+1] >> 16);
            buffer[3] = (char) (words[i+1]);
            BlockCipher2.cipherBlock(buffer, keys, false);
            chars[i << 1] = buffer[0];
            chars[(i << 1) + 1] = buffer[1];
            chars[(i << 1) + 2] = buffer[2];
            chars[(i << 1) + 3] = buffer[3];
        }

        return new String(chars, 0, len);
    }

	private static int[] keyWords = new int[] { };
}
