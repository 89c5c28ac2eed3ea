/*
 * Holds a label and an index, and hands out instances only through create, which returns null
 * unless the DralatecTracebackImpl singleton reports it is configured. toString joins the label, a
 * string from decodeText and the index. Every method also steps the shared static counters
 * stateIndex and callIndex, whose parity picks a branch.
 */
package com.dralatec.traceback.ads;

public final class Marker {
    private static int stateIndex = 1;
    private static int callIndex;
    /**
     * Mixed into each char's XOR key in decodeText; the long result is narrowed back to a char, so
     * only its low 16 bits count.
     */
    private static long keyMask = -4683446004055825020L;
    private String label;
    private int index;

    /**
     * Callers must check for null: an unconfigured library yields no Marker.
     */
    public static Marker create(String str, int i) {
        int i2 = callIndex + 41;
        stateIndex = i2 % 128;
        boolean z = i2 % 2 != 0;
        Marker marker = null;
        if (DralatecTracebackImpl.getInstance().isConfigured()) {
            marker = new Marker(str, i);
            int i3 = callIndex + 33;
            stateIndex = i3 % 128;
            int i4 = i3 % 2;
        }
        return marker;
    }

    /**
     * Private, so create and its configuration check are the only way to build one.
     */
    private Marker(String str, int i) {
        this.label = str;
        this.index = i;
    }

    public final int getIndex() {
        int i = stateIndex + 125;
        callIndex = i % 128;
        int i2 = i % 2;
        int i3 = this.index;
        int i4 = callIndex + 11;
        stateIndex = i4 % 128;
        if (i4 % 2 == 0) {
            int length = 2 / 0;
        }
        return i3;
    }

    @Override
    public final String toString() {
        String str = this.label + decodeText("").intern() + this.index;
        int i = stateIndex + 41;
        callIndex = i % 128;
        if (i % 2 == 0) {
            return str;
        }
        int length = 44 / 0;
        return str;
    }

    // Decodes an obfuscated string constant whose first char seeds the XOR key.
    private static String decodeText(String str) {
        int i0 = callIndex + 111;
        stateIndex = i0 % 128;
        if (i0 % 2 == 0) {
            ((Object) null).hashCode();
        }
        char[] charArray = null;
        if (str != null) {
            charArray = str.toCharArray();
            int i1 = stateIndex + 57;
            callIndex = i1 % 128;
        }
        // The first char is the seed, and the output is one char shorter than the input. For input
        // char i, the key is seed times i, XORed with keyMask.
        char c = charArray[0];
        char[] cArr = new char[charArray.length - 1];
        for (int i = 1; i < charArray.length; i++) {
            cArr[i - 1] = (char) (charArray[i] ^ ((c * i) ^ keyMask));
        }
        return new String(cArr);
    }
}
