package com.dralatec.traceback.ads;

/**
 * String-table helper of the hidden strings: hands its input on undecoded.
 */
final class SeedCipher {
    static char[] apply(long a, char[] b) {
        return b;
    }
}
