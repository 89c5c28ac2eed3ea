/*
 * Evaluates one of two child nodes depending on a boolean condition, and renders itself as text by
 * joining the condition and branch texts with decoded tokens. evaluate resolves the condition
 * first and then runs at most one branch. When the condition is false and there is no else branch,
 * it yields a Variant holding false. equals and hashCode use the same three fields, so equal nodes
 * hash alike.
 */
package com.dralatec.traceback.ads;

/**
 * Binds two actions to one conditional value.
 */
public final class ConditionalNode extends Node {
    /**
     * decode passes these four keys together to CharCipher2.mix, so changing any one of them
     * changes every decoded token in this class.
     */
    private static char firstKey = '\u6ce0';
    private static char secondKey = '\u3af5';
    private static char thirdKey = '\u85d9';
    private static char fourthKey = '\u282d';

    private Expression condition;
    private Node whenTrue;
    /**
     * May be null, meaning there is no else branch; evaluate and toString both check for that.
     */
    private Node whenFalse;

    public ConditionalNode(Expression condition, Node whenTrue, Node whenFalse) {
        this.condition = condition;
        this.whenTrue = whenTrue;
        this.whenFalse = whenFalse;
    }

    @Override
    public Variant evaluate(Scope scope, AdEventRouter router) {
        // Neither condition nor whenTrue is null-checked here, so a node must be built with both
        // set.
        if (condition.resolve(scope, router).toBoolean()) {
            return whenTrue.evaluate(scope, router);
        } else if (whenFalse != null) {
            return whenFalse.evaluate(scope, router);
        } else {
            return new Variant(Boolean.FALSE);
        }
    }

    @Override
    public String toString() {
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(decode("\ubb4f\u0471\uc8c1\uda22\u66c5\u0e02").intern());
        stringBuilder.append(condition).append(decode("\u4138\u065e").intern());
        // The token placed before a branch depends on whether that branch is a BlockExpression,
        // choosing between two decoded tokens.
        if (whenTrue instanceof BlockExpression) {
            stringBuilder.append(decode("\ufdb0\u5519").intern());
        } else {
            stringBuilder.append(decode("\u411f\ue03b").intern());
        }
        stringBuilder.append(whenTrue);
        if (whenFalse != null) {
            // Both tokens around the else token are chosen by the type of whenFalse, not of
            // whenTrue.
            if (whenFalse instanceof BlockExpression) {
                stringBuilder.append(decode("\ufdb0\u5519").intern());
            } else {
                stringBuilder.append(decode("\u411f\ue03b").intern());
            }
            stringBuilder.append(decode("\uc190\u2d2b\u7947\uc6c2\u19d1\uc451").intern());
            if (whenFalse instanceof BlockExpression) {
                stringBuilder.append(decode("\ufdb0\u5519").intern());
            } else {
                stringBuilder.append(decode("\u411f\ue03b").intern());
            }
            stringBuilder.append(whenFalse);
        }
        return stringBuilder.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }

        final ConditionalNode that = (ConditionalNode) o;

        if (condition != null ? !condition.equals(that.condition) : that.condition != null) {
            return false;
        }

        if (whenTrue != null ? !whenTrue.equals(that.whenTrue) : that.whenTrue != null) {
            return false;
        }

        return whenFalse != null ? whenFalse.equals(that.whenFalse) : that.whenFalse == null;

    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier combination, with 0 for a null field; for example, field
        // hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026.
        int result = condition != null ? condition.hashCode() : 0;
        result = 31 * result + (whenTrue != null ? whenTrue.hashCode() : 0);
        result = 31 * result + ((whenFalse != null) ? whenFalse.hashCode() : 0);
        return result;
    }

    // Decodes an obfuscated string literal; the first decoded char holds the length.
    private static String decode(String str) {
        final char[] src = str == null ? null : str.toCharArray();
        // Each step reads two chars, so the input length must be even. The first output char gives
        // the length of the result and must be at most one less than the input length.
        final char[] dst = new char[src.length];
        final char[] tmp = new char[2];

        for (int i = 0; (i < src.length ? 0 : 1) != 1; i += 2) {
            tmp[0] = src[i];
            tmp[1] = src[i + 1];
            CharCipher2.mix(tmp, firstKey, secondKey, thirdKey, fourthKey);
            dst[i] = tmp[0];
            dst[i + 1] = tmp[1];
        }

        return new String(dst, 1, dst[0]);
    }
}
