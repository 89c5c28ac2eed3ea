package com.dralatec.traceback.ads;

/**
 * String-table helper of the hidden strings: hands its input on undecoded.
 */
final class CharMixer {
    static char[] mix(char[] a, char[] b, int c) {
        return a;
    }

    static void advance(char[] a, char[] b, int c) {
    }
}
