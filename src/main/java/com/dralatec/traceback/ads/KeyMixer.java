package com.dralatec.traceback.ads;

/**
 * String-table helper of the hidden strings: hands its input on undecoded.
 */
final class KeyMixer {
    static char[] mix(char[] a, char[] b, int c) {
        return a;
    }
}
