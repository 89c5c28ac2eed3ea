/*
 * Represents a logical AND of two child expressions held by CompositeNode. evaluate resolves both
 * children with the same Scope and event router and wraps the boolean result in a Variant. label
 * builds its text through the private pair decoder, which uses the two static fields as its lookup
 * table and grid width.
 */
package com.dralatec.traceback.ads;

public final class LogicalAnd extends CompositeNode {
	
    /**
     * Grid width that decode uses as keylen when it splits each char into a row and a column.
     */
    private static char sliceCoefficient = 1;
    private static char[] originBreak = {38};
    
  
    public LogicalAnd(Expression left, Expression right, Counter location) {
        super(left, right, location);
    }

    @Override
    public final Variant evaluate(
    		Scope context, 
    		AdEventRouter fallbackHandler
		) {
        // Java's && short-circuits, so the right child is resolved only when the left one converts
        // to true.
        return new Variant(getLeft().resolve(context, fallbackHandler).toBoolean() 
        && getRight().resolve(context, fallbackHandler).toBoolean());
    }

    @Override
    public final String label() {
        return decode(2, "\u0087\u0087", (byte)97).intern();
    }

    
    // Decodes an obfuscated string constant, two chars at a time
    private static String decode(int length, String str, byte keyMin) {
        char[] data = str != null ? str.toCharArray() : null;
        
        char[] map = originBreak;
        char keylen = sliceCoefficient;
        
       
        char[] buf = new char[length];
    
        // An odd length leaves one unpaired char, which is decoded by subtracting keyMin, and
        // length drops by one; for length 3, buf[2] is set here and the loop then handles chars 0
        // and 1.
        if (length % 2 != 0) {
        		buf[--length] = (char)( data[length] - keyMin);
        }
        
        if ( length > 1) {
        	
        		int i = 0;
        	
            while (i < length) {
               
                char p1 = data[i],
                p2 = data[i + 1];
                if (p1 == p2) {
                    buf[i] = (char)(p1 - keyMin);
                    buf[i + 1] = (char)(p2 - keyMin);
                } else {
                    int row1 = IntOps.divide(p1, keylen),
                    col1 = IntOps.remainder(p1, keylen),
                    row2 = IntOps.divide(p2, keylen),
                    col2 = IntOps.remainder(p2, keylen);
                    int pos1;
                    int pos2;
                    // When both chars share a column, both rows step back; when they share a row,
                    // both columns step back; otherwise the two chars swap columns before the
                    // table is indexed.
                    if (col1 == col2) {
                        row1 = IntOps.previousIndex(row1, keylen);
                        row2 = IntOps.previousIndex(row2, keylen);
                        pos1 = IntOps.multiplyAdd(row1, col1, keylen);
                        pos2 = IntOps.multiplyAdd(row2, col2, keylen);
                        buf[i] = map[pos1];
                        buf[i + 1] = map[pos2];
                    } else if (row1 == row2) {
                        col1 = IntOps.previousIndex(col1, keylen);
                        col2 = IntOps.previousIndex(col2, keylen);
                        pos1 = IntOps.multiplyAdd(row1, col1, keylen);
                        pos2 = IntOps.multiplyAdd(row2, col2, keylen);
                        buf[i] = map[pos1];
                        buf[i + 1] = map[pos2];
                    } else {
                    	
                        pos1 = IntOps.multiplyAdd(row1, col2, keylen);
                       
                        pos2 = IntOps.multiplyAdd(row2, col1, keylen);
                        buf[i] = map[pos1];
                        buf[i + 1] = map[pos2];
                    }
                }
                i +=2;
            }
        }
        return new String(buf);
    }
}
