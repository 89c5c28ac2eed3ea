/*
 * Binds a name in a scope to the value produced by fully resolving an inner expression, and hands
 * that same value back to the caller. Equality and hashing both rest on the target and inner
 * fields, with nulls allowed in either. Text rendering places a decoded separator between the
 * target and the inner expression. The static fields phase2 and counter are shared by every
 * instance, are rewritten modulo 128 as methods run, and the branches follow their parity.
 */
package com.dralatec.traceback.ads;

public final class BindExpression
        extends Expression
{
    /**
     * The variable whose name becomes the scope key.
     */
    private VariableReference target;
    /**
     * Resolved on each evaluation, so a fresh value is bound every time rather than one cached at
     * construction.
     */
    private Expression inner;

    public BindExpression(VariableReference target, Expression inner, Counter counter)
    {
        super(counter);
        this.target = target;
        this.inner = inner;
    }

    @Override
    public final Variant evaluate(Scope scope, AdEventRouter router)
    {
        phase2 = (counter + 21) % 128;
        // resolve keeps evaluating while the result wraps another Expression, so the scope
        // receives a final value and not an unevaluated expression.
        Variant value = inner.resolve(scope, router);
        // The raw value is stored under the target's name, replacing any earlier entry for that
        // name; the Variant wrapper itself is returned to the caller.
        scope.put(target.getName(), value.getValue());
        // Example: with counter at 0, phase2 becomes 21 and step becomes 134, so counter becomes 6
        // and the even step returns at once.
        int step = phase2 + 113;
        counter = step % 128;
        if (step % 2 == 0) {
            return value;
        }
        // Throws a NullPointerException on purpose
        ((BindExpression) null).superHashCode();
        return value;
    }

    @Override
    public final String toString()
    {
        String text = target + decodeString(127, null, null, "").intern() + inner;
        counter = (phase2 + 109) % 128;
        return text;
    }

    @Override
    public final boolean equals(Object o)
    {
        // Updates the shared counters before the identity check, so even a comparison with itself
        // changes them.
        int step = phase2 + 29;
        int next = step % 128;
        counter = next;
        if (this == o) { return true; }
        if (o == null) { return false; }
        next += 15;
        phase2 = next % 128;
        if (next % 2 != 0) {
            // Exact class comparison, so only another BindExpression can be equal.
            if (getClass() != o.getClass()) { return false; }
        } else {
            Class<?> ownClass = getClass();
            Class<?> otherClass = o.getClass();
            // Throws an ArithmeticException on purpose
            int trap = 90 / 0;
            if (ownClass != otherClass) { return false; }
        }

        // The cast is safe here because the class check has already passed.
        BindExpression that = (BindExpression)o;

        //  Handle nulls
        if (target != null ? !target.equals(that.target) : that.target != null) { return false; }
        // When inner is set, the result comes from inner.equals alone, since the target has
        // already matched.
        if (inner != null) {
            boolean same = inner.equals(that.inner);
            phase2 = (counter + 47) % 128;
            return same;
        }
        // Both inner fields null counts as equal; only one being null does not.
        if (that.inner == null) { return true; }
        phase2 = (counter + 117) % 128;
        return false;
    }

    @Override
    public final int hashCode()
    {
        // A null target contributes 0, so a binding with no target still hashes.
        int result = target != null ? target.hashCode() : 0;
        int innerHash = 0;
        if (inner != null) {
            counter = (phase2 + 115) % 128;
            innerHash = inner.hashCode();
            counter = (phase2 + 111) % 128;
        }
        // Standard 31-multiplier combination: a target hash of 2 and an inner hash of 5 give 67,
        // which matches equals because both methods use the same two fields.
        result = 31 * result + innerHash;
        return result;
    }

    // Decodes an obfuscated string constant through the lookup table
    private static String decodeString(int length, int[] chars, String name, String data)
    {
        try {
            byte[] bytes = null;
            if (data != null) {
                counter = (phase2 + 1) % 128;
                // ISO-8859-1 maps each char below 256 to exactly one byte, so the byte count
                // equals the character count.
                bytes = data.getBytes("ISO-8859-1");
            }
            char[] nameChars = name != null ? name.toCharArray() : null;
            if (enabled2) {
                int len = bytes.length;
                char[] buf = new char[len];
                // Builds the output from the last input byte to the first, offsetting each byte by
                // length to index the table and then subtracting seed6.
                for (int i = 0; i < len; i++) {
                    buf[i] = (char)(table[(bytes[(len - 1 - i)] + length)] - seed6);
                }
                return new String(buf);
            }
            if (!ready2) {
                int len = chars.length;
                char[] buf = new char[len];
                for (int i = 0; i < len; i++) {
                    buf[i] = (char)(table[(chars[(len - 1 - i)] - length)] - seed6);
                }
                return new String(buf);
            }
            phase2 = (counter + 95) % 128;
            int len = nameChars.length;
            char[] buf = new char[len];
            int i = 0;
            while (i < len) {
                int step = counter + 33;
                phase2 = step % 128;
                if (step % 2 != 0) {
                    buf[i] = (char)(table[(nameChars[(len - 1 - i)] - length)] - seed6);
                    i++;
                    continue;
                }
                buf[i] = (char)(table[(nameChars[((len << 1) / i)] * length)] >> seed6);
                i += 29;
            }
            return new String(buf);
        } catch (Throwable t) {
            // Any failure, checked or not, leaves the method without being wrapped.
            throw rethrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // T is inferred as an unchecked type at the call site, so a checked Throwable passes
        // through with no throws clause; the RuntimeException return type only lets callers write
        // "throw rethrow(t)".
        throw (T) thrown;
    }

    private int superHashCode()
    {
        return super.hashCode();
    }

    /**
     * Static, so every BindExpression reads and writes these same values.
     */
    private static int phase2 = 1;
    private static int counter = 0;
    private static char[] table = { 246, 275 };
    private static int seed6 = 214;
    private static boolean ready2 = true;
    private static boolean enabled2 = true;
}
