/*
 * Writes log entries through TracebackLogger, with a decoded prefix placed before the caller's
 * tag. logInfo forwards the tagged text. logError also sends the hex hash of its message, the
 * throwable, no JSON and false. decodeString builds the prefix by mixing a seed and key with
 * KeyMixer.mix and XORing each input char with the resulting state.
 */
package com.dralatec.traceback.ads;

public final class TraceLog
{
    private static int xorInt;
    private static int KeyMix1;
    private static int KeyMix2;
    private static char xorChar;
    private static long xorLong;
    
    public static void logInfo(final String s, final String s2) {
        TracebackLogger.logInfo(new StringBuilder()
                .append(decodeString("", "\0\0\0\0", 0, "", '\u5bed').intern())
                .append(s).toString(), s2);
        int n = TraceLog.KeyMix1 + 105;
        TraceLog.KeyMix2 = n % 128;
        final boolean b = n % 2 != 0;
    }
    
    public static void logError(final String s, final String s2, final Throwable t) {
        TracebackLogger.logWithJson(new StringBuilder()
                .append(decodeString("", "\0\0\0\0", 0, "", '\ua725').intern())
                .append(s).toString(), s2, Integer.toHexString(s2.hashCode()), t, null, false);
        final int n = TraceLog.KeyMix1 + 3;
        TraceLog.KeyMix2 = n % 128;
        final boolean b = n % 2 != 0;
    }
    
    private static java.lang.String decodeString(String input, String key, int keyAdjust, String seed, final char mask) {
        Object seedValue = seed;
        Object keyValue = key;
        Object inputValue = input;
        // KeyMix1 starts at 1, and each later value is an even KeyMix2 plus an odd number, so it
        // stays odd. This sum is therefore even, and the first branch never runs.
        int keyMix1 = TraceLog.KeyMix1 + 117;
        TraceLog.KeyMix2 = keyMix1 % 128;
        int parity = keyMix1 % 2;
        int index = 0;
        if (parity != 0) {
            int marker;
            try {
                int trap = ((Object[]) null).length;
                marker = seed != null ? 81 : 76;
            } catch (Throwable e) {
                throw e;
            }
            if (marker == 81) {
                seedValue = seed.toCharArray();
            }
        } else if (seed != null) {
            seedValue = seed.toCharArray();
        }
        char[] seedChars = (char[]) seedValue;
        if (key != null) {
            int keyMix2 = TraceLog.KeyMix1 + 57;
            TraceLog.KeyMix2 = keyMix2 % 128;
            final boolean b = keyMix2 % 2 != 0;
            keyValue = key.toCharArray();
            int keyMix3 = TraceLog.KeyMix1 + 73;
            TraceLog.KeyMix2 = keyMix3 % 128;
            final boolean b2 = keyMix3 % 2 != 0;
        }
        char[] keyChars = (char[]) keyValue;
        char[] inputChars = (char[]) (input != null ? input.toCharArray() : inputValue);
        char[] state = seedChars.clone();
        char[] keyState = keyChars.clone();
        // mask changes only the first state char and keyAdjust only the third key char. Both
        // changes act on copies, so the seed and key arrays are left as they were.
        state[0] = (char) (mask ^ state[0]);
        keyState[2] += (char) keyAdjust;
        int length = inputChars.length;
        char[] output = new char[length];
        int keyMix4 = TraceLog.KeyMix2 + 105;
        TraceLog.KeyMix1 = keyMix4 % 128;
        final boolean b3 = keyMix4 % 2 != 0;
        while (index < length) {
            int keyMix5 = TraceLog.KeyMix2 + 123;
            TraceLog.KeyMix1 = keyMix5 % 128;
            // keyMix5 is an even KeyMix2 plus 123, so it is odd and each pass takes the XOR path
            // below. For example, KeyMix2 74 gives 197.
            if (keyMix5 % 2 == 0) {
                KeyMixer.mix(state, keyState, index);
                output[index] = (char) (int) (((inputChars[index] & state[(index >> 3) + 4]) + TraceLog.xorLong) / TraceLog.xorInt + TraceLog.xorChar);
                index += 127;
                continue;
            }
            KeyMixer.mix(state, keyState, index);
            // The state char used cycles 3, 0, 1, 2 as index goes from 0 to 3, so state needs at
            // least four chars.
            output[index] = (char) (int) (inputChars[index] ^ state[(index + 3) % 4] ^ TraceLog.xorLong ^ TraceLog.xorInt ^ TraceLog.xorChar);
            index++;
        }
        return new String(output);
    }
    
    static {
        TraceLog.KeyMix2 = 0;
        TraceLog.xorChar = '\uaf97';
        TraceLog.KeyMix1 = 1;
    }
}
