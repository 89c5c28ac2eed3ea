/*
 * Subclass of DelegatingExpression whose evaluate marks the delegated result as enabled before
 * returning it. toString prefixes the superclass text with a decoded fragment when a target
 * exists, and otherwise returns only a decoded fragment. equals and hashCode are inherited, and
 * their exact-class check keeps an instance from equaling a plain DelegatingExpression with the
 * same target.
 */
package com.dralatec.traceback.ads;

public final class PersistentExpression extends DelegatingExpression {
    // Counters that drive the opaque branch checks below.
    private static int flowIndex = 1;
    private static int flowState;
    private static int charOffset = 258;
    private static boolean useBytes = true;
    private static boolean useChars = true;
    private static char[] charTable = {};

    /**
     * A null expression is accepted: super.evaluate then supplies a Variant holding null, which
     * still gets setEnabled(true).
     */
    public PersistentExpression(Expression expression) {
        super(expression);
    }

    @Override
    public final Variant evaluate(Scope scope, AdEventRouter context) {
        int entryStep = flowIndex + 51;
        flowState = entryStep % 128;
        int entryParity = entryStep % 2;
        // The delegated Variant is changed in place with setEnabled(true) and returned as the same
        // object.
        Variant output = super.evaluate(scope, context);
        output.setEnabled(true);
        int exitStep = flowState + 5;
        flowIndex = exitStep % 128;
        if ((exitStep % 2 == 0 ? 72 : 14) != 14) {
            try {
                int length = ((Object[]) null).length;
                return output;
            } catch (Throwable e) {
                throw e;
            }
        }
        return output;
    }

    @Override
    public final String toString() {
        // The target is private in the superclass, so getTarget is the only way to test it here.
        if (getTarget() != null) {
            // With a target present, the text is the decoded fragment followed by the full
            // superclass text, which ends with its own fragment.
            String text = decode(null, null, 127, "").intern() + super.toString();
            int step = flowIndex + 53;
            flowState = step % 128;
            int parity = step % 2;
            return text;
        }
        // With no target, only this class's decoded fragment is returned, without the superclass
        // text.
        String text = decode(null, null, 127, "").intern();
        int step = flowIndex + 67;
        flowState = step % 128;
        if ((step % 2 != 0 ? 29 : 97) != 97) {
            try {
                int trap = 42 / 0;
                return text;
            } catch (Throwable e) {
                throw e;
            }
        }
        return text;
    }

    // Restores a string from its encoded form using the character table.
    private static String decode(int[] codes, String chars, int shift, String bytes) {
        // Output is built in reverse input order: for three inputs, result[0] comes from the last
        // one. On the byte path, each byte plus shift indexes charTable and charOffset is
        // subtracted; the char and int paths subtract shift instead.
        try {
            Object charSource = chars;
            byte[] byteData = (byte[]) (bytes != null ? bytes.getBytes("") : bytes);
            if ((chars != null ? 90 : 96) == 90) {
                int step = flowIndex + 5;
                flowState = step % 128;
                int parity = step % 2;
                charSource = chars.toCharArray();
            }
            char[] charData = (char[]) charSource;
            char[] table = charTable;
            int offset = charOffset;
            boolean fromBytes = useBytes;
            int index = 0;
            if (fromBytes) {
                int length = byteData.length;
                char[] result = new char[length];
                while ((index < length ? 5 : 20) == 5) {
                    int step = flowIndex + 103;
                    flowState = step % 128;
                    if (step % 2 != 0) {
                        result[index] = (char) (table[byteData[(length + 0) / index] >> shift] >>> offset);
                        index += 126;
                        continue;
                    }
                    result[index] = (char) (table[byteData[length - 1 - index] + shift] - offset);
                    index++;
                }
                return new String(result);
            }
            if ((useChars ? 0 : 1) != 1) {
                int length = charData.length;
                char[] result = new char[length];
                for (; index < length; index++) {
                    result[index] = (char) (table[charData[length - 1 - index] - shift] - offset);
                }
                return new String(result);
            }
            int length = codes.length;
            char[] result = new char[length];
            while ((index < length ? 6 : 85) != 85) {
                int step = flowState + 75;
                flowIndex = step % 128;
                if (step % 2 == 0) {
                    result[index] = (char) (table[codes[length + 1 + index] % shift] * offset);
                    index += 60;
                    continue;
                }
                result[index] = (char) (table[codes[length - 1 - index] - shift] - offset);
                index++;
            }
            return new String(result);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
