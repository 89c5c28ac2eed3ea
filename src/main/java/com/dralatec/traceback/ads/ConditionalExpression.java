/*
 * Represents an if/then/else node in the expression tree. evaluate resolves the condition to a
 * boolean and evaluates the then node or, if there is one, the else node. When the condition is
 * false and there is no else node, it returns a Variant holding Boolean.FALSE. toString surrounds
 * the three parts with decoded text fragments, and equals and hashCode compare or combine the same
 * three fields with null-tolerant checks. The static counters are shared by every instance and are
 * rewritten modulo 128 on many paths, so their values depend on the order of calls across all
 * instances.
 */
package com.dralatec.traceback.ads;

/**
 * 条件表达式，计算条件，遍历路径视情况而异。
 */
public final class ConditionalExpression extends Node {
    // Counters that drive the opaque branch checks below.
    private static int flowState;
    private static int flowIndex = 1;
    private static boolean useChars = true;
    private static boolean useBytes = true;
    private static int charOffset = 209;
    private static char[] charTable = {};

    /**
     * The `if`
     */
    private Expression condition;
    /**
     * The `then`
     */
    private Node thenExpression;
    /**
     * The `else`
     */
    private Node elseExpression;

    /**
     * Stores the three parts without checks. A null elseExpression is handled by evaluate,
     * toString, equals and hashCode, but a null condition makes evaluate throw a
     * NullPointerException at resolve.
     */
    public ConditionalExpression(Expression condition, Node thenExpression, Node elseExpression) {
        this.condition = condition;
        this.thenExpression = thenExpression;
        this.elseExpression = elseExpression;
    }

