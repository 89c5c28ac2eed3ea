/*
 * Evaluates to an empty Variant that is locked. A locked result makes an enclosing SequenceNode
 * return at once and an enclosing LoopNode break out of its loop. The scope and router passed in
 * are never used.
 */
package com.dralatec.traceback.ads;

public final class AcceptNode extends Node
{
    // Encoded string table and the key used by decode.
    private static long key = -4760104338450476607L;
    private static char[] table = {};
    // Obfuscation state counters; their parity selects the code path taken.
    private static int index = 1;
    private static int offset;
    
    @Override
    public final Variant evaluate(final Scope context, final AdEventRouter env) {
        final Variant empty = new Variant(null);
        empty.lock();
        final int check = AcceptNode.index + 35;
        AcceptNode.offset = check % 128;
        if (check % 2 != 0) {
            ((AcceptNode)null).superHashCode();
        }
        return empty;
    }
    
    @Override
    public final String toString() {
        final int check = AcceptNode.index + 81;
        AcceptNode.offset = check % 128;
        return decode('\ud6d9', 0, (check % 2 != 0) ? 99 : 6).intern();
    }
    
    /**
     * Builds n2 chars, where char i is table[n + i] XORed with i times key and with c, so the text
     * depends only on these arguments and the static table and key.
     */
    private static String decode(final char c, final int n, final int n2) {
        AcceptNode.offset = (AcceptNode.index + 107) % 128;
        final char[] array = new char[n2];
        for (int i = 0; i < n2; ++i) {
            array[i] = (char)(AcceptNode.table[n + i] ^ i * AcceptNode.key ^ c);
        }
        final String result = new String(array);
        final int check = AcceptNode.offset + 115;
        AcceptNode.index = check % 128;
        if (check % 2 == 0) {
            final int trap = 64 / 0;
        }
        return result;
    }
    
    private int superHashCode() {
        return super.hashCode();
    }
}
