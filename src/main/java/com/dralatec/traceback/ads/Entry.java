/*
 * Holds four values read once, in the constructor, from a JSON object: a name and a value string,
 * each passed through StringInterner, a nested JSON object and a list of tag strings, all looked
 * up under keys built by decodeString. The getters hand back the stored references, so callers
 * share the same list and JSON object.
 */
package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class Entry {

    private static char[] table = {};
    private static long seed = -3455359455344936964L;

    private String name;

    private JSONObject data;

    private List<String> tags;

    private String value;

    public Entry(JSONObject entry) {
        name = StringInterner.intern(entry.optString(decodeString(0, (char) 0xd8cb, 4).intern()));
        // With org.json, optJSONObject yields null when the key is absent or not an object, so
        // getData can return null.
        data = entry.optJSONObject(decodeString(4, (char) 0x3cc7, 6).intern());
        tags = JsonUtils.getStringList(entry, decodeString(10, (char) 0xc9f2, 10).intern(), new ArrayList<String>());
        value = StringInterner.intern(entry.optString(decodeString(20, (char) 0x2fcf, 10).intern()));
    }

    public final String getName() {
        return name;
    }

    public final JSONObject getData() {
        return data;
    }

    public final List<String> getTags() {
        return tags;
    }

    public final String getValue() {
        return value;
    }

    // Decodes an obfuscated string from the character table.
    private static String decodeString(int offset, char character, int length) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Each char is the table char at offset plus i, XORed with i times seed and with the
            // mask character, then cut to 16 bits; at i of zero the seed term vanishes, so only
            // the mask applies.
            chars[i] = (char) (table[offset + i] ^ i * seed ^ character);
        }
        return new String(chars);
    }
}
