package com.dralatec.traceback.ads;

/** Helper of the hidden-string decoders: it compiles and hands its input on undecoded. */
final class KeyScheduler {

    private KeyScheduler() {
    }

    static void advance(char[] a, char[] b, int c) {
    }
}
