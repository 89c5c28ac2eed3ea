package com.dralatec.traceback.ads;

import java.nio.ByteBuffer;

public final class AdEventBridge extends JsBridge {
    private static char[] keyChars;
    private static long keyMask;
    static int counter = 1;
    static int counter2;
    private String adUnitId;

    static {
        try {
            char[] cs = new char[2074];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(cs, 0, 2074);
            keyChars = cs;
            keyMask = 2420289810771687456L;
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }
}
