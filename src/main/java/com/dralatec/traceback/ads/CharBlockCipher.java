package com.dralatec.traceback.ads;

/** Helper of the hidden-string decoders: it compiles and hands its input on undecoded. */
final class CharBlockCipher {

    private CharBlockCipher() {
    }

    static void decrypt(char[] a, char b, char c, char d, char e) {
    }

    static void process(char[] a, int[] b, boolean c) {
    }

    static void transform(char[] a, int[] b, boolean c) {
    }
}
