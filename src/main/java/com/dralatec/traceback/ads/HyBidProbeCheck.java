/*
 * Answers the ProbeCheck queries for one ad SDK: a name, the HyBid class object, a two-part
 * provider key and an agent wrapper. Every string is rebuilt at call time by decode from slices of
 * cipherData. Each method also moves the shared static counters flowState and flowCounter forward
 * mod 128, so the parity a call sees depends on the order of earlier calls across all instances.
 * createAgent and getAgentName decode the same slice, so the adapter is named with the string
 * getAgentName returns.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

import net.pubnative.lite.sdk.HyBid;

public final class HyBidProbeCheck implements ProbeCheck {
    private static int flowState = 1;
    private static int flowCounter;
    /**
     * Read in slices addressed by offset: 0–27 for the SDK name, 28–47 and 48–50 for the two
     * provider key parts, and 51–59 for the agent name.
     */
    private static char[] cipherData = {};
    private static long cipherKey = 3753681938674900016L;

    @Override
    public final String getSdkName() {
        int next = flowState + 21;
        flowCounter = next % 128;
        int parity = next % 2;
        // intern makes repeated calls hand back the one canonical String instance for the decoded
        // text, so callers may compare results by reference.
        String sdkName = decode('\uc149', 0, 28).intern();
        int following = flowState + 69;
        flowCounter = following % 128;
        if ((following % 2 != 0 ? 1 : 0) != 1) {
            return sdkName;
        }
        try {
            ((HyBidProbeCheck) null).superHashCode();
            return sdkName;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final Class getSdkClass() {
        int next = flowState + 75;
        flowCounter = next % 128;
        int marker = next % 2 == 0 ? 98 : 2;
        Class<HyBid> sdkClass = HyBid.class;
        if (marker != 98) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return sdkClass;
    }

    @Override
    public final ProviderInfo.PrimaryKey getProviderInfo() {
        // Both key parts are decoded before any counter update, so the key does not depend on
        // counter parity.
        ProviderInfo.PrimaryKey key = new ProviderInfo.PrimaryKey(decode('\0', 28, 20).intern(), decode('\ufbdc', 48, 3).intern());
        int next = flowCounter + 89;
        flowState = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 1) {
            try {
                int trap = 37 / 0;
                return key;
            } catch (Throwable e) {
                throw e;
            }
        }
        return key;
    }

    @Override
    public final AgentHandle createAgent(IAgent payLoad) {
        // The same decode arguments as getAgentName, so the agent carries the name that
        // getAgentName reports.
        HyBidAdapterImpl agentImpl = new HyBidAdapterImpl(decode('\ub0db', 51, 9).intern(), payLoad);
        int next = flowCounter + 51;
        flowState = next % 128;
        if ((next % 2 == 0 ? 54 : 12) != 54) {
            return agentImpl;
        }
        try {
            ((HyBidProbeCheck) null).superHashCode();
            return agentImpl;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final String getAgentName() {
        int next = flowCounter + 13;
        flowState = next % 128;
        int parity = next % 2;
        String agentName = decode('\ub0db', 51, 9).intern();
        int following = flowState + 109;
        flowCounter = following % 128;
        if ((following % 2 != 0 ? 0 : 1) != 0) {
            return agentName;
        }
        try {
            ((HyBidProbeCheck) null).superHashCode();
            return agentName;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * XOR decoder: each char is data ^ (index * key) ^ seed.
     */
    private static String decode(char seed, int offset, int length) {
        int next = flowState + 73;
        flowCounter = next % 128;
        int parity = next % 2;
        char[] chars = new char[length];
        for (int index = 0; (index < length ? 91 : 50) != 50; index++) {
            int step = flowState + 3;
            flowCounter = step % 128;
            int stepParity = step % 2;
            // The long product and XOR are computed in full, then the (int) and (char) casts keep
            // only the low 16 bits. At index 0 the key term is 0, so the first char is just data ^
            // seed.
            chars[index] = (char) (int) (cipherData[offset + index] ^ index * cipherKey ^ seed);
        }
        return new String(chars);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
