/*
 * Holds three ProbeCheck implementations, one each for the UnityAds, UnityServices and
 * AdUnitActivity classes, with each entry reporting its SDK by class object and rebuilding its
 * strings through a private decoder. UnityAdsEntry supplies only a name and a class, and returns
 * null for provider info, agent and agent name. The other two build a PrimaryKey from two decoded
 * strings and wrap the caller's IAgent in an AgentHandles handle. Each entry has its own static
 * counters, modulo 128, that its methods advance on every call, and these aren't shared between
 * entries.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.unity3d.ads.adunit.AdUnitActivity;
import com.unity3d.ads2.UnityAds;
import com.unity3d.services.UnityServices;

/**
 * Probe checks for the Unity SDKs.
 * The index fields are counters that only steer opaque branches.
 */
public final class UnityProbeChecks {

    public static final class UnityAdsEntry implements ProbeCheck {

        /**
         * seedIndex and stateIndex are this entry's own counter pair, separate from the other
         * entries' fields.
         */
        private static int seedIndex;
        private static char keyOffset = '\u33ff';
        private static int stateIndex = 1;
        /**
         * keySalt and keySeed start at zero and, like keyOffset, are XORed into every decoded
         * character by decodeChars.
         */
        private static int keySalt;
        private static long keySeed;

