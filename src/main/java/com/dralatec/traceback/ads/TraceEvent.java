/*
 * Holds one trace event: name, source, detail, timestamp and key/value payload. toString joins
 * these fields with labels decoded from encodedChars.
 */
package com.dralatec.traceback.ads;

public final class TraceEvent {
    private static char[] encodedChars = {};
    private static long xorKey = -8278486552979709197L;
    public String source;
    public long timestamp;
    public String eventName;
    public String detail;
    public KeyValueLists payload;

    @Override
    public final String toString() {
        // The labels are consecutive slices of encodedChars at offsets 0, 11, 20, 32 and 44,
        // spanning 55 characters. Null fields append as "null".
        return (new StringBuilder().append(unscramble('\u829c', 0, 11).intern())
                .append(eventName).append(unscramble('\0', 11, 9).intern())
                .append(source).append(unscramble('\0', 20, 12).intern())
                .append(detail).append(unscramble('\0', 32, 12).intern())
                .append(timestamp).append(unscramble('\u0f01', 44, 11).intern())
                .append(payload).toString());
    }

    // Decodes an obfuscated string constant.
    private static String unscramble(final char k, final int pos, final int len) {
        final char[] a = new char[len];
        int l = 0;
        while (l < len) {
            char ch = encodedChars[pos + l];
            // Character l is XORed with l times xorKey, truncated to 16 bits, and with k.
            // encodedChars must hold pos + len characters.
            a[l] = (char) (ch ^ (l * xorKey) ^ k);
            l++;
        }
        return new String(a);
    }
}
