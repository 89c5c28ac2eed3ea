/*
 * Supplies the Millennial network's name, SDK class, key pair, adapter and version through the
 * NetworkAdapter interface. Each string is decoded by XOR-ing a slice of encodedChars with an
 * index-scaled key and a mask. The static counters flowSeed and flowState advance on most calls,
 * and their parity chooses which slice some methods decode, so results can vary with earlier
 * calls.
 */
package com.dralatec.traceback.ads;

import com.millennialmedia.MMSDK;
import com.dralatec.traceback.IAgent;

public final class MillennialProvider implements NetworkAdapter {
    // Counters that steer the obfuscated control flow.
    private static int flowState;
    private static int flowSeed = 1;
    // Encoded characters of all string constants.
    private static char[] encodedChars = {};
    // Key used when decoding the string constants.
    private static long decodeKey = -5923739783096262499L;

    @Override // com.dralatec.traceback.ads.NetworkAdapter
    public final String getName() {
        int step = flowSeed + 99;
        flowState = step % 128;
        // An even step decodes 17 characters from offset 1; an odd step decodes 25 from offset 0.
        return ((step % 2 != 0 ? 0 : 1) != 0 ? decodeString(0, '\uab9e', 25) : decodeString(1, '\uab9e', 17)).intern();
    }

    @Override // com.dralatec.traceback.ads.NetworkAdapter
    public final Class getSdkClass() {
        int current = flowSeed;
        int step = current + 65;
        flowState = step % 128;
        int parity = step % 2;
        // Resolving this literal throws NoClassDefFoundError if the MMSDK class is absent at run
        // time.
        Class<MMSDK> sdkClass = MMSDK.class;
        int nextStep = current + 67;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
        return sdkClass;
    }

    @Override // com.dralatec.traceback.ads.NetworkAdapter
    public final AdConfig.AdKeyPair getConfig() {
        // Both halves of the pair are decoded with a zero mask, so only the index-scaled key
        // alters those characters.
        AdConfig.AdKeyPair adKeyPair = new AdConfig.AdKeyPair(decodeString(25, '\0', 21).intern(), decodeString(46, '\0', 3).intern());
        int step = flowSeed + 11;
        flowState = step % 128;
        if ((step % 2 != 0 ? 47 : 80) != 80) {
            try {
                int trap = 9 / ((int) 0);
                return adKeyPair;
            } catch (Throwable th) {
                throw th;
            }
        }
        return adKeyPair;
    }

    @Override // com.dralatec.traceback.ads.NetworkAdapter
    public final AdNetworkAdapter createAdapter(IAgent iAgent) {
        MillennialAdapter millennialAdapter = new MillennialAdapter(decodeString(49, '\0', 10).intern(), iAgent);
        int step = flowState + 91;
        flowSeed = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 0) {
            try {
                int trap = 52 / ((int) 0);
                return millennialAdapter;
            } catch (Throwable th) {
                throw th;
            }
        }
        return millennialAdapter;
    }

    @Override // com.dralatec.traceback.ads.NetworkAdapter
    public final String getVersion() {
        int step = flowState + 103;
        flowSeed = step % 128;
        int marker = step % 2 == 0 ? 58 : 55;
        int zero = 0;
        int offset;
        int length;
        // An odd step yields marker 55 and the slice at 49 of length 10, the same one
        // createAdapter decodes; an even step reads 62 characters from 63.
        if (marker != 55) {
            offset = 63;
            length = 62;
        } else {
            offset = 49;
            length = 10;
        }
        String decodeString = decodeString(offset, '\0', length).intern();
        int nextStep = flowSeed + 103;
        flowState = nextStep % 128;
        if ((nextStep % 2 == 0 ? 1 : zero) != 1) {
            try {
                Object obj = null;
                obj.hashCode();
                return decodeString;
            } catch (Throwable th) {
                throw th;
            }
        }
        return decodeString;
    }

    // Decodes an obfuscated string constant from the shared character table.
    private static String decodeString(int offset, char mask, int length) {
        // Character i is table[offset+i] ^ (i*decodeKey) ^ mask. At i=0 the key term is zero, so
        // the first char is just table[offset] ^ mask. XOR is its own inverse, so reapplying it
        // restores the table values.
        int step = flowSeed + 91;
        flowState = step % 128;
        int parity = step % 2;
        char[] cArr = new char[length];
        int index = 0;
        while (true) {
            // The loop ends once index reaches length, so a length of 0 returns an empty string.
            if ((index < length ? 32 : 19) != 32) {
                String str = new String(cArr);
                int nextStep = flowSeed + 35;
                flowState = nextStep % 128;
                if ((nextStep % 2 != 0 ? 65 : 0) != 0) {
                    try {
                        int trap = 25 / ((int) 0);
                        return str;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                return str;
            }
            cArr[index] = (char) (int) (encodedChars[offset + index] ^ index * decodeKey ^ mask);
            index++;
        }
    }
}
