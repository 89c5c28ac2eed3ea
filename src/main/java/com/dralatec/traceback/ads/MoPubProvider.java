/*
 * Supplies the MoPub network's name, SDK class, key pair, adapter and version through the
 * NetworkAdapter interface. Its decodeString adds a shift to each input char and subtracts
 * charOffset, then rotates the result left and may reverse it. The static counters flowSeed and
 * flowState are shared by all methods and advance on each call. Their parity selects the decode
 * arguments in getName and getVersion.
 */
package com.dralatec.traceback.ads;

import com.mopub.common.MoPub;
import com.dralatec.traceback.IAgent;

public final class MoPubProvider implements NetworkAdapter {
    // Counters that steer the obfuscated control flow.
    private static int flowSeed = 1;
    private static int flowState = 0;
    // Offset subtracted from every decoded character.
    private static int charOffset = 129;

    @Override // com.dralatec.traceback.ads.NetworkAdapter
    public final String getName() {
        int step = flowState + 63;
        flowSeed = step % 128;
        // An odd step decodes 22 chars with shift 226 and rotation 1; an even step decodes 104
        // chars with shift 10406 and no rotation.
        return ((step % 2 == 0 ? 0 : 1) != 1
                ? decodeString(104, 10406, 0, false, "")
                : decodeString(22, 226, 1, false, "")).intern();
    }

    @Override // com.dralatec.traceback.ads.NetworkAdapter
    public final Class getSdkClass() {
        int step = flowState + 107;
        int current = flowSeed = step % 128;
        int parity = step % 2;
        // Resolving MoPub.class throws NoClassDefFoundError here if the SDK is missing.
        Class<MoPub> sdkClass = MoPub.class;
        int nextStep = current + 69;
        flowState = nextStep % 128;
        if ((nextStep % 2 != 0 ? 31 : 2) != 31) {
            return sdkClass;
        }
        try {
            Object obj = null;
            obj.hashCode();
            return sdkClass;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override // com.dralatec.traceback.ads.NetworkAdapter
    public final AdConfig.AdKeyPair getConfig() {
        AdConfig.AdKeyPair adKeyPair = new AdConfig.AdKeyPair(decodeString(16, 234, 5, true, "").intern(), decodeString(3, 176, 1, true, "").intern());
        int step = flowSeed + 5;
        flowState = step % 128;
        int parity = step % 2;
        return adKeyPair;
    }

    @Override // com.dralatec.traceback.ads.NetworkAdapter
    public final AdNetworkAdapter createAdapter(IAgent iAgent) {
        MoPubAdapter moPubAdapter = new MoPubAdapter(decodeString(5, 238, 3, true, "").intern(), iAgent);
        int step = flowSeed + 25;
        flowState = step % 128;
        int parity = step % 2;
        return moPubAdapter;
    }

    @Override // com.dralatec.traceback.ads.NetworkAdapter
    public final String getVersion() {
        int step = flowSeed + 111;
        flowState = step % 128;
        // An even step reuses createAdapter's arguments, so version and adapter name then decode
        // to the same text.
        return ((step % 2 != 0 ? 1 : 0) != 1 ? decodeString(5, 238, 3, true, "")
                : decodeString(5, 11149, 5, false, "")).intern();
    }

    // Decodes an obfuscated string constant: shift, rotate and optionally reverse.
    private static String decodeString(int length, int shift, int rotation, boolean reverse, String encoded) {
        // encoded must hold at least length chars, because the loop reads input[index] for every
        // index below length.
        Object source = encoded;
        int step = flowState + 117;
        flowSeed = step % 128;
        int parity = step % 2;
        int reverseIndex = 0;
        if (parity == 0) {
            try {
                int trap = 99 / ((int) 0);
            } catch (Throwable th) {
                throw th;
            }
            if (encoded != null) {
                source = encoded.toCharArray();
            }
        } else if (encoded != null) {
            source = encoded.toCharArray();
        }
        char[] input = (char[]) source;
        char[] output = new char[length];
        int nextStep = flowSeed + 53;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
        int index = 0;
        while ((index < length ? 0 : 1) != 1) {
            // The sum is narrowed to char, then charOffset is subtracted with char wraparound;
            // input 100 with shift 238 gives 338, minus 129 is 209.
            output[index] = (char) (input[index] + shift);
            output[index] -= charOffset;
            index++;
            int loopStep = flowState + 35;
            flowSeed = loopStep % 128;
            int loopParity = loopStep % 2;
        }
        // Rotates left: "abcde" with rotation 3 has split 2 and becomes "deabc"; rotation above
        // length would make split negative and arraycopy throw.
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(output, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, output, split, rotation);
            System.arraycopy(copy, rotation, output, 0, split);
        }
        // Reversal runs after rotation, so swapping the two blocks would give a different string.
        if ((reverse ? 0 : 1) == 0) {
            char[] reversed = new char[length];
            for (; reverseIndex < length; reverseIndex++) {
                reversed[reverseIndex] = output[length - reverseIndex - 1];
            }
            output = reversed;
        }
        return new String(output);
    }
}
