/*
 * Groups three ProbeCheck implementations, one for each SDK class they report: VungleApiClient,
 * the network VungleApiClient and VunglePub. Each returns an SDK name, a provider key pair and an
 * agent name produced by its own private decode, and creates the matching VungleBridge adapter
 * around a given IAgent. The decoders differ: one passes 32-bit words through
 * StringCodec.cipherBlock, one XORs a table slice with a long mask, and one passes char pairs
 * through Cipher2.decryptPair. Each nested class keeps its own two static counters, stepped mod
 * 128.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.vungle.publisher.VunglePub;
import com.vungle.warren.VungleApiClient;

public final class VungleProbeChecks {

    /**
     * Probe for the VungleApiClient class. Its strings are unpacked by decode from int arrays and
     * cut to a given length, and createAgent wraps the IAgent in a WarrenPresenterBridge.
     */
    public static final class VungleApiClientInfo implements ProbeCheck {

        // Counters stepped on every call; their parity picks some of the branches below.
        private static int secondaryCounter;

        private static int primaryCounter = 1;

        /**
         * decode clones this array on every call, so cipherBlock works on a copy and the table
         * stays unchanged between calls.
         */
        private static int[] keyInts = {};

        @Override
        public final String getSdkName() {
            // Odd steps keep 33 chars of the decoded text and even steps keep 111. Example: with
            // secondaryCounter at 0, step is 91, which is odd, so 33 chars are kept.
            int step = secondaryCounter + 91;
            primaryCounter = step % 128;
            return (step % 2 != 0
                    ? decode(new int[]{}, 33)
                    : decode(new int[]{}, 111)).intern();
        }

        @Override
        public final Class getSdkClass() {
            // Both branches choose the same class, so only the counter updates depend on the
            // parity.
            int step = primaryCounter + 37;
            int state = step % 128;
            secondaryCounter = state;
            Class<VungleApiClient> sdkClass;
            if (step % 2 == 0) {
                sdkClass = VungleApiClient.class;
            } else {
                sdkClass = VungleApiClient.class;
                // Throws a NullPointerException on odd steps.
                int length = ((Object[]) null).length;
            }
            // state starts from the value just stored. Example: with primaryCounter at 1, step is
            // 38 and state is 38, then 139 % 128 gives 11.
            state += 101;
            primaryCounter = state % 128;
            int parity = state % 2;
            return sdkClass;
        }

        @Override
        public final ProviderInfo.PrimaryKey getProviderInfo() {
            // The two key parts are decoded separately, with lengths 22 and 3.
            ProviderInfo.PrimaryKey primaryKey = new ProviderInfo.PrimaryKey(decode(new int[]{}, 22).intern(),
                                               decode(new int[]{}, 3).intern());
            int step = secondaryCounter + 89;
            primaryCounter = step % 128;
            int parity = step % 2;
            return primaryKey;
        }

        @Override
        public final AgentBridge createAgent(IAgent agent) {
            // The bridge receives an 11-char decoded name together with the agent.
            VungleBridge.WarrenPresenterBridge apiAdapter = new VungleBridge.WarrenPresenterBridge(decode(new int[]{}, 11).intern(), agent);
            int step = primaryCounter + 93;
            secondaryCounter = step % 128;
            int parity = step % 2;
            return apiAdapter;
        }

        @Override
        public final String getAgentName() {
            int step = primaryCounter + 23;
            secondaryCounter = step % 128;
            int parity = step % 2;
            String s = decode(new int[]{}, 6).intern();
            int nextStep = primaryCounter + 41;
            secondaryCounter = nextStep % 128;
            int nextParity = nextStep % 2;
            return s;
        }

        /**
         * Each pair of ints yields four chars: the high and then the low 16 bits of ints[i],
         * followed by those of ints[i + 1]. The block is passed through StringCodec.cipherBlock
         * with the cloned key and false and lands at result[2i] through result[2i + 3].
         * ints.length must be even, and length must not exceed twice ints.length.
         */
        private static String decode(int[] ints, int length) {
            int step = primaryCounter + 5;
            secondaryCounter = step % 128;
            int parity = step % 2;
            char[] chars, result;
            int[] copy;
            int i;
            chars = new char[4];
            // Each int carries two chars, so four ints give eight chars.
            result = new char[ints.length << 1];
            copy = (int[]) keyInts.clone();
            int nextStep = secondaryCounter + 73;
            primaryCounter = nextStep % 128;
            int nextParity = nextStep % 2;
            for (i = 0; i < ints.length; i += 2) {
                // Example: 0x00410042 splits into 0x0041 and then 0x0042. The shift and the cast
                // keep exactly 16 bits each.
                chars[0] = (char) (ints[i] >> 16);
                chars[1] = (char) ints[i];
                chars[2] = (char) (ints[i + 1] >> 16);
                chars[3] = (char) ints[i + 1];
                StringCodec.cipherBlock(chars, copy, false);
                result[i << 1] = chars[0];
                result[(i << 1) + 1] = chars[1];
                result[(i << 1) + 2] = chars[2];
                result[(i << 1) + 3] = chars[3];
            }
            // Only the first length chars are kept, so padding from the last block is dropped.
            return new String(result, 0, length);
        }

    }

    /**
     * Probe for the network VungleApiClient class. Its strings come from slices of keyChars XORed
     * with index * keyMask and a key char, and createAgent wraps the IAgent in a
     * WarrenNetworkBridge.
     */
    public static final class VungleWarrenClientInfo implements ProbeCheck {

        // Counters stepped on every call; their parity picks some of the branches below.
        private static int primaryCounter = 1;

        private static int secondaryCounter;

        /**
         * The slices lie back to back: 0/41 for the SDK name, 41/20 and 61/3 for the provider key,
         * 64/9 for the bridge name and 73/6 for the agent name, ending at 79.
         */
        private static char[] keyChars = {};

        private static long keyMask = -8799752058698935865L;

        @Override
        public final String getSdkName() {
            int step = primaryCounter + 73;
            secondaryCounter = step % 128;
            int parity = step % 2;
            String s = decode('\0', 0, 41).intern();
            int nextStep = primaryCounter + 63;
            secondaryCounter = nextStep % 128;
            if (nextStep % 2 != 0) {
                // Throws a NullPointerException on odd steps.
                ((VungleWarrenClientInfo) null).superHashCode();
            }
            return s;
        }

        @Override
        public final Class getSdkClass() {
            // Both counter updates are derived from the value read here, so the second assignment
            // to primaryCounter replaces the first.
            int current = secondaryCounter;
            int step = current + 125;
            primaryCounter = step % 128;
            int parity = step % 2;
            Class<com.vungle.warren.network.VungleApiClient> sdkClass = com.vungle.warren.network.VungleApiClient.class;
            int nextStep = current + 1;
            primaryCounter = nextStep % 128;
            int nextParity = nextStep % 2;
            return sdkClass;
        }

        @Override
        public final ProviderInfo.PrimaryKey getProviderInfo() {
            ProviderInfo.PrimaryKey primaryKey = new ProviderInfo.PrimaryKey(decode(
                                                       '\0', 41, 20).intern(), decode(
                    '\uf7f8', 61, 3).intern());
            int step = secondaryCounter + 81;
            primaryCounter = step % 128;
            int parity = step % 2;
            return primaryKey;
        }

        @Override
        public final AgentBridge createAgent(IAgent agent) {
            VungleBridge.WarrenNetworkBridge warrenAdapter = new VungleBridge.WarrenNetworkBridge(decode(
                                                          '\ud438', 64, 9).intern(), agent);
            int step = secondaryCounter + 75;
            primaryCounter = step % 128;
            if (step % 2 == 0) {
                // Throws a NullPointerException on even steps.
                int length = ((Object[]) null).length;
            }
            return warrenAdapter;
        }

        @Override
        public final String getAgentName() {
            int step = primaryCounter + 121;
            secondaryCounter = step % 128;
            int parity = step % 2;
            String s = decode('\0', 73, 6).intern();
            int nextStep = primaryCounter + 11;
            secondaryCounter = nextStep % 128;
            int nextParity = nextStep % 2;
            return s;
        }

        /**
         * This uses the same scheme as VerizonAdsProbeCheck: the table char XOR index * keyMask
         * XOR key. The long product can overflow, and the cast keeps only its low 16 bits. offset
         * + length must stay within keyChars.
         */
        private static String decode(char key, int offset, int length) {
            int step = secondaryCounter + 25;
            primaryCounter = step % 128;
            int parity = step % 2;
            char[] chars = new char[length];
            for (int index = 0; index < length; index++) {
                int loopStep = secondaryCounter + 61;
                primaryCounter = loopStep % 128;
                int loopParity = loopStep % 2;
                // Example: when index is 1, the table char is mixed with the low 16 bits of
                // keyMask and with key.
                chars[index] = (char) (keyChars[offset + index] ^ (index * keyMask) ^ key);
            }
            String s = new String(chars);
            int endStep = primaryCounter + 113;
            secondaryCounter = endStep % 128;
            if (endStep % 2 != 0) {
                // Throws a NullPointerException on odd steps.
                ((VungleWarrenClientInfo) null).superHashCode();
            }
            return s;
        }

        private int superHashCode() {
            return super.hashCode();
        }

    }

    /**
     * Probe for the VunglePub class. Each string comes from decode of a char-pair string, and
     * createAgent wraps the IAgent in a VunglePubBridge.
     */
    public static final class VunglePubInfo implements ProbeCheck {

        // Counters stepped on every call; their parity picks some of the branches below.
        private static int primaryCounter = 1;
        private static int secondaryCounter;

        /**
         * decode passes these to Cipher2.decryptPair in the order keyB, keyC, keyD, keyA, so
         * changing a value or the order changes every decoded string.
         */
        private static char keyA = '\u05e4';
        private static char keyB = '\ua309';
        private static char keyC = '\u9e4d';
        private static char keyD = '\uf374';

        @Override
        public final String getSdkName() {
            int step = primaryCounter + 41;
            secondaryCounter = step % 128;
            int parity = step % 2;
            String s = decode("").intern();
            int nextStep = primaryCounter + 75;
            secondaryCounter = nextStep % 128;
            if (nextStep % 2 != 0) {
                // Throws a NullPointerException on odd steps.
                int length = ((Object[]) null).length;
            }
            return s;
        }

        @Override
        public final Class getSdkClass() {
            // As in the network probe, both updates start from the same saved value, and the later
            // one is the one that stays in primaryCounter.
            int current = secondaryCounter;
            int step = current + 53;
            primaryCounter = step % 128;
            int parity = step % 2;
            Class<VunglePub> sdkClass = VunglePub.class;
            int nextStep = current + 59;
            primaryCounter = nextStep % 128;
            int nextParity = nextStep % 2;
            return sdkClass;
        }

        @Override
        public final ProviderInfo.PrimaryKey getProviderInfo() {
            // Both key parts are decoded through the same char-pair scheme.
            ProviderInfo.PrimaryKey primaryKey = new ProviderInfo.PrimaryKey(decode("").intern(), decode("").intern());
            int step = primaryCounter + 1;
            secondaryCounter = step % 128;
            int parity = step % 2;
            return primaryKey;
        }

        @Override
        public final AgentBridge createAgent(IAgent agent) {
            // The bridge receives the decoded name together with the agent.
            VungleBridge.VunglePubBridge pubAdapter = new VungleBridge.VunglePubBridge(decode("").intern(), agent);
            int step = secondaryCounter + 63;
            primaryCounter = step % 128;
            int parity = step % 2;
            return pubAdapter;
        }

        @Override
        public final String getAgentName() {
            int step = secondaryCounter + 117;
            primaryCounter = step % 128;
            int parity = step % 2;
            String s = decode("").intern();
            int nextStep = primaryCounter + 115;
            secondaryCounter = nextStep % 128;
            int nextParity = nextStep % 2;
            return s;
        }

        /**
         * Decodes two chars per step through Cipher2.decryptPair. The first decoded char is the
         * text length and the text starts at index 1. s must have even length and must decode to
         * at least length + 1 chars.
         */
        private static String decode(String s) {
            char[] chars = null;
            if (s != null) {
                int step = primaryCounter + 69;
                secondaryCounter = step % 128;
                if (step % 2 == 0) {
                    chars = s.toCharArray();
                } else {
                    chars = s.toCharArray();
                    // Throws a NullPointerException on odd steps.
                    ((VunglePubInfo) null).superHashCode();
                }
            }
            char[] result = new char[chars.length];
            char[] cArray = new char[2];
            int step = primaryCounter + 107;
            secondaryCounter = step % 128;
            int parity = step % 2;
            for (int i = 0; i < result.length; i += 2) {
                cArray[0] = chars[i];
                cArray[1] = chars[i + 1];
                Cipher2.decryptPair(cArray, keyB, keyC, keyD, keyA);
                result[i] = cArray[0];
                result[i + 1] = cArray[1];
            }
            // Example: if the first decoded char is 3, the result is made of chars 1 to 3 and the
            // rest are dropped.
            return new String(result, 1, result[0]);
        }

        /**
         * VunglePubInfo does not override hashCode, so this returns Object's identity hash.
         */
        private int superHashCode() {
            return super.hashCode();
        }

    }

}
