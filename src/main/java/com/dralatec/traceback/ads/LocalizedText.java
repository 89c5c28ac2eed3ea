/*
 * Reads three strings from a JSONObject, looking each one up under a key that decodeString builds,
 * and exposes them through getters. Each getter and the decoder also move two static counters
 * through the values 0 to 127. Some branches are chosen by the parity of those counters and throw.
 * All instances share the counters without synchronization, so which branch runs depends on the
 * order of earlier calls.
 */
package com.dralatec.traceback.ads;

import org.json.JSONObject;

public final class LocalizedText {

    private static int stateIndex = 1;

    private static int stateCounter = 0;

    private static char[] encodedChars = {};

    private String nameKey;
    private String valueKey;
    private String hint;

    public LocalizedText(JSONObject obj) {
        // With a null object all three fields stay null, while org.json's optString gives an empty
        // string for a key that is absent.
        if (obj != null) {
            nameKey = obj.optString((com.dralatec.traceback.ads.LocalizedText.decodeString(
                new int[]{},
                "",
                false
            )).intern());
            valueKey = obj.optString((com.dralatec.traceback.ads.LocalizedText.decodeString(
                new int[]{},
                "",
                true
            )).intern());
            hint = obj.optString((com.dralatec.traceback.ads.LocalizedText.decodeString(
                new int[]{},
                "",
                true
            )).intern());
        }
    }

    /**
     * Sets stateIndex to stateCounter plus 23, mod 128, then adds 103 more for stateCounter. From
     * stateCounter 0, n is 23, which is odd, so no throw; stateCounter becomes (23+103)%128 = 126.
     */
    public final String getNameKey() {
        int n = stateCounter + 23;
        int next = n % 128;
        stateIndex = next;
        String string = this.nameKey;
        if (n % 2 == 0) {
            // deliberately throws an ArithmeticException on this branch
            int trap = 44 / 0;
        }
        next += 103;
        stateCounter = next % 128;
        return string;
    }

    /**
     * This getter has no throwing branch. From stateCounter 0 it sets stateIndex to 103 and
     * stateCounter to (103+73)%128 = 48.
     */
    public final String getValueKey() {
        int n = stateIndex = (stateCounter + 103) % 128;
        String string = this.valueKey;
        stateCounter = (n + 73) % 128;
        return string;
    }

    /**
     * Here stateCounter is derived from stateIndex. From stateIndex 1, n is 70, which is even, so
     * the getter returns normally and stateIndex becomes (70+95)%128 = 37.
     */
    public final String getHint() {
        int n = stateIndex + 69;
        stateCounter = n % 128;
        String string = this.hint;
        if (n % 2 != 0) {
            // deliberately throws a NullPointerException on this branch
            ((LocalizedText) null).hashCode();
        }
        stateIndex = (stateCounter + 95) % 128;
        return string;
    }

    /**
     * Rebuilds text from encodedChars in stages: copy a slice, unfold it with key bits, rotate it,
     * reverse it, then subtract an offset.
     */
    private static String decodeString(int[] split, String key, boolean reverse) {
        try {
            byte[] bytes = key != null ? key.getBytes("") : null;
            char[] textData = encodedChars;
            // split must hold at least four entries: the start, the length and two shift amounts.
            int i = split[0];
            int len = split[1];
            int shiftdata1 = split[2];
            int shiftdata2 = split[3];
            char[] resultPs2 = new char[len];
            System.arraycopy(textData, i, resultPs2, 0, len);
            if (bytes != null) {
                char[] decoded = new char[len];
                char previous = 0;
                // Each output char is twice the input char, plus one where the key byte is 1,
                // minus the previous output. For example, input 5, bit 1 and previous 3 give 8.
                // The key bytes must cover len.
                for (int index = 0; index < len; ++index) {
                    if (bytes[index] == 1) {
                        stateIndex = (stateCounter + 49) % 128;
                        decoded[index] = (char) ((resultPs2[index] << 1) + 1 - previous);
                    } else {
                        decoded[index] = (char) ((resultPs2[index] << 1) - previous);
                    }

                    previous = decoded[index];
                }

                resultPs2 = decoded;
            }

            if (shiftdata2 > 0) {
                int next = stateIndex + 125;
                stateCounter = next % 128;
                if (next % 2 != 0) {
                    char[] copy = new char[len];
                    System.arraycopy(resultPs2, 1, copy, 1, len);
                    int part = len >> shiftdata2;
                    System.arraycopy(copy, 0, resultPs2, part, shiftdata2);
                    System.arraycopy(copy, shiftdata2, resultPs2, 1, part);
                } else {
                    // Rotates left by shiftdata2. With len 5 and shift 2, abcde becomes cdeab.
                    char[] copy = new char[len];
                    System.arraycopy(resultPs2, 0, copy, 0, len);
                    System.arraycopy(copy, 0, resultPs2, len - shiftdata2, shiftdata2);
                    System.arraycopy(copy, shiftdata2, resultPs2, 0, len - shiftdata2);
                }
            }

            if (reverse) {
                int next = stateCounter + 59;
                stateIndex = next % 128;
                char[] reversed;
                int index;
                if (next % 2 != 0) {
                    reversed = new char[len];
                    index = 0;
                } else {
                    reversed = new char[len];
                    index = 1;
                }

                while (index < len) {
                    // Fills the array back to front. With len 4, position 0 takes the char at
                    // position 3.
                    reversed[index] = resultPs2[len - index - 1];
                    ++index;
                }
                stateIndex = (stateCounter + 65) % 128;
                resultPs2 = reversed;
            }

            if (shiftdata1 > 0) {
                stateIndex = (stateCounter + 81) % 128;
                for (int index = 0; index < len; ++index) {
                    // Subtracts split[2], the value tested as shiftdata1, from every char.
                    resultPs2[index] = (char) (resultPs2[index] - split[2]);
                }
            }

            return new String(resultPs2);
        } catch (Throwable thrown) {
            // Rethrows any failure unchanged, checked exceptions included, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable pass without a throws clause. The return
        // type lets callers write throw.
        throw (T) thrown;
    }
}
