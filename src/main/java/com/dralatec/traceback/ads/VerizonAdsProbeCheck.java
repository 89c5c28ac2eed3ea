/*
 * Implements ProbeCheck for one ad SDK by reporting its class, a name, a provider key pair and an
 * agent name, and by building a VerizonAdsAgent around a given IAgent. Each string comes from
 * decode, which XORs a slice of the static keyChars table with index * keyMask and a per-call key
 * char, so each string is named by an offset and a length. The two static counters are stepped mod
 * 128 by the methods and by decode, and their parity chooses the slice in getAgentName.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.verizon.ads.VASAds;

public final class VerizonAdsProbeCheck implements ProbeCheck {

    // Counters stepped on every call; their parity picks some of the branches below.
    private static int secondaryCounter;

    private static int primaryCounter = 1;

    /**
     * Encoded table shared by all decode calls. The slices used are 0/22, 22/18, 40/3 and 43/7,
     * which lie back to back.
     */
    private static char[] keyChars = {};

    private static long keyMask = 4380844151983211845L;

    @Override
    public final String getSdkName() {
        int step = primaryCounter + 9;
        secondaryCounter = step % 128;
        int parity = step % 2;
        String s = decode('\0', 0, 22).intern();
        int nextStep = secondaryCounter + 37;
        primaryCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return s;
    }

    @Override
    public final Class getSdkClass() {
        int current = primaryCounter;
        int step = current + 31;
        secondaryCounter = step % 128;
        int parity = step % 2;
        // The class literal ties this probe to the SDK at link time.
        Class<VASAds> sdkClass = VASAds.class;
        int nextStep = current + 63;
        secondaryCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return sdkClass;
    }

    @Override
    public final ProviderInfo.PrimaryKey getProviderInfo() {
        // The two key parts come from adjacent slices, offset 22 for 18 chars and then offset 40
        // for 3 chars.
        ProviderInfo.PrimaryKey primaryKey = new ProviderInfo.PrimaryKey(decode('\u0f99', 22, 18).intern(), decode(
                '\0', 40, 3).intern());
        int step = secondaryCounter + 55;
        primaryCounter = step % 128;
        int parity = step % 2;
        return primaryKey;
    }

    @Override
    public final AgentBridge createAgent(IAgent agent) {
        VerizonAdsAgent verizonAgent = new VerizonAdsAgent(decode('\u8d71', 43, 7).intern(), agent);
        int step = secondaryCounter + 105;
        primaryCounter = step % 128;
        if (step % 2 != 0) {
            return verizonAgent;
        }
        // Throws an ArithmeticException on even steps.
        int trap = 97 / 0;
        return verizonAgent;
    }

    @Override
    public final String getAgentName() {
        int step = secondaryCounter + 21;
        primaryCounter = step % 128;
        int offset;
        int length;
        // Odd steps read offset 43 for 7 chars, matching createAgent, and even steps read offset
        // 19 for 111 chars. Example: with secondaryCounter at 0, step is 21, which is odd, so 43
        // and 7 are used.
        if (step % 2 != 0) {
            offset = 43;
            length = 7;
        } else {
            offset = 19;
            length = 111;
        }
        String s = decode('\u8d71', offset, length).intern();
        int nextStep = secondaryCounter + 101;
        primaryCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return s;
    }

    /**
     * Output char index is keyChars[offset + index] XOR (index * keyMask) XOR key, cut to 16 bits
     * by the cast. offset + length must not run past the end of keyChars.
     */
    private static String decode(char key, int offset, int length) {
        int step = primaryCounter + 13;
        secondaryCounter = step % 128;
        int parity = step % 2;
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            int loopStep = primaryCounter + 59;
            secondaryCounter = loopStep % 128;
            int loopParity = loopStep % 2;
            // When index is 0, the product is 0, so only the table char and key are mixed.
            chars[index] = (char) (keyChars[offset + index] ^ (index * keyMask) ^ key);
        }
        return new String(chars);
    }

}
