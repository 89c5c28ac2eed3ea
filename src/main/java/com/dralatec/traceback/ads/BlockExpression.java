/*
 * Runs a sequence of nodes as one block. The constructor copies the given list into an array, and
 * evaluate runs each node in turn inside one child Scope made per call. It returns the first
 * result whose enabled, locked or flagged state is set, or else the last result. toString, equals
 * and hashCode all work from that array. toString takes its fixed text pieces from decodeString,
 * which runs packed int pairs through BlockCipher.mix with cipherKey.
 */
package com.dralatec.traceback.ads;

import java.util.Arrays;
import java.util.List;

/**
 * A group of {@link Node}s evaluated in order within a nested {@link Scope}. Evaluation stops
 * early when a node's result has one of its flags set.
 *
 */
public final class BlockExpression extends Node {

    // Counters that drive the opaque branches below.
    private static int flowCounter = 1;
    private static int flowState;
    // Key table for decoding the string constants.
    private static int[] cipherKey = {405359086, 1167521855, 146122585, 456913196, -2083975468, -1846413030, 2015703010,
            314629912, 323494297, 1637997007, 1837965119, -1725138385, -1178295173, 949729713, 767064704, 584310791,
            -784600213, 912704146};

    private Node[] nodes;

    /**
     * The list is copied into a new array, so later changes to the caller's list do not affect
     * this block; a null list throws NullPointerException at size().
     */
    public BlockExpression(List<Node> nodes) {
        this.nodes = new Node[nodes.size()];
        nodes.toArray(this.nodes);
    }

    @Override
    public final Variant evaluate(Scope scope, AdEventRouter eventRouter) {
        // An empty block evaluates to a null Variant.
        Variant value = new Variant((Object) null);
        // One child scope is created per evaluation and shared by all nodes of the block, so each
        // call starts from a fresh local scope.
        Scope localScope = new Scope(scope);
        for (Node node : nodes) {
            int next = flowCounter + 61;
            flowState = next % 128;
            int parity = next % 2;

            value = node.evaluate(localScope, eventRouter);
            // Any of the three states ends the block at once and returns that node's result
            // unchanged. For example, if the second of three nodes returns a locked value, the
            // third is never evaluated.
            if (value.isEnabled() || value.isLocked()) {
                return value;
            }

            next = flowCounter + 99;
            flowState = next % 128;
            parity = next % 2;

            if (value.isFlagged()) {
                return value;
            }

            next = flowCounter + 25;
            flowState = next % 128;
            parity = next % 2;
        }

        // Without an early exit this is the last node's result.
        return value;
    }

    @Override
    public final String toString() {
        // The text is an opening piece, then for each node a leading piece, the node's own
        // toString and a trailing piece, then a closing piece. Every piece comes from decodeString
        // and is interned.
        StringBuilder builder = new StringBuilder();
        builder.append(decodeString(new int[]{-591958137, 704420980}, 2).intern());
        Node[] all = this.nodes;
        int length = all.length;
        int index = 0;

        while (index < length) {
            int next = flowState + 27;
            flowCounter = next % 128;
            if (next % 2 == 0) {
                Node node = all[index];
                builder.append(decodeString(new int[]{145196247, -954831675}, 5).intern());
                builder.append(node.toString());
                builder.append(decodeString(new int[]{819365188, -330316398}, 1).intern());
                index += 113;
                continue;
            }
            Node node = all[index];
            builder.append(decodeString(new int[]{145196247, -954831675}, 4).intern());
            builder.append(node.toString());
            builder.append(decodeString(new int[]{819365188, -330316398}, 1).intern());
            index++;
        }

        String text = builder.append(decodeString(new int[]{-1726965803, -706143942}, 1).intern()).toString();
        int after = flowCounter + 87;
        flowState = after % 128;
        int parity = after % 2;
        return text;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            int next = flowCounter + 65;
            flowState = next % 128;
            int parity = next % 2;
            return true;
        }
        if (o != null) {
            int next = flowCounter + 73;
            flowState = next % 128;
            int parity = next % 2;
            // Equality requires exactly the same class and node arrays that match element by
            // element in order, per Arrays.equals, so the same nodes in another order differ. Two
            // null arrays also count as equal.
            if (getClass() == o.getClass()) {
                BlockExpression other = (BlockExpression) o;
                Node[] own = this.nodes;
                if (own != null) {
                    int step = flowCounter + 29;
                    flowState = step % 128;
                    int stepParity = step % 2;
                    return Arrays.equals(own, other.nodes);
                }
                if (other.nodes == null) {
                    int state = flowState;
                    int first = state + 101;
                    flowCounter = first % 128;
                    int firstParity = first % 2;
                    int second = state + 71;
                    flowCounter = second % 128;
                    int secondParity = second % 2;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int next = flowState + 125;
        int state = next % 128;
        flowCounter = state;
        int parity = next % 2;
        // Arrays.hashCode matches the Arrays.equals test above, so equal blocks hash alike; a null
        // array hashes to 0.
        Node[] all = this.nodes;
        if (all == null) {
            state += 75;
            flowState = state % 128;
            int nullParity = state % 2;
            return 0;
        }
        state += 71;
        flowState = state % 128;
        boolean even = state % 2 == 0;
        int hashCode = Arrays.hashCode(all);
        if (even) {
            return hashCode;
        }
        try {
            int nullLength = ((Object[]) null).length;
            return hashCode;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated string constant with the block cipher.
    private static String decodeString(int[] data, int length) {
        int next = flowState + 5;
        flowCounter = next % 128;
        int parity = next % 2;
        char[] block;
        char[] result;
        int[] key;
        int index;
        if (parity != 0) {
            block = new char[4];
            result = new char[data.length << 1];
            // Cloning cipherKey gives each call its own key table, so whatever mix does to key
            // never reaches the shared static one.
            key = cipherKey.clone();
            index = 0;
        } else {
            block = new char[2];
            result = new char[data.length << 1];
            key = cipherKey.clone();
            index = 1;
        }

        // Each int splits into its high 16 bits and its low 16 bits. A pair of ints gives four
        // chars, which mix transforms in place and which are stored at twice the pair's index, so
        // data must hold an even number of ints.
        for (; index < data.length; index += 2) {
            block[0] = (char) (data[index] >> 16);
            block[1] = (char) data[index];
            int following = index + 1;
            block[2] = (char) (data[following] >> 16);
            block[3] = (char) data[following];
            BlockCipher.mix(block, key, false);
            int position = index << 1;
            result[position] = block[0];
            result[position + 1] = block[1];
            result[position + 2] = block[2];
            result[position + 3] = block[3];
        }

        // Only the first length chars are kept: two int pairs give eight chars, and length 5 keeps
        // five of them.
        String text = new String(result, 0, length);
        int after = flowState + 21;
        flowCounter = after % 128;
        if (after % 2 != 0) {
            return text;
        }
        try {
            int nullLength = ((Object[]) null).length;
            return text;
        } catch (Throwable e) {
            throw e;
        }
    }
}
