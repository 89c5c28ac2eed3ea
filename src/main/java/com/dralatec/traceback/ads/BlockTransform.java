package com.dralatec.traceback.ads;

/** Helper of the hidden-string decoders: it compiles and hands its input on undecoded. */
final class BlockTransform {

    private BlockTransform() {
    }

    static void apply(char[] a, int[] b, boolean c) {
    }
}
