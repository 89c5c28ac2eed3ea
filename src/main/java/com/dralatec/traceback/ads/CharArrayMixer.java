package com.dralatec.traceback.ads;

/**
 * String-table helper of the hidden strings: hands its input on undecoded.
 */
final class CharArrayMixer {
    static char[] mix(long a, char[] b) {
        return b;
    }
}
