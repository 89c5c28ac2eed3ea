/*
 * Computes a keyed MAC over a string and returns it as Base64 text; the algorithm name, key,
 * charset, strip patterns and log texts are all produced at run time by decode(). sign() is the
 * only public entry point and returns null rather than throwing when anything fails.
 */
package com.dralatec.traceback.ads;

import com.dralatec.keeva.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class HmacSigner {

    // Key used by decode() to decrypt the encoded strings
    private static int[] cipherKey = {};

    public static String sign(String str) {
        String hmac = null;
        try {
            Mac md = Mac.getInstance(new String(new char[]{}));
            // The key spec takes its algorithm name from the Mac itself, so key and Mac always
            // agree; key and input text are both turned into bytes with the same decoded charset
            // name.
            md.init(new SecretKeySpec(decode(new int[]{}, 34).intern().getBytes(decode(new int[]{}, 5).intern()), md.getAlgorithm()));

            // Two pattern replacements strip matching text before signing, so inputs that differ
            // only in that text get the same MAC.
            byte[] raw = md.doFinal(str
                    .replaceAll(decode(new int[]{}, 1).intern(), "")
                    .replaceAll(decode(new int[]{}, 1).intern(), "")
                    .getBytes(decode(new int[]{}, 5).intern()));

            hmac = Base64.encode(raw);
        } catch (Exception e) {
            // Any failure (unknown algorithm, bad key, unsupported charset, bad pattern) is logged
            // and becomes a null result, so callers must check for null.
            TracebackLogger.logError(decode(new int[]{}, 9).intern(), decode(new int[]{}, 7).intern() + e.getLocalizedMessage());
            return null;
        }

        return hmac;
    }

    // Decrypts the encoded data in blocks of four chars and returns the first length chars
    private static String decode(int[] data, int length) {
        char[] block = new char[4];
        char[] chars = new char[data.length << 1];
        // Works on a copy, so any change the transform makes to the key array stays inside this
        // call and every call starts from the same key.
        int[] key = (int[]) cipherKey.clone();
        for (int index = 0; index < data.length; index += 2) {
            // Each int carries two chars, high 16 bits first, so ints 2k and 2k+1 form one
            // four-char block; e.g. four ints give eight chars, written at positions 0–3 and 4–7.
            block[0] = (char) (data[index] >> 16);
            block[1] = (char) data[index];
            int next = index + 1;
            block[2] = (char) (data[next] >> 16);
            block[3] = (char) data[next];
            CharBlockCipher.transform(block, key, false);
            int position = index << 1;
            chars[position] = block[0];
            chars[position + 1] = block[1];
            chars[position + 2] = block[2];
            chars[position + 3] = block[3];
        }
        // length must not exceed twice data.length, or the String constructor throws.
        return new String(chars, 0, length);
    }
}
