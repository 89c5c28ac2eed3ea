package com.dralatec.traceback.ads;

/**
 * Base class for an expression with a left and a right operand.
 */
public abstract class BinaryOperation extends Expression {

    // The left and right operands of the operation
    private Expression left, right;
    private static int stepCounter=1;
	private static int lastSlot=0;
	private static char decodeShift='\u0002';
    private static char[] chars =  {
    };

    /**
     * Creates an instance of {@link BinaryOperation}
     *
     * @param a      The left operand
     * @param b     The right operand
     * @param marker The marker that this expression resides at
     */
    BinaryOperation(Expression a, Expression b, Counter marker) {
        super(marker);
        this.left = a;
        this.right = b;
    }

    /**
     * The left operand
     *
     * @return the left expression
     */
    final Expression getLeft() {
    	int r0 = stepCounter+95;
		lastSlot=r0%128;
		int g = r0%2;
		Expression le = left;
		if (g != 0) {
			// Always throws NullPointerException
			((BinaryOperation) null).superHashCode();
		}
		int r1 = lastSlot + 9;
		stepCounter = r1 % 128;
		if (r1 % 2 == 0) {
			Object[] none = null;
			int length = none.length;
		}
        return le;
    }

    /**
     * The right operand
     *
     * @return the right expression
     */
    final Expression getRight() {
    	int r = stepCounter;
    	int r1 = r + 83;
		lastSlot=r1%128;
		int b= r1%2;    
		Expression re = right;
		int r2 = r + 41;
		lastSlot = r2%128;
		if (r2 % 2 != 0) {
			int quotient = 47 / 0;
		}
		return re;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        String s = left.toString() + decodeString(1,"", (byte)82).intern() +
               right.toString() + decodeString(1,"", (byte)84).intern();
        int r33 = stepCounter+109;
		lastSlot = r33%128;
		int r = r33%2;
        return s;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
        	int ra = lastSlot+61;
        	stepCounter=ra%128;
        	int rx = ra%2;
        return rx != 0;
        }
        if ((o == null) || (getClass() != o.getClass())) return false;

        BinaryOperation a = (BinaryOperation) o;
        
        if (left != null) {
        	int r44 = stepCounter+77;
    		lastSlot = r44%128;
    		if (r44 % 2 != 0) {
    			left.equals(a.left);
    			// Always throws NullPointerException
    			((BinaryOperation) null).superHashCode();
    		}
    		if (!left.equals(a.left)) {
    			int p = stepCounter+9;
    			lastSlot = p % 128;
    			int m = p % 2;
    			return false;
    		}
        } else if (a.left != null) {
        	return false;
        }
        if (right != null) {
        	int r9 = stepCounter+7;
    		lastSlot = r9%128;
    		int r7 = r9%2;
    		return right.equals(a.right);
        }
        return a.right == null;

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
    	int r5;
    	if (left != null) {
    		int r3 = stepCounter+49;
    		lastSlot = r3%128;
    		int r4 = r3%2;
    		r5 = left.hashCode();
    	} else {
    		int r3 = lastSlot+29;
    		stepCounter = r3%128;
    		int r4 = r3%2;
    		r5 = 0;
    	}
		int result = r5*31;
		Expression re = right;
		
		return result + (re != null ? re.hashCode() : 0);
    }
    
    private static String decodeString(int ab, String y, byte z) {
	    char[] gh = null;
	    if (y != null) {
	    	int q0 = stepCounter+59;
	    	lastSlot = q0 % 128;
	    	int q01 = q0 % 2;
	    	gh = y.toCharArray();
	    }
	    char[] gg = chars;
	    char g = decodeShift;
	    char[] zx = new char[ab];
	    int w;
	    if (ab % 2 != 0) {
	    	zx[ab-1] = (char) ((gh[ab-1]) - z);
	    	w = ab - 1;
	    } else {
	    	w = ab;
	    }
	    if (w > 1) {
	    	int q = lastSlot+113;
	    	stepCounter = q % 128;
	    	int q1 = q % 2;
	    	for (int ii = 0; ii < w; ii = ii + 2) {
	    		int q2 = lastSlot+123;
	    	    stepCounter = q2 % 128;
	    	    int q21 = q2 % 2;
	    	    char c = gh[ii];
	    	    char c1 = gh[ii + 1];
	    	      if (c == c1) {
	    	        zx[ii] = (char) (c - z);
	    	        zx[ii + 1] = (char) (c1 - z);
	    	     } else {
	    	         int div1 = IntOps.divide(c, g);
	    	         int rem1 = IntOps.remainder(c, g);
	    	         int div2 = IntOps.divide(c1, g);
	    	         int rem2 = IntOps.remainder(c1, g);
	    	         if (rem1 == rem2) {
	    	             int idx1 = IntOps.previousIndex(div1, g);
	    	             int idx2 = IntOps.previousIndex(div2, g);
	    	             zx[ii] = gg[IntOps.multiplyAdd(idx1, rem1, g)];
	    	             zx[ii + 1] = gg[IntOps.multiplyAdd(idx2, rem2, g)];
	    	         } else if (div1 == div2) {
	    	             int idx1 = IntOps.previousIndex(rem1, g);
	    	             int idx2 = IntOps.previousIndex(rem2, g);
	    	             zx[ii] = gg[IntOps.multiplyAdd(div1, idx1, g)];
	    	             zx[ii + 1] = gg[IntOps.multiplyAdd(div2, idx2, g)];
	    	         } else {
	    	             zx[ii] = gg[IntOps.multiplyAdd(div1, rem2, g)];
	    	             zx[ii + 1] = gg[IntOps.multiplyAdd(div2, rem1, g)];
	    	         }
	    	     }
	    	 }
	    }
	    return new String(zx);
	}

    private int superHashCode() {
        return super.hashCode();
    }
}
