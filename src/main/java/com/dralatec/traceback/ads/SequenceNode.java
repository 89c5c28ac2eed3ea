/*
 * Runs a block of nodes in order inside one new Scope built on the caller's scope. It stops at the
 * first child whose result is enabled, locked or flagged and hands that result back unchanged. If
 * every child finishes plainly, the last child's result is returned, and a sequence with no
 * children returns a new Variant holding null. Equality and hashing go element by element over the
 * children array, so two sequences match when they hold equal nodes in the same order.
 */
package com.dralatec.traceback.ads;

import java.util.Arrays;
import java.util.List;

public final class SequenceNode extends Node
{
    private Node[] children;
    // Key used by decode.
    private static long key = -6656687194547140961L;
    // Obfuscation state counters; their parity selects the code path taken.
    private static int index;
    private static int offset = 1;
    
    
    /**
     * The list is copied into an array of exactly its size, so later changes to the list do not
     * reach this node. A null list throws at size().
     */
    public SequenceNode(final List<Node> list) {
        this.children = new Node[list.size()];
        list.toArray(this.children);
    }
    
    @Override
    public final Variant evaluate(final Scope context, final AdEventRouter env) {
        Variant result = new Variant(null);
        // One subscope is made for each evaluation and passed to every child, while context itself
        // is only handed to the Scope constructor.
        final Scope subscope = new Scope(context);
        final Node[] children = this.children;
        final int length = children.length;
        int i = 0;
        while (i < length) {
            // Each child's result replaces the previous one. For children A, B and C, where B
            // returns a locked result, C never runs and B's result is returned.
            result = children[i].evaluate(subscope, env);
            if (!result.isEnabled()) {
                final int check = SequenceNode.offset + 119;
                SequenceNode.index = check % 128;
                if (check % 2 != 0) {
                    result.isLocked();
                    ((SequenceNode)null).superHashCode();
                }
                // Only a plain result lets the sequence go on with the next child.
                if (!result.isLocked() && !result.isFlagged()) {
                    ++i;
                    continue;
                }
            }
            final int exitCheck = SequenceNode.index + 115;
            SequenceNode.offset = exitCheck % 128;
            if (exitCheck % 2 == 0) {
                ((SequenceNode)null).superHashCode();
            }
            return result;
        }
        // Reached only when every child ran plainly, or when there were no children.
        return result;
    }
    
    /**
     * The first char of s is a per-string key c, and each later char i is XORed with i times c and
     * with key. The output is therefore one char shorter than s.
     */
    private static String decode(final String s) {
        char[] array = null;
        if (s != null) {
            SequenceNode.index = (SequenceNode.offset + 49) % 128;
            array = s.toCharArray();
        }
        final char c = array[0];
        final char[] array2 = new char[array.length - 1];
        for (int i = 1; i < array.length; ++i) {
            array2[i - 1] = (char)(array[i] ^ i * c ^ SequenceNode.key);
            SequenceNode.index = (SequenceNode.offset + 125) % 128;
        }
        return new String(array2);
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder(decode("").intern());
        final Node[] children = this.children;
        final int length = children.length;
        SequenceNode.index = (SequenceNode.offset + 3) % 128;
        for (int i = 0; i < length; ++i) {
            SequenceNode.offset = (SequenceNode.index + 41) % 128;
            final Node handler2 = children[i];
            sb.append(decode("").intern()).append(handler2.toString()).append(decode("").intern());
        }
        return sb.append(decode("").intern()).toString();
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            final int check = SequenceNode.offset + 71;
            SequenceNode.index = check % 128;
            if (check % 2 != 0) {
                final int trap = 63 / 0;
            }
            return true;
        }
        if (o != null) {
            SequenceNode.index = (SequenceNode.offset + 75) % 128;
            if (this.getClass() == o.getClass()) {
                final SequenceNode sequenceNode = (SequenceNode)o;
                final Node[] children = this.children;
                if (children != null) {
                    // Arrays.equals compares the arrays element by element with equals, which
                    // matches the Arrays.hashCode used in hashCode.
                    final boolean equal = Arrays.equals(children, sequenceNode.children);
                    SequenceNode.index = (SequenceNode.offset + 63) % 128;
                    return equal;
                }
                return sequenceNode.children == null;
            }
        }
        SequenceNode.index = (SequenceNode.offset + 67) % 128;
        return false;
    }
    
    @Override
    public final int hashCode() {
        final int state = (SequenceNode.index + 37) % 128;
        SequenceNode.offset = state;
        final Node[] children = this.children;
        // A null array hashes to 0, in line with equals, which treats two null arrays as equal.
        if (children == null) {
            SequenceNode.index = (state + 73) % 128;
            return 0;
        }
        SequenceNode.index = (state + 87) % 128;
        return Arrays.hashCode(children);
    }
    
    private int superHashCode() {
        return super.hashCode();
    }
}
