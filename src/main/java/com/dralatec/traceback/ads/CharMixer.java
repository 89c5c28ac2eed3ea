package com.dralatec.traceback.ads;

/** Helper of the hidden-string decoders: it compiles and hands its input on undecoded. */
final class CharMixer {

    private CharMixer() {
    }

    static void advance(char[] a, char[] b, int c) {
    }

    static void mix(char[] a, char[] b, int c) {
    }

    static char[] mix(long a, char[] b) {
        return b;
    }
}
