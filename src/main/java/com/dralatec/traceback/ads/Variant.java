/*
 * Wraps an arbitrary value, such as the result of a script evaluation, and converts it to a
 * boolean, a number or display text. It also carries three per-instance flags: enabled, locked and
 * flagged. toBoolean is false for null, false, zero numbers and empty strings, and true for other
 * values. toNumber returns only Integer, Long or Double values and null for anything else. The
 * flag setters return this for chaining. Each method also steps the shared static counters
 * callIndex and stateIndex, whose parity picks a branch.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;

public final class Variant {
    private static int callIndex = 1;
    /**
     * Subtracted from every charTable entry that decodeText looks up.
     */
    private static int stateB = 59;
    /**
     * When stringMode is false, this flag chooses the chars of text over the codes array in
     * decodeText.
     */
    private static boolean useNumeric = true;
    private static int stateIndex;
    /**
     * Checked first in decodeText; when set, the bytes of encoded are the source.
     */
    private static boolean stringMode = true;
    /**
     * The table has one entry, so a decodeText lookup is in range only when its computed index is
     * zero.
     */
    private static char[] charTable = {']'};
    /**
     * May be null or any object; the conversions below inspect its runtime type.
     */
    private Object value;
    private boolean enabled;
    private boolean locked;
    private boolean flagged;

    public Variant(Object obj) {
        this.value = obj;
    }

    public final Object getValue() {
        int i = callIndex;
        int i1 = i + 23;
        stateIndex = i1 % 128;
        Object obj = this.value;
        int i3 = i + 51;
        stateIndex = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
        }
        return obj;
    }

    public final boolean toBoolean() {
        int i = callIndex;
        int i1 = i + 17;
        int i2 = i1 % 128;
        stateIndex = i2;
        Object obj = this.value;
        // A null value is false before any type test.
        if ((obj == null ? ')' : 'H') == ')') {
            i += 65;
            stateIndex = i % 128;
            return false;
        }
        if (obj instanceof Boolean) {
            boolean booleanValue = ((Boolean) obj).booleanValue();
            int i4 = stateIndex + 119;
            callIndex = i4 % 128;
            if (i4 % 2 == 0) {
                int i5 = 5 / 0;
            }
            return booleanValue;
        }
        // Integer, Long and Double values are false exactly when they equal zero. The Double test
        // uses != 0.0d, so NaN counts as true and -0.0 as false.
        if (obj instanceof Integer) {
            if (((Integer) obj).intValue() != 0) {
                int i4 = callIndex + 61;
                stateIndex = i4 % 128;
                return true;
            }
            return false;
        }
        if (obj instanceof Long) {
            i += 25;
            stateIndex = i % 128;
            if (((Long) obj).longValue() == 0L) {
                return false;
            }
            int i5 = callIndex + 21;
            stateIndex = i5 % 128;
            return true;
        }
        if (obj instanceof Double) {
            i2 += 81;
            callIndex = i2 % 128;
            return ((Double) obj).doubleValue() != 0.0d;
        }
        // TextUtils.isEmpty is true for a zero-length string, so only a non-empty string counts as
        // true.
        if (obj instanceof String) {
            i += 47;
            stateIndex = i % 128;
            if (i % 2 != 0) {
                boolean isEmpty = TextUtils.isEmpty((String) obj);
                int length = ((Object[]) null).length;
                if (isEmpty) {
                    return false;
                }
            } else if (TextUtils.isEmpty((String) obj)) {
                return false;
            }
            int i4 = stateIndex + 53;
            callIndex = i4 % 128;
            return true;
        }
        // Any other type, such as a list, map or Float, counts as true.
        return true;
    }

    /**
     * Returns the boxed object itself rather than a converted copy. A numeric String such as "42",
     * or a Float, gives null, so callers must check for it.
     */
    public final Number toNumber() {
        Object obj = this.value;
        if (obj instanceof Integer) {
            int i = callIndex;
            int i1 = i + 1;
            stateIndex = i1 % 128;
            Integer num = (Integer) obj;
            int i3 = i + 123;
            stateIndex = i3 % 128;
            return num;
        }
        if (obj instanceof Long) {
            Long l = (Long) obj;
            int i = callIndex + 47;
            stateIndex = i % 128;
            if (i % 2 == 0) {
                return l;
            }
            int length = 62 / 0;
            return l;
        }
        if (obj instanceof Double) {
            int i = callIndex + 125;
            stateIndex = i % 128;
            if (i % 2 != 0) {
                Double d = (Double) obj;
                ((Object) null).hashCode();
                return d;
            }
            return (Double) obj;
        }
        return null;
    }

    public final boolean isEnabled() {
        int i = stateIndex + 15;
        callIndex = i % 128;
        int i2 = i % 2;
        boolean z = this.enabled;
        int i3 = callIndex + 103;
        stateIndex = i3 % 128;
        int i4 = i3 % 2;
        return z;
    }

    /**
     * Returns this, so calls chain, e.g. new Variant(x).setEnabled(true).lock().
     */
    public final Variant setEnabled(boolean z) {
        int i = callIndex + 61;
        stateIndex = i % 128;
        if ((i % 2 != 0 ? '3' : 19) != 19) {
            this.enabled = z;
            int length = 45 / 0;
        } else {
            this.enabled = z;
        }
        return this;
    }

    public final boolean isLocked() {
        int i = callIndex + 71;
        stateIndex = i % 128;
        boolean z = this.locked;
        if (i % 2 != 0) {
            int length = 90 / 0;
        }
        return z;
    }

    /**
     * No method in the class clears locked once it is set.
     */
    public final Variant lock() {
        int i = callIndex;
        int i1 = i + 33;
        stateIndex = i1 % 128;
        this.locked = true;
        int i3 = i + 73;
        stateIndex = i3 % 128;
        return this;
    }

    public final boolean isFlagged() {
        int i = callIndex + 5;
        stateIndex = i % 128;
        boolean z2 = this.flagged;
        int i2 = stateIndex + 125;
        callIndex = i2 % 128;
        return z2;
    }

    /**
     * Both branches assign true, so the flag is set, not inverted, and no method clears it.
     */
    public final Variant toggleFlagged() {
        int i = stateIndex + 27;
        callIndex = i % 128;
        if ((i % 2 == 0 ? 'F' : 22) != 22) {
            this.flagged = true;
        } else {
            this.flagged = true;
        }
        return this;
    }

    /**
     * A String value is placed between two strings from decodeText. Any other value goes through
     * String.valueOf, so a null value prints as "null".
     */
    @Override
    public final String toString() {
        int i = callIndex + 79;
        stateIndex = i % 128;
        boolean isString = this.value instanceof String;
        if (i % 2 != 0) {
            int length = 78 / 0;
        }
        if (isString) {
            return decodeText(null, null, 127, "").intern() + this.value + decodeText(null, null, 127, "").intern();
        }
        String str = String.valueOf(this.value);
        int i1 = stateIndex + 71;
        callIndex = i1 % 128;
        return str;
    }

    // Decodes an obfuscated string constant; the static flags pick the source of the code units.
    private static String decodeText(int[] codes, String text, int offset, String encoded) {
        try {
            byte[] bytes = null;
            if (encoded != null) {
                int i1 = callIndex + 95;
                stateIndex = i1 % 128;
                // ISO-8859-1 gives one byte per char, but bytes are signed, so a char above 127
                // becomes negative before offset is added.
                bytes = encoded.getBytes("ISO-8859-1");
            }
            char[] chars = text != null ? text.toCharArray() : null;
            char[] table = charTable;
            int base = stateB;
            if (stringMode) {
                int length = bytes.length;
                char[] out = new char[length];
                for (int i3 = 0; i3 < length; i3++) {
                    out[i3] = (char) (table[bytes[length - 1 - i3] + offset] - base);
                }
                return new String(out);
            }
            if (useNumeric) {
                int i3 = callIndex + 115;
                stateIndex = i3 % 128;
                int length = chars.length;
                char[] out = new char[length];
                for (int i5 = 0; i5 < length; i5++) {
                    out[i5] = (char) (table[chars[length - 1 - i5] - offset] - base);
                }
                return new String(out);
            }
            // The codes path is used when stringMode and useNumeric are both false.
            int length = codes.length;
            char[] out = new char[length];
            for (int i2 = 0; i2 < length; i2++) {
                int i3 = callIndex + 43;
                stateIndex = i3 % 128;
                out[i2] = (char) (table[codes[length - 1 - i2] - offset] - base);
            }
            return new String(out);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * The cast to T is erased, so the caught Throwable propagates unwrapped. The RuntimeException
     * return type only lets callers write throw rethrow(t).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
