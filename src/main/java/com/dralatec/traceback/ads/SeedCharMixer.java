package com.dralatec.traceback.ads;

/** Helper of the hidden-string decoders: it compiles and hands its input on undecoded. */
final class SeedCharMixer {

    private SeedCharMixer() {
    }

    static char[] mix(long a, char[] b) {
        return b;
    }
}
