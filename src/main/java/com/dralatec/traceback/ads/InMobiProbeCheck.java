/*
 * Implements ProbeCheck for the InMobi SDK. It reports InMobiSdk.class, returns decoded interned
 * names and provider info, and in createAgent chooses between
 * AdListenerBridge.InMobiAdapterVariant and a plain AdListenerBridge. The choice depends on
 * isInBeta, which checks whether the InterstitialAdListener2 interface can be loaded. When
 * ShrinkCheck.isAvailable() is false it tries a reflective lookup by decoded name, and otherwise
 * it uses a class literal. decode maps its input through charTable, and the static flags isArray
 * and isReverse select one of its three input modes. Every method advances the shared counter and
 * pos fields.
 */
package com.dralatec.traceback.ads;

import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.sdk.InMobiSdk;
import com.dralatec.traceback.IAgent;

public final class InMobiProbeCheck implements ProbeCheck {
    // These two counters only feed opaque predicates.
    private static int counter = 1;
    /**
     * When true, decode reads the encoded argument as bytes. The str and indices modes are reached
     * only when this flag is false.
     */
    private static boolean isArray = true;
    /**
     * Subtracted from every table entry in decode. For example, a table value of 300 yields a char
     * code of 104.
     */
    private static int linePos = 196;
    private static int pos;
    /**
     * Consulted only when isArray is false. It picks the str argument over the indices array.
     */
    private static boolean isReverse = true;
    private static char[] charTable = {};

    @Override
    public final String getSdkName() {
        int i = counter + 49;
        pos = i % 128;
        // The offset depends on parity: an odd i passes 95 and an even i passes 127. For example,
        // counter = 1 gives i = 50, which is even, so 127 is used.
        return decode(null, null, (i % 2 != 0 ? 0 : 1) != 1 ? 95 : 127, "").intern();
    }

    @Override
    public final Class<?> getSdkClass() {
        int i = pos + 75;
        counter = i % 128;
        Class<InMobiSdk> cls;
        // Both branches yield InMobiSdk.class, so the returned class does not depend on the parity
        // test.
        if ((i % 2 == 0 ? 60 : 12) != 60) {
            cls = InMobiSdk.class;
        } else {
            cls = InMobiSdk.class;
            try {
                ((InMobiProbeCheck) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        return cls;
    }

    @Override
    public final Providers.ProviderInfo getProviderInfo() {
        Providers.ProviderInfo d = new Providers.ProviderInfo(decode(null, null, 127, "").intern(), decode(null, null, 127, "").intern());
        int i = pos + 71;
        counter = i % 128;
        int i1 = i % 2;
        return d;
    }

    @Override
    public final AgentHandle createAgent(IAgent dralatecAgent) {
        int i = counter + 73;
        pos = i % 128;
        int i1 = i % 2;
        // The variant adapter is used only when isInBeta returns true. Both adapters receive the
        // same decoded name and the caller's agent.
        if (isInBeta()) {
            AdListenerBridge.InMobiAdapterVariant inMobiListenerAdapter = new AdListenerBridge.InMobiAdapterVariant(decode(null, null, 127, "").intern(), dralatecAgent);
            int i2 = counter + 1;
            pos = i2 % 128;
            if ((i2 % 2 != 0 ? 1 : 0) != 1) {
                return inMobiListenerAdapter;
            }
            try {
                ((InMobiProbeCheck) null).superHashCode();
                return inMobiListenerAdapter;
            } catch (Throwable th) {
                throw th;
            }
        }
        return new AdListenerBridge(decode(null, null, 127, "").intern(), dralatecAgent);
    }

    @Override
    public final String getAgentName() {
        int i = counter + 11;
        pos = i % 128;
        // An even i passes offset 127 and an odd i passes 37. For example, counter = 1 gives i =
        // 12, so 127 is used.
        String decode = decode(null, null, (i % 2 != 0 ? 0 : 1) != 0 ? 127 : 37, "").intern();
        int i1 = pos + 55;
        counter = i1 % 128;
        int i2 = i1 % 2;
        return decode;
    }

    // Checks whether the InterstitialAdListener2 interface can be loaded.
    private static boolean isInBeta() {
        int i = counter + 99;
        pos = i % 128;
        int i1 = i % 2;
        try {
            if ((i1 != 0 ? 1 : 0) != 1) {
                // When ShrinkCheck.isAvailable() is false, the interface is looked up by its
                // decoded name through Class.forName. Success returns true, and any Throwable,
                // such as ClassNotFoundException, is caught below and returns false.
                if (!ShrinkCheck.isAvailable()) {
                    Class.forName(decode(null, null, 127, "").intern());
                    return true;
                }
            } else {
                boolean isAvailable = ShrinkCheck.isAvailable();
                int i2 = 25 / 0;
                if (!isAvailable) {
                    Class.forName(decode(null, null, 127, "").intern());
                    return true;
                }
            }
        } catch (Throwable e) {
            return false;
        }
        int i2 = pos + 81;
        counter = i2 % 128;
        int i3 = i2 % 2;
        // This stage is reached only when ShrinkCheck.isAvailable() is true. A loading failure of
        // the class literal, such as NoClassDefFoundError, is caught, and the method returns
        // false.
        try {
            if ((i3 == 0 ? 0 : 1) != 1) {
                Class<?> cls = InMobiInterstitial.InterstitialAdListener2.class;
                return false;
            }
            Class<?> cls2 = InMobiInterstitial.InterstitialAdListener2.class;
            return true;
        } catch (Throwable e) {
        }
        return false;
    }

    // Reverses the input and maps each element through charTable, shifted by offset and linePos.
    private static String decode(int[] indices, String str, int offset, String encoded) {
        try {
            int i1 = pos + 11;
            counter = i1 % 128;
            int i2 = i1 % 2;
            int i3 = 0;
            byte[] bytes = (encoded != null ? 1 : 0) == 1 ? encoded.getBytes("") : null;
            char[] toCharArray = str != null ? str.toCharArray() : null;
            char[] table = charTable;
            int shift = linePos;
            if (isArray) {
                int i5 = pos + 97;
                counter = i5 % 128;
                int length;
                char[] cArr2;
                int i6;
                if ((i5 % 2 == 0 ? 1 : 0) != 0) {
                    length = bytes.length;
                    cArr2 = new char[length];
                    i6 = 1;
                } else {
                    length = bytes.length;
                    cArr2 = new char[length];
                    i6 = 0;
                }
                for (; (i6 < length ? 1 : 0) == 1; i6++) {
                    cArr2[i6] = (char) (table[bytes[length - 1 - i6] + offset] - shift);
                }
                return new String(cArr2);
            }
            if (isReverse) {
                int length = toCharArray.length;
                char[] cArr2 = new char[length];
                for (; i3 < length; i3++) {
                    cArr2[i3] = (char) (table[toCharArray[length - 1 - i3] - offset] - shift);
                }
                return new String(cArr2);
            }
            int length = indices.length;
            char[] cArr2 = new char[length];
            int i5 = pos + 67;
            counter = i5 % 128;
            int i6 = i5 % 2;
            for (; i3 < length; i3++) {
                int i7 = counter + 11;
                pos = i7 % 128;
                int i8 = i7 % 2;
                cArr2[i3] = (char) (table[indices[length - 1 - i3] - offset] - shift);
            }
            return new String(cArr2);
        } catch (Throwable e) {
            // Any Throwable, including a checked exception from getBytes, propagates unchanged.
            // sneakyThrow throws it itself, so the outer throw is never executed.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original Throwable is thrown
        // as is. The RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

    /**
     * Returns Object's identity-based hashCode for this instance.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
