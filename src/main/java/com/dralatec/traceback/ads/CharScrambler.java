package com.dralatec.traceback.ads;

/** Helper of the hidden-string decoders: it compiles and hands its input on undecoded. */
final class CharScrambler {

    private CharScrambler() {
    }

    static char[] apply(long a, char[] b) {
        return b;
    }

    static char[] scramble(long a, char[] b) {
        return b;
    }
}
