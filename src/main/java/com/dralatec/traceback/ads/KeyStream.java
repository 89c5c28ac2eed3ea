package com.dralatec.traceback.ads;

/**
 * String-table helper of the hidden strings: hands its input on undecoded.
 */
final class KeyStream {
    static void advance(char[] a, char[] b, int c) {
    }
}
