package com.dralatec.traceback.ads;

/** Helper of the hidden-string decoders: it compiles and hands its input on undecoded. */
final class StringUtil {

    private StringUtil() {
    }

    static void advance(char[] a, char[] b, int c) {
    }

    static String extract(String a, String b) {
        return a;
    }

    static void mixKeys(char[] a, char[] b, int c) {
    }
}
