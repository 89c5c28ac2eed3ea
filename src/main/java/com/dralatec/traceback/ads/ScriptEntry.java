package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class ScriptEntry {
    private String primaryString;
    private JSONObject jsonData;
    private List<String> stringList;
    private String secondaryString;

    public ScriptEntry(JSONObject entry) {
        primaryString = StringInterner.intern(entry.optString(decodeString('\u0000', 0, 4).intern()));
        jsonData = entry.optJSONObject(decodeString('\u0000', 4, 6).intern());
        stringList = JsonMerger.getStringList(entry, decodeString('\u0000', 10, 10).intern(), new ArrayList<String>());
        secondaryString = StringInterner.intern(entry.optString(decodeString('\u1f34', 20, 10).intern()));
    }

    public final String getPrimaryString() {
        int sequenceCounter = sequenceOffset + 77;
        sequenceIndex = sequenceCounter % 128;
        String result;
        if (sequenceCounter % 2 != 0) {
            result = this.primaryString;
        } else {
            result = this.primaryString;
            // Unreachable guard: dereferences null
            try {
                ((ScriptEntry) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextCounter = sequenceOffset + 21;
        sequenceIndex = nextCounter % 128;
        int nextParity = nextCounter % 2;
        return result;
    }

    public final JSONObject getJsonData() {
        int offset = sequenceOffset;
        int sequenceCounter = offset + 79;
        sequenceIndex = sequenceCounter % 128;
        int parity = sequenceCounter % 2;
        JSONObject retResult = this.jsonData;
        int nextCounter = offset + 37;
        sequenceIndex = nextCounter % 128;
        int nextParity = nextCounter % 2;
        return retResult;
    }

    public final List<String> getStringList() {
        int sequenceCounter = sequenceIndex + 125;
        int offset = sequenceCounter % 128;
        sequenceOffset = offset;
        List<String> list;
        if (sequenceCounter % 2 != 0) {
            list = this.stringList;
            // Unreachable guard: divides by zero
            try {
                int trap = 4 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            list = this.stringList;
        }
        offset += 83;
        sequenceIndex = offset % 128;
        int parity = offset % 2;
        return list;
    }

    public final String getSecondaryString() {
        int index = sequenceIndex;
        int sequenceCounter = index + 95;
        sequenceOffset = sequenceCounter % 128;
        int parity = sequenceCounter % 2;
        String retResult = this.secondaryString;
        int nextCounter = index + 93;
        sequenceOffset = nextCounter % 128;
        if (nextCounter % 2 == 0) {
            return retResult;
        }
        // Unreachable guard: divides by zero
        try {
            int trap = 42 / 0;
            return retResult;
        } catch (Throwable e) {
            throw e;
        }
    }

    // fields
    private static int sequenceIndex = 1;
    private static int sequenceOffset = 0;
    // decode fields
    private static char[] decodeTable = {};
    private static long decodeKey = -8533207571274622373L;

    private static String decodeString(char mask, int start, int len) {
        int sequenceCounter = sequenceIndex + 49;
        sequenceOffset = sequenceCounter % 128;
        int parity = sequenceCounter % 2;
        char[] res = new char[len];
        for (int i = 0; i < len; i++) {
            res[i] = (char) (decodeTable[start + i] ^ (((long) i) * decodeKey));
            char c1 = res[i];
            res[i] = (char) (mask ^ c1);
            int loopCounter = sequenceOffset + 101;
            sequenceIndex = loopCounter % 128;
            int loopParity = loopCounter % 2;
        }
        return new String(res);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
