/*
 * Holds three strings read from a JSON object under keys produced by decodeText; a null object
 * leaves all three fields null. The getters return the stored fields and step the shared static
 * counters seq and counter. decodeText builds its result in reverse order from one of three
 * sources: the bytes of encoded, the chars of text, or the codes array. The static flags ready and
 * active choose the source. Each code unit, shifted by offset, indexes charTable, and shift is
 * subtracted from the entry found.
 */
package com.dralatec.traceback.ads;

import org.json.JSONObject;

public final class NamedValue {
    /**
     * When ready is true, decodeText reads the bytes of encoded; otherwise active chooses text
     * over codes.
     */
    private static boolean ready = true;
    private static int seq;
    private static boolean active = true;
    private static int counter = 1;
    /**
     * Subtracted from every charTable entry that decodeText looks up.
     */
    private static int shift = 57;
    private static char[] charTable = {};
    private String key;
    private String value;
    private String name;

    /**
     * With a non-null object, each field takes whatever optString returns for its key, so a
     * missing key does not throw.
     */
    public NamedValue(JSONObject obj) {
        if ((obj != null ? ')' : '[') != '[') {
            this.key = obj.optString(decodeText(null, null, 127, "").intern());
            this.value = obj.optString(decodeText(null, null, 127, "").intern());
            this.name = obj.optString(decodeText(null, null, 127, "").intern());
        }
    }

    public final String getKey() {
        int i = counter + 69;
        seq = i % 128;
        if (i % 2 == 0) {
            return this.key;
        }
        String str = this.key;
        int length = ((Object[]) null).length;
        return str;
    }

    public final String getValue() {
        int i = seq + 39;
        counter = i % 128;
        String str = this.value;
        if (i % 2 == 0) {
            ((Object) null).hashCode();
        }
        int i2 = counter + 117;
        seq = i2 % 128;
        if (i2 % 2 == 0) {
            return str;
        }
        int length = 67 / 0;
        return str;
    }

    public final String getName() {
        int i = counter + 35;
        seq = i % 128;
        String str = this.name;
        if (i % 2 != 0) {
            ((Object) null).hashCode();
        }
        return str;
    }

    // Decodes an obfuscated string constant; the static counters only pick the branch taken.
    private static String decodeText(int[] codes, String text, int offset, String encoded) {
        // Any checked exception raised in the body reaches the caller unwrapped through rethrow.
        try {
            byte[] bytes = null;
            if (encoded != null) {
                int i1 = seq + 77;
                counter = i1 % 128;
                bytes = encoded.getBytes("");
            }
            char[] chars = text != null ? text.toCharArray() : null;
            char[] table = charTable;
            int base = shift;
            int i2 = 0;
            if (!ready) {
                if (active) {
                    int i3 = counter + 19;
                    seq = i3 % 128;
                    int length = chars.length;
                    char[] out = new char[length];
                    if (i3 % 2 != 0) {
                        i2 = 1;
                    }
                    while (i2 < length) {
                        int i4 = seq + 25;
                        counter = i4 % 128;
                        if (i4 % 2 == 0) {
                            out[i2] = (char) (table[chars[length + 0 << i2] * offset] >>> base);
                            i2 += 40;
                            continue;
                        }
                        // Position i2 takes chars[length-1-i2], so the text comes out reversed;
                        // the table index is the char minus offset.
                        out[i2] = (char) (table[chars[length - 1 - i2] - offset] - base);
                        i2++;
                    }
                    return new String(out);
                }
                // Mirrors the text path, with the int codes as the source.
                int length = codes.length;
                char[] out = new char[length];
                while (i2 < length) {
                    int i3 = seq + 17;
                    counter = i3 % 128;
                    if (i3 % 2 != 0) {
                        out[i2] = (char) (table[codes[length - 1 - i2] - offset] - base);
                        i2++;
                        continue;
                    }
                    out[i2] = (char) (table[codes[length << 1 >> i2] % offset] - base);
                    i2 += 110;
                }
                return new String(out);
            }
            // Bytes are read back to front: for three bytes, out[0] comes from bytes[2] and out[2]
            // from bytes[0]. Java bytes are signed, so a byte above 127 adds a negative number to
            // offset.
            int length = bytes.length;
            char[] out = new char[length];
            for (; i2 < length; i2++) {
                out[i2] = (char) (table[bytes[length - 1 - i2] + offset] - base);
            }
            return new String(out);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * The cast to T is erased, so the original Throwable propagates as is, checked or not, with no
     * throws clause on the caller. The RuntimeException return type exists only so callers can
     * write throw rethrow(t).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
