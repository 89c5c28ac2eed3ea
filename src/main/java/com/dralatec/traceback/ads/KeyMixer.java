package com.dralatec.traceback.ads;

/** Helper of the hidden-string decoders: it compiles and hands its input on undecoded. */
final class KeyMixer {

    private KeyMixer() {
    }

    static void mix(char[] a, char[] b, int c) {
    }

    static char[] mix(long a, char[] b) {
        return b;
    }

    static void mixKeys(char[] a, char[] b, int c) {
    }
}
