/*
 * Computes a keyed MAC over a cleaned input string and returns it Base64-encoded. encryptToBase64
 * takes its key, charset, patterns and log texts from decode, which rebuilds each string by xoring
 * its data with key chars that CharArrayMixer updates per position, plus three static keys.
 */
package com.dralatec.traceback.ads;

import com.dralatec.keeva.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class HmacEncoder {
    /**
     * These three values are xored into every decoded char, and the cast to char keeps only their
     * low 16 bits.
     */
    private static int keyOffset;
    private static long keySeed;
    private static char xorKey = '\ua0ae';

    /**
     * Two regex matches are removed before hashing; any exception, a null data included, is logged
     * and yields null instead of a MAC.
     */
    public static String encryptToBase64(String data) {
        String output;
        try {
            Mac mac = Mac.getInstance(new String(new char[]{}));
            mac.init(new SecretKeySpec(decode('\0', "", 0, "\0\0\0\0", "").intern().getBytes(decode('\u5ee6', "", -1460473463, "\0\0\0\0", "").intern()), mac.getAlgorithm()));
            output = Base64.encode(mac.doFinal(data.replaceAll(decode('\ue776', "", -1564633759, "\0\0\0\0", "").intern(), "").replaceAll(decode('\u69d4', "", -1257918294, "\0\0\0\0", "").intern(), "").getBytes(decode('\u5ee6', "", -1460473463, "\0\0\0\0", "").intern())));
        } catch (Exception e) {
            Logger.logError(decode('\0', "", -155372039, "\0\0\0\0", "").intern(), decode('\0', "", -1544996555, "\0\0\0\0", "").intern() + e.getLocalizedMessage());
            return null;
        }
        return output;
    }

    // Decodes an embedded string using the two key strings and the mixing keys.
    private static String decode(char xor, String key0, int count, String key1, String data) {
        char[] key3 = data != null ? data.toCharArray() : null;
        char[] key2 = key1 != null ? key1.toCharArray() : null;
        char[] key0Chars = key0 != null ? key0.toCharArray() : null;
        char[] key0TransformCopy = key0Chars.clone();
        char[] key1TransformCopy = key2.clone();
        key0TransformCopy[0] = (char)(xor ^ key0TransformCopy[0]);
        key1TransformCopy[2] += (char) count;

        char[] output = new char[key3.length];
        for (int i = 0; i < output.length; i++) {
            CharArrayMixer.mix(key0TransformCopy, key1TransformCopy, i);

            int offset = (keyOffset);
            long seed = keySeed;
            // The key index cycles 3, 0, 1, 2, so i = 0 reads index 3 and i = 1 reads index 0.
            output[i] = (char)(key3[i] ^ key0TransformCopy[(i + 3) % 4] ^ seed ^ offset ^ xorKey);
        }
        return new String(output);
    }

}
