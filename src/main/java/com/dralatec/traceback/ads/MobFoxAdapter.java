/*
 * Implements the network adapter interface for one ad SDK. getSdkClass returns the imported
 * MobFoxReport class, and getName decodes a 35-character name from the static character table.
 * getTag, getInfoPair and createProvider return null on their normal paths. Each interface method
 * advances the shared static counters branchSeed and branchState, keeping them in 0..127 with
 * modulo 128. The parity of a sum then picks which branch runs, so decode's output depends on the
 * order of earlier calls.
 */
package com.dralatec.traceback.ads;

import com.mobfox.sdk.logging.MobFoxReport;
import com.dralatec.traceback.IAgent;

public final class MobFoxAdapter implements NetworkAdapter {
    /**
     * The two counters start at 1 and 0, and each write sets one of them from the other plus an
     * odd constant.
     */
    private static int branchSeed = 1;
    private static int branchState;
    /**
     * This is the table decode reads from; its first argument is the starting offset into it.
     */
    private static char[] encodedChars = {};
    private static long xorKey = -4761898750260924107L;

    public MobFoxAdapter() {
    }

    @Override
    public final String getName() {
        int i = branchState + 3;
        branchSeed = i % 128;
        int i2 = i % 2;
        // Asks for 35 characters starting at offset 0, each combined with the key character passed
        // as the second argument.
        String intern = decode(0, '\u5fdd', 35).intern();
        int i3 = branchState + 69;
        branchSeed = i3 % 128;
        if (!(i3 % 2 != 0)) {
            try {
                Object obj = null;
                obj.hashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        return intern;
    }

    @Override
    public final Class getSdkClass() {
        // The starting value is kept in i, so the second update to branchState uses the old
        // branchSeed and not the first result.
        int i = branchSeed;
        int i2 = i + 7;
        branchState = i2 % 128;
        char c = i2 % 2 == 0 ? '\b' : ':';
        Class cls = MobFoxReport.class;
        if (c != '\b') {
            try {
                int i5 = 0 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        int i3 = i + 51;
        branchState = i3 % 128;
        int i4 = i3 % 2;
        return cls;
    }

    @Override
    public final String getTag() {
        int i = branchSeed + 17;
        branchState = i % 128;
        int i2 = i % 2;
        int i3 = branchSeed + 35;
        branchState = i3 % 128;
        if ((i3 % 2 != 0 ? ':' : '\'') != ':') {
            return null;
        }
        try {
            int i4 = 19 / 0;
            return null;
        } catch (Throwable th) {
            throw th;
        }
    }

    // Decodes a string from the character table with a xor key.
    private static String decode(int i, char c, int i2) {
        // i is the start offset into encodedChars, c is the character mixed into each element, and
        // i2 is the output length; the result always has exactly i2 characters.
        char[] cArr = new char[i2];
        int i4 = 0;
        while (i4 < i2) {
            int i5 = branchSeed + 3;
            branchState = i5 % 128;
            // branchSeed is not written inside the loop, so one branch holds for every iteration;
            // with branchSeed at 1, 1+3=4 is even, so this xor path runs.
            if (i5 % 2 == 0) {
                // The long result is cast through int to char, keeping only the low 16 bits of
                // encodedChars[i+i4] xor i4*xorKey xor c.
                cArr[i4] = (char) (int) (encodedChars[i + i4] ^ i4 * xorKey ^ c);
                i4++;
                continue;
            }
            cArr[i4] = (char) (int) (encodedChars[i * i4] + (i4 | xorKey) | c);
            // On the odd-parity path i4 steps by 35, so with i2 of 35 only slot 0 is filled and
            // the rest stay at char zero.
            i4 += 35;
        }
        String str = new String(cArr);
        int i6 = branchSeed + 89;
        branchState = i6 % 128;
        boolean z2 = i6 % 2 != 0;
        String str2 = str;
        if (z2) {
            try {
                int i7 = 50 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        return str2;
    }

    @Override
    public final XorRequestUrl getInfoPair() {
        int i = branchState;
        int i2 = i + 113;
        branchSeed = i2 % 128;
        if (!(i2 % 2 == 0)) {
            return null;
        }
        try {
            int i3 = 0 / 0;
            return null;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final AdNetworkAdapter createProvider(IAgent iAgent) {
        int i = branchState + 69;
        int i2 = i % 128;
        branchSeed = i2;
        int i4 = i % 2;
        int i3 = i2 + 105;
        branchState = i3 % 128;
        if (i3 % 2 == 0) {
            return null;
        }
        try {
            Object obj = null;
            obj.hashCode();
            return null;
        } catch (Throwable th) {
            throw th;
        }
    }
}
