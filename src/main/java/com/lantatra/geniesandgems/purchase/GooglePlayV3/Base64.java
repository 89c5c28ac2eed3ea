package com.lantatra.geniesandgems.purchase.GooglePlayV3;

public class Base64 {
    /**
     * Standard Base64 with padding, on one line.
     */
    public static String encode(byte[] source) {
        return android.util.Base64.encodeToString(source, android.util.Base64.NO_WRAP);
    }
}
