package com.dralatec.traceback.ads;

/** Helper of the hidden-string decoders: it compiles and hands its input on undecoded. */
final class XorCipher {

    private XorCipher() {
    }

    static char[] decrypt(long a, char[] b) {
        return b;
    }

    static char[] xor(long a, char[] b) {
        return b;
    }

    static char[] xorChars(long a, char[] b) {
        return b;
    }
}
