/*
 * Holds two ProbeCheck implementations, each with its own static counters and its own string
 * decoder. Both report a name, an SDK class and a two-part provider key, and both build an agent
 * whose concrete adapter type depends on their isSdkPresent check: MBridgeAdapter picks
 * InterstitialAdapter or RewardedAdapter, and MIntegralAdapter picks NativeAdapter or
 * BannerAdapter. Each isSdkPresent consults ShrinkCheck.isActive() and then either loads a class
 * by decoded name or evaluates a listener class literal, turning any Throwable into false.
 * MBridgeAdapter decodes by shifting, rotating and optionally reversing chars, while
 * MIntegralAdapter accumulates deltas from a table onto a starting char.
 */
package com.dralatec.traceback.ads;

import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.interactiveads.out.InteractiveAdsListener;
import com.mintegral.msdk.MIntegralSDK;
import com.dralatec.traceback.IAgent;

public final class MintegralProbeChecks {

    public static final class MBridgeAdapter implements ProbeCheck {
        private static int flowCounter;
        private static int flowState = 1;
        /**
         * Subtracted from each char after shift is added, so the net change per char is shift − 92
         * modulo 65536; for example, shift 184 gives +92.
         */
        private static int charShift = 92;

        @Override
        public final String getSdkName() {
            int next = flowCounter + 51;
            flowState = next % 128;
            int rotation;
            int shift;
            int length;
            // Counter parity picks the decode arguments: even gives rotation 52, shift 23788 and
            // 49 chars, while odd gives rotation 23, shift 184 and 27 chars.
            if ((next % 2 == 0 ? 89 : 29) != 29) {
                rotation = 52;
                shift = 23788;
                length = 49;
            } else {
                rotation = 23;
                shift = 184;
                length = 27;
            }
            return decode("",
                    false, rotation, shift, length).intern();
        }

        @Override
        public final Class getSdkClass() {
            int next = flowCounter + 81;
            // Only the counters change here; the class literal itself is returned on every call.
            int state = flowState = next % 128;
            int parity = next % 2;
            Class<MBridgeSDK> sdkClass = MBridgeSDK.class;
            int following = state + 1;
            flowCounter = following % 128;
            int followingParity = following % 2;
            return sdkClass;
        }

