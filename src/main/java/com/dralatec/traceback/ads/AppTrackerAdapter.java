/*
 * Wraps the imported AppTracker SDK behind NetworkAdapter. getSdkClass returns the SDK class,
 * getName returns a string produced by decodeString, and getCredentials, createAdapter and
 * getVersion return null on their normal paths. Each method moves the static counters cursor and
 * offset by a fixed amount modulo 128, and the parity of the new value chooses a branch. Because
 * these counters are shared by every call on the class, which branch is taken depends on the order
 * of earlier calls.
 */
package com.dralatec.traceback.ads;

import com.apptracker.android.track.AppTracker;
import com.dralatec.traceback.IAgent;

public final class AppTrackerAdapter implements NetworkAdapter {
    /**
     * Once a method has updated them, cursor and offset hold values from 0 to 127, since every
     * update takes a small positive sum modulo 128.
     */
    private static int cursor = 1;
    private static int offset;
    /**
     * The seed feeds SeedCharMixer and is also a 64-bit operand in the per-character rewrite, of
     * which only the low 16 bits survive the char cast.
     */
    private static long seed = -6346171218864582611L;

    @Override
    public final String getName() {
        // With the starting cursor of 1, next is 98, offset becomes 98, and the even value selects
        // the second branch.
        int next = cursor + 97;
        offset = next % 128;
        String s;
        if ((next % 2 != 0 ? 0 : 1) != 1) {
            s = decodeString("")
                    .intern();
            try {
                ((AppTrackerAdapter) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            s = decodeString("")
                    .intern();
        }
        return s;
    }

    @Override
    public final Class getSdkClass() {
        int next = cursor + 39;
        int next2 = next % 128;
        offset = next2;
        Class<AppTracker> c;
        if ((next % 2 != 0 ? 90 : 38) != 90) {
            c = AppTracker.class;
        } else {
            c = AppTracker.class;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        // Example: with cursor at 1, next and next2 are 40, so offset becomes 40; next2 then
        // becomes 49, which is stored as cursor.
        next2 += 9;
        cursor = next2 % 128;
        int parity = next2 % 2;
        return c;
    }

    @Override
    public final AdKeys.AdKeyPair getCredentials() {
        int next = cursor + 47;
        int next2 = offset = next % 128;
        int parity = next % 2;
        int next3 = next2 + 37;
        cursor = next3 % 128;
        // Null comes back here whenever next3 is odd.
        if ((next3 % 2 == 0 ? 1 : 0) != 1) {
            return null;
        }
        try {
            int zero = 64 / 0;
            return null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final AdNetworkAdapter createAdapter(IAgent agent) {
        int next = offset;
        int next2 = next + 117;
        cursor = next2 % 128;
        int parity = next2 % 2;
        int next3 = next + 47;
        cursor = next3 % 128;
        int parity3 = next3 % 2;
        return null;
    }

    @Override
    public final String getVersion() {
        int next = offset + 65;
        cursor = next % 128;
        if ((next % 2 == 0 ? 1 : 0) == 1) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return null;
    }

    // Decodes the text with the seed; the first four characters are a header and are dropped.
    private static String decodeString(String encodedString) {
        Object rawEncodedString = encodedString;
        // Only cursor is written here, and offset is read but never changed, so the parity test at
        // the loop head gives the same result on every pass within one call.
        int next = offset + 25;
        cursor = next % 128;
        toChars: {
            if ((next % 2 == 0 ? 96 : 47) != 47) {
                try {
                    ((AppTrackerAdapter) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
                if (encodedString == null) {
                    break toChars;
                }
            } else if (encodedString == null) {
                break toChars;
            }
            int next2 = offset + 101;
            cursor = next2 % 128;
            int parity = next2 % 2;
            // A null input leaves rawEncodedString null, so null is what reaches the mixer.
            rawEncodedString = encodedString.toCharArray();
        }
        char[] chars = (char[]) rawEncodedString;
        char[] mixed = SeedCharMixer.mix(seed, chars);
        // The loop starts at 4 because the first four mixed characters are a header that is used
        // as key material and then cut off.
        int index = 4;
        while (index < mixed.length) {
            int step = offset + 89;
            cursor = step % 128;
            if ((step % 2 == 0 ? 1 : 0) != 0) {
                int fifth = index / 5;
                // Since & binds tighter than ^, this computes (mixed[index] & mixed[index >> 4]) ^
                // (index / 5 & seed) and then jumps 31 positions ahead, so most characters are
                // skipped.
                mixed[index] = (char) (int) (mixed[index] & mixed[index >> 4] ^ fifth & seed);
                index += 31;
                continue;
            }
            // Each character is XORed with one of the four header characters (index % 4) and with
            // the low 16 bits of (index - 4) * seed. For example, index 4 uses mixed[0] and a zero
            // product, and index 5 uses mixed[1] and the seed itself.
            mixed[index] = (char) (int) (mixed[index] ^ mixed[index % 4] ^ (index - 4) * seed);
            index++;
        }
        // The count is mixed.length - 4, so an input shorter than four characters gives a negative
        // count, and the String constructor throws.
        return new String(mixed, 4, mixed.length - 4);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
