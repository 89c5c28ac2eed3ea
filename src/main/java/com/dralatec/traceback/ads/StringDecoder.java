package com.dralatec.traceback.ads;

/** Helper of the hidden-string decoders: it compiles and hands its input on undecoded. */
final class StringDecoder {

    // Keys of the broadcast extras; their hidden values are not in the tree, so they are left empty.
    static final String EXTRA_JSON = "";
    static final String EXTRA_ARG = "";

    private StringDecoder() {
    }

    static char[] decode(long a, char[] b) {
        return b;
    }

    static char[] decodeChars(long a, char[] b) {
        return b;
    }
}
