/*
 * Maps the Tapjoy SDK class to a decoded lookup name, a decoded alternate name, a key pair of two
 * decoded strings, and a TapjoyInfo adapter built for the caller's agent. Each name is produced at
 * call time by the private decodeString, which uses one static key and a per-string salt char, and
 * then interned. The two static counters are rewritten on method calls and are shared across all
 * instances.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.tapjoy.Tapjoy;

/**
 * Target for the Tapjoy SDK class.
 */
public final class TapjoyTarget implements NetworkAdapter {
    /**
     * This key is xored into every output char of decodeString.
     */
    private static long key = -2988815962533933857L;
    private static int secondaryCounter = 0;
    private static int primaryCounter = 1;
    /**
     * Decoded on each call rather than cached; intern() returns the pooled instance.
     */
    @Override
    public final String getLookupName() {
        secondaryCounter = (primaryCounter + 23) % 128;
        final String s =decodeString("").intern();
        secondaryCounter = (primaryCounter + 99) % 128;
        return s;
    }

    @Override
    public final Class getTargetClass() {
        primaryCounter = (secondaryCounter + 87) % 128;
        secondaryCounter = (primaryCounter + 33) % 128;
        return Tapjoy.class;
    }

    @Override
    public final String getAltLookupName() {
        secondaryCounter = (primaryCounter + 49) % 128;
        String name;
        if (secondaryCounter % 2 != 0) {
            name = decodeString("").intern();
            int i = 1 / 0;
        } else {
            name = decodeString("").intern();
        }
        return name;
    }

    @Override
    public final AdKeyPair getInfoPair() {
        // The two decodes run left to right, giving the first and then the second half of the
        // pair.
        AdKeyPair adKeyPair = new AdKeyPair(decodeString("").intern(), decodeString("").intern());
        primaryCounter = (secondaryCounter + 55) % 128;
        return adKeyPair;
    }

    @Override
    public final AdNetworkAdapter createAdapter(final IAgent agent) {
        // Adapter construction receives the decoded name together with the agent passed in by the
        // caller.
        AdNetworkAdapter adNetworkAdapter = new TapjoyInfo(decodeString("").intern(), agent);
        primaryCounter = (secondaryCounter + 101) % 128;
        if (primaryCounter % 2 == 0) {
            int size = ((Object[]) null).length;
        }
        return adNetworkAdapter;
    }

    // The first char is the salt; the remaining chars are xored with it and the key.
    private static String decodeString(String str) {
        // The input must be non-null and non-empty, because arrC[0] is read unconditionally below.
        char[] arrC = null;
        if (str != null) {
            primaryCounter = (secondaryCounter + 21) % 128;
            if (primaryCounter % 2 == 0) {
                arrC = str.toCharArray();
                int size = ((Object[]) null).length;
            } else {
                arrC = str.toCharArray();
            }
        }
        char salt = arrC[0];
        // The output is one char shorter than the input, since the salt char is dropped.
        char[] decoded = new char[arrC.length - 1];
        int t = 1;
        while (t < arrC.length) {
            secondaryCounter = (primaryCounter + 3) % 128;
            if (secondaryCounter % 2 != 0) {
                decoded[t / 0] = (char) ((arrC[t] | t + salt) + key);
                t = t + 112;
            } else {
                // Input char t lands at output index t - 1, xored with t times the salt and with
                // the key, then narrowed to 16 bits; for example, t = 2 gives arrC[2] ^ 2 * salt ^
                // key, stored at index 1.
                decoded[t - 1] = (char) (arrC[t] ^ t * salt ^ key);
                t++;
            }
        }
        return new String(decoded);
    }
}
