package com.dralatec.traceback.ads;

public final class GreaterThanOrEqualExpression extends OrderComparisonExpression {
    private static int stepIndex = 1;
    private static char seedChar = (char) 54488;
    private static int seedInt = 0;
    private static long seedLong = 0L;
    private static int stepCounter = 0;

    public GreaterThanOrEqualExpression(Expression lhsExpression, Expression rhsExpression, Counter counter) {
        super(lhsExpression, rhsExpression, counter);
    }

    @Override
    final boolean matchesResult(int comparison) {
        if ((comparison >= 0 ? 'S' : 'W') != 'S') {
            stepCounter = (stepIndex + 1) % 128;
            int i = (stepIndex + 1) % 2;
            return false;
        }
        stepIndex = (stepCounter + 29) % 128;
        if ((stepCounter + 29) % 2 == 0) {
            return true;
        }
        return true;
    }

    @Override
    public final String getSymbol() {
        int step = stepCounter + 71;
        stepIndex = step % 128;
        String symbol = decodeString('\u898f', "\u2173\u2eb7\u8f3a\u5d89", step % 2 == 0 ? 1 : 0, "\u0000\u0000\u0000\u0000", "\u87c3\u72a3").intern();
        int next = stepIndex + 77;
        stepCounter = next % 128;
        if (next % 2 != 0) {
            try {
                int length = ((Object[]) null).length;
                return symbol;
            } catch (Throwable th) {
                throw th;
            }
        }
        return symbol;
    }

    private static String decodeString(char key, String keySeed, int keyIndex, String keySeed2, String encoded) {
        char[] encodedChars = null;
        if (encoded != null) {
            int step = stepIndex + 115;
            stepCounter = step % 128;
            int parity = step % 2;
            encodedChars = encoded.toCharArray();
        }
        char[] keyChars = null;
        if (keySeed2 != null) {
            keyChars = keySeed2.toCharArray();
            int step = stepCounter + 23;
            stepIndex = step % 128;
            int parity = step % 2;
        }
        char[] seedChars = null;
        if (keySeed != null) {
            int step = stepCounter + 19;
            stepIndex = step % 128;
            if (step % 2 == 0) {
                seedChars = keySeed.toCharArray();
                try {
                    ((GreaterThanOrEqualExpression) null).superHashCode();
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                seedChars = keySeed.toCharArray();
            }
        }
        char[] keyCopy = seedChars.clone();
        char[] keyCopy2 = keyChars.clone();
        keyCopy[0] = (char) (key ^ keyCopy[0]);
        keyCopy2[2] += (char) keyIndex;
        int length = encodedChars.length;
        char[] decoded = new char[length];
        int j = 0;
        while (j < length) {
            CharMixer.mix(keyCopy, keyCopy2, j);
            decoded[j] = (char) (encodedChars[j] ^ keyCopy[(j + 3) % 4] ^ seedLong ^ seedInt ^ seedChar);
            j++;
            int step = stepCounter + 97;
            stepIndex = step % 128;
            int parity = step % 2;
        }
        return new String(decoded);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
