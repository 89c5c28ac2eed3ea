/*
 * Wraps the imported maio SDK behind NetworkAdapter. The name, the version, the credential pair
 * and the key given to MaioBridge each come from decodeString with reversal on. decodeString takes
 * a slice of the static keyChars table and runs bit decoding, rotation, reversal and shift on it.
 * Every method moves the shared static counters cursor or offset modulo 128, and their parity
 * picks branches both in the public methods and inside the bit-decoding loop.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

import jp.maio.sdk.android.MaioAds;

public final class MaioAdapter implements NetworkAdapter {
    private static int cursor = 1;
    private static int offset;
    /**
     * Every decoded string is sliced from this table, and the slice start plus length must fit
     * within it.
     */
    private static char[] keyChars = {};

    @Override
    public final String getName() {
        int next = offset + 89;
        cursor = next % 128;
        int parity = next % 2;
        String s = decodeString(new int[]{},
                "",
                true).intern();
        int next2 = offset + 63;
        cursor = next2 % 128;
        if ((next2 % 2 == 0 ? 0 : 1) != 1) {
            try {
                ((MaioAdapter) null).superHashCode();
                return s;
            } catch (Throwable e) {
                throw e;
            }
        }
        return s;
    }

    @Override
    public final Class getSdkClass() {
        // The local pos starts from offset and is advanced again afterwards to set cursor, so
        // offset itself is left unchanged.
        int pos = MaioAdapter.offset;
        int next = pos + 123;
        cursor = next % 128;
        Class<MaioAds> c;
        if ((next % 2 == 0 ? 63 : 35) != 35) {
            c = MaioAds.class;
            try {
                int zero = 88 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            c = MaioAds.class;
        }
        pos += 115;
        cursor = pos % 128;
        int parity = pos % 2;
        return c;
    }

    @Override
    public final AdKeys.AdKeyPair getCredentials() {
        // The two halves come from separate decodeString calls, decoded in argument order.
        AdKeys.AdKeyPair b = new AdKeys.AdKeyPair(decodeString(new int[]{}, "",
                true).intern(), decodeString(new int[]{}, "", true).intern());
        int next = offset + 59;
        cursor = next % 128;
        int parity = next % 2;
        return b;
    }

    @Override
    public final AdNetworkAdapter createAdapter(IAgent agent) {
        // The bridge receives the decoded key together with the caller's agent.
        MaioBridge bridge = new MaioBridge(decodeString(new int[]{}, "", true).intern(), agent);
        int next = cursor + 83;
        offset = next % 128;
        if ((next % 2 != 0 ? 57 : 62) != 57) {
            return bridge;
        }
        try {
            int zero = 87 / 0;
            return bridge;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final String getVersion() {
        int next = offset + 99;
        cursor = next % 128;
        int parity = next % 2;
        String s = decodeString(new int[]{}, "", true).intern();
        int next2 = offset + 113;
        cursor = next2 % 128;
        if ((next2 % 2 == 0 ? 85 : 32) != 85) {
            return s;
        }
        try {
            int length = ((Object[]) null).length;
            return s;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Rebuilds a string from the character table: bit decoding, rotation, reversal and shift.
    private static String decodeString(int[] params, String bitMask, boolean reverse) {
        try {
            // A non-null mask becomes bytes in the named charset; a null mask skips bit decoding,
            // and a charset failure is passed out through rethrow.
            byte[] bits = (byte[]) ((bitMask != null ? 68 : 6) == 68 ? bitMask.getBytes("") : bitMask);
            // The index variable is declared here but is first used by the shift loop at the end.
            int index = 0;
            // params must supply start, length, shift and rotation as its first four entries.
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = keyChars;
            char[] chars = new char[length];
            System.arraycopy(table, start, chars, 0, length);
            if (bits != null) {
                char[] decoded = new char[length];
                char previous = '\0';
                for (int pos = 0; (pos < length ? 0 : 1) == 0; pos++) {
                    if (bits[pos] == 1) {
                        // offset does not change inside this loop, so next, and with it the
                        // formula chosen, stays the same for the whole string. With offset at 0,
                        // next is 77 and odd, so the double-plus-one form is used.
                        int next = offset + 77;
                        cursor = next % 128;
                        if (next % 2 == 0) {
                            // Shift binds more loosely than subtraction, so this halves the table
                            // value and then subtracts the previous result.
                            decoded[pos] = (char) ((chars[pos] - 0 >> 1) - previous);
                        } else {
                            decoded[pos] = (char) ((chars[pos] << 1) + 1 - previous);
                        }
                    } else {
                        // A mask byte other than 1 doubles the character and subtracts the
                        // previous result. For example, 5 after a previous result of 7 gives 3.
                        decoded[pos] = (char) ((chars[pos] << 1) - previous);
                    }
                    previous = decoded[pos];
                }
                int next = offset + 87;
                cursor = next % 128;
                int parity = next % 2;
                chars = decoded;
            }
            if ((rotation > 0 ? 13 : 73) == 13) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                // The first rotation characters end up last, so "abcde" with rotation 2 becomes
                // "cdeab". A rotation above length makes split negative, and arraycopy throws.
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            if (reverse) {
                char[] reversed = new char[length];
                for (int pos = 0; pos < length; pos++) {
                    reversed[pos] = chars[length - pos - 1];
                }
                chars = reversed;
            }
            if ((shift > 0 ? 0 : 1) != 1) {
                // Each character is reduced by params[2], the shift value, wrapping within 16
                // bits.
                for (; index < length; index++) {
                    chars[index] -= params[2];
                }
            }
            return new String(chars);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * The unchecked cast to T lets any Throwable be rethrown unchanged without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
