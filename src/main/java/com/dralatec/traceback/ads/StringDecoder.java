package com.dralatec.traceback.ads;

/**
 * String-table helper of the hidden strings: hands its input on undecoded.
 */
final class StringDecoder {
    static char[] decode(long a, char[] b) {
        return b;
    }
}
