/*
 * Implements ProbeCheck for the Fyber SDK. It reports Fyber.class, returns decoded interned
 * strings for the SDK name, the provider info and the agent name, and wraps the supplied IAgent in
 * a FyberAdapter2. Every string passes through decode, which first runs StringDecoder.decode with
 * the class key and then applies a second XOR pass that uses the first four decoded chars. Each
 * method also updates the shared static counters.
 */
package com.dralatec.traceback.ads;

import com.fyber.Fyber;
import com.dralatec.traceback.IAgent;

public final class FyberProbeCheck implements ProbeCheck {
    // These two counters only feed opaque predicates.
    private static int counter = 1;
    private static int tempIndex;
    /**
     * The key is used twice: StringDecoder.decode receives it, and the second pass in decode
     * multiplies it by the position.
     */
    private static long decodeKey = -1924451063634901239L;

    @Override
    public final String getSdkName() {
        int i = counter + 35;
        tempIndex = i % 128;
        int i1 = i % 2;
        String decode = decode("").intern();
        int intern = counter + 47;
        tempIndex = intern % 128;
        int i3 = intern % 2;
        return decode;
    }

    @Override
    public final Class<?> getSdkClass() {
        // Reading counter once into i means that both derived values, i + 65 and i + 83, come from
        // the same snapshot.
        int i = counter;
        int i1 = i + 65;
        tempIndex = i1 % 128;
        int i2 = i1 % 2;
        Class<Fyber> cls = Fyber.class;
        int i3 = i + 83;
        tempIndex = i3 % 128;
        if ((i3 % 2 != 0 ? 1 : 0) != 1) {
            return cls;
        }
        try {
            ((FyberProbeCheck) null).superHashCode();
            return cls;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final Providers.ProviderInfo getProviderInfo() {
        // Both ProviderInfo arguments are decoded and interned before the counters change.
        Providers.ProviderInfo d = new Providers.ProviderInfo(decode("").intern(), decode("").intern());
        int i = counter + 93;
        tempIndex = i % 128;
        if ((i % 2 != 0 ? 28 : 82) != 82) {
            try {
                int length = ((Object[]) null).length;
                return d;
            } catch (Throwable th) {
                throw th;
            }
        }
        return d;
    }

    @Override
    public final AgentHandle createAgent(IAgent dralatecAgent) {
        // The adapter pairs the decoded name with the caller's agent and is returned as the
        // AgentHandle.
        FyberAdapter2 agentHandle = new FyberAdapter2(decode("").intern(), dralatecAgent);
        int i = tempIndex + 53;
        counter = i % 128;
        int i1 = i % 2;
        return agentHandle;
    }

    @Override
    public final String getAgentName() {
        int i = tempIndex + 67;
        counter = i % 128;
        int i1 = i % 2;
        String decode = decode("").intern();
        int i2 = counter + 69;
        tempIndex = i2 % 128;
        int i3 = i2 % 2;
        return decode;
    }

    // The first four decoded chars act as a rolling key for the rest.
    private static String decode(String str) {
        Object obj = str;
        if ((str != null ? 27 : 42) != 42) {
            int i = tempIndex + 39;
            counter = i % 128;
            if ((i % 2 == 0 ? 0 : 1) != 0) {
                obj = str.toCharArray();
            } else {
                obj = str.toCharArray();
                try {
                    ((FyberProbeCheck) null).superHashCode();
                } catch (Throwable th) {
                    throw th;
                }
            }
        }
        char[] charArray = (char[]) obj;
        char[] decode = StringDecoder.decode(decodeKey, charArray);
        int i = counter + 99;
        tempIndex = i % 128;
        int i1 = i % 2;
        // Starting at 4 leaves the first four chars untouched, so every later index reads an
        // unmodified key char.
        for (int i2 = 4; (i2 < decode.length ? 51 : 17) == 51; i2++) {
            decode[i2] = (char) (int) (decode[i2] ^ decode[i2 % 4] ^ (i2 - 4) * decodeKey);
        }
        return new String(decode, 4, decode.length - 4);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
