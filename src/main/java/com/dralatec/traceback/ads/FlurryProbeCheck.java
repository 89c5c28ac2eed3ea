package com.dralatec.traceback.ads;

import com.flurry.android.FlurryAgent;
import com.dralatec.traceback.IAgent;

public final class FlurryProbeCheck implements ProbeCheck {
    // These two counters only feed opaque predicates.
    private static int pos;
    private static int seq = 1;
    private static char xorChar = '\u0005';
    private static char[] charTable = {};

    @Override
    public final String getSdkName() {
        int i = pos + 17;
        seq = i % 128;
        int i1 = i % 2;
        String decode = decode(30, "", (byte) 84).intern();
        int i2 = seq + 103;
        pos = i2 % 128;
        int i3 = i2 % 2;
        return decode;
    }

    @Override
    public final Class getSdkClass() {
        int i = seq + 77;
        int i1 = pos = i % 128;
        int i2 = i % 2;
        Class<FlurryAgent> cls = FlurryAgent.class;
        int i3 = i1 + 123;
        seq = i3 % 128;
        int i4 = i3 % 2;
        return cls;
    }

    @Override
    public final Providers.ProviderInfo getProviderInfo() {
        Providers.ProviderInfo d = new Providers.ProviderInfo(decode(17, "", (byte) 122).intern(), decode(3, "", (byte) 31).intern());
        int i = seq + 71;
        pos = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 1) {
            return d;
        }
        try {
            int length = ((Object[]) null).length;
            return d;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final AgentHandle createAgent(IAgent dralatecAgent) {
        FlurryAdapter flurryAdapter = new FlurryAdapter(decode(6, "", (byte) 25).intern(), dralatecAgent);
        int i = pos + 123;
        seq = i % 128;
        if ((i % 2 == 0 ? 0 : 1) != 1) {
            try {
                ((FlurryProbeCheck) null).superHashCode();
                return flurryAdapter;
            } catch (Throwable th) {
                throw th;
            }
        }
        return flurryAdapter;
    }

    @Override
    public final String getAgentName() {
        int i = pos + 99;
        seq = i % 128;
        int i1 = i % 2;
        String decode = decode(6, "", (byte) 25).intern();
        int i2 = pos + 17;
        seq = i2 % 128;
        int i3 = i2 % 2;
        return decode;
    }

    // Decodes char pairs by looking them up in a grid of width xorChar over charTable.
    private static String decode(int i, String str, byte b) {
        char[] cArr;
        char[] toCharArray = str != null ? str.toCharArray() : null;
        char[] cArr2 = charTable;
        char b2 = xorChar;
        char[] cArr3 = new char[i];
        if (i % 2 != 0) {
            cArr = cArr2;
            seq = (pos + 79) % 128;
            i--;
            cArr3[i] = (char) (toCharArray[i] - b);
        } else {
            cArr = cArr2;
        }
        if (i > 1) {
            int i2 = 0;
            while (i2 < i) {
                char c = toCharArray[i2];
                int i3 = i2 + 1;
                char c2 = toCharArray[i3];
                if (c == c2) {
                    cArr3[i2] = (char) (c - b);
                    cArr3[i3] = (char) (c2 - b);
                    pos = (seq + 53) % 128;
                } else {
                    int divide = IntOps.divide(c, b2);
                    int remainder = IntOps.remainder(c, b2);
                    int divide2 = IntOps.divide(c2, b2);
                    int remainder2 = IntOps.remainder(c2, b2);
                    if (remainder == remainder2) {
                        int previousIndex = IntOps.previousIndex(divide, b2);
                        int previousIndex2 = IntOps.previousIndex(divide2, b2);
                        cArr3[i2] = cArr[IntOps.multiplyAdd(previousIndex, remainder, b2)];
                        cArr3[i3] = cArr[IntOps.multiplyAdd(previousIndex2, remainder2, b2)];
                    } else if (divide == divide2) {
                        int previousIndex3 = IntOps.previousIndex(remainder, b2);
                        int previousIndex4 = IntOps.previousIndex(remainder2, b2);
                        cArr3[i2] = cArr[IntOps.multiplyAdd(divide, previousIndex3, b2)];
                        cArr3[i3] = cArr[IntOps.multiplyAdd(divide2, previousIndex4, b2)];
                    } else {
                        cArr3[i2] = cArr[IntOps.multiplyAdd(divide, remainder2, b2)];
                        cArr3[i3] = cArr[IntOps.multiplyAdd(divide2, remainder, b2)];
                    }
                }
                i2 += 2;
                pos = (seq + 103) % 128;
            }
        }
        return new String(cArr3);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