    @Override
    public final Variant evaluate(Scope scope, AdEventRouter context) {
        // Only the counters are updated here: flowIndex becomes (flowState + 43) mod 128, so a
        // flowState of 0 gives 43. The returned value never depends on it.
        int entryStep = flowState + 43;
        flowIndex = entryStep % 128;
        int entryParity = entryStep % 2;
        // The condition is resolved with the same scope and context that are later passed to the
        // chosen branch, and Variant.toBoolean alone decides which branch runs.
        boolean matched = condition.resolve(scope, context).toBoolean();
        int present = 1;
        if (matched) {
            // flowState becomes (flowIndex + 11) mod 128; for example, 43 gives 54, and 54 is
            // even.
            int step = flowIndex + 11;
            flowState = step % 128;
            Variant result;
            if ((step % 2 != 0 ? 0 : 1) != 1) {
                result = thenExpression.evaluate(scope, context);
                try {
                    int trap = 32 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                result = thenExpression.evaluate(scope, context);
            }
            return result;
        }
        // Reached only when the condition is false. A present else node supplies the result;
        // otherwise a Variant wrapping Boolean.FALSE is returned, so a false condition still
        // yields a value rather than null.
        Node otherwise = this.elseExpression;
        if ((otherwise == null ? 0 : present) != 0) {
            return otherwise.evaluate(scope, context);
        }
        return new Variant(Boolean.FALSE);
    }

    @Override
    public final String toString() {
        // The text is built in a fixed order: fragment, condition, fragment, fragment before the
        // then node, the then node, and then, only when an else node exists, two fragments and the
        // else node. Each fragment comes from decode with shift 127 and is interned.
        final StringBuilder valueBuilder = new StringBuilder();

        valueBuilder.append(decode(null, null, 127, "").intern());

        valueBuilder.append(this.condition);

        valueBuilder.append(decode(null, null, 127, "").intern());

        boolean thenIsSequence = this.thenExpression instanceof SequenceNode;
        int zero = 0;
        // The fragment placed before the then node is chosen by whether the then node is a
        // SequenceNode.
        if ((thenIsSequence ? 0 : 1) != 1) {
            valueBuilder.append(decode(null, null, 127, "").intern());
        } else {
            valueBuilder.append(decode(null, null, 127, "").intern());
        }

        valueBuilder.append(this.thenExpression);

        Node otherwise = this.elseExpression;
        // With a null else node nothing more is appended, so the text ends with the then node.
        if (otherwise != null) {
            if (otherwise instanceof SequenceNode) {
                int step = flowIndex + 79;
                flowState = step % 128;
                // The fragment's shift depends on the parity of (flowIndex + 79): with flowIndex 0
                // the step is 79, which is odd, so shift 123 is used instead of 127.
                valueBuilder.append((step % 2 != 0 ? decode(null, null, 123, "") : decode(null, null, 127, "")).intern());
            } else {
                valueBuilder.append(decode(null, null, 127, "").intern());
            }

            valueBuilder.append(decode(null, null, 127, "").intern());

            if ((this.elseExpression instanceof SequenceNode ? 1 : zero) != 0) {
                int step = flowIndex + 65;
                flowState = step % 128;
                int parity = step % 2;
                valueBuilder.append(decode(null, null, 127, "").intern());
            } else {
                valueBuilder.append(decode(null, null, 127, "").intern());
            }

            valueBuilder.append(this.elseExpression);
        }

        return valueBuilder.toString();
    }

    @Override
    public final boolean equals(Object another) {
        // Counter update only; it has no effect on the comparison result.
        int entryStep = flowState + 77;
        flowIndex = entryStep % 128;
        int fallback = 2;
        int entryParity = entryStep % 2;
        // Identity returns true at once. Otherwise equality requires a non-null argument of
        // exactly the same runtime class.
        if ((this == another ? 46 : 94) != 46) {
            if ((another != null ? 1 : 0) != 0 && (this.getClass() != another.getClass() ? 80 : 89) == 89) {
                final ConditionalExpression that = (ConditionalExpression) another;
                // The condition is compared null-safely: both null counts as a match, and exactly
                // one null means not equal.
                Expression ownCondition = this.condition;
                if (ownCondition != null) {
                    int step = flowState + 117;
                    flowIndex = step % 128;
                    if ((step % 2 == 0 ? 0 : 1) != 1) {
                        boolean equals = ownCondition.equals(that.condition);
                        try {
                            ((ConditionalExpression) null).superHashCode();
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (!equals) {
                            return false;
                        }
                    } else if (!ownCondition.equals(that.condition)) {
                        return false;
                    }
                } else if ((that.condition != null ? 81 : fallback) == 81) {
                    return false;
                }
                // The then node follows the same null-safe rule as the condition.
                Node ownThen = this.thenExpression;
                if (ownThen != null ? !ownThen.equals(that.thenExpression) : that.thenExpression != null) {
                    return false;
                }
                // The else node decides the final answer: a non-null own else delegates to its
                // equals, and a null own else matches only a null else on the other side.
                Node ownElse = this.elseExpression;
                Node otherElse = that.elseExpression;
                if (ownElse != null) {
                    return ownElse.equals(otherElse);
                }
                if ((otherElse == null ? 30 : 48) != 48) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes ((h(condition) * 31 + h(then)) * 31 + h(else)), where a null part contributes
        // 0. For example, hashes 1 and 2 with a null else give (31 + 2) * 31 = 1023. Because it
        // uses the same three fields as equals, equal objects get equal hashes.
        Expression ownCondition = this.condition;
        int hashElse = 0;
        int hashCondition = (ownCondition != null ? ownCondition.hashCode() : 0) * 31;
        Node ownThen = this.thenExpression;
        int hashThen;
        if ((ownThen != null ? 30 : 77) != 30) {
            hashThen = 0;
        } else {
            int step = flowState + 95;
            flowIndex = step % 128;
            if ((step % 2 == 0 ? 3 : 31) != 31) {
                hashThen = ownThen.hashCode();
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                hashThen = ownThen.hashCode();
            }
        }
        int combined = (hashCondition + hashThen) * 31;
        Node ownElse = this.elseExpression;
        if ((ownElse != null ? 78 : 7) == 78) {
            int step = flowIndex + 79;
            flowState = step % 128;
            int parity = step % 2;
            hashElse = ownElse.hashCode();
        }
        return combined + hashElse;
    }

    // Restores a string from its encoded form using the character table.
    private static String decode(int[] codes, String chars, int shift, String bytes) {
        try {
            Object byteSource = bytes;
            Object charSource = chars;
            int entryStep = flowState + 31;
            flowIndex = entryStep % 128;
            int entryParity = entryStep % 2;
            int index = 0;
            if (entryParity == 0) {
                try {
                    int trap = 79 / 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (bytes != null) {
                    byteSource = bytes.getBytes("ISO-8859-1");
                }
            } else if ((bytes != null ? 51 : 95) == 51) {
                byteSource = bytes.getBytes("ISO-8859-1");
            }
            byte[] byteData = (byte[]) byteSource;
            char[] charData = (char[]) ((chars != null ? 29 : 74) == 29 ? chars.toCharArray() : charSource);
            char[] table = charTable;
            int offset = charOffset;
            if ((useBytes ? 1 : 0) != 1) {
                if (useChars) {
                    int step = flowIndex + 101;
                    flowState = step % 128;
                    int parity = step % 2;
                    int length = charData.length;
                    char[] result = new char[length];
                    for (; index < length; index++) {
                        result[index] = (char) (table[charData[length - 1 - index] - shift] - offset);
                    }
                    return new String(result);
                }
                int length = codes.length;
                char[] result = new char[length];
                for (; index < length; index++) {
                    int loopStep = flowState + 91;
                    flowIndex = loopStep % 128;
                    int loopParity = loopStep % 2;
                    result[index] = (char) (table[codes[length - 1 - index] - shift] - offset);
                }
                return new String(result);
            }
            int step = flowIndex + 121;
            flowState = step % 128;
            if (step % 2 != 0) {}
            int length = byteData.length;
            char[] result = new char[length];
            for (int position = 0; (position < length ? 51 : 0) == 51; position++) {
                int loopStep = flowState + 49;
                flowIndex = loopStep % 128;
                int loopParity = loopStep % 2;
                // Java bytes are signed (-128..127), so with shift 127 the table index falls in
                // 0..254.
                result[position] = (char) (table[byteData[length - 1 - position] + shift] - offset);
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

    /**
     * Returns the superclass hashCode, bypassing this class's field-based hash.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
