/*
 * Turns a device ID and a key into a stable UUID string derived from their SHA-1 hash and shaped
 * as a version 5 UUID; an absent ID yields a random WAP_ value instead.
 */
package com.syrira.syriraSDK.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.UUID;

public class UuidUtils {
    public static String hashedId(String deviceId, String key) throws UnsupportedEncodingException {
        if (deviceId == null || deviceId.equals("")) {
            return "WAP_" + UUID.randomUUID();
        }

        // The same ID and key always produce the same UUID, since only their UTF-8 bytes feed the
        // hash.
        String result = deviceId + key;

        byte[] data = result.getBytes("UTF-8");
        return sha1Uuid(data).toString();
    }

    private static UUID sha1Uuid(byte[] data) {
        try {
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            // Only the first 16 of SHA-1's 20 bytes are kept, which is one UUID's worth.
            byte[] sha1Data = Arrays.copyOfRange(sha1.digest(data), 0, 16);
            sha1Data[6] &= 0x0f; /* clear version        */

            sha1Data[6] |= 0x50; /* set to version 5     */
            sha1Data[8] &= 0x3f; /* clear variant        */
            sha1Data[8] |= 0x80; /* set to IETF variant  */

            return uuidFromBytes(sha1Data);
        } catch (NoSuchAlgorithmException e) {
            throw new Error("SHA-1 not supported", e);
        }
    }

    private static UUID uuidFromBytes(byte[] data) {
        if (!assertionsOff && data.length != 16) {
            throw new AssertionError("data must be 16 bytes in length");
        }

        long msb = 0;
        long lsb = 0;
        // Bytes are packed big-endian: byte 0 becomes the top eight bits of msb, and bytes 8 to 15
        // fill lsb.
        for (int i = 0; i < 8; i++) {
            msb = (msb << 8) | (data[i] & 0xff);
        }

        for (int i = 8; i < 16; i++) {
            lsb = (lsb << 8) | (data[i] & 0xff);
        }
        return new UUID(msb, lsb);
    }

    private static final boolean assertionsOff = true;
}
