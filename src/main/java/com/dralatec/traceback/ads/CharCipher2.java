package com.dralatec.traceback.ads;

/**
 * String-table helper of the hidden strings: hands its input on undecoded.
 */
final class CharCipher2 {
    static void decipher(char[] a, char b, char c, char d, char e) {
    }
}
