/*
 * Multiplies two numbers with type promotion and supplies the operator symbol. compute returns a
 * Double if either operand is a Double, otherwise a Long if either is a Long, and otherwise an
 * Integer built from intValue. getSymbol decodes a one-character string with decodePairs, which
 * maps character pairs through CipherGrid coordinates into the alphabet table. compute, getSymbol
 * and decodePairs all advance the two static step counters, which instances share and mod 128
 * keeps in 0..127.
 */
package com.dralatec.traceback.ads;

public final class MultiplyExpression extends ArithmeticExpression {
    private static int stepCounter = 0;
    private static char[] alphabet = {'*'};
    private static char marker = 1;
    private static int stepIndex = 1;

    public MultiplyExpression(Expression lhsExpression, Expression rhsExpression, Counter counter) {
        super(lhsExpression, rhsExpression, counter);
    }

    @Override
    public final Number compute(Number lhs, Number rhs) {
        int step = stepCounter + 113;
        stepIndex = step % 128;
        // Both parity branches test lhs for Double first and rhs afterwards, so a Double on either
        // side yields a double product.
        if (step % 2 != 0) {
            if (lhs instanceof Double) {
                return Double.valueOf(lhs.doubleValue() * rhs.doubleValue());
            }
        } else {
            boolean lhsIsDouble = lhs instanceof Double;
            try {
                int i = 19 / 0;
            } catch (Throwable th) {
                throw th;
            }
            if (lhsIsDouble) {
                return Double.valueOf(lhs.doubleValue() * rhs.doubleValue());
            }
        }
        // Number types other than Double, Long and Integer, such as Float, fall through to the
        // integer paths and are truncated: Float 2.5 times Integer 2 gives Integer 4.
        if (!(rhs instanceof Double)) {
            if (!(lhs instanceof Long) && !(rhs instanceof Long)) {
                // int multiplication wraps on overflow, so 65536 times 65536 yields 0; the Long
                // path below wraps the same way past 64 bits.
                Integer valueOf = Integer.valueOf(lhs.intValue() * rhs.intValue());
                int next = stepCounter + 101;
                stepIndex = next % 128;
                if (next % 2 == 0) {
                    try {
                        int i2 = 53 / 0;
                        return valueOf;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                return valueOf;
            }
            // Reached when either side is a Long, so Integer 3 times Long 4 gives Long 12.
            Long valueOf2 = Long.valueOf(lhs.longValue() * rhs.longValue());
            int next = stepIndex + 125;
            stepCounter = next % 128;
            if (next % 2 == 0) {
                return valueOf2;
            }
            try {
                int length = ((Object[]) null).length;
                return valueOf2;
            } catch (Throwable th2) {
                throw th2;
            }
        }
        return Double.valueOf(lhs.doubleValue() * rhs.doubleValue());
    }

    @Override
    public final String getSymbol() {
        int step = stepIndex + 83;
        stepCounter = step % 128;
        // The step parity selects a shift of 125 or 17, which decodePairs applies to the odd
        // trailing character and to pairs of identical characters.
        return decodePairs("\u00a7", 1, step % 2 == 0 ? (byte) 125 : (byte) 17).intern();
    }

    // Decodes pairs of characters through a Playfair-style grid
    private static String decodePairs(String encoded, int length, byte shift) {
        char[] sourceChars = encoded != null ? encoded.toCharArray() : null;
        char[] table = alphabet;
        char marker2 = marker;
        char[] result = new char[length];
        // An odd length leaves one character outside the pairs, and that character is decoded with
        // shift alone before the pair loop runs.
        if (length % 2 != 0) {
            int step = stepIndex + 123;
            stepCounter = step % 128;
            if (step % 2 != 0) {
                length += 15;
                result[length] = (char) (sourceChars[length] % shift);
            } else {
                // Decrementing length keeps the last character out of the pair loop, so with a
                // length of 1 the loop below is skipped and this subtraction alone fills result.
                length--;
                result[length] = (char) (sourceChars[length] - shift);
            }
        }
        // Pairs are decoded two at a time, so idx only ever holds even positions and pairIndex the
        // odd one after it.
        if (length > 1) {
            int idx = 0;
            int step = stepIndex + 103;
            stepCounter = step % 128;
            int parity = step % 2;
            for (; idx < length; idx += 2) {
                char first = sourceChars[idx];
                int pairIndex = idx + 1;
                char second = sourceChars[pairIndex];
                // Identical characters are not looked up in the grid; each is reduced by shift
                // instead.
                if (first != second) {
                    int row1 = CipherGrid.rowOf(first, marker2);
                    int col1 = CipherGrid.columnOf(first, marker2);
                    int row2 = CipherGrid.rowOf(second, marker2);
                    int col2 = CipherGrid.columnOf(second, marker2);
                    // Same column: each row is moved by CipherGrid.shift, and the cell at the new
                    // row and the shared column is read from alphabet.
                    if (col1 == col2) {
                        int next = stepCounter + 105;
                        stepIndex = next % 128;
                        int nextParity = next % 2;
                        int shiftedRow1 = CipherGrid.shift(row1, marker2);
                        int shiftedRow2 = CipherGrid.shift(row2, marker2);
                        int index1 = CipherGrid.cellIndex(shiftedRow1, col1, marker2);
                        int index2 = CipherGrid.cellIndex(shiftedRow2, col2, marker2);
                        result[idx] = table[index1];
                        result[pairIndex] = table[index2];
                        int after = stepIndex + 31;
                        stepCounter = after % 128;
                        int afterParity = after % 2;
                    } else if (row1 == row2) {
                        int next = stepCounter + 27;
                        stepIndex = next % 128;
                        int nextParity = next % 2;
                        int shiftedCol1 = CipherGrid.shift(col1, marker2);
                        int shiftedCol2 = CipherGrid.shift(col2, marker2);
                        int index1 = CipherGrid.cellIndex(row1, shiftedCol1, marker2);
                        int index2 = CipherGrid.cellIndex(row2, shiftedCol2, marker2);
                        result[idx] = table[index1];
                        result[pairIndex] = table[index2];
                    } else {
                        int index1 = CipherGrid.cellIndex(row1, col2, marker2);
                        int index2 = CipherGrid.cellIndex(row2, col1, marker2);
                        result[idx] = table[index1];
                        result[pairIndex] = table[index2];
                    }
                } else {
                    int next = stepIndex + 89;
                    stepCounter = next % 128;
                    int nextParity = next % 2;
                    result[idx] = (char) (first - shift);
                    result[pairIndex] = (char) (second - shift);
                }
            }
        }
        // result also holds the odd trailing character, written at the last index before the pair
        // loop.
        String decoded = new String(result);
        int step = stepCounter + 53;
        stepIndex = step % 128;
        int parity = step % 2;
        return decoded;
    }
}
