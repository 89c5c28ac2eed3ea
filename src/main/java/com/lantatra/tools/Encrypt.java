/*
 * Hashes text to a hex string with SHA-1; the same text always gives the same 40 characters.
 */
package com.lantatra.tools;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Encrypt {
    /**
     * SHA-1 of the UTF-8 bytes of text, as 40 lowercase hex digits.
     */
    public static String SHA1(String text) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            // %02x pads and reads bytes unsigned: byte -1 gives ff, byte 10 gives 0a.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
