package com.dralatec.traceback.ads;

public final class OrExpression extends BinaryExpression {
    private static int shiftAmount = 20;
    private static int stepIndex = 1;
    private static int stepCounter = 0;

    public OrExpression(Expression lhsExpression, Expression rhsExpression, Counter counter) {
        super(lhsExpression, rhsExpression, counter);
    }

    @Override
    public final Variant evaluate(Scope scope, AdEventRouter adHelper) {
        Variant lhsValue = getLeft().resolve(scope, adHelper);
        return new Variant(lhsValue.toBoolean() || getRight().resolve(scope, adHelper).toBoolean());
    }

    @Override
    public final String getOperator() {
        int step = stepCounter + 49;
        stepIndex = step % 128;
        String operator = (step % 2 != 0
                ? decodeRotated(2, 144, 2, true, "\u0000\u0000")
                : decodeRotated(5, 22807, 3, false, "\u0000\u0000")).intern();
        int next = stepCounter + 73;
        stepIndex = next % 128;
        int parity = next % 2;
        return operator;
    }

    private static String decodeRotated(int length, int key, int rotation, boolean reverse, String hexString) {
        char[] hexChars = hexString != null ? hexString.toCharArray() : null;
        char[] result = new char[length];
        int step = stepIndex + 91;
        stepCounter = step % 128;
        int parity = step % 2;
        for (int i = 0; i < length; i++) {
            result[i] = (char) (hexChars[i] + key);
            result[i] = (char) (result[i] - shiftAmount);
        }
        if (rotation > 0) {
            char[] working = new char[length];
            System.arraycopy(result, 0, working, 0, length);
            int split = length - rotation;
            System.arraycopy(working, 0, result, split, rotation);
            System.arraycopy(working, rotation, result, 0, split);
        }
        if (reverse) {
            int next = stepCounter + 89;
            stepIndex = next % 128;
            char[] reversed;
            int i2;
            if (next % 2 == 0) {
                reversed = new char[length];
                i2 = 1;
            } else {
                reversed = new char[length];
                i2 = 0;
            }
            for (; i2 < length; i2++) {
                reversed[i2] = result[(length - i2) - 1];
            }
            result = reversed;
        }
        return new String(result);
    }
}
