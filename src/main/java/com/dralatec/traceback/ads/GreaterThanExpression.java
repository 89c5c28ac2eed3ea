package com.dralatec.traceback.ads;

public final class GreaterThanExpression extends OrderComparisonExpression {
    private static char seedChar = (char) 62498;
    private static int stepCounter = 0;
    private static int stepIndex = 1;
    private static int seedInt = 0;
    private static long seedLong = 0L;

    public GreaterThanExpression(Expression lhsExpression, Expression rhsExpression, Counter counter) {
        super(lhsExpression, rhsExpression, counter);
    }

    @Override
    final boolean matchesResult(int comparison) {
        if ((comparison > 0 ? 'K' : 'k') != 'K') {
            return false;
        }
        int counter = stepCounter;
        int step = counter + 27;
        stepIndex = step % 128;
        int parity = step % 2;
        int next = counter + 69;
        stepIndex = next % 128;
        int nextParity = next % 2;
        return true;
    }

    @Override
    public final String getSymbol() {
        int step = stepIndex + 31;
        stepCounter = step % 128;
        int parity = step % 2;
        String symbol = decodeString('\uc273', "\u792a\u5120\u73b5\u49c2", -1252974471, "\u0000\u0000\u0000\u0000", "\u9283").intern();
        int next = stepIndex + 107;
        stepCounter = next % 128;
        if (next % 2 != 0) {
            try {
                ((GreaterThanExpression) null).superHashCode();
                return symbol;
            } catch (Throwable th) {
                throw th;
            }
        }
        return symbol;
    }

    private static String decodeString(char key, String keySeed, int keyIndex, String keySeed2, String encoded) {
        int step = stepIndex + 99;
        stepCounter = step % 128;
        int parity = step % 2;
        char[] encodedChars = encoded != null ? encoded.toCharArray() : null;
        char[] keyChars = keySeed2 != null ? keySeed2.toCharArray() : null;
        char[] keyCopy2 = (keySeed != null ? keySeed.toCharArray() : null).clone();
        char[] keyCopy = keyChars.clone();
        keyCopy2[0] = (char) (key ^ keyCopy2[0]);
        keyCopy[2] += (char) keyIndex;
        int length = encodedChars.length;
        char[] decoded = new char[length];
        int j = 0;
        while (j < length) {
            int next = stepCounter + 15;
            stepIndex = next % 128;
            if (next % 2 == 0) {
                CharMixer.mix(keyCopy2, keyCopy, j);
                decoded[j] = (char) (((encodedChars[j] | keyCopy2[j + 2 << 4]) + seedLong ^ seedInt) + seedChar);
                j += 42;
                continue;
            }
            CharMixer.mix(keyCopy2, keyCopy, j);
            decoded[j] = (char) (encodedChars[j] ^ keyCopy2[(j + 3) % 4] ^ seedLong ^ seedInt ^ seedChar);
            j++;
        }
        return new String(decoded);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
