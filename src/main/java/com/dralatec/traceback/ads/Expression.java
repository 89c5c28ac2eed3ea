/*
 * Base type for expressions that are evaluated against a Scope and an AdEventRouter, each holding
 * an optional Counter context. resolve drives evaluation, calling each subclass's evaluate
 * repeatedly until the result no longer wraps an Expression. join renders an array, putting
 * decoded separators between items and decoded delimiters around String items. getDepth and
 * describe read the context, falling back to -1 or an empty string when none is set. The static
 * fields phase and counter are shared by every expression and are rewritten modulo 128 as these
 * methods run.
 */
package com.dralatec.traceback.ads;

public abstract class Expression
{
    /**
     * May be null; getDepth and describe test for that before using it.
     */
    private Counter context;

    public Expression(Counter context)
    {
        this.context = context;
    }

    // Keeps evaluating while the result is itself an expression
    public final Variant resolve(Scope scope, AdEventRouter router)
    {
        Variant value;
        for (Expression expression = this;
             ;
             expression = (Expression) value.getValue())
        {
            // There is no depth limit, so the loop ends only when some evaluation yields null or a
            // value that is not an Expression.
            value = expression.evaluate(scope, router);
            // A null result ends the loop, and resolve returns null to its caller.
            if (value == null) {
                break;
            }
            counter = (phase + 111) % 128;
            // The Variant holding a non-Expression value is what gets returned; the loop step only
            // runs for Expression values.
            if (!(value.getValue() instanceof Expression)) {
                break;
            }
            phase = (counter + 79) % 128;
        }
        counter = (phase + 37) % 128;
        return value;
    }

    /**
     * Subclasses perform one step here; callers wanting a final value go through resolve.
     */
    public abstract Variant evaluate(Scope scope, AdEventRouter router);

    static String join(Object[] array)
    {
        StringBuilder sb = new StringBuilder();
        // The first item gets no separator before it, so separators fall only between items, and
        // an empty array yields an empty string.
        boolean first = true;
        for (Object item : array) {
            if (!first) {
                int step = counter + 85;
                phase = step % 128;
                sb.append((step % 2 != 0
                        ? decodeText(94, null, null, "")
                        : decodeText(127, null, null, "")).intern());
                counter = (phase + 71) % 128;
            }
            // A null item fails instanceof and is appended by StringBuilder as the text "null".
            if (!(item instanceof String)) {
                sb.append(item);
                counter = (phase + 69) % 128;
            } else {
                // String items are wrapped in decoded delimiters on both sides, which tells them
                // apart from other objects in the output.
                sb.append(decodeText(127, null, null, "").intern());
                sb.append(item);
                sb.append(decodeText(127, null, null, "").intern());
            }
            first = false;
        }
        return sb.toString();
    }

    /**
     * Returns the context's count, or -1 when no context is set.
     */
    public final int getDepth()
    {
        int step = phase + 17;
        int next = step % 128;
        counter = next;
        boolean present;
        if (step % 2 == 0) {
            Counter current = this.context;
            // Throws an ArithmeticException on purpose
            int trap = 54 / 0;
            present = current != null;
        } else {
            present = this.context != null;
        }
        if (present) {
            next += 123;
            phase = next % 128;
            if (next % 2 == 0) {
                return this.context.getCount();
            }
            int count = this.context.getCount();
            int trap = ((Object[]) null).length;
            return count;
        }
        next += 25;
        phase = next % 128;
        if (next % 2 != 0) {
            int trap = ((Object[]) null).length;
            return -1;
        }
        return -1;
    }

    /**
     * Returns an empty string when there is no context; otherwise a decoded prefix followed by the
     * context's string form.
     */
    public final String describe()
    {
        int step = counter + 81;
        phase = step % 128;
        if (step % 2 != 0) {
            Counter current = this.context;
            // Throws a NullPointerException on purpose
            ((Expression) null).superHashCode();
            if (current == null) {
                return "";
            }
        } else if (this.context == null) {
            return "";
        }
        String text = new StringBuilder()
                .append(decodeText(127, null, null, "").intern())
                .append(this.context).toString();
        step = phase + 45;
        counter = step % 128;
        if (step % 2 == 0) {
            int trap = 27 / 0;
            return text;
        }
        return text;
    }

    // Decodes an obfuscated string constant through the lookup table
    private static String decodeText(int length, int[] chars, String name, String data)
    {
        try {
            // ISO-8859-1 gives one byte per char for chars below 256, so the byte count equals the
            // character count.
            byte[] bytes = data != null ? data.getBytes("ISO-8859-1") : null;
            char[] nameChars = null;
            if (name != null) {
                int step = phase + 3;
                counter = step % 128;
                if (step % 2 == 0) {
                    nameChars = name.toCharArray();
                    ((Expression) null).superHashCode();
                } else {
                    nameChars = name.toCharArray();
                }
            }
            if (enabled) {
                phase = (counter + 95) % 128;
                int len = bytes.length;
                char[] buf = new char[len];
                // Reads the input in reverse, offsetting each byte by length to index the table
                // and then subtracting seed.
                for (int i = 0; i < len; i++) {
                    buf[i] = (char)(table[(bytes[(len - 1 - i)] + length)] - seed);
                }
                return new String(buf);
            }
            if (ready) {
                int len = nameChars.length;
                char[] buf = new char[len];
                int i = 0;
                while (i < len) {
                    int step = phase + 93;
                    counter = step % 128;
                    if (step % 2 == 0) {
                        buf[i] = (char)(table[(nameChars[(len << i)] * length)] << seed);
                        i += 123;
                        continue;
                    }
                    buf[i] = (char)(table[(nameChars[(len - 1 - i)] - length)] - seed);
                    i++;
                }
                return new String(buf);
            }

            int len = chars.length;
            char[] buf = new char[len];
            for (int i = 0; i < len; i++) {
                buf[i] = (char)(table[(chars[(len - 1 - i)] - length)] - seed);
            }

            return new String(buf);
        } catch (Throwable t) {
            // Any failure passes through unwrapped.
            throw rethrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // T is inferred as an unchecked type, so a checked Throwable leaves without a throws
        // clause; the return type only lets callers write "throw rethrow(t)".
        throw (T) thrown;
    }

    private int superHashCode()
    {
        return super.hashCode();
    }

    /**
     * Static, so these values are shared by every Expression subclass instance.
     */
    private static int counter = 1;
    private static char[] table = new char[0];
    private static int seed = 274;
    private static int phase = 0;
    private static boolean enabled = true;
    private static boolean ready = true;
}
