/*
 * Implements NetworkAdapter for an ad network whose target class is YouAPPi. It returns a decoded
 * name, and the returning paths of getConfig, createAdapter and getVersion give null. Each method
 * advances the static counters tickA and tickB modulo 128. decodeText runs the input through
 * CharMixer2.mix with seedKey, then XORs each char after the first four with a header char and an
 * index-scaled seed, and drops the four-char header.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.youappi.sdk.YouAPPi;

public final class YouAppiAdProvider implements NetworkAdapter {
    /**
     * Counters shared by all methods; each write stores a sum modulo 128, so both stay within
     * 0..127.
     */
    private static int tickA = 0;
    private static int tickB = 1;
    /**
     * Seed for CharMixer2.mix and for the per-index XOR term; every decoded string depends on it.
     */
    private static long seedKey = -6121455800576696736L;

    @Override
    public final String getName() {
        int i = tickA + 25;
        tickB = i % 128;
        int i1 = i % 2;
        // Decoded from an empty string and interned, so repeated calls share one pooled instance.
        String intern = decodeText("").intern();
        int i2 = tickB + 41;
        tickA = i2 % 128;
        if (i2 % 2 == 0) {
            return intern;
        }
        Object obj = null;
        obj.hashCode();
        try {
            return intern;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final Class getTargetClass() {
        int i = tickA + 75;
        tickB = i % 128;
        boolean z = i % 2 == 0;
        // Class literal of the YouAPPi SDK class; loading it needs that library on the classpath.
        Class cls = YouAPPi.class;
        if (z) {
            try {
                Object obj = null;
                obj.hashCode();
                return cls;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            return cls;
        }
    }

    @Override
    public final RequestUrl.AdKeyPair getConfig() {
        Object obj = null;
        int i = tickB + 113;
        int i2 = i % 128;
        tickA = i2;
        if (i % 2 != 0) {
            try {
                obj.hashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        i2 += 55;
        tickB = i2 % 128;
        if (i2 % 2 != 0) {
            return null;
        }
        try {
            obj.hashCode();
            return null;
        } catch (Throwable th2) {
            throw th2;
        }
    }

    @Override
    public final AdNetworkAdapter createAdapter(IAgent iAgent) {
        int i = tickB;
        int i2 = i + 29;
        tickA = i2 % 128;
        boolean z = i2 % 2 != 0;
        i += 103;
        tickA = i % 128;
        if (!(i % 2 != 0)) {
            return null;
        }
        try {
            int i5 = 45 / 0;
            return null;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final String getVersion() {
        // Both writes start from the same tickB, so the second overwrites the first and tickA ends
        // as (tickB + 123) % 128; for tickB = 10 that is 5.
        int i = tickB;
        tickA = (i + 107) % 128;
        tickA = (i + 123) % 128;
        return null;
    }

    // Decodes an obfuscated string constant; the first four chars are a header.
    private static String decodeText(String str) {
        Object obj = str;
        if (str != null) {
            int i = tickA + 7;
            tickB = i % 128;
            boolean z = i % 2 == 0;
            obj = str.toCharArray();
        }
        // A null str reaches CharMixer2.mix as null.
        char[] cArr2 = CharMixer2.mix(seedKey, (char[]) obj);
        int i2 = tickA + 41;
        tickB = i2 % 128;
        int i4 = i2 % 2;
        for (int i3 = 4; i3 < cArr2.length; i3++) {
            // For i3 = 6 the char is XORed with cArr2[2] and with 2 * seedKey, and the char cast
            // keeps only the low 16 bits.
            cArr2[i3] = (char) ((cArr2[i3] ^ cArr2[i3 % 4]) ^ ((i3 - 4) * seedKey));
        }
        // The result starts after the four header chars, so its length is cArr2.length - 4.
        return new String(cArr2, 4, cArr2.length - 4);
    }
}
