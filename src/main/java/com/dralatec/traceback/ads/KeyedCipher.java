package com.dralatec.traceback.ads;

/** Helper of the hidden-string decoders: it compiles and hands its input on undecoded. */
final class KeyedCipher {

    private KeyedCipher() {
    }

    static char[] decrypt(long a, char[] b) {
        return b;
    }
}
