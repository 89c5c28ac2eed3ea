/*
 * Expression that looks up a named value. evaluate strips a decoded suffix from the stored name,
 * asks the router's resolver for the result and wraps it in a new Variant. toString returns the
 * name, while equality and hashing rest on it alone, with a null name allowed. The static fields
 * counter3 and phase3 are shared by every instance and are rewritten modulo 128 as methods run.
 */
package com.dralatec.traceback.ads;

public final class VariableExpression
        extends Expression
{
    private String name;

    public VariableExpression(String name, Counter context)
    {
        super(context);
        this.name = StringInterner.intern(name);
    }

    @Override
    public final Variant evaluate(Scope scope, AdEventRouter router)
    {
        // A new Variant is built on every call, so nothing is cached between evaluations.
        Variant value = new Variant(router.getResolver().resolve(UrlHelper.removeSuffix(this.name, decodeName(6, 163, 3, true, "").intern())));
        phase3 = (counter3 + 7) % 128;
        return value;
    }

    @Override
    public final String toString()
    {
        int base = phase3;
        counter3 = (base + 45) % 128;
        String text = this.name;
        int step = base + 93;
        counter3 = step % 128;
        if (step % 2 == 0) {
            // Throws a NullPointerException on purpose
            int trap = ((Object[]) null).length;
            return text;
        }
        return text;
    }

    @Override
    public final boolean equals(Object o)
    {
        if (this == o) {
            counter3 = (phase3 + 61) % 128;
            return true;
        }
        if (o == null) { return false; }
        int step = phase3 + 15;
        counter3 = step % 128;
        if (step % 2 != 0) {
            // Exact class comparison; only another VariableExpression can be equal.
            if (getClass() != o.getClass()) { return false; }
        } else {
            Class<?> ownClass = getClass();
            Class<?> otherClass = o.getClass();
            ((VariableExpression) null).superHashCode();
            if (ownClass != otherClass) { return false; }
        }

        VariableExpression that = (VariableExpression)o;

        // When the name is set, the result rests on String.equals alone.
        if (name != null) { return name.equals(that.name); }

        // Two null names count as equal, while a null name never equals a set one.
        if (that.name == null) {
            int base = phase3;
            counter3 = (base + 39) % 128;
            step = base + 67;
            counter3 = step % 128;
            if (step % 2 == 0) {
                ((VariableExpression) null).superHashCode();
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        // Matches equals: equal non-null names give equal String hashes, and a null name hashes to
        // 0.
        if (name != null) {
            counter3 = (phase3 + 99) % 128;
            return name.hashCode();
        }
        int step = counter3 + 61;
        phase3 = step % 128;
        if (step % 2 != 0) {
            // Throws an ArithmeticException on purpose
            int trap = 8 / 0;
            return 0;
        }
        return 0;
    }

    // Decodes an obfuscated string constant: shift, rotate, then optionally reverse
    private static String decodeName(int length, int offset, int windowStart, boolean direction, String value)
    {
        char[] data = null;
        int base = phase3;
        int step = base + 33;
        counter3 = step % 128;
        if (step % 2 == 0) {
            int trap = 73 / 0;
        }
        if (value != null) {
            base += 41;
            counter3 = base % 128;
            data = value.toCharArray();
        }
        char[] window = new char[length];
        // Each of the first length chars is moved by offset and then by key; value must hold at
        // least length chars.
        for (int i = 0; i < length; i++) {
            counter3 = (phase3 + 1) % 128;
            window[i] = (char)(data[i] + offset);
            window[i] -= key;
        }

        // Left rotation by windowStart: with length 5 and windowStart 2, "abcde" becomes "cdeab",
        // because temp[0..1] land at positions 3..4 and temp[2..4] at positions 0..2.
        if (windowStart > 0) {
            char[] temp = new char[length];
            System.arraycopy(window, 0, temp, 0, length);
            System.arraycopy(temp, 0, window, length - windowStart, windowStart);
            System.arraycopy(temp, windowStart, window, 0, length - windowStart);
        }

        if (direction) {
            int current = counter3;
            step = current + 57;
            phase3 = step % 128;
            char[] reversed = new char[length];
            int start = step % 2 != 0 ? 1 : 0;
            current += 55;
            phase3 = current % 128;
            for (int i = start; i < length; i++) {
                reversed[i] = window[(length - i - 1)];
            }
            window = reversed;
        }

        return new String(window);
    }

    private int superHashCode()
    {
        return super.hashCode();
    }

    /**
     * Static, so every VariableExpression reads and writes these same values.
     */
    private static int counter3 = 1;
    private static int key = 67;
    private static int phase3 = 0;
}
