/*
 * A node whose evaluation yields a new null-valued Variant on which lock() has been called,
 * ignoring the scope and router. Its toString text is decoded at call time from four packed ints
 * through BlockCipher.mix and cipherKey. The static counters are shared by every instance.
 */
package com.dralatec.traceback.ads;

/**
 * A {@link Node} that evaluates to a null value with flag B set.
 *
 */
public final class BreakNode extends Node {

    // Counters that drive the opaque branches below.
    private static int flowState;
    private static int flowCounter = 1;
    // Key table for decoding the string constants.
    private static int[] cipherKey = new int[]{981348654, 1973099817, 598710793, 1269822719, 65265055, -1965643617, 563316732, -314429730, 1860931774, 1948439824, -1305758579, 465428796, -2034293173, -301091927, 1424639080, 1301285409, 285499598, 909612933};

    @Override
    public final Variant evaluate(Scope scope, AdEventRouter eventRouter) {
        // A new Variant per call means locking one result never affects another evaluation's
        // result.
        Variant result = new Variant((Object) null);
        result.lock();
        int next = flowState + 55;
        flowCounter = next % 128;
        int parity = next % 2;
        return result;
    }

    @Override
    public final String toString() {
        int next = flowState + 53;
        flowCounter = next % 128;
        int parity = next % 2;
        // Four ints form two pairs, giving eight decoded chars, of which the first six make up the
        // text.
        String text = decodeString(new int[]{813393801, -424147817, -1571354478, 375108579}, 6).intern();
        int after = flowState + 31;
        flowCounter = after % 128;
        if (after % 2 == 0) {
            try {
                int zero = 75 / 0;
                return text;
            } catch (Throwable e) {
                throw e;
            }
        }

        return text;
    }

    // Decodes an obfuscated string constant with the block cipher.
    private static String decodeString(int[] data, int length) {
        char[] block = new char[4];
        char[] result = new char[data.length << 1];
        int[] key = cipherKey.clone();
        int next = flowCounter + 119;
        flowState = next % 128;
        int parity = next % 2;

        // Each int pair becomes four chars, high 16 bits before low. mix transforms them in place
        // before they are stored at twice the pair's index, so data must hold an even number of
        // ints.
        for (int index = 0; index < data.length; index += 2) {
            int step = flowState + 55;
            flowCounter = step % 128;
            int stepParity = step % 2;
            block[0] = (char) (data[index] >> 16);
            block[1] = (char) data[index];
            int following = index + 1;
            block[2] = (char) (data[following] >> 16);
            block[3] = (char) data[following];
            BlockCipher.mix(block, key, false);
            int position = index << 1;
            result[position] = block[0];
            result[position + 1] = block[1];
            result[position + 2] = block[2];
            result[position + 3] = block[3];
        }

        return new String(result, 0, length);
    }
}
