/*
 * Supplies the Mintegral network's name, SDK class, key pair, adapter and version through the
 * NetworkAdapter interface. createAdapter first asks isSdkPresent whether the SDK classes load. It
 * returns an SdkAdapters.SdkAdapter if they do and an SdkAdapters.FallbackAdapter if not, so
 * callers always get an adapter. Every string is decoded by passing the input through
 * CharMixer2.mix and then XOR-ing each character after the first four. The static counters
 * flowSeed and flowState are shared by all methods and change on each call.
 */
package com.dralatec.traceback.ads;

import com.mintegral.msdk.MIntegralSDK;
import com.mintegral.msdk.interactiveads.out.InteractiveAdsListener;
import com.dralatec.traceback.IAgent;

public final class MintegralProvider implements NetworkAdapter {
    // Counters that steer the obfuscated control flow.
    private static int flowSeed = 1;
    // Key used when decoding the string constants.
    private static long decodeKey = -3144084849794285807L;
    /**
     * Paired with flowSeed; each method writes one of the two counters mod 128, keeping both
     * within 0..127.
     */
    private static int flowState = 0;

    @Override // com.dralatec.traceback.ads.NetworkAdapter
    public final String getName() {
        int step = flowSeed + 13;
        flowState = step % 128;
        String internedString;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            internedString = decodeString("").intern();
        } else {
            internedString = decodeString("").intern();
            try {
                int trap = 8 / ((int) 0);
            } catch (Throwable th) {
                throw th;
            }
        }
        int nextStep = flowState + 23;
        flowSeed = nextStep % 128;
        if ((nextStep % 2 == 0 ? 98 : 34) != 34) {
            try {
                int length = ((Object[]) null).length;
                return internedString;
            } catch (Throwable th) {
                throw th;
            }
        }
        return internedString;
    }

    @Override // com.dralatec.traceback.ads.NetworkAdapter
    public final Class getSdkClass() {
        // current keeps the flowState read at entry, so the final flowSeed comes from that value
        // plus 9 and overwrites the write made from step.
        int current = flowState;
        int step = current + 103;
        flowSeed = step % 128;
        Class<MIntegralSDK> sdkClass;
        if ((step % 2 == 0 ? 0 : 1) != 0) {
            sdkClass = MIntegralSDK.class;
        } else {
            sdkClass = MIntegralSDK.class;
            try {
                int trap = 95 / ((int) 0);
            } catch (Throwable th) {
                throw th;
            }
        }
        current += 9;
        flowSeed = current % 128;
        int parity = current % 2;
        return sdkClass;
    }

    @Override // com.dralatec.traceback.ads.NetworkAdapter
    public final AdConfig.AdKeyPair getConfig() {
        AdConfig.AdKeyPair adKeyPair = new AdConfig.AdKeyPair(decodeString("").intern(), decodeString("").intern());
        int step = flowState + 95;
        flowSeed = step % 128;
        int parity = step % 2;
        return adKeyPair;
    }

    @Override // com.dralatec.traceback.ads.NetworkAdapter
    public final AdNetworkAdapter createAdapter(IAgent iAgent) {
        int step = flowSeed + 53;
        flowState = step % 128;
        int parity = step % 2;
        // Both adapter kinds receive the same kind of arguments, a decoded name and the agent, so
        // the caller's path does not change with SDK presence.
        if (isSdkPresent()) {
            SdkAdapters.SdkAdapter sdkAdapter = new SdkAdapters.SdkAdapter(decodeString("").intern(), iAgent);
            int nextStep = flowState + 17;
            flowSeed = nextStep % 128;
            if ((nextStep % 2 == 0 ? 1 : 0) != 0) {
                try {
                    int trap = 75 / ((int) 0);
                    return sdkAdapter;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return sdkAdapter;
        }
        return new SdkAdapters.FallbackAdapter(decodeString("").intern(), iAgent);
    }

    @Override // com.dralatec.traceback.ads.NetworkAdapter
    public final String getVersion() {
        int step = flowState + 41;
        flowSeed = step % 128;
        int parity = step % 2;
        String internedString = decodeString("").intern();
        int nextStep = flowSeed + 93;
        flowState = nextStep % 128;
        if ((nextStep % 2 != 0 ? 0 : 1) != 1) {
            try {
                int length = ((Object[]) null).length;
                return internedString;
            } catch (Throwable th) {
                throw th;
            }
        }
        return internedString;
    }

    private static boolean isSdkPresent() {
        int step = flowSeed + 29;
        flowState = step % 128;
        int parity = step % 2;
        try {
            // When ShrinkCheck.hasDirectSdkAccess() returns true the class literal is checked;
            // otherwise the class is looked up by its decoded name.
            if ((ShrinkCheck.hasDirectSdkAccess() ? 0 : 1) != 1) {
                // Referencing the class literal fails when the SDK is missing.
                Class<InteractiveAdsListener> cls = InteractiveAdsListener.class;
                return true;
            }
            // The one-argument Class.forName also initializes the class, so an error from its
            // static initializer is caught below and reported as absence.
            Class.forName(decodeString("").intern());
        } catch (Throwable th) {
            // Any Throwable, such as ClassNotFoundException or NoClassDefFoundError, counts as the
            // SDK being missing.
            return false;
        }
        int nextStep = flowState + 71;
        flowSeed = nextStep % 128;
        int nextParity = nextStep % 2;
        return true;
    }

    // Decodes an obfuscated string constant.
    private static String decodeString(String encoded) {
        // The input must decode to at least four chars; otherwise the count passed to the String
        // constructor at the end is negative and it throws StringIndexOutOfBoundsException.
        Object source = encoded;
        int step = flowSeed + 51;
        flowState = step % 128;
        if (step % 2 != 0) {
            int isNull;
            try {
                Object obj = null;
                obj.hashCode();
                isNull = encoded != null ? 0 : 1;
            } catch (Throwable th) {
                throw th;
            }
            if (isNull != 1) {
                source = encoded.toCharArray();
            }
        } else if ((encoded != null ? 53 : 13) != 13) {
            source = encoded.toCharArray();
        }
        char[] chars = (char[]) source;
        char[] mixed = CharMixer2.mix(decodeKey, chars);
        int nextStep = flowSeed + 83;
        flowState = nextStep % 128;
        int parity = nextStep % 2;
        // The first four mixed chars serve as a per-string key and are dropped from the result;
        // decoding starts at index 4.
        int index = 4;
        while (index < mixed.length) {
            int loopStep = flowState + 67;
            flowSeed = loopStep % 128;
            // The counter's parity picks the formula; the even branch skips ahead 16 positions at
            // a time.
            if (loopStep % 2 == 0) {
                int remainder = index % 4;
                mixed[index] = (char) (int) ((mixed[index] ^ mixed[index >> 4]) * (remainder / decodeKey));
                index += 16;
                continue;
            }
            // For index 5 this gives mixed[5] ^ mixed[1] ^ (1 * decodeKey), narrowed to its low 16
            // bits.
            mixed[index] = (char) (int) (mixed[index] ^ mixed[index % 4] ^ (index - 4) * decodeKey);
            index++;
        }
        return new String(mixed, 4, mixed.length - 4);
    }
}
