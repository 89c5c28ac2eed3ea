/*
 * Implements ProbeCheck for the SDK identified by the Chartboost class, returning a new
 * interstitial adapter, a provider info and agent and SDK names. Every string comes from
 * decodeString, which runs embedded text through KeyedCharCipher with the class key and then
 * unmasks the result. All methods share the static lastIndex and seedIndex counters and rewrite
 * them modulo 128, so the order in which methods are called decides the values later parity tests
 * see.
 */
package com.dralatec.traceback.ads;

import com.chartboost.sdk.Chartboost;
import com.dralatec.traceback.IAgent;

public final class ChartboostProbeCheck implements ProbeCheck {

    @Override public AgentHandle createAgent(IAgent forIAgent) {
        // The adapter gets the decoded name together with the caller's agent; the counter update
        // after it does not touch the returned object.
        ChartboostInterstitialAdapter agent = new ChartboostInterstitialAdapter(decodeString("")
                .intern(), forIAgent);
        // Taking the sum modulo 128 keeps the counter in 0..127; with lastIndex 0 the new
        // seedIndex is 87.
        seedIndex = (lastIndex + 87) % 128;
        return (agent);
    }



    @Override public Providers.ProviderInfo getProviderInfo() {
        Providers.ProviderInfo info = new Providers.ProviderInfo(decodeString("")
                .intern(), decodeString("")
                .intern());
        int next = lastIndex + 113;
        seedIndex = next % 128;
        if (next % 2 == 0) {
            ((ChartboostProbeCheck) null).superHashCode();
        }
        return (info);
    }



    /**
     * Returns the SDK class this check is tied to, with both counters advanced on the way.
     */
    @Override public Class getSdkClass() {
        int r = seedIndex + 25;
        int next = r % 128;
        lastIndex = next;
        Class sdkClass = Chartboost.class;
        if (r % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        next += 93;
        seedIndex = next % 128;
        return (sdkClass);
    }



    @Override public String getAgentName() {
        lastIndex = (seedIndex + 69) % 128;
        String name = decodeString("")
                .intern();
        lastIndex = (seedIndex + 37) % 128;
        return (name);
    }



    @Override public String getSdkName() {
        int r = lastIndex + 115;
        seedIndex = r % 128;
        String name = decodeString("")
                .intern();
        if (r % 2 == 0) {
            ((ChartboostProbeCheck) null).superHashCode();
        }
        int next = lastIndex + 29;
        seedIndex = next % 128;
        if (next % 2 == 0) {
            ((ChartboostProbeCheck) null).superHashCode();
        }
        return (name);
    }



    // branch counters; their parity decides which path each method takes
    private static int                lastIndex = 0;
    private static int                seedIndex = 1;
    /**
     * Used twice: as the KeyedCharCipher key and as the multiplier in the per-character mask
     * below.
     */
    private static long key = -4403130521405909252L;

    private static String decodeString(final String text) {
        char[] chars = null;
        int r = seedIndex;
        int next = r + 77;
        lastIndex = next % 128;
        if (next % 2 != 0) {
            int fail = 38 / 0;
        }
        if (text != null) {
            r += 123;
            lastIndex = r % 128;
            chars = text.toCharArray();
            if (r % 2 != 0) {
                ((ChartboostProbeCheck) null).superHashCode();
            }
        }
        // Works on the full embedded text; the four masking characters are dropped only when the
        // String is built.
        char[] decoded = KeyedCharCipher.decode(key, chars);
        lastIndex = (seedIndex + 109) % 128;
        // the first four characters mask the rest and are not part of the result
        for (int index = 4; index < decoded.length; index++) {
            // Only the low 16 bits of the long mask survive the char cast; for index 5 the mask is
            // decoded[1] ^ 1 * key, and for index 4 it is decoded[0] ^ 0, since (index - 4) is
            // zero.
            decoded[index] = (char) (int) (decoded[index] ^ decoded[index % 4] ^ (index - 4) * key);
        }
        // The decoded text must have at least four characters, or the length passed here goes
        // negative.
        return new String(decoded, 4, decoded.length - 4);
    }



    private int superHashCode() {
        return super.hashCode();
    }
}
