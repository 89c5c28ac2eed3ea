/*
 * Wraps a single inner expression. Evaluation just resolves the inner expression with the same
 * scope and dispatcher, so the wrapper changes only structure and printing. toString surrounds the
 * inner text with two strings rebuilt by a private decoder from numeric arguments, static tables
 * and static keys. equals and hashCode delegate to the inner expression, and a null inner
 * expression is treated as equal to another null.
 */
package com.dralatec.traceback.ads;

/**
 * Grouping expression - evaluates to the inner expression
 */
public final class Grouping extends Expression {
    
    private Expression inner;
    
    public Grouping(Expression inner, Counter counter) {
        super(counter);
        this.inner = inner;
    }
    
    @Override
    public final Variant evaluate(Scope scope, AdEventRouter dispatcher) {
        return inner.resolve(scope, dispatcher);
    }

    @Override
    public final String toString() {
        return decodeString((short) 0, -125, (byte) 32, -1904431947, -1553769576).intern() + inner + decodeString((short) 0, -125, (byte) 37, -1904431946, -1553769576).intern();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Grouping grouping = (Grouping) o;

        return inner != null ? inner.equals(grouping.inner) : grouping.inner == null;
    }

    @Override
    public final int hashCode() {
        return inner != null ? inner.hashCode() : 0;
    }
    private static int opCounter = 1;
    private static int stateIndex;

    private static byte[] byteTable = new byte[]{0, 0};
    private static short[] shortTable;
    private static int decodeKey = 126;
    private static int decodeMask = (int) 1553769576;
    private static int decodeSalt = (int) 1904431987;

    /**
     * The output length is salt + decodeKey unless that sum is -1, in which case the length is
     * read from byteTable or shortTable. The first char comes from startIndex + decodeSalt. Each
     * later char adds a table step to the previous char, reading the table backwards.
     */
    private static String decodeString(short key, int salt, byte charOffset, int startIndex, int decodeOffset) {
        StringBuilder result = new StringBuilder();
        int shift = decodeKey;
        // For both calls in toString, -125 + 126 gives a length of 1, so only the first char is
        // produced and the loop body never runs.
        int length = salt + shift;
        boolean lengthFromTable;

        // A length of -1 means the real length is stored in the table
        if (length != -1) {
            int state = stateIndex + 9;
            opCounter = state % 128;
            lengthFromTable = false;
        } else {
            lengthFromTable = true;
        }
        if (lengthFromTable) {
            byte[] table = byteTable;
            if (table != null) {
                int state = opCounter + 55;
                stateIndex = state % 128;
                // Casting to byte keeps a length read from the table within -128..127.
                length = (byte) (state % 2 != 0
                        ? table[decodeMask * decodeOffset] >> shift
                        : table[decodeMask + decodeOffset] + shift);
            } else {
                length = (short) (shortTable[decodeMask + decodeOffset] + shift);
                int state = opCounter + 91;
                stateIndex = state % 128;
            }
        }
        // A length of zero or less skips all appending and returns an empty string.
        if (length > 0) {
            int state = opCounter + 29;
            stateIndex = state % 128;
            int offsetIndex;
            if (state % 2 != 0) {
                offsetIndex = (decodeOffset - length) % 4 * decodeMask;
            } else {
                offsetIndex = decodeOffset + length - 2 + decodeMask;
            }
            offsetIndex += lengthFromTable ? 1 : 0;
            // The int sum is truncated to 16 bits to form the first char.
            char c = (char) (startIndex + decodeSalt);
            result.append(c);
            for (int i = 1; i < length; i++) {
                short step;
                if (byteTable != null) {
                    step = (byte) (byteTable[offsetIndex] + key);
                } else {
                    step = (short) (shortTable[offsetIndex] + key);
                }
                offsetIndex--;
                // Each step is XORed with charOffset before it is added, so each char depends on
                // every char before it.
                c += step ^ charOffset;
                result.append(c);
            }
        }
        return result.toString();
    }

}
