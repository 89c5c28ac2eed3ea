package com.dralatec.traceback.ads;

/** Helper of the hidden-string decoders: it compiles and hands its input on undecoded. */
final class KeyStream {

    private KeyStream() {
    }

    static void advance(char[] a, char[] b, int c) {
    }
}
