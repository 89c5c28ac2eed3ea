/*
 * Wraps the imported IronSource SDK behind NetworkAdapter. The name, the version, both halves of
 * the credential pair and the key handed to IronSourceBridge all come from decodeString.
 * decodeString copies a slice of the static keyChars table and then applies, in this order, bit
 * decoding, rotation, reversal and shift. The static counters cursor and offset change on each
 * call modulo 128 and steer branches through their parity, so they carry state across all calls on
 * the class.
 */
package com.dralatec.traceback.ads;

import com.ironsource.mediationsdk.IronSource;
import com.dralatec.traceback.IAgent;

public final class IronSourceAdapter implements NetworkAdapter {
    private static int offset;
    private static int cursor = 1;
    /**
     * This is the single source table for every decoded string; each call copies params[1]
     * characters starting at params[0], so that range must lie inside the table or arraycopy
     * throws.
     */
    private static char[] keyChars = {};

    @Override
    public final String getName() {
        int next = cursor + 67;
        offset = next % 128;
        int parity = next % 2;
        String s = decodeString(new int[]{},
                "",
                false).intern();
        int next2 = offset + 5;
        cursor = next2 % 128;
        if ((next2 % 2 == 0 ? 44 : 77) != 77) {
            try {
                int zero = 55 / 0;
                return s;
            } catch (Throwable e) {
                throw e;
            }
        }
        return s;
    }

    @Override
    public final Class getSdkClass() {
        int next = cursor + 117;
        offset = next % 128;
        int parity = next % 2;
        int flag = 0;
        if ((parity != 0 ? 1 : 0) == 1) {
            try {
                ((IronSourceAdapter) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int next3 = offset + 107;
        cursor = next3 % 128;
        if ((next3 % 2 != 0 ? 1 : flag) != 1) {
            try {
                int length = ((Object[]) null).length;
                return IronSource.class;
            } catch (Throwable e) {
                throw e;
            }
        }
        return IronSource.class;
    }

    @Override
    public final AdKeys.AdKeyPair getCredentials() {
        // Both strings are decoded before any counter changes, so the pair does not depend on the
        // parity test that follows.
        AdKeys.AdKeyPair b = new AdKeys.AdKeyPair(decodeString(new int[]{},
                "", false)
                .intern(), decodeString(new int[]{}, "", false).intern());
        int next = cursor + 63;
        offset = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            return b;
        }
        try {
            int length = ((Object[]) null).length;
            return b;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final AdNetworkAdapter createAdapter(IAgent agent) {
        // The decoded key and the caller's agent go to the bridge unchanged; this path decodes
        // with reversal on.
        IronSourceBridge bridge = new IronSourceBridge(decodeString(new int[]{}, "", true).intern(),
                agent);
        int next = cursor + 87;
        offset = next % 128;
        if ((next % 2 != 0 ? 26 : 73) != 26) {
            return bridge;
        }
        try {
            int zero = 80 / 0;
            return bridge;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final String getVersion() {
        int next = offset + 69;
        cursor = next % 128;
        // Both arms make the same call, so the parity affects only cursor.
        return ((next % 2 == 0 ? 0 : 1) != 0
                ? decodeString(new int[]{}, "", true)
                : decodeString(new int[]{}, "", true)).intern();
    }

    // Rebuilds a string from the character table: bit decoding, rotation, reversal and shift.
    private static String decodeString(int[] params, String bitMask, boolean reverse) {
        try {
            // The mask is converted to bytes with the named charset, and a null mask skips the bit
            // step entirely. Any failure is passed to rethrow.
            byte[] bits = (byte[]) (bitMask != null ? bitMask.getBytes("") : bitMask);
            // params must hold at least four entries in the order start, length, shift, rotation.
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = IronSourceAdapter.keyChars;
            char[] chars = new char[length];
            System.arraycopy(table, start, chars, 0, length);
            if ((bits != null ? 1 : 37) != 37) {
                char[] decoded = new char[length];
                char previous = '\0';
                // Each character becomes twice its table value, plus 1 when its mask byte is
                // exactly 1, minus the previous result. For example, table {3, 5} with bytes {1,
                // 0} gives 6+1-0=7 and then 10-7=3. The mask needs at least length bytes.
                for (int pos = 0; pos < length; pos++) {
                    if (bits[pos] == 1) {
                        decoded[pos] = (char) ((chars[pos] << 1) + 1 - previous);
                    } else {
                        decoded[pos] = (char) ((chars[pos] << 1) - previous);
                    }
                    previous = decoded[pos];
                }
                int next = offset + 79;
                cursor = next % 128;
                int parity = next % 2;
                chars = decoded;
            }
            // The first rotation characters move to the end: "abcde" with rotation 2 has split 3
            // and becomes "cdeab". A rotation larger than length makes split negative, and
            // arraycopy throws.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            if (reverse) {
                char[] reversed = new char[length];
                for (int pos = 0; pos < length; pos++) {
                    reversed[pos] = chars[length - pos - 1];
                }
                int next = offset + 73;
                cursor = next % 128;
                int parity = next % 2;
                chars = reversed;
            }
            // Each character is lowered by params[2], the same value as shift, with 16-bit
            // wraparound.
            if ((shift > 0 ? 0 : 1) == 0) {
                for (int pos = 0; (pos < length ? 1 : 0) == 1; pos++) {
                    chars[pos] -= params[2];
                }
            }
            return new String(chars);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Casting to the type parameter T lets any Throwable, checked or not, leave unchanged without
     * a throws clause. The RuntimeException return type lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
