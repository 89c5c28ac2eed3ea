package com.dralatec.traceback.ads;

/**
 * String-table helper of the hidden strings: hands its input on undecoded.
 */
final class PairCipher {
    static void apply(char[] a, char b, char c, char d, char e) {
    }

    static void decrypt(char[] a, char b, char c, char d, char e) {
    }

    static void transform(char[] a, char b, char c, char d, char e) {
    }

    static int rowOf(char a, char b) {
        return a;
    }

    static int colOf(char a, char b) {
        return a;
    }

    static int wrap(int a, char b) {
        return a;
    }

    static int combine(int a, int b, char c) {
        return a;
    }
}
