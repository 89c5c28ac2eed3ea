/*
 * A constant string expression whose value passes through StringInterner before it is stored; its
 * text form wraps the inherited text in the same one-char decoded token on both sides.
 */
package com.dralatec.traceback.ads;

/**
 * A constant string expression.
 */
public final class LiteralString extends ConstantExpression<String> {
    private static long xorKey = 6782128389129607709L;
    private static char[] encodedChars = {'\udf28'};

    public LiteralString(String value, Counter complexityCounter) {
        super(StringInterner.intern(value), complexityCounter);
    }

    @Override
    public String toString() {
        return decode(0, '\udf0a', 1).intern() + super.toString() + decode(0, '\udf0a', 1).intern();
    }

    // Decodes an obfuscated string literal.
    private static String decode(int offset, char key, int length) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // For i = 0 the xorKey term is zero, so a one-char result depends only on the stored
            // char and the key.
            chars[i] = (char) (int) (encodedChars[offset + i] ^ i * xorKey ^ key);
        }
        return new String(chars);
    }
}
