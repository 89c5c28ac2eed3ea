package com.dralatec.traceback.ads;

/**
 * String-table helper of the hidden strings: hands its input on undecoded.
 */
final class Cipher2 {
    static void decryptPair(char[] a, char b, char c, char d, char e) {
    }

    static void decrypt(char[] a, char b, char c, char d, char e) {
    }
}
