/*
 * Implements the ProbeCheck contract for the FiveAd SDK. It reports FiveAd.class as the SDK class,
 * returns decoded and interned strings for the SDK name, the provider info and the agent name, and
 * builds a FiveAdAdapter around the caller's IAgent. The strings come from the private decode
 * helper. Every public method reads and rewrites the static fields counter and tempIndex, so their
 * values depend on the order of calls across all instances.
 */
package com.dralatec.traceback.ads;

import com.five_corp.ad.FiveAd;
import com.dralatec.traceback.IAgent;

public final class FiveAdProbeCheck implements ProbeCheck {
    // Key mixed into every decoded character.
    private static long decodeKey = -6727944731170851830L;
    // These two counters only feed opaque predicates.
    private static int counter = 1;
    private static int tempIndex;

    @Override
    public final String getSdkName() {
        int i = tempIndex + 21;
        // tempIndex stays within 0..127, so i is at most 148, and the modulo keeps counter in
        // 0..127 as well.
        counter = i % 128;
        String intern;
        if ((i % 2 == 0 ? 23 : 14) != 23) {
            intern = decode("").intern();
        } else {
            intern = decode("").intern();
            try {
                int i2 = 13 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        return intern;
    }

    @Override
    public final Class<?> getSdkClass() {
        int i = counter + 39;
        int i1 = i % 128;
        tempIndex = i1;
        int i2 = i % 2;
        int i3 = 1;
        Class<FiveAd> cls;
        // Both branches assign FiveAd.class, so the parity test never changes which class is
        // returned.
        if ((i2 != 0 ? 1 : 0) != 1) {
            cls = FiveAd.class;
        } else {
            cls = FiveAd.class;
            try {
                int i4 = 51 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        i1 += 63;
        counter = i1 % 128;
        if ((i1 % 2 == 0 ? 0 : i3) != 0) {
            return cls;
        }
        try {
            int length = ((Object[]) null).length;
            return cls;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final Providers.ProviderInfo getProviderInfo() {
        Providers.ProviderInfo info = new Providers.ProviderInfo(decode("").intern(), decode("").intern());
        int i = counter + 119;
        tempIndex = i % 128;
        int i2 = i % 2;
        return info;
    }

    @Override
    public final AgentHandle createAgent(IAgent dralatecAgent) {
        // The adapter gets the decoded name plus the caller's agent and is returned as the
        // AgentHandle, so FiveAdAdapter must implement that interface.
        FiveAdAdapter adapter = new FiveAdAdapter(decode("").intern(), dralatecAgent);
        int i = counter + 57;
        tempIndex = i % 128;
        int i2 = i % 2;
        return adapter;
    }

    @Override
    public final String getAgentName() {
        int i = tempIndex + 11;
        counter = i % 128;
        int i1 = i % 2;
        String decode = decode("").intern();
        int i2 = counter + 119;
        tempIndex = i2 % 128;
        int i3 = i2 % 2;
        return decode;
    }

    // The first char is the per-string seed; the rest are XOR-decoded with it and the key.
    private static String decode(String str) {
        Object obj = str;
        int i = 1;
        // A null input leaves obj null, and the cast then yields null, so reading charArray[0]
        // throws NullPointerException.
        if ((str != null ? 90 : 57) == 90) {
            int i1 = counter + 121;
            tempIndex = i1 % 128;
            if ((i1 % 2 != 0 ? 0 : 1) != 1) {
                obj = str.toCharArray();
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                obj = str.toCharArray();
            }
        }
        char[] charArray = (char[]) obj;
        char c = charArray[0];
        // The output is one char shorter than the input because position 0 only holds the seed, so
        // a one-char input decodes to an empty string.
        char[] cArr = new char[charArray.length - 1];
        while (i < charArray.length) {
            // Because * binds tighter than ^, this is input ^ (i * seed) ^ key. For example, with
            // seed 3 at i = 2 the char is XORed with 6 and with the key's low bits.
            cArr[i - 1] = (char) (int) (charArray[i] ^ i * c ^ decodeKey);
            i++;
            int i2 = tempIndex + 37;
            counter = i2 % 128;
            int i3 = i2 % 2;
        }
        return new String(cArr);
    }
}
