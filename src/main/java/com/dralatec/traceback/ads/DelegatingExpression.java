/*
 * Wraps a single Expression so it can sit in the Node tree. evaluate resolves the wrapped target,
 * or returns a Variant holding null when there is no target. toString, equals and hashCode all
 * follow the target. getTarget exposes the target within the package, and PersistentExpression
 * reads it there. Text fragments come from decode, which unpacks pairs of ints through BlockCipher
 * using a copy of cipherKey. The static counters are shared by all instances and change modulo 128
 * as methods run.
 */
package com.dralatec.traceback.ads;

public class DelegatingExpression extends Node {
    // Counters that drive the opaque branch checks below.
    private static int flowState;
    private static int flowIndex = 1;
    private static int[] cipherKey = {};
    /**
     * May be null; each method here checks it before use.
     */
    private Expression target;

    public DelegatingExpression(Expression target) {
        this.target = target;
    }

    /**
     * Returns the field unchanged. The counter writes leave flowIndex at (flowState + 107) mod 128
     * and do not affect the result.
     */
    final Expression getTarget() {
        int state = flowState;
        int step = state + 13;
        flowIndex = step % 128;
        int parity = step % 2;
        Expression current = this.target;
        int exitStep = state + 107;
        flowIndex = exitStep % 128;
        int exitParity = exitStep % 2;
        return current;
    }

    @Override
    public Variant evaluate(Scope scope, AdEventRouter context) {
        int entryStep = flowState + 43;
        int next = entryStep % 128;
        flowIndex = next;
        int entryParity = entryStep % 2;
        Expression current = this.target;
        // A missing target yields new Variant(null) instead of an exception.
        if ((current != null ? 1 : 0) != 1) {
            return new Variant(null);
        }
        // next already holds flowIndex, so flowState becomes (flowIndex + 105) mod 128.
        next += 105;
        flowState = next % 128;
        int marker = next % 2 != 0 ? 7 : 81;
        final Variant result = current.resolve(scope, context);
        if (marker == 7) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    @Override
    public String toString() {
        // A null target returns the decoded fragment alone. Otherwise the target's text is
        // followed by the same fragment. The fragment comes from decode with length 1, so it is
        // exactly one character.
        int step = flowState + 23;
        flowIndex = step % 128;
        if ((step % 2 == 0 ? 0 : 1) != 1) {
            Expression current = this.target;
            try {
                int trap = 70 / 0;
            } catch (Throwable e) {
                throw e;
            }
            if (current == null) {
                return decode(new int[]{933364315, 644862268}, 1).intern();
            }
        } else if (this.target == null) {
            return decode(new int[]{933364315, 644862268}, 1).intern();
        }
        String text = new StringBuilder().append(this.target).append(decode(new int[]{933364315, 644862268}, 1).intern()).toString();
        int exitStep = flowIndex + 3;
        flowState = exitStep % 128;
        int exitParity = exitStep % 2;
        return text;
    }

    @Override
    public boolean equals(Object another) {
        // Identity gives true. Otherwise the runtime classes must match exactly, so a
        // PersistentExpression never equals a plain DelegatingExpression that wraps the same
        // target.
        int entryStep = flowIndex + 77;
        flowState = entryStep % 128;
        if ((entryStep % 2 != 0 ? 90 : 93) != 93) {
            try {
                ((DelegatingExpression) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
            if (this == another) {
                return true;
            }
        } else if (this == another) {
            return true;
        }
        if (another != null) {
            int step = flowIndex + 75;
            flowState = step % 128;
            int parity = step % 2;
            if ((this.getClass() != another.getClass() ? 1 : 0) == 0) {
                final DelegatingExpression that = (DelegatingExpression) another;
                // The target is compared null-safely, and two null targets are equal.
                Expression current = this.target;
                if (current != null) {
                    int checkStep = flowIndex + 53;
                    flowState = checkStep % 128;
                    if (checkStep % 2 != 0) {
                        boolean equals = current.equals(that.target);
                        try {
                            ((DelegatingExpression) null).superHashCode();
                            return equals;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    return current.equals(that.target);
                }
                return that.target == null;
            }
        }
        int exitStep = flowState + 47;
        flowIndex = exitStep % 128;
        int exitParity = exitStep % 2;
        return false;
    }

    @Override
    public int hashCode() {
        // Returns the target's hash, or 0 for a null target, which agrees with equals comparing
        // only the target.
        int entryStep = flowIndex + 63;
        int next = entryStep % 128;
        flowState = next;
        int entryParity = entryStep % 2;
        Expression current = this.target;
        int one = 1;
        if ((current != null ? 0 : 1) != 1) {
            next += 25;
            flowIndex = next % 128;
            int parity = next % 2;
            return current.hashCode();
        }
        next += 123;
        flowIndex = next % 128;
        if ((next % 2 == 0 ? 0 : one) != 0) {
            return 0;
        }
        try {
            ((DelegatingExpression) null).superHashCode();
            return 0;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decrypts the packed blocks and keeps the first `length` characters.
    private static String decode(int[] codes, int length) {
        int step = flowState + 113;
        flowIndex = step % 128;
        int parity = step % 2;
        char[] block = new char[4];
        char[] result = new char[codes.length << 1];
        // The key table is cloned, so cipherBlock works on its own copy and cipherKey itself is
        // left as it is.
        int[] key = (int[]) cipherKey.clone();
        for (int i = 0; (i < codes.length ? 0 : 1) != 1; i += 2) {
            int loopStep = flowState + 39;
            flowIndex = loopStep % 128;
            int loopParity = loopStep % 2;
            block[0] = (char) (codes[i] >> 16);
            block[1] = (char) codes[i];
            int next = i + 1;
            block[2] = (char) (codes[next] >> 16);
            block[3] = (char) codes[next];
            BlockCipher.cipherBlock(block, key, false);
            int offset = i << 1;
            result[offset] = block[0];
            result[offset + 1] = block[1];
            result[offset + 2] = block[2];
            result[offset + 3] = block[3];
        }
        return new String(result, 0, length);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
