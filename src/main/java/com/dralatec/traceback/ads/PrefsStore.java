/*
 * Lazily reads one string from a private SharedPreferences file and keeps it in a static cache.
 * The read is gated by a one-time check of whether a named class can be loaded. getCachedPrefValue
 * returns the cached value when it is set. Otherwise it resolves the marker once through
 * Class.forName, and it opens the preferences and reads the key only when the marker equals the
 * success string. The preference name, key, class name and both markers all come from
 * decodeString, driven by its length, key, rotation and reverse arguments. The static counters
 * decodeIdx and decodeState are rewritten by both methods and are only read to pick branches.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsStore {
    /**
     * Both caches are static, so one value and one marker serve every Context in the process. A
     * null cachedValue after a lookup sends the next call through the lookup again.
     */
    private static String cachedValue = null, cachedMarker = null;
    private static int decodeIdx = 1, decodeState;

    // --- MAIN GETTER ---
    public static String getCachedPrefValue(final Context ctx) {
        // The parity of decodeIdx + 25 picks the branch, and the sum mod 128 is kept; with
        // decodeIdx 1, step is 26, state is 26 and the even branch runs.
        int step = decodeIdx + 25;
        int state = step % 128;
        decodeState = state;
        if (step % 2 == 0) {
            if (cachedValue != null) {
                return cachedValue;
            }
        } else {
            String current = cachedValue;
            boolean missing;
            try {
                int trap = 32 / 0;
                missing = current == null;
            } catch (Throwable ex) {
                throw ex;
            }
            if (!missing) {
                return cachedValue;
            }
        }
        // Mark class presence if not set
        if (cachedMarker == null) {
            // The marker is resolved once per process. It becomes the success string if
            // Class.forName finds the decoded class name, and a different decoded string if any
            // Throwable is raised.
            state += 57;
            decodeIdx = state % 128;
            try {
                Class.forName(decodeString(25, 213, 6, true, "").intern());
                cachedMarker = decodeString(4, 229, 3, false, "").intern();
            } catch (Throwable ex) {
                cachedMarker = decodeString(5, 221, 3, true, "").intern();
            }
        }
        // The preferences are read only when the stored marker matches a freshly decoded copy of
        // the success string, that is, only after a successful class lookup.
        boolean canRetrieve = cachedMarker.equals(decodeString(4, 229, 3, false, "").intern());
        if (canRetrieve) {
            SharedPreferences prefs = ctx.getSharedPreferences(
                    decodeString(8, 221, 7, false, "").intern(), Context.MODE_PRIVATE
            );
            // With a null default, a missing key leaves cachedValue null, so the next call reads
            // the file again.
            cachedValue = prefs.getString(decodeString(4, 226, 4, true, "").intern(), null);
        }
        return cachedValue;
    }

    // Offset, rotate and reverse string decoder
    private static String decodeString(int len, int key, int rot, boolean should3Int, String toDecode) {
        Object source = toDecode;
        int step = decodeState + 121;
        int state = step % 128;
        decodeIdx = state;
        prepare: {
            if (step % 2 == 0) {
                boolean present;
                try {
                    int trap = 32 / 0;
                    present = toDecode != null;
                } catch (Throwable ex) {
                    throw ex;
                }
                if (!present) {
                    break prepare;
                }
            } else if (toDecode == null) {
                break prepare;
            }
            state += 87;
            decodeState = state % 128;
            if (state % 2 != 0) {
                source = toDecode.toCharArray();
                try {
                    ((PrefsStore) null).superHashCode();
                } catch (Throwable ex) {
                    throw ex;
                }
            } else {
                source = toDecode.toCharArray();
            }
        }
        char[] initSrcData = (char[]) source;
        // Each output char is the input char plus key minus decodeInit, which is 117. len sets the
        // output length, so toDecode needs at least len chars.
        char[] destData = new char[len];
        for (int i = 0; i < destData.length; ++i) {
            destData[i] = (char)(initSrcData[i] + key);
            destData[i] = (char)(destData[i] - decodeInit);
        }
        // Rotates left by rot, which must not exceed len: "abcde" with rot 2 copies "ab" to the
        // end and "cde" to the front, giving "cdeab".
        if (rot > 0) {
            int next = decodeState + 23;
            decodeIdx = next % 128;
            char[] temp = new char[len];
            System.arraycopy(destData, 0, temp, 0, len);
            System.arraycopy(temp, 0, destData, len - rot, rot);
            System.arraycopy(temp, rot, destData, 0, len - rot);
        }
        // Reverses the result after the rotation, so "cdeab" becomes "baedc".
        if (should3Int) {
            int index = 0, count = destData.length;
            char[] switchBuff = new char[len];
            while (index < count) {
                switchBuff[index] = destData[(count - index) - 1];
                index = index + 1;
            }
            destData = new char[destData.length];
            System.arraycopy(switchBuff, 0, destData, 0, count);
        }
        return new String(destData);
    }

    // Offset subtracted by the string decoder
    static void initDecodeOffset() {
        // Called from the static initializer, so the offset is set before any decodeString call
        // reads it.
        decodeInit = 117;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    private static int decodeInit;

    static {
        // Runs at class load; decodeState starts at (1 + 59) % 128 = 60.
        initDecodeOffset();
        cachedValue = null;
        cachedMarker = null;
        int step = decodeIdx + 59;
        decodeState = step % 128;
    }
}
