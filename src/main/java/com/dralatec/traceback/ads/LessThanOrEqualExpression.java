/*
 * Implements the less-than-or-equal order test. matchesResult accepts a comparison result that is
 * zero or negative. getSymbol produces the operator text by passing a stored byte string to
 * decodeBytes. Both methods also advance two static step counters, which every instance shares and
 * which mod 128 keeps in 0..127. decodeBytes passes any failure on unchecked through rethrow.
 */
package com.dralatec.traceback.ads;

public final class LessThanOrEqualExpression extends OrderComparisonExpression {
    /**
     * Selects the decodeBytes branch that reads the ISO-8859-1 bytes; it starts true and nothing
     * in this class reassigns it.
     */
    private static boolean useShift = true;
    private static int stepCounter = 1;
    private static boolean useDirect = true;
    private static int shiftKey = 171;
    private static char[] alphabet = {231, 232};
    private static int stepIndex = 0;

    public LessThanOrEqualExpression(Expression lhsExpression, Expression rhsExpression, Counter counter) {
        super(lhsExpression, rhsExpression, counter);
    }

    @Override
    final boolean matchesResult(int comparison) {
        // The counter update does not influence the returned value: with stepCounter at 1, step is
        // 24 and stepIndex becomes 24.
        int step = stepCounter + 23;
        int wrapped = step % 128;
        stepIndex = wrapped;
        int parity = step % 2;
        // A comparison of -3 or 0 returns true, while 2 returns false after stepCounter moves on
        // by another 25 mod 128.
        if (comparison <= 0) {
            return true;
        }
        wrapped += 25;
        stepCounter = wrapped % 128;
        int nextParity = wrapped % 2;
        return false;
    }

    @Override
    public final String getSymbol() {
        int step = stepIndex + 121;
        stepCounter = step % 128;
        // The parity of step chooses a byteOffset of 127 or 103, so the offset used depends on the
        // counter state at the time of the call.
        return decodeBytes(step % 2 != 0 ? 127 : 103, null, null, "\u0082\u0081").intern();
    }

    private static String decodeBytes(int byteOffset, int[] packedInts, String encoded, String byteString) {
        try {
            byte[] bytes = byteString != null ? byteString.getBytes("ISO-8859-1") : null;
            char[] chars = encoded != null ? encoded.toCharArray() : null;
            char[] table = alphabet;
            int key = shiftKey;
            if (useShift) {
                int step = stepCounter + 99;
                stepIndex = step % 128;
                int parity = step % 2;
                int length = bytes.length;
                char[] decoded = new char[length];
                for (int k = 0; k < length; k++) {
                    // Bytes are read last to first and are signed, so characters from 0x80 up
                    // become negative before byteOffset is added; the sum indexes alphabet and
                    // shiftKey is subtracted from the entry found.
                    decoded[k] = (char) (table[bytes[length - 1 - k] + byteOffset] - key);
                }
                String result = new String(decoded);
                int next = stepIndex + 61;
                stepCounter = next % 128;
                if (next % 2 == 0) {
                    try {
                        ((LessThanOrEqualExpression) null).superHashCode();
                        return result;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                return result;
            }
            if (useDirect) {
                int length = chars.length;
                char[] directArray = new char[length];
                for (int k = 0; k < length; k++) {
                    directArray[k] = (char) (table[chars[length - 1 - k] - byteOffset] - key);
                }
                String result = new String(directArray);
                int next = stepIndex + 95;
                stepCounter = next % 128;
                int parity = next % 2;
                return result;
            }
            int length = packedInts.length;
            char[] decoded = new char[length];
            for (int k = 0; k < length; k++) {
                decoded[k] = (char) (table[packedInts[length - 1 - k] - byteOffset] - key);
            }
            return new String(decoded);
        } catch (Throwable th2) {
            // The checked UnsupportedEncodingException that getBytes declares leaves unwrapped
            // through rethrow, like any other throwable.
            throw rethrow(th2);
        }
    }

    /**
     * Erasure makes the cast to T a no-op, so the throwable is thrown as is without a throws
     * clause for it; the RuntimeException return type only lets callers write throw rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
