/*
 * Holds the two operand expressions shared by binary operator nodes and leaves the operator symbol
 * to subclasses through getOperator. toString joins the left operand, a separator string, the
 * operator, the same separator and the right operand. The separator is rebuilt by a private static
 * routine on each call, and that routine updates static counters. equals and hashCode look only at
 * the two operands and the concrete class.
 */
package com.dralatec.traceback.ads;

public abstract class BinaryExpression extends Expression {
    
    private Expression left;
    private Expression right;
    
    /**
     * Either operand may be null, because equals and hashCode check for null before using them.
     */
    public BinaryExpression(Expression left, Expression right, Counter counter) {
        super(counter);
        this.left = left;
        this.right = right;
    }
    
    public final Expression getLeft() {
        return left;
    }
    
    public final Expression getRight() {
        return right;
    }
    
    /**
     * The symbol returned here is placed between the operands, with the separator on both sides,
     * in toString.
     */
    public abstract String getOperator();

    @Override
    public String toString() {
        // Both separator calls pass identical arguments, so the operator is framed the same way on
        // the left and the right.
        return left + decodeString('\ub297', "\u9dfe\u9e51\u975a\u61b2", 1520325021, "\u3189\u365e\uff8c\uf1bd", "\u97fb").intern() + getOperator() + decodeString('\ub297', "\u9dfe\u9e51\u975a\u61b2", 1520325021, "\u3189\u365e\uff8c\uf1bd", "\u97fb").intern() + right;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof keeps two different operator subclasses
        // with equal operands from being equal.
        if (o == null || getClass() != o.getClass()) return false;

        BinaryExpression that = (BinaryExpression) o;

        if (left != null ? !left.equals(that.left) : that.left != null) return false;
        return right != null ? right.equals(that.right) : that.right == null;
    }

    @Override
    public int hashCode() {
        // A null operand contributes 0, and the result is combined with the usual multiplier of
        // 31, which matches the null handling in equals.
        int result = left != null ? left.hashCode() : 0;
        result = 31 * result + (right != null ? right.hashCode() : 0);
        return result;
    }
    private static int opCounter = 1;
    private static int stateIndex;

    private static long decodeKey = -1027384162297958007L;
    private static int decodeMask = 0;

    private static char xorKey = (char) 0;

    /**
     * Rebuilds a string as long as cipherString. It flips the first mask char with cipherChar,
     * adds multiplier to the third char of the second mask, and then, for each position, mixes the
     * masks through KeyMixer and combines the cipher char with one mask char and the static keys.
     * All three strings must be non-null, the mask must have at least four chars and addString at
     * least three.
     */
    private static String decodeString(char cipherChar, String maskString, int multiplier, String addString, String cipherString) {
        char[] cipherChars = cipherString == null ? null : cipherString.toCharArray();
        char[] mask1 = maskString == null ? null : maskString.toCharArray();
        char[] mask2 = addString == null ? null : addString.toCharArray();
        if (mask1 != null) {
            stateIndex = (opCounter + 35) % 128;
            mask1 = mask1.clone();
            mask2 = mask2.clone();
        }
        mask1[0] = (char) (mask1[0] ^ cipherChar);
        mask2[2] = (char) (mask2[2] + multiplier);
        char[] resultChars = new char[cipherChars.length];
        for (int i = 0; i < resultChars.length; ) {
            int state = opCounter + 103;
            stateIndex = state % 128;
            if ((state % 2) != 0) {
                KeyMixer.mix(mask1, mask2, i);
                int maskIndex = i % 2 + 2;
                resultChars[i] = (char) (((cipherChars[i] ^ mask1[maskIndex]) - decodeKey | decodeMask) * xorKey);
                i += 57;
            } else {
                KeyMixer.mix(mask1, mask2, i);
                // Cycles the mask index as 3, 0, 1, 2 for i = 0, 1, 2, 3.
                int maskIndex = (i + 3) % 4;
                resultChars[i] = (char) (cipherChars[i] ^ mask1[maskIndex] ^ decodeKey ^ decodeMask ^ xorKey);
                i++;
            }
        }

        return new String(resultChars);
    }


}
