package com.dralatec.traceback.ads;

/** Helper of the hidden-string decoders: it compiles and hands its input on undecoded. */
final class KeyedCharCipher {

    private KeyedCharCipher() {
    }

    static char[] apply(long a, char[] b) {
        return b;
    }

    static char[] decode(long a, char[] b) {
        return b;
    }
}
