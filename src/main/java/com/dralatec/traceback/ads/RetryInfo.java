/*
 * Holds a retry count, its limit, and start and end timestamps, readable only through getters. It
 * also nests InneractiveAdapter, the ProbeCheck for the Inner-Active SDK. The adapter returns
 * decoded names and provider info. Its createAgent returns an InneractiveVideoAgent when
 * isSdkAvailable succeeds, or a plain InneractiveAgent otherwise, both built from the same decoded
 * string and the caller's IAgent. Its decodeString rebuilds strings from byteTable or shortTable,
 * using cursorC as the length offset, while cursorA and cursorB are static counters kept in
 * 0..127.
 */
package com.dralatec.traceback.ads;

import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.fyber.inneractive.sdk.ui.IArichMediaVideoView;
import com.dralatec.traceback.IAgent;

public final class RetryInfo {
    private int retryCount;
    private int maxRetries;
    private long startedAt;
    private long endedAt;

    /**
     * Leaves every field at zero.
     */
    public RetryInfo() {
    }

    /**
     * Stores the values as given, without checking that retryCount stays within maxRetries or that
     * endedAt follows startedAt.
     */
    public RetryInfo(int retryCount, int maxRetries, long startedAt, long endedAt) {
        this.retryCount = retryCount;
        this.maxRetries = maxRetries;
        this.startedAt = startedAt;
        this.endedAt = endedAt;
    }

    public final int getRetryCount() {
        return retryCount;
    }

    public final int getMaxRetries() {
        return maxRetries;
    }

    public final long getStartedAt() {
        return startedAt;
    }

    public final long getEndedAt() {
        return endedAt;
    }

    /**
     * Probe check for the Inner-Active SDK.
     */
    public static final class InneractiveAdapter implements ProbeCheck {

        @Override
        public final String getSdkName() {
            // The parity of cursorB picks mask and lengthSeed. An even step gives 13 + 42 = 55
            // chars, an odd step 61 + 42 = 103, so the returned name depends on earlier calls.
            int step = cursorB + 17;
            cursorA = step % 128;
            int mask;
            int lengthSeed;
            if (step % 2 == 0) {
                mask = 58;
                lengthSeed = 13;
            } else {
                mask = 45;
                lengthSeed = 61;
            }
            String s = decodeString(-1706486606, -648388748, (byte) mask, lengthSeed, (short) 0).intern();
            cursorB = (cursorA + 1) % 128;
            return s;
        }

        @Override
        public final Class getSdkClass() {
            // The first assignment to cursorA is overwritten at once by the second.
            int current = cursorB;
            cursorA = (current + 33) % 128;
            cursorA = (current + 5) % 128;
            return InneractiveAdManager.class;
        }

        @Override
        public final Providers.ProviderInfo getProviderInfo() {
            Providers.ProviderInfo info = new Providers.ProviderInfo(
                    decodeString(-1706486552, -648388748, (byte) 123, -17, (short) 0)
                            .intern(),
                    decodeString(-1706486528, -648388798, (byte) -45, -39, (short) 0)
                            .intern()
            );
            cursorA = (cursorB + 61) % 128;
            return info;
        }

        @Override
        public final AgentHandle createAgent(IAgent agent) {
            cursorB = (cursorA + 19) % 128;
            // Both agent types receive the same decoded string. Only the class differs, depending
            // on whether isSdkAvailable succeeds.
            if (isSdkAvailable()) {
                InneractiveAgents.InneractiveVideoAgent videoAgent = new InneractiveAgents.InneractiveVideoAgent(
                        decodeString(-1706486526, -648388742, (byte) -15, -29, (short) 0)
                                .intern(), agent);
                cursorA = (cursorB + 83) % 128;
                return videoAgent;
            }
            return new InneractiveAgents.InneractiveAgent(
                    decodeString(-1706486526, -648388742, (byte) -15, -29, (short) 0)
                            .intern(), agent);
        }

        @Override
        public final String getAgentName() {
            cursorB = (cursorA + 63) % 128;
            String s = decodeString(-1706486514, -648388742, (byte) -60, -31, (short) 0)
                    .intern();
            cursorB = (cursorA + 21) % 128;
            return s;
        }

        /**
         * When ShrinkCheck is inactive, the result depends on Class.forName alone. When it is
         * active, the method instead checks that the video view listener class resolves. Any
         * Throwable in either check gives false.
         */
        private static boolean isSdkAvailable() {
            try {
                if (!ShrinkCheck.isActive()) {
                    Class.forName(
                            decodeString(-1706486504, -648388748, (byte) -74, 29, (short) 0).intern()
                    );
                    return true;
                }
            } catch (Throwable e) {
                return false;
            }
            // Reached only when ShrinkCheck.isActive() returned true.
            int current = cursorB;
            cursorA = (current + 5) % 128;
            try {
                // Fails when the video view listener class is missing.
                Class<?> listenerClass = IArichMediaVideoView.BaseVideoViewListener.class;
            } catch (Throwable e) {
                return false;
            }
            cursorA = (current + 3) % 128;
            return true;
        }

        private static int cursorA;
        private static int cursorB = 1;
        /**
         * Used as the length offset in decodeString. It is not reassigned in this class.
         */
        private static int cursorC = 42;
        private static byte[] byteTable = {};
        private static short[] shortTable;
        private static int keyOffset = 1706486606;
        private static int keyBase = 648388847;

        // Rebuilds an obfuscated string from the lookup tables.
        private static String decodeString(int index, int charSeed, byte mask, int lengthSeed, short shift) {
            StringBuilder sb = new StringBuilder();
            int offset = cursorC;
            int length = lengthSeed + offset;
            // Only lengthSeed -43 gives -1, the case where the length is read from the table at
            // keyOffset + index.
            boolean fromTable = length == -1;
            if (fromTable) {
                cursorA = (cursorB + 15) % 128;
                byte[] table = byteTable;
                if (table == null) {
                    length = (short) (shortTable[keyOffset + index] + offset);
                } else {
                    length = (byte) (table[keyOffset + index] + offset);
                }
            }
            if (length > 0) {
                int step = cursorA + 31;
                cursorB = step % 128;
                int pos;
                // On an odd step, pos is the far end of the string's span. For getAgentName,
                // length is -31 + 42 = 11 and pos is -1706486514 + 9 + 1706486606 = 101. On an
                // even step, index % length - 5 is small and negative, so dividing by keyOffset
                // gives 0.
                if (step % 2 != 0) {
                    pos = index + length - 2 + keyOffset;
                } else {
                    pos = (index % length - 5) / keyOffset;
                }
                if (fromTable) {
                    pos++;
                } else {
                    cursorA = (cursorB + 95) % 128;
                }
                char c = (char) (charSeed + keyBase);
                sb.append(c);
                for (int n = 1; n < length; n++) {
                    byte[] table = byteTable;
                    short value;
                    if (table != null) {
                        // byteTable is used whenever it is non-null, otherwise shortTable.
                        value = (byte) (table[pos] + shift);
                    } else {
                        value = (short) (shortTable[pos] + shift);
                    }
                    pos--;
                    // Each char adds the shifted table entry XORed with mask to the previous char,
                    // while pos moves backwards.
                    c += value ^ mask;
                    sb.append(c);
                }
            }
            return sb.toString();
        }
    }
}
