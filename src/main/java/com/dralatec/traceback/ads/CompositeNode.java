/*
 * Models an expression node with a left and a right subexpression, where the concrete subclass
 * supplies the label shown between them. toString renders the left child, a separator, the label,
 * the separator again and the right child, and the separator comes from a private decoder working
 * over a one-char static table. Equality and hashing depend only on the runtime class and the two
 * children, not on the marker passed to the superclass.
 */
package com.dralatec.traceback.ads;

import java.nio.charset.StandardCharsets;

/**
 * The <code>CompositeNode</code> class represents an expression composed by nodes.
 * That is, it represents an expression with a valued left branch and a valued right branch.
 */
public abstract class CompositeNode extends Expression {

    private Expression left;
    private Expression right;

    public CompositeNode(Expression left, Expression right, Counter marker) {
        super(marker);
        this.left = left;
        this.right = right;
    }

    /**
     * Represents the label that shall appear between the expression branches.
     *
     * @return the label marking the type of this expression
     */
    public abstract String label();

    public final Expression getLeft() {
        return this.left;
    }

    public final Expression getRight() {
        return this.right;
    }

    @Override
    public String toString() {
        // decode rebuilds the separator on every call, and intern then returns the canonical
        // shared instance of that string.
        return this.left + decode("\0", new int[] {0, 1, 96, 1}, false).intern() +
                this.label() + decode("\0", new int[] {0, 1, 96, 1}, false).intern() +
                    this.right;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        // Using getClass rather than instanceof keeps two different subclasses with equal children
        // unequal.
        if (o == null || this.getClass() != o.getClass()) return false;

        CompositeNode that = (CompositeNode) o;
        if (this.left != null ? !this.left.equals(that.left) : that.left != null) return false;
        if (this.right != null ? !this.right.equals(that.right) : that.right != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A null child hashes as 0, and the two child hashes are combined by multiplying by 31,
        // which stays consistent with equals.
        int result = this.left != null ? this.left.hashCode() : 0;
        result = 31 * result + (this.right != null ? this.right.hashCode() : 0);
        return result;
    }

    private static String decode(String str, int[] base, boolean reverse) {
        byte[] x = str == null ? null : str.getBytes(StandardCharsets.ISO_8859_1);
        // base holds the table offset, the output length, a value subtracted from each char when
        // it is positive, and a left-rotation amount.
        int offset = base[0];
        int b = base[1];
        int type = base[2];
        int shift = base[3];
        char[] ret = new char[b];
        System.arraycopy(alphabet, offset, ret, 0, b);
        if (x != null) {
            char[] nret = new char[b];
            char carry = 0;
            // Each output char is the table char doubled, plus one when the matching byte of str
            // is 1, minus the previous output char; str must have at least base[1] bytes.
            for(int i = 0; i < b; i++) {
                if (x[i] == 1) {
                    nret[i] = (char) ((ret[i] << 1) + 1 - carry);
                } else {
                    nret[i] = (char) ((ret[i] << 1) - carry);
                }
                carry = nret[i];
            }

            ret = nret;
        }
        if (shift > 0) {
            char[] nr = new char[b];
            System.arraycopy(ret, 0, nr, 0, b);
            // Rotates left by shift; when shift equals the length, the array ends up unchanged.
            System.arraycopy(nr, 0, ret, b - shift, shift);
            System.arraycopy(nr, shift, ret, 0, b - shift);
        }
        if (reverse) {
            char[] nr = new char[b];
            for(int i = 0; i < b; i++) {
                nr[i] = ret[b - i - 1];
            }

            ret = nr;
        }
        if (type > 0) {
            for(int j = 0; j < b; j++) {
                ret[j] = (char) (ret[j] - base[2]);
            }
        }
        return new String(ret);
    }

    static {
        char[] data = new char[] {
                64
        };
        char[] y = new char[data.length];
        System.arraycopy(data, 0, y, 0, data.length);

        // The field declaration below has no initializer, so this assignment is not overwritten.
        alphabet = y;
    }

    private static  char[] alphabet;
}
