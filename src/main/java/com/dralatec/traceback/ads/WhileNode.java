/*
 * Runs a loop with optional setup and update expressions around a required condition and body. The
 * order is setup once, then condition, body and update on each pass. The body's result can end the
 * loop early: a locked result ends it with a null Variant, and an enabled result, such as
 * ReturnNode produces, is returned as is. toString joins the four parts with decoded separators,
 * and equals and hashCode cover all four fields.
 */
package com.dralatec.traceback.ads;

/**
 * The while node.
 */
public final class WhileNode extends Node {
    private static int[] cipherKey = {912149656, -168564776, -1740186234, 1436868098, -525642452, -1431079866,
            -460913943, -1573127388, 156265394, 1766739522, 845399018, 1398554070, 1772851257, -341752538,
            -643381525, -2079697936, 457657106, 262569053};

    /**
     * Setup expression, resolved once before the first test; may be null.
     */
    private Expression left;
    /**
     * Loop condition, resolved before every pass; it is not null-checked, so it must be set.
     */
    private Expression right;
    /**
     * Update expression, resolved after each full pass of the body; may be null.
     */
    private Expression next;
    private Node body;

    public WhileNode(Expression left, Expression right, Expression next, Node body) {
        this.left = left;
        this.right = right;
        this.next = next;
        this.body = body;
    }

    @Override
    public Variant evaluate(Scope scope, AdEventRouter router) {
        // Start the while loop.
        if (left != null) {
            // The setup value is discarded, so only the side effects of resolving it matter.
            left.resolve(scope, router);
        } else {
            new Variant(null);
        }

        while (right.resolve(scope, router).toBoolean()) {
            // Evaluate the body.
            Variant res = body.evaluate(scope, router);

            // Break.
            if (res.isLocked() == true) {
                // A locked result stops the loop without passing the body's value on, and it skips
                // the update expression for that pass.
                return new Variant(null);
            }

            // An enabled result is returned unchanged, so callers still see the flag.
            if (res.isEnabled() == true) {
                return res;
            }

            // Evaluate the update expression.
            if (next != null) {
                next.resolve(scope, router);
            } else {
                new Variant(null);
            }
        }

        // Ending because the condition turned false also yields a null Variant, so a caller cannot
        // tell it apart from a locked exit by the value.
        return new Variant(null);
    }

    @Override
    public String toString() {
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(decode(new int[]{1185228741, 1076248580, 1801701603, -1348951752}, 5).intern());
        if (left != null) {
            stringBuilder.append(left);
        }
        // The same separator goes on both sides of the condition, and a missing setup or update
        // part leaves nothing between separators.
        stringBuilder.append(decode(new int[]{427848027, 349249620}, 2).intern());
        stringBuilder.append(right);
        stringBuilder.append(decode(new int[]{427848027, 349249620}, 2).intern());
        if (next != null) {
            stringBuilder.append(next);
        }
        stringBuilder.append(decode(new int[]{941016784, 1161796692}, 2).intern());
        stringBuilder.append(body);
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

        final WhileNode whileNode = (WhileNode) o;

        if (left != null ? !left.equals(whileNode.left) : whileNode.left != null) {
            return false;
        }

        if (right != null ? !right.equals(whileNode.right) : whileNode.right != null) {
            return false;
        }

        if (next != null ? !next.equals(whileNode.next) : whileNode.next != null) {
            return false;
        }

        return body != null ? body.equals(whileNode.body) : whileNode.body == null;

    }

    @Override
    public int hashCode() {
        // Combines the four field hashes in declaration order with the 31 multiplier, over the
        // same fields that equals compares.
        int result = left != null ? left.hashCode() : 0;
        result = 31 * result + (right != null ? right.hashCode() : 0);
        result = 31 * result + (next != null ? next.hashCode() : 0);
        result = 31 * result + (body != null ? body.hashCode() : 0);
        return result;
    }

    // Decodes an obfuscated string literal.
    private static String decode(int[] arr, int authenticator) {
        final int arrMaxIdx = arr.length << 1;
        final char[] src = new char[4];
        final char[] dst = new char[arrMaxIdx];
        final int[] exp = cipherKey.clone();

        for (int i = 0; i < arr.length; i += 2) {
            src[0] = (char) (arr[i] >> 16);
            src[1] = (char) (arr[i]);
            src[2] = (char) (arr[i + 1] >> 16);
            src[3] = (char) (arr[i + 1]);
            BlockCipher.transform(src, exp, false);
            dst[i << 1] = src[0];
            dst[(i << 1) + 1] = src[1];
            dst[(i << 1) + 2] = src[2];
            dst[(i << 1) + 3] = src[3];
        }
        // The second argument is the number of decoded chars kept; for example, four ints decode
        // to eight chars, and the first call in toString keeps five.
        return new String(dst, 0, authenticator);
    }
}
