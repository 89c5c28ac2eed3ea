/*
 * Keeps four per-instance fields (position, length, active flag and offset), which setState
 * writes, reset clears and the final getters read. invoke also exposes them by name: it matches a
 * selector's hash and then its full string to pick a field, or returns null. Most methods also
 * advance two static counters, tokenIndex and tokenSeed, each reduced modulo 128, so a call on any
 * instance changes the state seen by all instances. decodeString builds the selector strings at
 * run time from a static character table.
 */
package com.dralatec.traceback.ads;

import java.util.List;

public abstract class BaseResolver extends BaseBridge implements Buildable {
    /**
     * decodeString indexes this table, and subtracts shiftKey from the entry, to produce each
     * output character.
     */
    private static char[] charTable = {
    };
    private static int shiftKey = 20;
    /**
     * decodeString checks forwardMode first, so while it is true the reverse and codes paths are
     * never reached.
     */
    private static boolean forwardMode = true;
    private static boolean reverseMode = true;
    /**
     * Both counters are static, so they are shared across instances, and every update keeps them
     * in 0..127 through modulo 128.
     */
    private static int tokenIndex = 1;
    private static int tokenSeed;
    protected int position;
    protected int length;
    protected boolean active;
    protected int offset;

    /**
     * Reads position after advancing tokenIndex twice; for example, with tokenSeed 0 tokenIndex
     * becomes 109 and then 117, which is odd, so the first return is taken.
     */
    public final int getPosition() {
        int seed = tokenSeed;
        tokenIndex = (seed + 109) % 128;
        int prevPosition = this.position;
        int check = seed + 117;
        tokenIndex = check % 128;
        if (check % 2 != 0) {
            return prevPosition;
        }
        // Opaque branch: the call on null throws on purpose
        ((BaseResolver) null).superHashCode();
        return prevPosition;
    }

    /**
     * Sets tokenSeed to (tokenIndex + 97) % 128 and then tokenIndex to (tokenSeed + 29) % 128; for
     * example, tokenIndex 0 gives tokenSeed 97 and check 126. length is read before the parity
     * test.
     */
    public final int getLength() {
        int seed = tokenIndex + 97;
        int next = tokenSeed = seed % 128;
        int prevLen = this.length;
        int check = next + 29;
        tokenIndex = check % 128;
        if (check % 2 == 0) {
            // Opaque branch: throws on purpose
            int trap = ((Object[]) null).length;
        }
        return prevLen;
    }

    public abstract static class Adapter2 extends BaseBridge {
    }

    /**
     * Reads active between two updates of tokenSeed, and returns it directly when seed + 111 is
     * even.
     */
    public final boolean isActive() {
        int seed = tokenIndex;
        tokenSeed = (seed + 75) % 128;
        boolean prevState = this.active;
        int check = seed + 111;
        tokenSeed = check % 128;
        if (check % 2 == 0) {
            return prevState;
        }
        // Opaque branch: throws on purpose
        int trap = 90 / 0;
        return prevState;
    }

