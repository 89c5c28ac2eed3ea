package com.dralatec.traceback.ads;

/** Helper of the hidden-string decoders: it compiles and hands its input on undecoded. */
final class StringCodec {

    private StringCodec() {
    }

    static void cipherBlock(char[] a, int[] b, boolean c) {
    }

    static void logWithMessage(String a, String b, Throwable c) {
        TracebackLogger.logWithMessage(a, b, null, c);
    }
}
