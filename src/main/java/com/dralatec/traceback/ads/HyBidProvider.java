/*
 * Supplies the HyBid ad network's name, SDK class, key pair, adapter and version through the
 * NetworkAdapter interface. Every string it returns comes from decodeString, which cuts a slice
 * from the encodedChars table and undoes bit mixing, rotation, reversal and a per-character
 * subtraction, in that order. The static counters flowSeed and flowState are shared by all
 * methods. Each call adds an odd constant to one counter and stores the result mod 128 in the
 * other, and the parity of that result picks between branches, so which branch runs depends on
 * earlier calls.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

import net.pubnative.lite.sdk.HyBid;

public final class HyBidProvider implements NetworkAdapter {
    // Counters that steer the obfuscated control flow.
    private static int flowSeed = 1;
    private static int flowState = 0;
    // Encoded characters of all string constants.
    private static char[] encodedChars = {};

    @Override // com.dralatec.traceback.ads.NetworkAdapter
    public final String getName() {
        int step = flowSeed + 29;
        flowState = step % 128;
        // The parity of step picks one of two decodeString calls; interning makes equal names
        // share a single String instance.
        String intern = ((step % 2 != 0 ? 59 : 83) != 59
                ? decodeString(new int[]{}, "", false)
                : decodeString(new int[]{}, "", false)).intern();
        int nextStep = flowState + 15;
        flowSeed = nextStep % 128;
        int parity = nextStep % 2;
        return intern;
    }

    @Override // com.dralatec.traceback.ads.NetworkAdapter
    public final Class getSdkClass() {
        int step = flowState + 3;
        int current = flowSeed = step % 128;
        int parity = step % 2;
        // The class literal is resolved when this line runs, so a missing HyBid SDK surfaces here
        // as NoClassDefFoundError.
        Class<HyBid> sdkClass = HyBid.class;
        int nextStep = current + 113;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
        return sdkClass;
    }

    @Override // com.dralatec.traceback.ads.NetworkAdapter
    public final AdConfig.AdKeyPair getConfig() {
        // The first decoded string becomes the pair's first component and the second its second,
        // so the two calls must not be swapped.
        AdConfig.AdKeyPair adKeyPair = new AdConfig.AdKeyPair(decodeString(new int[]{}, "", false).intern(), decodeString(new int[]{}, "", false).intern());
        int step = flowState + 47;
        flowSeed = step % 128;
        int parity = step % 2;
        return adKeyPair;
    }

    @Override // com.dralatec.traceback.ads.NetworkAdapter
    public final AdNetworkAdapter createAdapter(IAgent iAgent) {
        // The adapter is built before the counters move, so the decoded name does not depend on
        // this call's step.
        HyBidAdapter hyBidAdapter = new HyBidAdapter(decodeString(new int[]{}, "", false).intern(), iAgent);
        int step = flowState + 21;
        flowSeed = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            return hyBidAdapter;
        }
        try {
            Object obj = null;
            obj.hashCode();
            return hyBidAdapter;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override // com.dralatec.traceback.ads.NetworkAdapter
    public final String getVersion() {
        int step = flowSeed + 99;
        flowState = step % 128;
        String intern = ((step % 2 != 0 ? 0 : 1) != 0
                ? decodeString(new int[]{}, "", false)
                : decodeString(new int[]{}, "", false)).intern();
        int nextStep = flowState + 87;
        flowSeed = nextStep % 128;
        if ((nextStep % 2 == 0 ? 88 : 77) != 77) {
            try {
                Object obj = null;
                obj.hashCode();
                return intern;
            } catch (Throwable th) {
                throw th;
            }
        }
        return intern;
    }

    // Decodes an obfuscated string constant; params holds start, length, subtrahend and rotation.
    private static String decodeString(int[] params, String flags, boolean reverse) {
        // The order of the steps below matters, because each step works on the previous step's
        // output: mixing with flags bytes, left rotation, optional reversal, then subtraction.
        try {
            Object source = flags;
            int current = flowSeed;
            int step = current + 69;
            flowState = step % 128;
            int parity = step % 2;
            int index = 0;
            // A null flags leaves source null, so bits is null and the mixing loop is skipped.
            if ((flags != null ? 0 : 1) != 1) {
                current += 67;
                flowState = current % 128;
                if ((current % 2 != 0 ? 1 : 0) != 0) {
                    source = flags.getBytes("");
                    try {
                        int trap = ((Object[]) null).length;
                    } catch (Throwable th) {
                        throw th;
                    }
                } else {
                    source = flags.getBytes("");
                }
            }
            byte[] bits = (byte[]) source;
            int start = params[0];
            int length = params[1];
            int subtrahend = params[2];
            int rotation = params[3];
            char[] table = encodedChars;
            char[] cArr = new char[length];
            // Working on a copy keeps the shared encodedChars table unchanged across calls.
            System.arraycopy(table, start, cArr, 0, length);
            if ((bits != null ? 91 : 39) == 91) {
                char[] cArr2 = new char[length];
                char previous = '\0';
                for (int i = 0; i < length; i++) {
                    int loopStep = flowState + 87;
                    flowSeed = loopStep % 128;
                    // Each char is twice the encoded char minus the previous output char, plus 1
                    // where the selected bit matches; with cArr {5,7} and matching bits {1,0}:
                    // 10+1-0=11, then 14-11=3; bits needs at least length entries.
                    if (loopStep % 2 == 0 ? bits[i] == 0 : bits[i] == 1) {
                        cArr2[i] = (char) ((cArr[i] << 1) + 1 - previous);
                    } else {
                        cArr2[i] = (char) ((cArr[i] << 1) - previous);
                    }
                    previous = cArr2[i];
                }
                cArr = cArr2;
            }
            if ((rotation > 0 ? 74 : 8) == 74) {
                int rotateStep = flowState + 55;
                flowSeed = rotateStep % 128;
                int rotateParity = rotateStep % 2;
                char[] cArr3 = new char[length];
                System.arraycopy(cArr, 0, cArr3, 0, length);
                // Rotates left by rotation; for "abcde" and rotation 2, split is 3, giving
                // "cdeab"; rotation must not exceed length or split goes negative.
                int split = length - rotation;
                System.arraycopy(cArr3, 0, cArr, split, rotation);
                System.arraycopy(cArr3, rotation, cArr, 0, split);
            }
            if (reverse) {
                int reverseStep = flowSeed + 103;
                flowState = reverseStep % 128;
                if (reverseStep % 2 != 0) {}
                char[] cArr4 = new char[length];
                for (int i = 0; i < length; i++) {
                    cArr4[i] = cArr[length - i - 1];
                }
                int doneStep = flowState + 95;
                flowSeed = doneStep % 128;
                int doneParity = doneStep % 2;
                cArr = cArr4;
            }
            // Subtraction wraps modulo 65536 as char arithmetic, e.g. 'd' (100) minus 3 gives 'a'
            // (97).
            if (subtrahend > 0) {
                while ((index < length ? 94 : 87) != 87) {
                    cArr[index] -= params[2];
                    index++;
                    int loopStep = flowSeed + 39;
                    flowState = loopStep % 128;
                    int loopParity = loopStep % 2;
                }
            }
            return new String(cArr);
        } catch (Throwable th) {
            // Any exception, including a checked UnsupportedEncodingException from getBytes,
            // propagates unwrapped.
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is erased, so this throws the original object; the RuntimeException return type only
        // lets callers write throw rethrowUnchecked(th), and the method never returns normally.
        throw (T) thrown;
    }
}
