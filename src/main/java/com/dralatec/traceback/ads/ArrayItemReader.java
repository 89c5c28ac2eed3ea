/*
 * Maps each JSON array element to its string form, passed through StringInterner.intern.
 */
package com.dralatec.traceback.ads;

import org.json.JSONArray;

final class ArrayItemReader implements JsonMerger.ArrayMapper {
    ArrayItemReader() {
    }

    @Override
    public final Object readElement(JSONArray jSONArray, int i) {
        return StringInterner.intern(jSONArray.optString(i));
    }
}
