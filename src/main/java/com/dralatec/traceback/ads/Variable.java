/*
 * Represents a named variable in an expression tree. evaluate looks the name up in the Scope and
 * wraps the result in a Variant. If the lookup throws, it logs an error under the router's log
 * tag, built from a decoded prefix, the name and describe(), and then yields a Variant holding
 * null. Equality and hashing depend only on the stored name.
 */
package com.dralatec.traceback.ads;

public final class Variable 
        extends 
            Expression {
    private String value;
    
    // Placeholder key schedule for the string decoder
    private static int[] set = new int[18];
    /**
     * A variable lookup in an expression.
     */
    public Variable(String value, Counter location) {
        super(location);
        this.value =  StringInterner.intern(value);
    }

    /**
     * Gets the accessed value
     * @return The variable being accessed
     */
    public final String getValue() {
   
        return value;
    }

    @Override
    public final Variant evaluate(
    		Scope context, 
    		AdEventRouter fallbackHandler) {
        try {
        	return new Variant(context.lookup(value));
        } catch (Exception e) {
    			TraceLogger.logError(fallbackHandler.getLogTag(), decode(new int[] {-1479165065, 159013845, 841684025, -1888342422, 803022810, 510066569, -517060100, 618214262, -1517125341, -1860945463, 1476401377, -1780781083, -1394942346, 314788760
            },28).intern() + 
    					this + 
    					describe(), e);
            return new Variant(null);
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o != null && getClass() == o.getClass()) {
        	Variable that = (Variable) o;
            // Two Variables are equal only when they have the same class and equal names; the
            // location is not compared.
            return value.equals(that.value);
        } else 
        	return false;
    }

    @Override
    public final int hashCode() {
        return value != null ? value.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return value;
    }
    
    // Decodes an obfuscated string constant, two ints (four chars) per block
    private static String decode(
    		int[] x, 
    		int y
		) {
        char[] block = new char[4];
        char[] result = new char[x.length << 1];
        // Works on a copy, so cipherBlock cannot change the shared static key array between calls.
        int[] keys = set.clone();
        
        // Each pair of ints is split into four chars, high 16 bits then low, so the 14 ints passed
        // in evaluate give 28 chars, and a y of 28 keeps them all.
        for (int index = 0; index < x.length; index += 2) {
            block[0] = (char) (x[index] >> 16);
            block[1] = (char) x[index];
            block[2] = (char) (x[index + 1] >> 16);
            block[3] = (char) x[index + 1];
            
            BlockCipher2.cipherBlock(block, keys, false);
            
            int offset = index << 1;
            result[offset] = block[0];
            result[offset + 1] = block[1];
            result[offset + 2] = block[2];
            result[offset + 3] = block[3];
        }
        return new String(result, 0, y);
    }
}
