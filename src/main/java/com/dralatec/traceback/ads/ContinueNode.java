/*
 * Produces, on evaluation, a Variant with a null payload whose flag has been toggled once from a
 * fresh Variant's state, and renders itself as a fixed decoded word.
 */
package com.dralatec.traceback.ads;

/**
 * A node whose result carries a terminal flag.
 */
public final class ContinueNode extends Node {
    private static int[] cipherKey = {-155170145, 534267757, -1014095414, -1912916752, -1446391985, 1993218907,
            1650368889, 1080190814, 850077645, -1663927879, 637192219, -668804442, 224955932, -1374646031,
            -245447983, -50329643, -893999985, 1153862160};

    @Override
    public Variant evaluate(Scope scope, AdEventRouter router) {
        Variant result = new Variant(null);
        result.toggleFlagged();
        return result;
    }

    @Override
    public String toString() {
        return decode(new int[]{-1715433011, 1724263635, -2019742209, -266923107, 1998266128, 1543996386},
            9).intern();
    }

    // Decodes an obfuscated string literal.
    private static String decode(int[] arr, int authenticator) {
        final char[] src = new char[4];
        final char[] dst = new char[arr.length << 1];
        // The key is cloned on each call, so whatever BlockCipher.transform does to exp cannot
        // reach the shared static array.
        final int[] exp = cipherKey.clone();

        for (int i = 0; i < arr.length; i += 2) {
            src[0] = (char) (arr[i] >> 16);
            src[1] = (char) (arr[i]);
            src[2] = (char) (arr[i + 1] >> 16);
            src[3] = (char) (arr[i + 1]);
            BlockCipher.transform(src, exp, false);
            dst[i << 1] = src[0];
            dst[(i << 1) + 1] = src[1];
            dst[(i << 1) + 2] = src[2];
            dst[(i << 1) + 3] = src[3];
        }
        // Each int pair yields four chars from the high and low 16 bits of each int, so the six
        // ints in toString give twelve chars, of which the first 9 are kept.
        return new String(dst, 0, authenticator);
    }
}
