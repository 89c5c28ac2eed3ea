package com.dralatec.traceback.ads;

/** Helper of the hidden-string decoders: it compiles and hands its input on undecoded. */
final class StringMask {

    private StringMask() {
    }

    static char[] unmask(long a, char[] b) {
        return b;
    }
}
