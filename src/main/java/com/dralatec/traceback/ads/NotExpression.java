package com.dralatec.traceback.ads;

public final class NotExpression extends Expression {
    private static char[] table3 = {16};
    private static int stepCounter = 0;
    private static int stepIndex = 1;
    private Expression operand;

    public NotExpression(Expression operand2, Counter counter) {
        super(counter);
        this.operand = operand2;
    }

    @Override
    public final Variant evaluate(Scope scope, AdEventRouter adHelper) {
        Variant operandValue = this.operand.resolve(scope, adHelper);
        return new Variant(!operandValue.toBoolean());
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        String operator = stringBuilder.append(decodeScrambled(new int[]{0, 1, 0, 0}, "\u0001", true).intern())
                .append(this.operand).toString();
        int step = stepCounter + 73;
        stepIndex = step % 128;
        if (step % 2 != 0) {
            return operator;
        }
        try {
            ((NotExpression) null).superHashCode();
            return operator;
        } catch (Throwable th) {
            throw th;
        }
    }

    private static String decodeScrambled(int[] intParams, String operandStr, boolean reverse) {
        try {
            byte[] bytes = null;
            if (operandStr != null) {
                int step = stepIndex + 33;
                stepCounter = step % 128;
                if (step % 2 == 0) {
                    bytes = operandStr.getBytes("ISO-8859-1");
                } else {
                    bytes = operandStr.getBytes("ISO-8859-1");
                    try {
                        ((NotExpression) null).superHashCode();
                    } catch (Throwable th) {
                        throw th;
                    }
                }
            }
            int j = 0;
            int offset = intParams[0];
            int length = intParams[1];
            int firstSymbol = intParams[2];
            int mode = intParams[3];
            char[] source = new char[length];
            System.arraycopy(table3, offset, source, 0, length);
            if (bytes != null) {
                char[] step1 = new char[length];
                char prev = '\0';
                for (int i = 0; i < length; i++) {
                    if (bytes[i] == 1) {
                        int step = stepIndex + 89;
                        stepCounter = step % 128;
                        if (step % 2 != 0) {
                            step1[i] = (char) (source[i] * 1 % 1 << prev);
                        } else {
                            step1[i] = (char) ((source[i] << 1) + 1 - prev);
                        }
                    } else {
                        step1[i] = (char) ((source[i] << 1) - prev);
                    }
                    prev = step1[i];
                }
                source = step1;
            }
            if (mode > 0) {
                int step = stepIndex + 93;
                stepCounter = step % 128;
                if (step % 2 != 0) {
                    char[] working = new char[length];
                    System.arraycopy(source, 1, working, 0, length);
                    System.arraycopy(working, 1, source, length >> mode, mode);
                    System.arraycopy(working, mode, source, 1, length % mode);
                } else {
                    char[] working = new char[length];
                    System.arraycopy(source, 0, working, 0, length);
                    int split = length - mode;
                    System.arraycopy(working, 0, source, split, mode);
                    System.arraycopy(working, mode, source, 0, split);
                }
            }
            if (reverse) {
                char[] reversed = new char[length];
                int step = stepCounter + 17;
                stepIndex = step % 128;
                int i2 = step % 2;
                for (int i3 = 0; i3 < length; i3++) {
                    int next = stepCounter + 97;
                    stepIndex = next % 128;
                    int parity = next % 2;
                    reversed[i3] = source[(length - i3) - 1];
                }
                source = reversed;
            }
            if (firstSymbol > 0) {
                for (; j < length; j++) {
                    source[j] = (char) (source[j] - firstSymbol);
                }
            }
            return new String(source);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
