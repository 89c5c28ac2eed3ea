package com.dralatec.traceback.ads;

/** Helper of the hidden-string decoders: it compiles and hands its input on undecoded. */
final class CharCipher2 {

    private CharCipher2() {
    }

    static void decipher(char[] a, char b, char c, char d, char e) {
    }

    static void decode(char[] a, char b, char c, char d, char e) {
    }

    static void mix(char[] a, char b, char c, char d, char e) {
    }

    static void transform(char[] a, char b, char c, char d, char e) {
    }
}
