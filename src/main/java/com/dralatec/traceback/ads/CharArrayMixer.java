package com.dralatec.traceback.ads;

/** Helper of the hidden-string decoders: it compiles and hands its input on undecoded. */
final class CharArrayMixer {

    private CharArrayMixer() {
    }

    static void mix(char[] a, char[] b, int c) {
    }

    static char[] mix(long a, char[] b) {
        return b;
    }
}
