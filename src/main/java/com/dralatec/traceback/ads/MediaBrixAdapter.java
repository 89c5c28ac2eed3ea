package com.dralatec.traceback.ads;

import com.mediabrix.android.service.MediaBrixService;
import com.dralatec.traceback.IAgent;

public final class MediaBrixAdapter implements NetworkAdapter {
    private static int xorInt;
    private static int branchState;
    private static int branchSeed = 1;
    private static char xorChar;
    private static long xorLong = -52791165421451814L;

    public MediaBrixAdapter() {
    }

    @Override
    public final String getName() {
        int i = branchState + 93;
        branchSeed = i % 128;
        String intern = ((i % 2 == 0 ? 81 : 51) != 81 ? decode('\u0000', "", 0, "", "") : decode('\u0000', "", 1, "", "")).intern();
        int i2 = branchState + 123;
        branchSeed = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : 1) != 0) {
            try {
                int i3 = 55 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        return intern;
    }

    @Override
    public final Class getSdkClass() {
        int i = branchSeed + 113;
        branchState = i % 128;
        char c = i % 2 != 0 ? '\b' : 23;
        Class cls = MediaBrixService.class;
        if (c == '\b') {
            try {
                Object obj = null;
                obj.hashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        return cls;
    }

    @Override
    public final XorRequestUrl getInfoPair() {
        int i = branchState;
        int i2 = i + 65;
        branchSeed = i2 % 128;
        int i3 = i2 % 2;
        int i4 = i + 25;
        branchSeed = i4 % 128;
        if (i4 % 2 != 0) {
            return null;
        }
        try {
            int i5 = 0 / 0;
            return null;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final AdNetworkAdapter createProvider(IAgent iAgent) {
        int i = branchState;
        int i2 = i + 47;
        branchSeed = i2 % 128;
        int i3 = i2 % 2;
        int i4 = i + 61;
        branchSeed = i4 % 128;
        if (i4 % 2 == 0) {
            try {
                int i5 = 93 / 0;
                return null;
            } catch (Throwable th) {
                throw th;
            }
        }
        return null;
    }

    @Override
    public final String getTag() {
        int i = branchSeed + 61;
        branchState = i % 128;
        if (i % 2 != 0) {
            try {
                Object obj = null;
                obj.hashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        return null;
    }

    // Decodes a string by mixing two key arrays and xoring them with the input.
    private static String decode(char c, String str, int i, String str2, String str3) {
        char[] cArr = null;
        if (str3 != null) {
            int i3 = branchState + 3;
            branchSeed = i3 % 128;
            if (i3 % 2 != 0) {
                cArr = str3.toCharArray();
            } else {
                cArr = str3.toCharArray();
                Object obj = null;
                try {
                    obj.hashCode();
                } catch (Throwable th) {
                    throw th;
                }
            }
            int i4 = branchSeed + 109;
            branchState = i4 % 128;
            int i5 = i4 % 2;
        }
        char[] cArr1 = null;
        if (str2 != null) {
            int i3 = branchSeed + 103;
            branchState = i3 % 128;
            if (i3 % 2 != 0) {
                cArr1 = str2.toCharArray();
                Object obj = null;
                try {
                    obj.hashCode();
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                cArr1 = str2.toCharArray();
            }
        }
        char[] cArr2 = (str != null ? str.toCharArray() : null).clone();
        char[] cArr3 = cArr1.clone();
        cArr2[0] = (char) (cArr2[0] ^ c);
        cArr3[2] = (char) (((char) i) + cArr3[2]);
        int length = cArr.length;
        char[] cArr4 = new char[length];
        int i6 = 0;
        while (i6 < length) {
            int i7 = branchState + 125;
            branchSeed = i7 % 128;
            if (i7 % 2 == 0) {
                CharArrayMixer.mix(cArr2, cArr3, i6);
                cArr4[i6] = (char) (int) ((((cArr[i6] & cArr2[i6 >>> 2 << 4]) ^ xorLong) & xorInt) + xorChar);
                i6 += 100;
                continue;
            }
            CharArrayMixer.mix(cArr2, cArr3, i6);
            cArr4[i6] = (char) (int) (cArr[i6] ^ cArr2[(i6 + 3) % 4] ^ xorLong ^ xorInt ^ xorChar);
            i6++;
        }
        return new String(cArr4);
    }
}
