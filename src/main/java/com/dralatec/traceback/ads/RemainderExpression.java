package com.dralatec.traceback.ads;

public final class RemainderExpression extends ArithmeticExpression {
    private static long seedLong = 0L;
    private static int seedInt = -229623074;
    private static int stepCounter = 0;
    private static char seedChar = 0;
    private static int stepIndex = 1;

    public RemainderExpression(Expression lhsExpression, Expression rhsExpression, Counter counter) {
        super(lhsExpression, rhsExpression, counter);
    }

    @Override
    public final Number compute(Number lhs, Number rhs) {
        boolean returnDouble = lhs instanceof Double;
        int i = 1;
        if (!returnDouble) {
            int counter = stepCounter;
            int step = counter + 21;
            stepIndex = step % 128;
            if (step % 2 == 0) {
                boolean rhsIsDouble = rhs instanceof Double;
                int useDouble;
                try {
                    int length = ((Object[]) null).length;
                    useDouble = !rhsIsDouble ? 0 : i;
                } catch (Throwable th) {
                    throw th;
                }
                if (useDouble != 0) {
                    return Double.valueOf(lhs.doubleValue() % rhs.doubleValue());
                }
            } else if (rhs instanceof Double) {
                return Double.valueOf(lhs.doubleValue() % rhs.doubleValue());
            }
            if (!(lhs instanceof Long)) {
                counter += 55;
                stepIndex = counter % 128;
                int parity = counter % 2;
                if (!(rhs instanceof Long)) {
                    return Integer.valueOf(lhs.intValue() % rhs.intValue());
                }
            }
            Long valueOf = Long.valueOf(lhs.longValue() % rhs.longValue());
            int next = stepCounter + 63;
            stepIndex = next % 128;
            if (next % 2 == 0) {
                try {
                    ((RemainderExpression) null).superHashCode();
                    return valueOf;
                } catch (Throwable th2) {
                    throw th2;
                }
            }
            return valueOf;
        }
        return Double.valueOf(lhs.doubleValue() % rhs.doubleValue());
    }

    @Override
    public final String getSymbol() {
        int step = stepIndex + 1;
        stepCounter = step % 128;
        int parity = step % 2;
        String symbol = decodeString((char) 37155, "\u431a\u0ce9\u23b5\u1791", -1257445053, "\u0000\u0000\u0000\u0000", "\uf9ee").intern();
        int next = stepIndex + 125;
        stepCounter = next % 128;
        if (next % 2 != 0) {
            try {
                ((RemainderExpression) null).superHashCode();
                return symbol;
            } catch (Throwable th) {
                throw th;
            }
        }
        return symbol;
    }

    private static String decodeString(char key, String str, int length, String decodedString, String ret) {
        char[] chars = null;
        if (ret != null) {
            int step = stepIndex + 95;
            stepCounter = step % 128;
            if (step % 2 != 0) {
                chars = ret.toCharArray();
                try {
                    int i = 29 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                chars = ret.toCharArray();
            }
        }
        char[] keyEntity = decodedString != null ? decodedString.toCharArray() : null;
        char[] mixKey = (str != null ? str.toCharArray() : null).clone();
        char[] mixState = keyEntity.clone();
        mixKey[0] = (char) (key ^ mixKey[0]);
        mixState[2] += (char) length;
        int count = chars.length;
        char[] decodedChars = new char[count];
        for (int i = 0; i < count; i++) {
            int step = stepCounter + 103;
            stepIndex = step % 128;
            int parity = step % 2;
            CharMixer.mix(mixKey, mixState, i);
            decodedChars[i] = (char) (chars[i] ^ mixKey[(i + 3) % 4] ^ seedLong ^ seedInt ^ seedChar);
        }
        return new String(decodedChars);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
