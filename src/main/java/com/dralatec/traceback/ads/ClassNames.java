/*
 * Defines three NetworkAdapter targets, each tying one Unity SDK class (the UnityAds,
 * UnityServices and AdUnitActivity class literals) to a lookup name, an optional alternate name, a
 * key pair and an adapter built for an IAgent. Each target decodes its names from its own private
 * routine on every call and interns the result instead of caching it. Every target keeps two
 * static counters that its methods rewrite on each call, so the counters are shared by all
 * instances of that target and are not synchronized. UnityAdsTarget supplies only a lookup name
 * and class and returns null for everything else, while the other two return decoded values and a
 * concrete adapter.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.unity3d.ads.adunit.AdUnitActivity;
import com.unity3d.ads2.UnityAds;
import com.unity3d.services.UnityServices;

/**
 * Targets for the Unity Ads and Unity Services SDK classes.
 */
public final class ClassNames {

    /**
     * Target for the Unity Ads SDK class.
     */
    public static final class UnityAdsTarget implements NetworkAdapter {
        /**
         * Being static, these counters are shared by every instance of this class; each update
         * adds a positive number and takes % 128, so both stay within 0..127.
         */
        private static int secondaryCounter = 0;
        private static int primaryCounter = 1;

        /**
         * The name is decoded afresh on each call; intern() folds repeated results into one pooled
         * String.
         */
        @Override
        public final String getLookupName() {
            secondaryCounter = (primaryCounter + 119) % 128;
            final String s = decodeString("").intern();
            secondaryCounter = (primaryCounter + 49) % 128;
            if (secondaryCounter % 2 != 0) {
                int size = ((Object[]) null).length;
            }
            return s;
        }

        /**
         * The class literal links directly against the SDK, so the UnityAds class must be present
         * on the classpath when this method runs.
         */
        @Override
        public final Class getTargetClass() {
            secondaryCounter = (primaryCounter + 61) % 128;
            if (secondaryCounter % 2 != 0) {
                ((UnityAdsTarget) null).hashCode();
            }
            secondaryCounter = (primaryCounter + 123) % 128;
            return UnityAds.class;
        }

        /**
         * This target has no alternate name, so callers must accept a null result.
         */
        @Override
        public final String getAltLookupName() {
            secondaryCounter = (primaryCounter + 117) % 128;
            secondaryCounter = (primaryCounter + 37) % 128;
            return null;
        }

        /**
         * No key pair is supplied for this target; callers must handle null.
         */
        @Override
        public final AdKeyPair getInfoPair() {
            secondaryCounter = (primaryCounter + 73) % 128;
            if (secondaryCounter % 2 != 0) {
                int size = ((Object[]) null).length;
            }
            primaryCounter = (secondaryCounter + 55) % 128;
            return null;
        }

        /**
         * The agent is ignored and no adapter is built; the result is null.
         */
        @Override
        public final AdNetworkAdapter createAdapter(final IAgent agent) {
            primaryCounter = (secondaryCounter + 37) % 128;
            if (primaryCounter % 2 == 0) {
                ((UnityAdsTarget) null).hashCode();
            }
            primaryCounter = (secondaryCounter + 107) % 128;
            if (primaryCounter % 2 == 0) {
                int size = ((Object[]) null).length;
            }
            return null;
        }

        /**
         * These four chars are passed unchanged to CharCipher.transform for every pair that
         * decodeString processes.
         */
        private static char firstKey = '\u1d7c';
        private static char secondKey = '\u5ced';
        private static char thirdKey = '\u3072';
        private static char fourthKey = '\ufda2';

