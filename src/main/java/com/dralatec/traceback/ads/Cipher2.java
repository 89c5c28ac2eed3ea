package com.dralatec.traceback.ads;

/** Helper of the hidden-string decoders: it compiles and hands its input on undecoded. */
final class Cipher2 {

    private Cipher2() {
    }

    static void decrypt(char[] a, char b, char c, char d, char e) {
    }

    static void decryptBlock(char[] a, char b, char c, char d, char e) {
    }

    static void decryptPair(char[] a, char b, char c, char d, char e) {
    }

    static void transform(char[] a, char b, char c, char d, char e) {
    }

    static void decodePair(char[] a, char b, char c, char d, char e) {
    }

    static void decodeBlock(char[] a, char b, char c, char d, char e) {
    }
}