        @Override
        public final String getSdkName() {
            int next = stateIndex + 45;
            seedIndex = next % 128;
            int parity = next % 2;
            // The seedAdd argument is added to the third seed character before decoding starts,
            // and keyToggle is XORed into the first key character.
            String value = decodeChars("",
                    "\0\0\0\0", 9555142, "", '\0').intern();
            int next2 = seedIndex + 115;
            stateIndex = next2 % 128;
            if (next2 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return value;
        }

        @Override
        public final Class getSdkClass() {
            int current = stateIndex;
            int next = current + 29;
            seedIndex = next % 128;
            int parity = next % 2;
            // As a class literal this needs UnityAds to be loadable at run time; resolution fails
            // with NoClassDefFoundError rather than producing null.
            Class<UnityAds> value = UnityAds.class;
            int next2 = current + 101;
            seedIndex = next2 % 128;
            if (next2 % 2 != 0) {
                int trap = 92 / 0;
            }
            return value;
        }

        @Override
        public final ProviderInfo.PrimaryKey getProviderInfo() {
            int next = stateIndex + 81;
            seedIndex = next % 128;
            if (next % 2 != 0) {
                ((UnityAdsEntry) null).superHashCode();
            }
            // This entry always returns null here, so callers get no provider key from it.
            return null;
        }

        @Override
        public final AgentHandle createAgent(IAgent agent) {
            int next = seedIndex + 39;
            int state = next % 128;
            stateIndex = state;
            if (next % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            state += 65;
            seedIndex = state % 128;
            int parity = state % 2;
            // The agent argument is ignored and the result is always null, so no handle is created
            // for UnityAds.
            return null;
        }

        @Override
        public final String getAgentName() {
            int next = seedIndex + 107;
            stateIndex = next % 128;
            if (next % 2 == 0) {
                int trap = 52 / 0;
            }
            return null;
        }

        // Decodes the cipher text with a key stream mixed from the key and seed characters.
        private static String decodeChars(String cipher, String seed, int seedAdd, String key, char keyToggle) {
            Object keySource = key;
            Object seedSource = seed;
            Object cipherSource = cipher;
            if (key != null) {
                int next = seedIndex + 65;
                stateIndex = next % 128;
                if (next % 2 == 0) {
                    keySource = key.toCharArray();
                    int length = ((Object[]) null).length;
                } else {
                    keySource = key.toCharArray();
                }
            }
            char[] keyChars = (char[]) keySource;
            if (seed != null) {
                int next = stateIndex + 7;
                seedIndex = next % 128;
                int parity = next % 2;
                seedSource = seed.toCharArray();
            }
            char[] seedChars = (char[]) seedSource;
            char[] cipherChars = (char[]) (cipher != null ? cipher.toCharArray() : cipherSource);
            // Works on copies, so KeyMixer.mix and the two adjustments below never touch the
            // arrays made from the caller's strings. key must have at least one character and seed
            // at least three.
            char[] seedToggleClone = keyChars.clone();
            char[] seedClone = seedChars.clone();
            seedToggleClone[0] = (char) (keyToggle ^ seedToggleClone[0]);
            seedClone[2] += (char) seedAdd;
            int cipherLength = cipherChars.length;
            char[] plain = new char[cipherLength];
            int i = 0;
            while (i < cipherLength) {
                int next = seedIndex + 47;
                stateIndex = next % 128;
                if (next % 2 != 0) {
                    KeyMixer.mix(seedToggleClone, seedClone, i);
                    // On this path, position i XORs the cipher char with key copy slot (i+3)%4, so
                    // i=0 uses slot 3 and i=1 uses slot 0. The long XOR result is cast to int and
                    // then to char, keeping the low 16 bits.
                    plain[i] = (char) (int) (cipherChars[i] ^ seedToggleClone[(i + 3) % 4] ^ keySeed ^ keySalt ^ keyOffset);
                    i++;
                    continue;
                }
                KeyMixer.mix(seedToggleClone, seedClone, i);
                plain[i] = (char) (int) ((cipherChars[i] ^ seedToggleClone[(i - 3) * 3] ^ keySeed | keySalt) - keyOffset);
                i += 11;
            }
            return new String(plain);
        }

        private int superHashCode() {
            return super.hashCode();
        }

    }

    public static final class UnityServicesEntry implements ProbeCheck {

        /**
         * These counters belong to UnityServicesEntry only; AdKitProbeCheck's fields of the same
         * names are separate.
         */
        private static int indexB;
        private static int indexA = 1;
        private static char[] keyTable = {};

        @Override
        public final String getSdkName() {
            int next = indexB + 37;
            indexA = next % 128;
            // Both parity branches make the same call, so the returned string doesn't depend on
            // the counter.
            String value = (next % 2 == 0
                    ? decodeString("",
                    new int[]{}, true)
                    : decodeString("",
                    new int[]{}, true)).intern();
            int next2 = indexA + 41;
            indexB = next2 % 128;
            int parity = next2 % 2;
            return value;
        }

        @Override
        public final Class getSdkClass() {
            int next = indexA + 39;
            indexB = next % 128;
            if (next % 2 != 0) {
                int trap = 28 / 0;
            }
            return UnityServices.class;
        }

        @Override
        public final ProviderInfo.PrimaryKey getProviderInfo() {
            // The first string is decoded with mode true, which reverses it, and the second with
            // mode false, which keeps its order.
            ProviderInfo.PrimaryKey value = new ProviderInfo.PrimaryKey(decodeString("",
                    new int[]{}, true).intern(),
                    decodeString("", new int[]{}, false).intern());
            int next = indexB + 25;
            indexA = next % 128;
            int parity = next % 2;
            return value;
        }

        @Override
        public final AgentHandle createAgent(IAgent agent) {
            // The handle receives a decoded label and the caller's agent.
            AgentHandle value = new AgentHandles.ServicesHandle(decodeString("",
                    new int[]{}, false).intern(), agent);
            int next = indexB + 95;
            indexA = next % 128;
            int parity = next % 2;
            return value;
        }

        @Override
        public final String getAgentName() {
            int next = indexB + 53;
            indexA = next % 128;
            int parity = next % 2;
            String value = decodeString("", new int[]{}, false).intern();
            int next2 = indexB + 115;
            indexA = next2 % 128;
            int parity2 = next2 % 2;
            return value;
        }

        // Decodes a slice of keyTable: offset[0] start, offset[1] length, offset[2] subtrahend, offset[3] rotation.
        private static String decodeString(String cipher, int[] offset, boolean mode) {
            try {
                byte[] input = cipher != null ? cipher.getBytes("") : null;
                // offset needs at least four entries, and off+len must lie within keyTable, or
                // arraycopy throws IndexOutOfBoundsException.
                int off = offset[0];
                int len = offset[1];
                int key = offset[2];
                int type = offset[3];
                char[] tmp = keyTable;
                char[] array = new char[len];
                System.arraycopy(tmp, off, array, 0, len);
                if (input != null) {
                    char[] buf = new char[len];
                    char prev = '\0';
                    for (int i = 0; i < len; i++) {
                        // Each output char is twice the table char, plus one where the input byte
                        // is 1, minus the previous output. For example, table {3,4} with bytes
                        // {1,0} gives 7-0=7, then 8-7=1. input must be at least len long.
                        if (input[i] == 1) {
                            buf[i] = (char) ((array[i] << 1) + 1 - prev);
                        } else {
                            buf[i] = (char) ((array[i] << 1) - prev);
                        }
                        prev = buf[i];
                    }
                    array = buf;
                }
                if (type > 0) {
                    char[] buf = new char[len];
                    System.arraycopy(array, 0, buf, 0, len);
                    // This is a left rotation by type: len 5, type 2 turns abcde into cdeab,
                    // because buf[0..1] moves to the end and buf[2..4] to the front.
                    int split = len - type;
                    System.arraycopy(buf, 0, array, split, type);
                    System.arraycopy(buf, type, array, 0, split);
                    int next = indexA + 39;
                    indexB = next % 128;
                    int temp = next % 2;
                }
                if (mode) {
                    int next = indexB + 99;
                    indexA = next % 128;
                    int temp = next % 2;
                    char[] buf = new char[len];
                    for (int i = 0; i < len; i++) {
                        // Reverses the order after the rotation, so the rotation is measured on
                        // the unreversed text.
                        buf[i] = array[len - i - 1];
                    }
                    array = buf;
                }
                if (key > 0) {
                    int i = 0;
                    while (i < len) {
                        // The subtraction runs only when offset[2] is positive; zero or negative
                        // leaves the chars unchanged.
                        array[i] -= offset[2];
                        i++;
                        int next = indexA + 115;
                        indexB = next % 128;
                        int temp = next % 2;
                    }
                }
                return new String(array);
            } catch (Throwable th) {
                throw rethrow(th);
            }
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
            throw (T) t;
        }
    }

    public static final class AdUnitEntry implements ProbeCheck {

        private static int indexB;
        private static int indexA = 1;
        private static char[] keyTable = {};
        /**
         * xorKey is multiplied by the position, so its contribution changes per character and is
         * zero at position 0.
         */
        private static long xorKey = 2560530881149656599L;

        @Override
        public final String getSdkName() {
            int next = indexA + 25;
            indexB = next % 128;
            // The parity of next chooses how many chars are decoded from keyTable start 0: 37 when
            // even, 51 when odd.
            String value = decodeChars('\u47ec', 0, next % 2 == 0 ? 37 : 51).intern();
            int next2 = indexB + 103;
            indexA = next2 % 128;
            if (next2 % 2 != 0) {
                return value;
            }
            int trap = 42 / 0;
            return value;
        }

        @Override
        public final Class getSdkClass() {
            int next = indexA + 105;
            int state = indexB = next % 128;
            int parity = next % 2;
            Class<AdUnitActivity> value = AdUnitActivity.class;
            int next2 = state + 49;
            indexA = next2 % 128;
            if (next2 % 2 == 0) {
                ((AdUnitEntry) null).superHashCode();
                return value;
            }
            return value;
        }

        @Override
        public final ProviderInfo.PrimaryKey getProviderInfo() {
            // The two slices are adjacent, 37..58 and then 59..61, both XORed with key 0.
            ProviderInfo.PrimaryKey value = new ProviderInfo.PrimaryKey(decodeChars('\0', 37, 22).intern(), decodeChars('\0', 59, 3).intern());
            int next = indexB + 57;
            indexA = next % 128;
            int parity = next % 2;
            return value;
        }

        @Override
        public final AgentHandle createAgent(IAgent agent) {
            // This slice, 62..72, directly follows the provider key slices.
            AgentHandle value = new AgentHandles.AdUnitHandle(decodeChars('\ucb23', 62, 11).intern(), agent);
            int next = indexB + 125;
            indexA = next % 128;
            int parity = next % 2;
            return value;
        }

        @Override
        public final String getAgentName() {
            int next = indexA + 25;
            indexB = next % 128;
            int start;
            int length;
            // An odd next decodes 71 chars from 43, and an even one decodes 8 chars from 73, right
            // after the createAgent slice.
            if (next % 2 != 0) {
                start = 43;
                length = 71;
            } else {
                start = 73;
                length = 8;
            }
            return decodeChars('\uad72', start, length).intern();
        }

        // Decodes length characters of keyTable from start, XORed with xorKey and the given key.
        private static String decodeChars(char key, int start, int length) {
            int current = indexA;
            int next = current + 69;
            indexB = next % 128;
            int parity = next % 2;
            char[] plain = new char[length];
            int i = 0;
            int next2 = current + 29;
            indexB = next2 % 128;
            int parity2 = next2 % 2;
            while (i < length) {
                int next3 = indexB + 95;
                indexA = next3 % 128;
                if (next3 % 2 != 0) {
                    // For example, at i=0 the product is zero, so the first char is
                    // keyTable[start] ^ key. The long result keeps only its low 16 bits after the
                    // casts. start+length must not exceed keyTable's length.
                    plain[i] = (char) (int) (keyTable[start + i] ^ i * xorKey ^ key);
                    i++;
                    continue;
                }
                plain[i] = (char) (int) (keyTable[start + i] / (i * xorKey) | key);
                i += 7;
            }
            return new String(plain);
        }

        private int superHashCode() {
            return super.hashCode();
        }

    }

}