        // Decodes the characters pair by pair; the first decoded char holds the length.
        private static String decodeString(String str) {
            // str must be non-null, because chars.length is read unconditionally below.
            char[] chars = null;
            if (str != null) {
                chars = str.toCharArray();
                primaryCounter = (secondaryCounter + 91) % 128;
            }
            char[] decoded = new char[chars.length];
            char[] pair = new char[2];
            // Characters are consumed two at a time, so the input length must be even or chars[i +
            // 1] runs past the end; a six-char input is handled as the pairs (0,1), (2,3) and
            // (4,5).
            for (int i = 0; i < chars.length; i += 2) {
                pair[0] = chars[i];
                pair[1] = chars[i + 1];
                // The result is read back from pair afterwards, so transform rewrites the array in
                // place.
                CharCipher.transform(pair, firstKey, secondKey, thirdKey, fourthKey);
                decoded[i] = pair[0];
                decoded[i + 1] = pair[1];
            }
            char length = decoded[0];
            // The stored length must not exceed decoded.length - 1; for example, a decoded length
            // of 3 yields decoded[1] through decoded[3].
            String string = new String(decoded, 1, (int) length);
            primaryCounter = (secondaryCounter + 25) % 128;
            if (primaryCounter % 2 == 0) {
                int size = ((Object[]) null).length;
            }
            return string;
        }
    }

    /**
     * Target for the Unity Services SDK class.
     */
    public static final class UnityServicesTarget implements NetworkAdapter {
        private static int secondaryCounter = 0;
        private static int primaryCounter = 1;
        /**
         * Used twice per decode: once passed to CharMixer2.mix, then again multiplied by each
         * char's offset in the xor loop.
         */
        private static long key = -357069255336167589L;
        @Override
        public final String getLookupName() {
            secondaryCounter = (primaryCounter + 31) % 128;
            final String s =decodeString("").intern();
            primaryCounter = (secondaryCounter + 39) % 128;
            return s;
        }

        @Override
        public final Class getTargetClass() {
            primaryCounter = (secondaryCounter + 37) % 128;
            secondaryCounter = (primaryCounter + 51) % 128;
            return UnityServices.class;
        }

        /**
         * Unlike UnityAdsTarget, this target does supply an alternate name, decoded on each call.
         */
        @Override
        public final String getAltLookupName() {
            primaryCounter = (secondaryCounter + 75) % 128;
            String name;
            if (primaryCounter % 2 == 0) {
                name = decodeString("").intern();
                int size = ((Object[]) null).length;
            } else {
                name = decodeString("").intern();
            }
            secondaryCounter = (primaryCounter + 61) % 128;
            return name;
        }

        @Override
        public final AdKeyPair getInfoPair() {
            // Java evaluates the two arguments left to right, so the first decodeString call
            // finishes before the second starts.
            AdKeyPair adKeyPair = new AdKeyPair(decodeString("").intern(), decodeString("").intern());
            secondaryCounter = (primaryCounter + 17) % 128;
            return adKeyPair;
        }

        @Override
        public final AdNetworkAdapter createAdapter(final IAgent agent) {
            // The decoded name and the caller's agent are handed to a TapjoyAdapter, so this
            // target produces that adapter type.
            AdNetworkAdapter adNetworkAdapter = new TapjoyAdapter(decodeString("").intern(), agent);
            secondaryCounter = (primaryCounter + 125) % 128;
            return adNetworkAdapter;
        }

        // Mixes the characters with the key; the first four chars are only used as salt.
        private static String decodeString(String str) {
            char[] arrC = null;
            if (str != null) {
                secondaryCounter = (primaryCounter + 79) % 128;
                if (secondaryCounter % 2 != 0) {
                    arrC = str.toCharArray();
                    int i = 8 / 0;
                } else {
                    arrC = str.toCharArray();
                }
            }
            // The mixed array replaces the input, and the loop below and the final slice work on
            // it.
            arrC = CharMixer2.mix(key, arrC);
            secondaryCounter = (primaryCounter + 31) % 128;
            // Starting at 4 leaves the four leading chars unchanged so they can serve as xor
            // inputs for every later position.
            int t = 4;
            while (t < arrC.length) {
                secondaryCounter = (primaryCounter + 117) % 128;
                if (secondaryCounter % 2 != 0) {
                    arrC[t] = (char) ((arrC[t] ^ arrC[t << 3]) * (t-4-key));
                    t = t + 82;
                } else {
                    // Each char from index 4 on is xored with one of the four leading chars,
                    // cycling through 0..3, and with its offset times the key, then narrowed to
                    // the low 16 bits; for example, t = 6 uses arrC[2] and 2 * key.
                    arrC[t] = (char)(arrC[t] ^ arrC[t % 4] ^ (t - 4) * key);
                    t++;
                }
            }
            // The mixed array needs at least four chars, otherwise the length passed here is
            // negative and the String constructor throws.
            String string = new String(arrC, 4, arrC.length - 4);
            secondaryCounter = (primaryCounter + 99) % 128;
            return string;
        }
    }