        @Override
        public final ProviderInfo.PrimaryKey getProviderInfo() {
            ProviderInfo.PrimaryKey key = new ProviderInfo.PrimaryKey(decode("",
                    true, 15, 196, 20).intern(), decode("", true, 2, 139, 3).intern());
            int next = flowState + 29;
            flowCounter = next % 128;
            if ((next % 2 != 0 ? 43 : 60) != 43) {
                return key;
            }
            try {
                ((MBridgeAdapter) null).superHashCode();
                return key;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public final AgentHandle createAgent(IAgent payLoad) {
            int next = flowCounter + 67;
            flowState = next % 128;
            // The labelled block sends a false isSdkPresent result past the InterstitialAdapter to
            // the RewardedAdapter return below; only a true result reaches the
            // InterstitialAdapter.
            fallback: {
                if ((next % 2 == 0 ? 1 : 0) != 0) {
                    boolean present = isSdkPresent();
                    try {
                        int trap = 55 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (!present) {
                        break fallback;
                    }
                } else if (!isSdkPresent()) {
                    break fallback;
                }
                // Both adapter types get the same 9-char name, which is also what getAgentName
                // returns on its even-parity path.
                AdapterImpls.InterstitialAdapter adapter = new AdapterImpls.InterstitialAdapter(decode("", false, 5, 199, 9)
                        .intern(), payLoad);
                int following = flowCounter + 97;
                flowState = following % 128;
                int followingParity = following % 2;
                return adapter;
            }
            return new AdapterImpls.RewardedAdapter(decode("", false, 5, 199, 9).intern(), payLoad);
        }

        @Override
        public final String getAgentName() {
            int next = flowState + 45;
            flowCounter = next % 128;
            // Even parity decodes the same 9-char name used by createAgent, and odd parity decodes
            // a 90-char string with reversal.
            return ((next % 2 != 0 ? 0 : 1) != 0
                    ? decode("", false, 5, 199, 9)
                    : decode("", true, 5, 28401, 90)).intern();
        }

        private static boolean isSdkPresent() {
            int next = flowCounter + 31;
            flowState = next % 128;
            int parity = next % 2;
            Throwable error;
            try {
                // When ShrinkCheck.isActive() is false, the class is looked up by its decoded name
                // and success returns true. When it is true, control skips to the class literal
                // below.
                if ((ShrinkCheck.isActive() ? 1 : 0) == 0) {
                    Class.forName(decode("",
                            false, 57, 192, 58).intern());
                    return true;
                }
            } catch (Throwable e) {
                error = e;
                return false;
            }
            int following = flowCounter + 53;
            flowState = following % 128;
            if (following % 2 == 0) {}
            try {
                // Evaluating the class literal makes the JVM load InteractiveAdsListener, so if
                // that class is absent, the error is caught and the method returns false.
                Class<InteractiveAdsListener> listenerClass = InteractiveAdsListener.class;
                return true;
            } catch (Throwable e) {
                error = e;
            }
            return false;
        }

        /**
         * Shifts each char, rotates the result and optionally reverses it.
         */
        private static String decode(String data, boolean reverse, int rotation, int shift, int length) {
            int next = flowState + 81;
            flowCounter = next % 128;
            int parity = next % 2;
            char[] source = (char[]) (data != null ? data.toCharArray() : data);
            char[] result = new char[length];
            int following = flowCounter + 69;
            flowState = following % 128;
            int followingParity = following % 2;
            int start = 0;
            // Adding an int to a char yields an int, so both the cast and the compound -= wrap the
            // result to 16 bits.
            for (int index = 0; index < length; index++) {
                result[index] = (char) (source[index] + shift);
                result[index] -= charShift;
            }
            // Rotates left by rotation places: with length 5 and rotation 2, cdeab comes from
            // abcde. rotation must not exceed length, or tail turns negative and arraycopy throws.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                int tail = length - rotation;
                System.arraycopy(copy, 0, result, tail, rotation);
                System.arraycopy(copy, rotation, result, 0, tail);
            }
            // Runs only when reverse is true. Odd counter parity keeps start at 0 for a full
            // mirror. Even parity sets start to 1, which leaves slot 0 as the zero char, so cdeab
            // becomes a zero char followed by aedc.
            if ((reverse ? 0 : 1) != 1) {
                int counter = flowCounter + 17;
                flowState = counter % 128;
                char[] reversed;
                if ((counter % 2 == 0 ? 0 : 1) != 0) {
                    reversed = new char[length];
                } else {
                    reversed = new char[length];
                    start = 1;
                }
                for (; start < length; start++) {
                    reversed[start] = result[length - start - 1];
                }
                int after = flowState + 67;
                flowCounter = after % 128;
                int afterParity = after % 2;
                result = reversed;
            }
            return new String(result);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    public static final class MIntegralAdapter implements ProbeCheck {
        private static int flowCounter;
        private static int flowState = 1;
        /**
         * Added to lengthOffset to give the char count; for example, 6 gives 31, −5 gives 20 and
         * −16 gives 9.
         */
        private static int lengthBias = 25;
        private static short[] shortTable;
        /**
         * Checked before shortTable in the main loop: while byteTable is non-null, deltas come
         * from it and shortTable is not read there.
         */
        private static byte[] byteTable = {};
        /**
         * Added to each call's index argument to give the first table position; for example,
         * −1195161743 plus this value is 0.
         */
        private static int indexBias = 1195161743;
        /**
         * Added to charOffset to give the first char of each decoded string.
         */
        private static int charBase = 1472990983;

        @Override
        public final String getSdkName() {
            int next = flowCounter + 21;
            flowState = next % 128;
            int parity = next % 2;
            // Reads table positions 0 to 29: a 31-char string whose first char comes from
            // charOffset and whose other 30 come from deltas.
            String name = decode(-1195161743, -1472990884, (byte) 0, 6, (short) 0).intern();
            int following = flowState + 33;
            flowCounter = following % 128;
            int followingParity = following % 2;
            return name;
        }

        @Override
        public final Class getSdkClass() {
            int next = flowState + 13;
            flowCounter = next % 128;
            Class<MIntegralSDK> sdkClass;
            if ((next % 2 != 0 ? 67 : 14) != 67) {
                sdkClass = MIntegralSDK.class;
            } else {
                sdkClass = MIntegralSDK.class;
                try {
                    ((MIntegralAdapter) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
            int following = flowCounter + 63;
            flowState = following % 128;
            if ((following % 2 == 0 ? 0 : 1) != 1) {
                try {
                    int length = ((Object[]) null).length;
                    return sdkClass;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return sdkClass;
        }

        @Override
        public final ProviderInfo.PrimaryKey getProviderInfo() {
            // Positions continue where getSdkName stopped: 30–48 for the 20-char part and 49–50
            // for the 3-char part.
            ProviderInfo.PrimaryKey key = new ProviderInfo.PrimaryKey(decode(-1195161713, -1472990884, (byte) 0, -5, (short) 0).intern(),
                    decode(-1195161694, -1472990934, (byte) 0, -22, (short) 0).intern());
            int next = flowCounter + 81;
            flowState = next % 128;
            int parity = next % 2;
            return key;
        }

        @Override
        public final AgentHandle createAgent(IAgent payLoad) {
            int next = flowState + 117;
            flowCounter = next % 128;
            int parity = next % 2;
            if (isSdkPresent()) {
                // NativeAdapter when isSdkPresent is true, otherwise BannerAdapter. Both get the
                // same 9-char name as getAgentName, taken from positions 51–58.
                AdapterImpls.NativeAdapter adapter = new AdapterImpls.NativeAdapter(decode(-1195161692, -1472990874, (byte) 0, -16, (short) 0).intern(), payLoad);
                int following = flowCounter + 119;
                flowState = following % 128;
                if ((following % 2 == 0 ? 0 : 1) != 1) {
                    try {
                        int trap = 9 / 0;
                        return adapter;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return adapter;
            }
            return new AdapterImpls.BannerAdapter(decode(-1195161692, -1472990874, (byte) 0, -16, (short) 0).intern(), payLoad);
        }

        @Override
        public final String getAgentName() {
            int next = flowState + 73;
            flowCounter = next % 128;
            int parity = next % 2;
            String name = decode(-1195161692, -1472990874, (byte) 0, -16, (short) 0).intern();
            int following = flowCounter + 79;
            flowState = following % 128;
            if ((following % 2 == 0 ? 48 : 20) != 20) {
                try {
                    int trap = 54 / 0;
                    return name;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return name;
        }

        private static boolean isSdkPresent() {
            int next = flowCounter + 79;
            flowState = next % 128;
            int parity = next % 2;
            Throwable error;
            try {
                if ((ShrinkCheck.isActive() ? 1 : 0) != 1) {
                    // The 60-char class name is read from table positions 59–117.
                    Class.forName(decode(-1195161684, -1472990884, (byte) 0, 35, (short) 0).intern());
                    return true;
                }
            } catch (Throwable e) {
                error = e;
                return false;
            }
            int following = flowState + 19;
            flowCounter = following % 128;
            int followingParity = following % 2;
            try {
                // The fully qualified name selects this package's listener rather than the
                // imported mbridge one. A loading failure is caught below and becomes false.
                Class<com.mintegral.msdk.interactiveads.out.InteractiveAdsListener> listenerClass = com.mintegral.msdk.interactiveads.out.InteractiveAdsListener.class;
                return true;
            } catch (Throwable e) {
                error = e;
            }
            return false;
        }

        /**
         * Builds a string by walking the lookup table backwards and accumulating
         * masked deltas onto a starting char.
         */
        private static String decode(int index, int charOffset, byte mask, int lengthOffset, short addend) {
            StringBuilder builder = new StringBuilder();
            int bias = lengthBias;
            int length = lengthOffset + bias;
            int extra = 0;
            int position = 1;
            int lookup;
            // A computed length of −1 switches to reading the length from a table; any other value
            // is used directly as the char count.
            if (length == -1) {
                int next = flowCounter + 3;
                flowState = next % 128;
                int parity = next % 2;
                lookup = 1;
            } else {
                lookup = 0;
            }
            if ((lookup != 0 ? 1 : 0) != 0) {
                int state = flowState;
                int next = state + 85;
                flowCounter = next % 128;
                int parity = next % 2;
                byte[] bytes = byteTable;
                if (bytes != null) {
                    state += 91;
                    flowCounter = state % 128;
                    length = (byte) ((state % 2 != 0 ? 1 : 0) != 1 ? bytes[indexBias + index] + bias : bytes[index << indexBias] >> bias);
                } else {
                    length = (short) (shortTable[indexBias + index] + bias);
                }
            }
            // A length of 0 or less skips the loop and returns an empty string.
            if (length > 0) {
                // With p = index + indexBias, the cursor starts at p + length − 2 and walks down
                // to p. For example, getSdkName has p 0 and length 31, so the cursor reads 29, 28
                // and so on down to 0.
                int start = index + length - 2 + indexBias;
                if (lookup != 0) {
                    int counter = flowState + 99;
                    flowCounter = counter % 128;
                    int counterParity = counter % 2;
                    extra = 1;
                }
                int cursor = start + extra;
                // The int sum is narrowed to char, so only its low 16 bits form the first char.
                char current = (char) (charOffset + charBase);
                builder.append(current);
                int following = flowState + 87;
                flowCounter = following % 128;
                int followingParity = following % 2;
                for (; position < length; position++) {
                    byte[] bytes = byteTable;
                    int nextCursor;
                    short delta;
                    // delta is cast to byte on this path, so it stays within −128 to 127 even
                    // after addend is added.
                    if ((bytes != null ? 22 : 53) != 53) {
                        int step = flowState + 95;
                        flowCounter = step % 128;
                        int stepParity = step % 2;
                        nextCursor = cursor - 1;
                        delta = (byte) (bytes[cursor] + addend);
                    } else {
                        short[] shorts = shortTable;
                        nextCursor = cursor - 1;
                        delta = (short) (shorts[cursor] + addend);
                    }
                    // Each char is the previous char plus delta ^ mask, wrapping at 16 bits. Every
                    // caller here passes mask 0 and addend 0, so deltas are added as stored.
                    current += delta ^ mask;
                    cursor = nextCursor;
                    builder.append(current);
                }
            }
            return builder.toString();
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