    /**
     * The first parity test uses the unreduced sum, and the second uses next after 23 is added.
     */
    public final int getOffset() {
        int seed = tokenIndex + 59;
        int next = seed % 128;
        tokenSeed = next;
        int prevOffset = this.offset;
        if (seed % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
        next += 23;
        tokenIndex = next % 128;
        if (next % 2 == 0) {
            int trap = ((Object[]) null).length;
        }
        return prevOffset;
    }

    /**
     * Clears all four fields to zero or false. The counters advance both before and after the
     * writes.
     */
    protected void reset() {
        int seed = tokenSeed + 13;
        int prevIndex = tokenIndex = seed % 128;
        this.position = 0;
        this.length = 0;
        this.active = false;
        this.offset = 0;
        int check = prevIndex + 65;
        tokenSeed = check % 128;
        if (check % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
    }

    /**
     * Stores the arguments as given, with no range checks: index to position, len to length, flag
     * to active and shift to offset.
     */
    protected final void setState(int index, int len, boolean flag, int shift) {
        int seed = tokenSeed + 125;
        int prevSeed = tokenIndex = seed % 128;
        this.position = index;
        this.length = len;
        this.active = flag;
        this.offset = shift;
        int check = prevSeed + 1;
        tokenSeed = check % 128;
        if (check % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
    }

    // Decodes an obfuscated string by looking its characters up in the character table
    private static String decodeString(int shift, int[] codes, String asciiStr, String utf8Str) {
        // Any failure in the body, including checked exceptions from getBytes, leaves the method
        // unchanged through rethrow.
        try {
            int seed = tokenIndex + 57;
            int next = seed % 128;
            tokenSeed = next;
            int idx = 0;
            if (seed % 2 != 0) {
                int trap = 28 / 0;
            }
            byte[] arr = null;
            if (utf8Str != null) {
                next += 89;
                tokenIndex = next % 128;
                arr = utf8Str.getBytes("");
            }
            char[] charArray = (asciiStr != null) ? asciiStr.toCharArray() : null;
            char[] chars = charTable;
            int key = shiftKey;
            // Walks the bytes from last to first, so the output reverses the input order; for
            // example, with three bytes, result[0] comes from arr[2].
            if (forwardMode) {
                int check = tokenSeed + 111;
                tokenIndex = check % 128;
                int remaining = arr.length;
                char[] result = new char[remaining];
                // When check is even, idx starts at 1 and result[0] stays the zero character.
                if (check % 2 == 0) {
                    idx = 1;
                }
                for (; idx < remaining; idx++) {
                    result[idx] = (char) (chars[arr[remaining - 1 - idx] + shift] - key);
                }
                return new String(result);
            }
            if (reverseMode) {
                int remaining = charArray.length;
                char[] result = new char[remaining];
                int blockIndex = tokenIndex + 31;
                tokenSeed = blockIndex % 128;
                int i = 0;
                while (i < remaining) {
                    int innerIndex = tokenIndex + 61;
                    tokenSeed = innerIndex % 128;
                    if (innerIndex % 2 != 0) {
                        result[i] = (char) (chars[charArray[(remaining + 0) << i] * shift] % key);
                        i += 74;
                        continue;
                    }
                    // Same reversed walk as the byte path, but the shift is subtracted from the
                    // character code.
                    result[i] = (char) (chars[charArray[remaining - 1 - i] - shift] - key);
                    i++;
                }
                return new String(result);
            }
            // Reads the int codes last to first; idx is still 0 here, since only the returning
            // byte path changes it.
            int remaining = codes.length;
            char[] result = new char[remaining];
            int check = tokenSeed + 83;
            tokenIndex = check % 128;
            for (; idx < remaining; idx++) {
                result[idx] = (char) (chars[codes[remaining - 1 - idx] - shift] - key);
            }
            return new String(result);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable propagates as is. The
        // RuntimeException return type lets callers write throw rethrow(t).
        throw (T) thrown;
    }

    @Override
    public Object invoke(String selector, List<Object> args, CallContext ctx, Scope helper) {
        int seed = tokenIndex + 105;
        tokenSeed = seed % 128;
        // A null selector throws NullPointerException here.
        int hash = selector.hashCode();
        if (seed % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
        int toState;
        switch (hash) {
            case 1655843769:
                if (selector.equals(decodeString(127, null, null, "").intern())) {
                    int next = tokenIndex + 107;
                    tokenSeed = next % 128;
                    toState = 1;
                } else {
                    toState = -1;
                }
                break;
            case 624599687:
                if (selector.equals(decodeString(127, null, null, "").intern())) {
                    int next = tokenIndex + 83;
                    tokenSeed = next % 128;
                    toState = 0;
                } else {
                    toState = -1;
                }
                break;
            case 40343229:
                toState = selector.equals(decodeString(127, null, null, "").intern()) ? 2 : -1;
                break;
            case -1364618692:
                toState = selector.equals(decodeString(127, null, null, "").intern()) ? 3 : -1;
                break;
            default:
                toState = -1;
                break;
        }

        switch (toState) {
            case 0:
                return position;
            case 1:
                return length;
            case 2:
                // Unlike the other cases, this calls the getter, so it also advances the shared
                // counters.
                return isActive();
            case 3:
                return offset;
            default:
                return null;
        }
    }

    /**
     * Invokes the superclass hashCode directly, skipping any override further down the hierarchy.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
