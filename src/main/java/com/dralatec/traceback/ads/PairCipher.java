/*
 * colOf and rowOf always return 0, and combine and wrap return their first int unchanged. The six
 * void methods leave the passed array as it is. The private constructor keeps the class from being
 * instantiated.
 */
package com.dralatec.traceback.ads;

/** Helper of the hidden-string decoders: it compiles and hands its input on undecoded. */
final class PairCipher {

    private PairCipher() {
    }

    static void apply(char[] a, char b, char c, char d, char e) {
    }

    static int colOf(char a, char b) {
        return 0;
    }

    static int combine(int a, int b, char c) {
        return a;
    }

    static void decode(char[] a, char b, char c, char d, char e) {
    }

    static void decrypt(char[] a, char b, char c, char d, char e) {
    }

    static int rowOf(char a, char b) {
        return 0;
    }

    static void transform(char[] a, char b, char c, char d, char e) {
    }

    static int wrap(int a, char b) {
        return a;
    }

    static void decryptPair(char[] a, char b, char c, char d, char e) {
    }
}
