/*
 * Answers the ProbeCheck queries for the MoPub SDK: a name, the MoPub class object, a two-part
 * provider key and a MoPubAdapter agent, with strings decoded from cipherData by offset and
 * length. The static flowCounter and flowState update each other mod 128 on every call. Their
 * parity picks the decode arguments in getSdkName and getAgentName, so those results depend on the
 * order of earlier calls. createAgent always decodes slots 41–45 for the adapter name, which
 * getAgentName returns only on its even-parity path.
 */
package com.dralatec.traceback.ads;

import com.mopub.common.MoPub;
import com.dralatec.traceback.IAgent;

public final class MoPubProbeCheck implements ProbeCheck {
    private static int flowCounter;
    private static int flowState = 1;
    private static char[] cipherData = {};
    private static long cipherKey = -5344621429160134642L;

    @Override
    public final String getSdkName() {
        int next = flowState + 1;
        flowCounter = next % 128;
        // Even parity decodes 22 chars starting at slot 0, and odd parity decodes 87.
        return decode('\ua78c', 0, (next % 2 != 0 ? 46 : 93) != 46 ? 22 : 87).intern();
    }

    @Override
    public final Class getSdkClass() {
        int next = flowCounter + 121;
        int state = flowState = next % 128;
        int parity = next % 2;
        Class<MoPub> mopubClass = MoPub.class;
        int following = state + 11;
        flowCounter = following % 128;
        int followingParity = following % 2;
        return mopubClass;
    }

    @Override
    public final ProviderInfo.PrimaryKey getProviderInfo() {
        // Slots 22–37 and 38–40 hold the two key parts. Both are decoded before the counters move,
        // so the key does not depend on parity.
        ProviderInfo.PrimaryKey key = new ProviderInfo.PrimaryKey(decode('\ud2b2', 22, 16).intern(), decode('\u9b02', 38, 3).intern());
        int next = flowCounter + 113;
        flowState = next % 128;
        if ((next % 2 == 0 ? 71 : 24) != 24) {
            try {
                int length = ((Object[]) null).length;
                return key;
            } catch (Throwable e) {
                throw e;
            }
        }
        return key;
    }

    @Override
    public final AgentHandle createAgent(IAgent payLoad) {
        MoPubAdapter bridgeImpl = new MoPubAdapter(decode('\u4fba', 41, 5).intern(), payLoad);
        int next = flowCounter + 35;
        flowState = next % 128;
        int parity = next % 2;
        return bridgeImpl;
    }

    @Override
    public final String getAgentName() {
        int next = flowState + 125;
        flowCounter = next % 128;
        int offset;
        int length;
        // Odd parity reads the 4 chars at slots 14–17, and even parity reads the 5 chars at slots
        // 41–45 that createAgent uses.
        if ((next % 2 != 0 ? 91 : 88) != 88) {
            offset = 14;
            length = 4;
        } else {
            offset = 41;
            length = 5;
        }
        return decode('\u4fba', offset, length).intern();
    }

    /**
     * XOR decoder: each char is data ^ (index * key) ^ seed.
     */
    private static String decode(char seed, int offset, int length) {
        char[] chars = new char[length];
        int index = 0;
        while ((index < length ? 1 : 0) == 1) {
            int next = flowCounter + 89;
            flowState = next % 128;
            if ((next % 2 == 0 ? 31 : 25) != 25) {
                chars[index] = (char) (int) (cipherData[offset + index] / (index - cipherKey) * seed);
                index += 56;
                continue;
            }
            // The (int) and (char) casts keep only the low 16 bits of the long XOR. At index 0 the
            // key term is 0, so the char is data ^ seed.
            chars[index] = (char) (int) (cipherData[offset + index] ^ index * cipherKey ^ seed);
            index++;
        }
        String result = new String(chars);
        int following = flowCounter + 15;
        flowState = following % 128;
        int followingParity = following % 2;
        return result;
    }
}
