/*
 * Implements NetworkAdapter for an ad network whose target class is CTService. It reports a
 * decoded name, and its reachable returns from getConfig, createAdapter and getVersion are null.
 * Every method first steps the shared static counters tickA and tickB, keeping each below 128 by a
 * modulo. decodeText passes the input through CharMixer2.mix with seedKey, then reworks the chars
 * after a four-char header and returns only the part after that header.
 */
package com.dralatec.traceback.ads;

import com.cloudtech.ads.core.CTService;
import com.dralatec.traceback.IAgent;

public final class CloudTechAdProvider
        implements NetworkAdapter {

    /**
     * Counters shared by every method and instance; each write stores a sum modulo 128, so both
     * stay within 0..127.
     */
    private static int tickA = 1;
    private static int tickB = 0;
    /**
     * Seed for CharMixer2.mix and for the per-index term in decodeText; changing it changes every
     * decoded string.
     */
    private static long seedKey = 1040457830045198771L;

    // Receives 0 args.  Returns String.
    @Override
    public final String getName() {
        int i = tickB + 109;
        tickA = i % 128;
        boolean z = i % 2 == 0;
        if (z) {
            String name = decodeText("").intern();
            try {
                Object obj = null;
                obj.hashCode();
            } catch (Throwable th) {
                throw th;
            }
            return name;
        }
        // Decoded on each call and interned, so repeated calls return the same pooled String
        // instance.
        return decodeText("").intern();
    }

    // Receives 0 args.  Returns Class.
    @Override
    public final Class getTargetClass() {
        int i = tickA + 43;
        int i2 = i % 128;
        tickB = i2;
        int i3 = i % 2;
        if (i3 != 0) {
            try {
                Class cls = CTService.class;
                int i4 = 85 / 0;
                return cls;
            } catch (Throwable th) {
                throw th;
            }
        }
        // Returns the CTService class literal, which needs that library on the classpath when this
        // class is loaded.
        return CTService.class;
    }

    // Receives 0 args.  Returns RequestUrl.AdKeyPair.
    @Override
    public final RequestUrl.AdKeyPair getConfig() {
        int counter = tickB;
        int i2 = counter + 57;
        tickA = i2 % 128;
        if (i2 % 2 == 0) {
            try {
                int i4 = 79 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        // counter still holds the tickB read at entry rather than the value just written, so tickA
        // becomes (tickB + 91) % 128; from tickB = 0 that is 91.
        counter += 91;
        tickA = counter % 128;
        if (counter % 2 == 0) {
            try {
                Object obj = null;
                obj.hashCode();
                return null;
            } catch (Throwable th) {
                throw th;
            }
        }
        return null;
    }

    // Receives 1 args.  Returns AdNetworkAdapter.
    @Override
    public final AdNetworkAdapter createAdapter(IAgent iAgent) {
        int i = tickA + 77;
        int i2 = i % 128;
        tickB = i2;
        int i4 = i % 2;
        // Builds on i2, the new tickB, so from tickA = 1 the steps give tickB = 78 and then tickA
        // = (78 + 51) % 128 = 1.
        int i3 = i2 + 51;
        tickA = i3 % 128;
        int i5 = i3 % 2;
        return null;
    }

    // Receives 0 args.  Returns String.
    @Override
    public final String getVersion() {
        int i = tickA + 45;
        tickB = i % 128;
        int i2 = i % 2;
        if (i2 != 0) {
            try {
                int i3 = 77 / 0;
                return null;
            } catch (Throwable th) {
                throw th;
            }
        }
        return null;
    }

    // Decodes an obfuscated string constant; the first four chars are a header.
    private static String decodeText(String str) {
        Object obj = str;
        if (str != null) {
            int i = tickA + 111;
            tickB = i % 128;
            int i2 = i % 2;
            // A null str is passed to CharMixer2.mix as null.
            obj = str.toCharArray();
        }
        char[] mix = CharMixer2.mix(seedKey, (char[]) obj);
        int i3 = 4;
        while (i3 < mix.length) {
            int i4 = tickB + 57;
            tickA = i4 % 128;
            if (i4 % 2 == 0) {
                mix[i3] = (char) ((mix[i3] ^ mix[i3 - 5]) - (i3 / 4) / seedKey);
                i3 += 60;
            } else {
                // Each char past the header is XORed with one of the first four chars, chosen by
                // index modulo 4, and with (i3 - 4) times seedKey cut to its low 16 bits; for i3 =
                // 5 that uses mix[1] and seedKey itself.
                mix[i3] = (char) ((((i3 - 4) * seedKey) ^ mix[i3 % 4]) ^ mix[i3]);
                i3++;
            }
        }
        // Skips the four header chars, so the result holds mix.length - 4 chars.
        return new String(mix, 4, mix.length - 4);
    }
}
