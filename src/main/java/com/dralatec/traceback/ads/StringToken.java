/*
 * A literal string expression. Its text goes through StringInterner before it reaches
 * ValueExpression together with its marker. toString wraps the inherited text between two copies
 * of one decoded string.
 */
package com.dralatec.traceback.ads;

public final class StringToken extends ValueExpression<String>
{
    /**
     * Subtracted from every char that decode produces.
     */
    private static int shift = 191;
    // Obfuscation state counters; their parity selects the code path taken.
    private static int offset = 1;
    private static int index;
    public StringToken(final String s, final Counter marker) {
        super(StringInterner.intern(s), marker);
    }
    @Override
    public final String toString() {
        final String s = decode("", false, 1, 225, 1).intern() + super.toString() + decode("", false, 1, 225, 1).intern();
        StringToken.index = (StringToken.offset + 95) % 128;
        return s;
    }
    /**
     * Reads n3 chars from value and adds n2 to each while subtracting shift, then rotates and
     * reverses as n and b ask. The value must hold at least n3 chars.
     */
    private static String decode(final String value, final boolean b, final int n, final int n2, final int n3) {
        char[] charArray = null;
        if (value != null) {
            final int check = StringToken.offset + 29;
            StringToken.index = check % 128;
            charArray = value.toCharArray();
            if (check % 2 != 0) {
                final int trap = ((Object[])null).length;
            }
        }
        char[] array = new char[n3];
        for (int i = 0; i < n3; ++i) {
            array[i] = (char)(charArray[i] + n2);
            array[i] -= StringToken.shift;
        }
        // Rotates left by n: with n3 = 5 and n = 2, "abcde" becomes "cdeab".
        if (n > 0) {
            final char[] array2 = new char[n3];
            System.arraycopy(array, 0, array2, 0, n3);
            System.arraycopy(array2, 0, array, n3 - n, n);
            System.arraycopy(array2, n, array, 0, n3 - n);
            StringToken.offset = (StringToken.index + 23) % 128;
        }
        // When b is set, the chars come out back to front, so "abc" becomes "cba".
        if (b) {
            final char[] array3 = new char[n3];
            int j = 0;
            while (j < n3) {
                final int check = StringToken.index + 73;
                StringToken.offset = check % 128;
                if (check % 2 == 0) {
                    array3[j] = array[n3 / j + 1];
                    j += 127;
                    continue;
                }
                array3[j] = array[n3 - j - 1];
                ++j;
            }
            array = array3;
        }
        final String result = new String(array);
        final int check = StringToken.index + 37;
        StringToken.offset = check % 128;
        if (check % 2 == 0) {
            final int trap = 17 / 0;
        }
        return result;
    }
}
