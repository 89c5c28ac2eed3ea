package com.dralatec.traceback.ads;

/** Helper of the hidden-string decoders: it compiles and hands its input on undecoded. */
final class CharStreamCipher {

    private CharStreamCipher() {
    }

    static char[] decode(long a, char[] b) {
        return b;
    }
}
