/*
 * Resolves an interned name against the scope at evaluation time. Any exception from the lookup is
 * logged through LogHelper together with a message prefix, the node's text and describe(). The
 * node then evaluates to a Variant holding null, so the error does not propagate. equals and
 * hashCode use only the name, and toString returns the name. A private block decoder rebuilds the
 * message prefix.
 */
package com.dralatec.traceback.ads;

public final class VariableReference extends Expression {
    
    private String name;
    
    public VariableReference(String name, Counter counter) {
        super(counter);
        this.name = StringInterner.intern(name);
    }
    
    public final String getName() {
        return name;
    }
    
    @Override
    public final Variant evaluate(Scope scope, AdEventRouter dispatcher) {
        try {
            // Catching Exception keeps lookup failures inside evaluate. Callers then get the same
            // null Variant for a failure as for a variable whose value is null.
            Object val = scope.get2(name);
            return new Variant(val);
        } catch (Exception e) {
            LogHelper.logError(dispatcher.getLogTag(),
                    decodeString(new int[]{-1274493878, -574670312, 281478877, 1837184553, -1325030077,
                            1528683096, 493305722, 2020486874, -1818532233, 194968208, 1493194267, -1057808019, 1103361526,
                            1887426012}, 28).intern() + this + describe(), e);
        }
        // Reached only after the catch block, because a successful lookup returns from inside the
        // try.
        return new Variant(null);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        
        VariableReference that = (VariableReference) o;
        return name.equals(that.name);
    }

    @Override
    public final int hashCode() {
        return name != null ? name.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return name;
    }
    private static int opCounter;
    private static int stateIndex = 1;

    // key for decodeString
    private static int[] keys = new int[18];

    /**
     * Each pair of ints yields four chars from their high and low 16 bits, which are passed
     * through BlockTransform.apply. values.length must be even. In the call above, 14 ints give 28
     * chars, which matches size 28.
     */
    private static String decodeString(int[] values, int size) {
        char[] ret = new char[4];
        char[] decoded = new char[values.length << 1];
        int value;
        // Working on a clone means any changes BlockTransform makes to the key array do not reach
        // the shared static keys.
        int[] keyClone = keys.clone();

        opCounter = (stateIndex + 93) % 128;
        for (int i = 0; i < values.length; i += 2) {
            opCounter = (stateIndex + 25) % 128;
            value = values[i];
            ret[0] = (char) (value >> 16);
            ret[1] = (char) (value);
            value = values[i + 1];
            ret[2] = (char) (value >> 16);
            ret[3] = (char) (value);
            
            BlockTransform.apply(ret, keyClone, false);

            // Two ints produce four chars, so the output index doubles the input index. For
            // example, i = 2 fills chars 4 to 7.
            int di = i << 1;
            decoded[di] = ret[0];
            decoded[di + 1] = ret[1];
            decoded[di + 2] = ret[2];
            decoded[di + 3] = ret[3];
        }
        return new String(decoded, 0, size);
    }
}
