package com.dralatec.traceback.ads;

/**
 * String-table helper of the hidden strings: hands its input on undecoded.
 */
final class CharMixer2 {
    static char[] mix(long a, char[] b) {
        return b;
    }
}