    /**
     * Target for the Unity Ads ad unit activity.
     */
    public static final class AdUnitTarget implements NetworkAdapter {
        /**
         * decodeChars reads slices of this shared table, selected by offset and length.
         */
        private static char[] table = {};
        private static int secondaryCounter = 0;
        private static int primaryCounter = 1;
        /**
         * Multiplied by each char's index inside decodeChars, so the first char of every slice is
         * xored with the mask alone.
         */
        private static long key = 4779574108083818541L;

        @Override
        public final String getLookupName() {
            secondaryCounter = (primaryCounter + 51) % 128;
            // The five decodeChars calls in this class read adjacent, non-overlapping slices,
            // 0–36, 37–58, 59–61, 62–72 and 73–80, so the table must hold at least 81 chars.
            final String s = decodeChars(0, '\ua0f5', 37).intern();
            primaryCounter = (secondaryCounter + 99) % 128;
            return s;
        }

        @Override
        public final Class getTargetClass() {
            secondaryCounter = (primaryCounter + 39) % 128;
            primaryCounter = (secondaryCounter + 47) % 128;
            if (primaryCounter % 2 == 0) {
                int size = ((Object[]) null).length;
            }
            return AdUnitActivity.class;
        }

        @Override
        public final String getAltLookupName() {
            primaryCounter = (secondaryCounter + 1) % 128;
            // With a zero mask, only the index-times-key term changes these chars.
            final String s = decodeChars(73, (char) 0, 8).intern();
            primaryCounter = (secondaryCounter + 111) % 128;
            return s;
        }

        @Override
        public final AdKeyPair getInfoPair() {
            final AdKeyPair adKeyPair = new AdKeyPair(decodeChars(37, '\u99cf', 22).intern(), decodeChars(59, '\u4dc7', 3).intern());
            primaryCounter = (secondaryCounter + 21) % 128;
            if (primaryCounter % 2 == 0) {
                ((AdUnitTarget) null).hashCode();
            }
            return adKeyPair;
        }

        @Override
        public final AdNetworkAdapter createAdapter(final IAgent agent) {
            // The adapter produced here is an AdUnitAdapter built from a decoded name and the
            // caller's agent.
            final AdNetworkAdapter adNetworkAdapter = new AdUnitAdapter(decodeChars(62, (char) 0, 11).intern(), agent);
            primaryCounter = (secondaryCounter + 21) % 128;
            if (primaryCounter % 2 == 0) {
                int i = 71 / 0;
            }
            return adNetworkAdapter;
        }

        // Decodes a slice of the table, xoring each char with its index times the key and the mask.
        private static String decodeChars(int offset, char mask, int length) {
            primaryCounter = (secondaryCounter + 47) % 128;
            char[] decoded = new char[length];
            for (int n = 0; n < length; n++) {
                // The long product n * key is xored with the char and the mask and then cast,
                // keeping only the low 16 bits; at n = 0 the key term is zero, so decoded[0] is
                // table[offset] ^ mask.
                decoded[n] = (char) (table[offset + n] ^ (n * key) ^ mask);
                secondaryCounter = (primaryCounter + 87) % 128;
            }
            return new String(decoded);
        }

    }
}
