package com.dralatec.traceback.ads;

/**
 * String-table helper of the hidden strings: hands its input on undecoded.
 */
final class CharBlockCipher {
    static void decrypt(char[] a, char b, char c, char d, char e) {
    }
}
