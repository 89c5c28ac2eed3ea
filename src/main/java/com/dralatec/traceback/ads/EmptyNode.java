/*
 * An expression that evaluates to a fresh Variant holding null and ignores both its scope and
 * router. One shared instance is made in the static block after initTable has set the decode table
 * and seed, and getInstance hands that instance out. The public constructor still allows other
 * instances.
 */
package com.dralatec.traceback.ads;

public final class EmptyNode extends Expression
{
    private static final EmptyNode instance;
    // Obfuscation state counters; their parity selects the code path taken.
    private static int index;
    private static int offset;
    // Encoded string table and the key used by decode.
    private static long seed;
    private static char[] table;
    
    /**
     * Synchronized on the class, it returns the instance set once during class initialization, so
     * every caller gets the same object.
     */
    public static synchronized EmptyNode getInstance() {
        final int current = EmptyNode.offset;
        EmptyNode.index = (current + 91) % 128;
        final EmptyNode result = EmptyNode.instance;
        final int check = current + 41;
        EmptyNode.index = check % 128;
        if (check % 2 != 0) {
            final int trap = 76 / 0;
        }
        return result;
    }
    
    @Override
    public final Variant evaluate(final Scope context, final AdEventRouter env) {
        // A new Variant is built on every call, so callers never share one result object.
        final Variant result = new Variant(null);
        final int check = EmptyNode.offset + 29;
        EmptyNode.index = check % 128;
        if (check % 2 != 0) {
            final int trap = 36 / 0;
        }
        return result;
    }
    
    @Override
    public final String toString() {
        final int check = EmptyNode.offset + 29;
        EmptyNode.index = check % 128;
        return ((check % 2 != 0) ? decode('\0', 1, 2) : decode('\0', 0, 4)).intern();
    }
    
    public EmptyNode() {
        // The marker passed up to Expression is built from an empty string and -1, and it is the
        // same for every instance.
        super(Counter.create("", -1));
    }
    
    static {
        EmptyNode.offset = 1;
        initTable();
        instance = new EmptyNode();
        final int check = EmptyNode.offset + 115;
        EmptyNode.index = check % 128;
        if (check % 2 != 0) {
            ((EmptyNode)null).superHashCode();
        }
    }
    
    private static String decode(final char c, final int n, final int n2) {
        final char[] array = new char[n2];
        EmptyNode.index = (EmptyNode.offset + 57) % 128;
        int i = 0;
        while (i < n2) {
            final int step = EmptyNode.index + 21;
            EmptyNode.offset = step % 128;
            if (step % 2 == 0) {
                array[i] = (char)(EmptyNode.table[n * i] % (i % EmptyNode.seed) - c);
                i += 117;
                continue;
            }
            // Char i is table[n + i] XORed with i times seed and with c, and the result holds n2
            // chars.
            array[i] = (char)(EmptyNode.table[n + i] ^ i * EmptyNode.seed ^ c);
            ++i;
        }
        final String result = new String(array);
        final int check = EmptyNode.offset + 107;
        EmptyNode.index = check % 128;
        if (check % 2 != 0) {
            final int trap = 35 / 0;
        }
        return result;
    }
    
    /**
     * Sets table and seed. The static block calls it before the shared instance is created, so
     * that instance never exists without them.
     */
    static void initTable() {
        EmptyNode.table = new char[] {};
        EmptyNode.seed = -2217822187577812070L;
    }
    
    private int superHashCode() {
        return super.hashCode();
    }
}
