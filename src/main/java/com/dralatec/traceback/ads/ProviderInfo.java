/*
 * Holds a provider's prefix, name, suffix and path plus an enabled flag, and joins them into a
 * lookup key. buildKey reads the current user id from the shared user data and, while the instance
 * is enabled and the id is non-empty, puts a user segment ahead of the prefix, name, suffix and
 * path, with decoded separator strings between the parts; buildNormalizedKey runs a replace over
 * that result. Separators come from a private block decoder, and four nested subclasses each
 * supply a fixed name and path through their own decoders. Two static counters, shared by every
 * instance, are stepped modulo 128 by the accessors and the decoder.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;

public class ProviderInfo {

    /**
     * Each base method reads one counter and writes the other as (value + constant) % 128, so both
     * stay within 0..127.
     */
    private static int rotationState = 0;
    private static int rotationIndex = 1;

    /**
     * Set once at construction; only enabled changes later, through disable.
     */
    private String prefix;
    private String name;
    private String suffix;
    private String path;
    private boolean enabled;

    /**
     * Used by the subclasses; the trailing byte only selects this overload and is not stored.
     */
    ProviderInfo(String prefix, String name, String suffix, String path, byte unused) {

        this(prefix, name, suffix, path);
    }


    /**
     * Stores the parts as given, without null checks, and starts the provider enabled.
     */
    private ProviderInfo(String prefix, String name, String suffix, String path) {

        this.prefix = prefix;
        this.name = name;
        this.suffix = suffix;
        this.path = path;

        this.enabled = true;
    }

    /**
     * Returns the stored path; with rotationState 0 the steps set rotationIndex to 15 and then 59,
     * and 59 % 2 = 1 takes the first branch.
     */
    public final String getPath() {
        int k = rotationState;
        rotationIndex = (k + 15) % 128;
        int r = (k + 15) % 2;
        String localPath = this.path;
        rotationIndex = (k + 59) % 128;
        int k5 = (k + 59) % 2;
        if (!(k5 == 0)) {
            return localPath;
        } else {
            // always throws a NullPointerException
            int length = ((Object[]) null).length;
            return localPath;
        }
    }

    /**
     * Returns the stored suffix from either branch, and writes rotationIndex = (state + 113) % 128
     * and then rotationState = (that + 119) % 128, e.g. state 0 gives 113, then 232 % 128 = 104.
     */
    public final String getSuffix() {
        int k = rotationState;
        int index = (k + 113) % 128;
        rotationIndex = index;
        int r = (k + 113) % 2;
        String localSuffix;
        if (!(r == 0)) {
            localSuffix = this.suffix;
        } else {
            localSuffix = this.suffix;

            Object obj = null;
            int k6 = ((Object[]) obj).length;
        }

        int k7 = index + 119;
        rotationState = k7 % 128;

        if (!(k7 % 2 == 0)) {
            ((ProviderInfo) null).superHashCode();
            return localSuffix;
        }
        return localSuffix;
    }

    /**
     * Clearing enabled makes later buildKey calls leave out the user segment even when a user id
     * is set.
     */
    public final void disable() {
        int i = rotationIndex;

        rotationState = (i + 19) % 128;
        int j = (i + 19) % 2;
        this.enabled = false;
        rotationState = (i + 85) % 128;
        int k = (i + 85) % 2;
        if (k != 0) {
            int m = 95 / 0;

        }
    }

    public final String buildKey() {
        int i = rotationIndex;

        rotationState = (i + 19) % 128;
        int j = (i + 19) % 2;
        String buildKey = decodeString(new int[]{}, 9).intern();
        // Read on each call, so a changed user id shows up in the next key.
        String userId = DralatecTracebackImpl.getInstance().getUserData().getUserId();


        // The user segment is added only when both hold; a disabled provider or a null or empty id
        // gives a key that goes straight from the leading string to the prefix.
        if (this.enabled && !TextUtils.isEmpty(userId)) {
            buildKey = buildKey +


                    decodeString(new int[]{}, 4).intern()

                    + userId +


                    decodeString(new int[]{}, 1).intern();
        }

        // Plain concatenation, so a null prefix, name, suffix or path appears as the text null.
        buildKey = buildKey +


                this.prefix +


                decodeString(new int[]{}, 1).intern()

                + this.name +


                decodeString(new int[]{}, 5).intern()

                + this.suffix +


                decodeString(new int[]{}, 1).intern()

                + this.path;


        int state = rotationState;
        rotationIndex = (state + 41) % 128;
        int k = (state + 41) % 2;
        return


                buildKey;
    }


    /**
     * Builds a fresh key through buildKey, so the same user-segment rule applies, then
     * String.replace swaps every occurrence of one decoded string for another.
     */
    public final String buildNormalizedKey() {
        int i = rotationState;

        rotationIndex = (i + 49) % 128;
        int j = (i + 49) % 2;
        String buildNormalizedKey = buildKey().replace(decodeString(new int[]{}, 1).intern(),


                decodeString(new int[]{}, 1).intern());


        int index = rotationIndex + 27;
        rotationState = index % 128;
        int k = index % 2;
        if (!(k != 0)) {
            return buildNormalizedKey;
        } else {
            ((ProviderInfo) null).superHashCode();
            return buildNormalizedKey;
        }
    }

    /**
     * Cloned on each decode so every call hands the cipher its own array.
     */
    private static int[] decodeTable = {};

    // Unpacks two chars per int and runs each four-char block through the cipher.
    private static String decodeString(int[] data, int length) {
        // Two chars per input int; the result keeps only the first length chars of this array.
        char[] out = new char[data.length * 2];
        int[] k = (int[]) decodeTable.clone();
        char[] block = new char[4];
        int i = 0;
        while (i < data.length) {
            int j = rotationIndex;

            rotationState = (j + 85) % 128;
            int l = (j + 85) % 2;
            // Each int packs two chars, high 16 bits first, e.g. 0x00410042 gives 'A' then 'B';
            // ints are read in pairs, so data needs an even length.
            block[0] = (char) (data[i] >> 16);
            block[1] = (char) data[i];
            block[2] = (char) (data[i + 1] >> 16);
            block[3] = (char) data[i + 1];

            // The cipher works on block in place, as its results are read back from the same
            // array.
            BlockCipher2.cipherBlock(block, k, false);

            out[(i * 2)] = block[0];
            out[(i * 2 + 1)] = block[1];
            out[(i * 2 + 2)] = block[2];
            out[(i * 2 + 3)] = block[3];
            i += 2;
            rotationState = (j + 59) % 128;
            int i1 = (j + 59) % 2;
        }
        String result = new String(out, 0, length);
        int k1 = rotationState;

        rotationIndex = (k1 + 65) % 128;
        int l1 = (k1 + 65) % 2;
        if (!(l1 != 0)) {


            int m1 = ((Object[]) null).length;
        }

        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    /**
     * Provider whose name is chars 0 and 1 of fallbackChars and whose path is chars 2 to 7, each
     * decoded with its own XOR key.
     */
    public static final class FallbackKey extends ProviderInfo {

        private static int fallbackCounter = 1;
        private static int fallbackIndex = 0;
        private static char[] fallbackChars = {};
        private static long fallbackSeed = 1437286459853568088L;

        public FallbackKey(String prefix, String suffix) {

            super(prefix, FallbackKey.decodeFallback((char) 18216, 0, 2).intern(), suffix, FallbackKey.decodeFallback((char) 0, 2, 6).intern(), (byte) 0);
        }

        /**
         * The start index follows the counter's parity: fallbackIndex 0 gives (0 + 45) % 2 = 1 and
         * starts at 0, while an even result starts at 1 and leaves slot 0 as the zero char.
         */
        private static String decodeFallback(char xorKey, int offset, int length) {
            int k = fallbackIndex;

            fallbackCounter = (k + 45) % 128;
            int l = (k + 45) % 2;
            char[] result2;
            int i;
            if (l == 0) {
                result2 = new char[length];
                i = 1;
            } else {
                result2 = new char[length];
                i = 0;
            }

            fallbackCounter = (k + 97) % 128;
            int i2 = (k + 97) % 2;

            for (; i < length; ++i) {
                // i * fallbackSeed is a long, so after the XORs the cast keeps only the low 16
                // bits.
                result2[i] = (char) (fallbackChars[offset + i] ^ i * fallbackSeed ^ xorKey);
            }

            String decoded = new String(result2);

            // fallbackCounter was just set to (k + 97) % 128, so k = 0 gives 97 and then
            // fallbackIndex = 142 % 128 = 14.
            int m = fallbackCounter + 45;
            fallbackIndex = m % 128;
            int j2 = m % 2;

            if (j2 != 0) {


                ((FallbackKey) null).superHashCode();
            }

            return decoded;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Provider whose name and path come from SeedCipher output followed by a second XOR pass.
     */
    public static final class PrimaryKey extends ProviderInfo {

        private static int primaryCounter = 1;
        private static int primaryIndex = 0;
        private static long primarySeed = 8844566523565754026L;

        public PrimaryKey(String prefix, String suffix) {

            super(prefix, decodePrimary("").intern(), suffix, decodePrimary("").intern(), (byte) 0);
        }

        /**
         * The first four chars of SeedCipher's output act as a key for the rest: char i from 4 on
         * is XORed with char i % 4 and (i - 4) * seed, and those four are dropped, so the output
         * needs at least four chars.
         */
        private static String decodePrimary(String encoded) {
            char[] data = (encoded != null) ? encoded.toCharArray() : null;
            char[] decoded = SeedCipher.decrypt(primarySeed, data);

            int k = primaryIndex;
            primaryCounter = (k + 53) % 128;
            int l1 = (k + 53) % 2;

            for (int i = 4; i < decoded.length; ++i) {
                decoded[i] = (char) (decoded[i] ^ decoded[i % 4] ^ (i - 4) * primarySeed);
            }
            String result = new String(decoded, 4, decoded.length - 4);

            k = primaryIndex;
            primaryCounter = (k + 115) % 128;
            int j2 = (k + 115) % 2;
            return result;
        }
    }

    /**
     * Name is chars 0 to 3 of secondaryChars and path is chars 4 to 11.
     */
    public static final class SecondaryKey extends ProviderInfo {

        private static int secondaryCounter = 1;
        private static int secondaryIndex = 0;
        private static char[] secondaryChars = {};
        private static long secondarySeed = -7723071529734843772L;

        public SecondaryKey(String prefix, String suffix) {

            super(prefix, SecondaryKey.decodeSecondary((char) 43432, 0, 4).intern(), suffix, SecondaryKey.decodeSecondary((char) 0, 4, 8).intern(), (byte) 0);
        }

        /**
         * Same per-char XOR rule as the fallback decoder, but always starting at index 0, so every
         * slot is filled.
         */
        private static String decodeSecondary(char xorKey, int offset, int length) {
            int k = secondaryIndex;

            secondaryCounter = (k + 37) % 128;
            int l = (k + 37) % 2;

            char[] decoded = new char[length];

            secondaryCounter = (k + 25) % 128;
            int i1 = (k + 25) % 2;

            int i = 0;
            while (i < length) {

                int j = secondaryIndex;
                secondaryCounter = (j + 23) % 128;
                int j1 = (j + 23) % 2;
                decoded[i] = (char) (secondaryChars[offset + i] ^ i * secondarySeed ^ xorKey);
                ++i;

            }
            return new String(decoded);
        }
    }

    /**
     * Both calls pass shiftFlag false, so only the add, subtract and rotate steps apply here.
     */
    public static final class TertiaryKey extends ProviderInfo {

        private static int tertiaryIndex = 0;
        private static int tertiaryFlag = 1;
        private static int tertiaryCounter = 93;

        public TertiaryKey(String prefix, String suffix) {
            super(prefix, decodeTertiary("", false, 2, 202, 2).intern(), suffix, decodeTertiary("", false, 3, 189, 6).intern(), (byte) 0);
        }

        /**
         * Each char gets xorKey added and tertiaryCounter (93) subtracted, wrapping in 16 bits:
         * 202 gives a net +109 and 189 a net +96; encoded must hold at least length chars.
         */
        private static String decodeTertiary(String encoded, boolean shiftFlag, int rotation, int xorKey, int length) {
            char[] data = (encoded != null) ? encoded.toCharArray() : null;
            char[] shifted = new char[length];
            int i = 0;
            while (i < length) {
                shifted[i] = (char) (data[i] + xorKey);
                shifted[i] = (char) (shifted[i] - tertiaryCounter);
                ++i;
            }
            // Rotates left by rotation places, moving the first rotation chars to the end: length
            // 6 with rotation 3 turns abcdef into defabc, while rotation equal to length, as in
            // the name call, keeps the order.
            if (rotation > 0) {
                char[] temp = new char[length];
                System.arraycopy(shifted, 0, temp, 0, length);
                System.arraycopy(temp, 0, shifted, length - rotation, rotation);
                System.arraycopy(temp, rotation, shifted, 0, length - rotation);

                int k = tertiaryIndex;
                tertiaryFlag = (k + 41) % 128;
                int i1 = (k + 41) % 2;
            }
            // Reverses the chars; when the counter step gives an odd parity the loop starts at 1,
            // so slot 0 holds the zero char instead of the last char.
            if (shiftFlag) {

                int k = tertiaryFlag;
                tertiaryIndex = (k + 99) % 128;
                int flag = (k + 99) % 2;

                char[] reversed = flag != 0 ? new char[length] : new char[length];
                for (i = flag == 0 ? 0 : 1; i < length; ++i) {
                    reversed[i] = shifted[length - i - 1];
                }
                shifted = reversed;
            }
            return new String(shifted);
        }
    }

}
