package com.dralatec.traceback.ads;

/** Helper of the hidden-string decoders: it compiles and hands its input on undecoded. */
final class CharMixer2 {

    private CharMixer2() {
    }

    static char[] mix(long a, char[] b) {
        return b;
    }
}
