/*
 * Groups three NetworkAdapter descriptors for Vungle SDK classes. Each reports a name, an SDK
 * name, a key pair and a target class, and wraps the caller's IAgent in a matching
 * VungleAdAdapters adapter. They differ in how stored data becomes text. VunglePubInfo slices
 * KEY_TABLE and applies a key-driven transform, rotation, reversal and subtraction.
 * VungleApiClientInfo runs int pairs through CharBlockCipher with a copy of keySchedule.
 * VungleNetworkClientInfo runs CharStreamCipher with streamKey and then unmasks past a header.
 * Each class keeps its own static counters, moved modulo 128 on every call, and several methods
 * throw on one parity, so results depend on earlier calls to the same class.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.vungle.publisher.VunglePub;
import com.vungle.warren.VungleApiClient;

public final class VungleAdapters {

    public static final class VunglePubInfo implements NetworkAdapter {
        // Counters that drive the opaque branch predicates below.
        private static int branchCounter;
        private static int branchToggle = 1;
        private static char[] KEY_TABLE = {};

        @Override
        public final String getName() {
            int step = branchToggle + 81;
            branchCounter = step % 128;
            int parity = step % 2;
            // getName alone passes reverse false; the other getters reverse the slice before the
            // final subtraction.
            String name = getExtractedValue(new int[]{},
                    "",
                    false).intern();
            int nextStep = branchToggle + 83;
            branchCounter = nextStep % 128;
            int nextParity = nextStep % 2;
            return name;
        }

        @Override
        public final Class getTargetClass() {
            int step = branchCounter + 47;
            branchToggle = step % 128;
            Class<VunglePub> targetClass;
            // An even step reaches the division by zero and throws; an odd step returns the class.
            if ((step % 2 == 0 ? 46 : 33) != 33) {
                targetClass = VunglePub.class;
                try {
                    int quotient = 76 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                targetClass = VunglePub.class;
            }
            return targetClass;
        }

        @Override
        public final AdConfig.AdKeyPair getConfig() {
            AdConfig.AdKeyPair keyPair = new AdConfig.AdKeyPair(getExtractedValue(new int[]{},
                    "",
                    true).intern(), getExtractedValue(new int[]{}, null, true).intern());
            int step = branchCounter + 29;
            branchToggle = step % 128;
            int parity = step % 2;
            return keyPair;
        }

        @Override
        public final AdNetworkAdapter createAdapter(IAgent agent) {
            VungleAdAdapters.VunglePubAdapter adapter = new VungleAdAdapters.VunglePubAdapter(getExtractedValue(new int[]{}, "", true)
                    .intern(), agent);
            int step = branchToggle + 29;
            branchCounter = step % 128;
            int parity = step % 2;
            return adapter;
        }

        @Override
        public final String getSdkName() {
            int step = branchToggle + 87;
            branchCounter = step % 128;
            int parity = step % 2;
            String sdkName = getExtractedValue(new int[]{}, "", true).intern();
            int nextStep = branchToggle + 9;
            branchCounter = nextStep % 128;
            int nextParity = nextStep % 2;
            return sdkName;
        }

        // Decodes a slice of KEY_TABLE: optional key-driven transform, rotation, reversal and shift.
        private static String getExtractedValue(int[] data, String key, boolean reverse) {
            try {
                int index = 0;
                // A null key gives null keyBytes, which skips the transform block below.
                byte[] keyBytes = (byte[]) ((key != null ? 0 : 1) == 0 ? key.getBytes("") : key);
                // data must hold at least four ints: the table offset, the slice length, the
                // amount subtracted from each char and the rotation amount. KEY_TABLE must cover
                // offset through offset+length.
                int keyOffset = data[0];
                int keyLength = data[1];
                int shiftLength = data[2];
                int cycleLength = data[3];
                char[] table = KEY_TABLE;
                char[] origKey = new char[keyLength];
                System.arraycopy(table, keyOffset, origKey, 0, keyLength);
                if (keyBytes != null) {
                    int step = branchCounter + 109;
                    branchToggle = step % 128;
                    int parity = step % 2;
                    char[] decoded = new char[keyLength];
                    char previous = '\0';
                    for (int position = 0; position < keyLength; position++) {
                        int loopStep = branchCounter + 33;
                        int loopState = loopStep % 128;
                        branchToggle = loopState;
                        // When loopStep is odd, a key byte of 1 selects the alternate branch; when
                        // it is even, a key byte of 0 does. Other bytes take plain doubling.
                        // loopStep changes only after the alternate branch updates branchCounter.
                        if ((loopStep % 2 == 0 ? 84 : 53) != 84 ? (keyBytes[position] == 1 ? 0 : 1) != 1 : (keyBytes[position] == 0 ? 93 : 63) != 63) {
                            loopState += 27;
                            branchCounter = loopState % 128;
                            if (loopState % 2 != 0) {
                                decoded[position] = (char) ((origKey[position] >>> 1) / 1 >> previous);
                            } else {
                                decoded[position] = (char) ((origKey[position] << 1) + 1 - previous);
                            }
                        } else {
                            // Each output char depends on the previous output, so one changed char
                            // alters all that follow. For example, 65 after a previous of 0 gives
                            // 130, then 66 after 130 gives 2.
                            decoded[position] = (char) ((origKey[position] << 1) - previous);
                        }
                        previous = decoded[position];
                    }
                    origKey = decoded;
                }
                if ((cycleLength > 0 ? 0 : 1) == 0) {
                    char[] shifted = new char[keyLength];
                    System.arraycopy(origKey, 0, shifted, 0, keyLength);
                    // Rotates left by cycleLength: "abcde" with cycleLength 2 becomes "cdeab". A
                    // cycleLength above keyLength makes cycleLen negative, and arraycopy throws.
                    int cycleLen = keyLength - cycleLength;
                    System.arraycopy(shifted, 0, origKey, cycleLen, cycleLength);
                    System.arraycopy(shifted, cycleLength, origKey, 0, cycleLen);
                }
                if ((reverse ? 0 : 1) == 0) {
                    char[] reordered = new char[keyLength];
                    for (int position = 0; position < keyLength; position++) {
                        reordered[position] = origKey[keyLength - position - 1];
                    }
                    origKey = reordered;
                }
                // Subtracts data[2] from every char, so 3 turns 'd' into 'a'. The compound
                // assignment narrows to char, so values wrap modulo 65536.
                if ((shiftLength > 0 ? 52 : 86) == 52) {
                    for (; index < keyLength; index++) {
                        int loopStep = branchToggle + 3;
                        branchCounter = loopStep % 128;
                        int loopParity = loopStep % 2;
                        origKey[index] -= data[2];
                    }
                }
                return new String(origKey);
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // Rethrows any throwable without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    public static final class VungleApiClientInfo implements NetworkAdapter {
        // Counters that drive the opaque branch predicates below.
        private static int branchCounter;
        private static int branchToggle = 1;
        /**
         * Each decode clones keySchedule, so CharBlockCipher receives a separate array and the
         * static schedule stays as it is.
         */
        private static int[] keySchedule = {};

        @Override
        public final String getName() {
            int step = branchCounter + 107;
            branchToggle = step % 128;
            // The parity of step picks how many decoded chars are kept: 33 when odd, 120 when
            // even.
            return ((step % 2 == 0 ? 85 : 42) != 85
                    ? getExtractedValue(new int[]{}, 33)
                    : getExtractedValue(new int[]{}, 120)).intern();
        }

        @Override
        public final Class getTargetClass() {
            int step = branchToggle + 53;
            branchCounter = step % 128;
            Class<VungleApiClient> targetClass;
            // An odd step throws a NullPointerException through the call on a null reference; an
            // even step returns the class.
            if ((step % 2 != 0 ? 1 : 0) != 0) {
                targetClass = VungleApiClient.class;
                try {
                    ((VungleApiClientInfo) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                targetClass = VungleApiClient.class;
            }
            return targetClass;
        }

        @Override
        public final AdConfig.AdKeyPair getConfig() {
            AdConfig.AdKeyPair keyPair = new AdConfig.AdKeyPair(getExtractedValue(new int[]{}, 22).intern(),
                    getExtractedValue(new int[]{}, 3).intern());
            int step = branchToggle + 49;
            branchCounter = step % 128;
            // An odd step reads the length of a null array and throws; an even step returns the
            // pair.
            if ((step % 2 != 0 ? 34 : 61) != 61) {
                try {
                    int length = ((Object[]) null).length;
                    return keyPair;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return keyPair;
        }

        @Override
        public final AdNetworkAdapter createAdapter(IAgent agent) {
            VungleAdAdapters.LocalAdAdapter adapter = new VungleAdAdapters.LocalAdAdapter(getExtractedValue(new int[]{},
                    11).intern(), agent);
            int step = branchToggle + 51;
            branchCounter = step % 128;
            int parity = step % 2;
            return adapter;
        }

        @Override
        public final String getSdkName() {
            int step = branchCounter + 53;
            branchToggle = step % 128;
            // The parity of step picks the kept length: 6 chars when odd, 51 when even.
            String sdkName = ((step % 2 == 0 ? 43 : 73) != 43
                    ? getExtractedValue(new int[]{}, 6)
                    : getExtractedValue(new int[]{}, 51)).intern();
            int nextStep = branchCounter + 123;
            branchToggle = nextStep % 128;
            // Only an odd nextStep returns; an even one throws through the null call.
            if ((nextStep % 2 == 0 ? 1 : 0) != 1) {
                return sdkName;
            }
            try {
                ((VungleApiClientInfo) null).superHashCode();
                return sdkName;
            } catch (Throwable e) {
                throw e;
            }
        }

        // Deciphers pairs of ints as 4-char blocks and keeps the first `length` chars.
        private static String getExtractedValue(int[] data, int length) {
            int step = branchToggle + 27;
            branchCounter = step % 128;
            int parity = step % 2;
            char[] block = new char[4];
            // Each int yields two chars, so n ints give 2n chars. data needs an even length,
            // because each round also reads data[index + 1].
            char[] decoded = new char[data.length << 1];
            int[] key = (int[]) keySchedule.clone();
            int nextStep = branchToggle + 107;
            branchCounter = nextStep % 128;
            int nextParity = nextStep % 2;
            for (int index = 0; (index < data.length ? 67 : 41) != 41; index += 2) {
                int loopStep = branchCounter + 117;
                branchToggle = loopStep % 128;
                int loopParity = loopStep % 2;
                // Splits each int into its high then low 16 bits; 0x00410042 gives chars 0x41 and
                // 0x42.
                block[0] = (char) (data[index] >> 16);
                block[1] = (char) data[index];
                int next = index + 1;
                block[2] = (char) (data[next] >> 16);
                block[3] = (char) data[next];
                CharBlockCipher.process(block, key, false);
                int offset = index << 1;
                decoded[offset] = block[0];
                decoded[offset + 1] = block[1];
                decoded[offset + 2] = block[2];
                decoded[offset + 3] = block[3];
            }
            // length must not exceed 2 * data.length. For example, 4 ints decode to 8 chars, and a
            // length of 6 keeps the first six.
            return new String(decoded, 0, length);
        }

        // Invoked on a null reference to raise a NullPointerException.
        private int superHashCode() {
            return super.hashCode();
        }
    }

    public static final class VungleNetworkClientInfo implements NetworkAdapter {
        /**
         * streamKey seeds CharStreamCipher and also enters the unmasking step, where it is
         * multiplied by each char's distance from the header.
         */
        private static long streamKey = -2252496219821479870L;
        // Counters that drive the opaque branch predicates below.
        private static int branchToggle = 1;
        private static int branchCounter;

        @Override
        public final String getName() {
            int step = branchCounter + 119;
            branchToggle = step % 128;
            String name;
            // An even step decodes and then throws through the null call; an odd step keeps the
            // decoded name.
            if ((step % 2 == 0 ? 95 : 47) != 47) {
                name = getExtractedValue("")
                        .intern();
                try {
                    ((VungleNetworkClientInfo) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                name = getExtractedValue("")
                        .intern();
            }
            int nextStep = branchToggle + 73;
            branchCounter = nextStep % 128;
            // An odd nextStep reads the length of a null array and throws; an even one returns the
            // name.
            if ((nextStep % 2 != 0 ? 0 : 1) != 1) {
                try {
                    int length = ((Object[]) null).length;
                    return name;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return name;
        }

        @Override
        public final Class getTargetClass() {
            int step = branchToggle + 83;
            int state = branchCounter = step % 128;
            int parity = step % 2;
            // This is the VungleApiClient in com.vungle.warren.network, a different class from the
            // com.vungle.warren one that VungleApiClientInfo targets.
            Class<com.vungle.warren.network.VungleApiClient> targetClass = com.vungle.warren.network.VungleApiClient.class;
            int nextStep = state + 7;
            branchToggle = nextStep % 128;
            int nextParity = nextStep % 2;
            return targetClass;
        }

        @Override
        public final AdConfig.AdKeyPair getConfig() {
            AdConfig.AdKeyPair keyPair = new AdConfig.AdKeyPair(getExtractedValue("")
                    .intern(), getExtractedValue("").intern());
            int step = branchCounter + 69;
            branchToggle = step % 128;
            int parity = step % 2;
            return keyPair;
        }

        @Override
        public final AdNetworkAdapter createAdapter(IAgent agent) {
            VungleAdAdapters.AdvertisementPresenterAdapter adapter = new VungleAdAdapters.AdvertisementPresenterAdapter(getExtractedValue("")
                    .intern(), agent);
            int step = branchToggle + 17;
            branchCounter = step % 128;
            int parity = step % 2;
            return adapter;
        }

        @Override
        public final String getSdkName() {
            int step = branchToggle + 25;
            branchCounter = step % 128;
            String sdkName;
            // An odd step decodes and then divides by zero, so it throws; an even step returns the
            // value.
            if ((step % 2 != 0 ? 89 : 20) != 89) {
                sdkName = getExtractedValue("").intern();
            } else {
                sdkName = getExtractedValue("").intern();
                try {
                    int quotient = 48 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int nextStep = branchCounter + 125;
            branchToggle = nextStep % 128;
            int parity = nextStep % 2;
            return sdkName;
        }

        // Runs the stream cipher, then unmasks every char after the 4-char header.
        private static String getExtractedValue(String encoded) {
            Object source = encoded;
            // A null encoded leaves chars null, and it is passed to CharStreamCipher.decode as it
            // is.
            if (encoded != null) {
                int step = branchToggle + 67;
                branchCounter = step % 128;
                if ((step % 2 != 0 ? 28 : 78) != 78) {
                    source = encoded.toCharArray();
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    source = encoded.toCharArray();
                }
            }
            char[] chars = (char[]) source;
            char[] decoded = CharStreamCipher.decode(streamKey, chars);
            int step = branchCounter + 89;
            branchToggle = step % 128;
            int parity = step % 2;
            int index = 4;
            // branchCounter does not change inside the loop, so loopStep keeps the same parity on
            // every pass. Every pass therefore takes the same branch: either it steps 56 indexes
            // at a time, or it visits every index.
            while ((index < decoded.length ? 90 : 50) == 90) {
                int loopStep = branchCounter + 39;
                branchToggle = loopStep % 128;
                if (loopStep % 2 == 0) {
                    decoded[index] = (char) (int) ((decoded[index] | decoded[index / 2]) % (index >> 3 | streamKey));
                    index += 56;
                    continue;
                }
                // XORs each char with header char index % 4 and with (index - 4) * streamKey
                // narrowed to 16 bits. At index 4 the product is 0, so only header char 0 applies;
                // index 9 uses header char 1.
                decoded[index] = (char) (int) (decoded[index] ^ decoded[index % 4] ^ (index - 4) * streamKey);
                index++;
            }
            // Drops the four header chars, so the cipher output must hold at least four chars, or
            // the String constructor throws.
            String result = new String(decoded, 4, decoded.length - 4);
            int endStep = branchToggle + 15;
            branchCounter = endStep % 128;
            int endParity = endStep % 2;
            return result;
        }

        // Invoked on a null reference to raise a NullPointerException.
        private int superHashCode() {
            return super.hashCode();
        }
    }

}
