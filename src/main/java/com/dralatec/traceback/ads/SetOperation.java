package com.dralatec.traceback.ads;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This expression is used to update a value inside the container that results
 * from evaluating the left operand, at the offset given by the right operand.
 * 
 * This expression supports {@link Map}, {@link JSONObject}, {@link JSONArray},
 * {@link List} and object arrays.
 * 
 * If the container is not supported or the update fails, an error is logged.
 * The evaluated value is returned in every case.
 */
public final class SetOperation extends BinaryOperation {

    // The expression whose result is to be set
    private Expression target;
    
    private static int stepCounter2=1;
	private static int lastSlot2=0;
	private static long seed=-750961964355810286L;


    /**
     * Creates and instance of the {@link SetOperation}
     *
     * @param context The expression that results in the container
     * @param offset  The offset inside the container
     * @param target  The expression whose value is stored
     * @param marker  The in source marker that this expression resides at
     */
    public SetOperation(Expression context, Expression offset, Expression target, Counter marker) {
        super(context, offset, marker);
        this.target = target;
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("unchecked")
	@Override
    public final Variant evaluate(Scope scope, AdEventRouter runtime) {
    	int r2=stepCounter2+89;
    	lastSlot2=r2%128;
    	int i=r2%2;
        final Variant offset = getRight().resolve(scope, runtime);
        final Variant target = this.target.resolve(scope, runtime);
        try {
            final Object container = this.getLeft().resolve(scope, runtime).getValue();
            if (container instanceof JSONObject) {
            	int r9 = lastSlot2 + 109;
        		stepCounter2 = r9 % 128;
        		int s2 = r9 % 2;
        		((JSONObject)(container)).put((String)offset.getValue(),target.getValue());
            	if (s2 == 0) {
            		// Deliberate failure; the exception is logged below
            		Object[] none = null;
            		int length = none.length;
            	}
        	} else if (container instanceof JSONArray) {
        		int r3 = stepCounter2 + 109;
        		lastSlot2 = r3 % 128;
        		int s = r3 % 2;
        		((JSONArray)(container)).put(offset.toNumber().intValue(),target.getValue());
        	} else if (container instanceof Map) {
        		int r9 = stepCounter2 + 37;
        		lastSlot2 = r9 % 128;
        		int s3 = r9 % 2;
        		((Map<Object,Object>) (container)).put(offset.getValue(),target.getValue());
        	} else if (container instanceof List) {
            ((List<Object>)container).set(offset.toNumber().intValue(),target.getValue());
        	} else if (container.getClass().isArray()) {
        		int r36 = stepCounter2 + 35;
        		lastSlot2 = r36 % 128;
        		int i1 = r36 % 2;
        		((Object[]) container)[offset.toNumber().intValue()] = target.getValue();
        		if (i1 != 0) {
        			// Deliberate failure; the exception is logged below
        			int quotient = 82 / 0;
        		}
        	} else {
        		
        		TraceLog.logError(runtime.getLogTag(), decodeText("")
        	       		.intern() + this + this.describe() + decodeText("")
        	       				.intern() + container, null);
        	
        	}
        } catch (Exception e) {
            TraceLog.logError(runtime.getLogTag(), decodeText("").intern() + this + this.describe(), e);
        }

        return target;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final String toString() {
    	String s = super.toString() + decodeText("")
    			.intern() + this.target.toString();
    	int r50 = stepCounter2 + 59;
		lastSlot2 = r50 % 128;
		int b = r50 % 2 != 0 ? 56 : 86;
    	if (b == 56) {
    		int quotient = 2 / 0;
    	}
        return s;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
        	int r2 = stepCounter2 + 81;
        	lastSlot2 = r2 % 128;
        	int i1 = r2 % 2;
        	
        	return true;
        }
        if (o == null) return false;
        int r3 = stepCounter2 + 33;
     	lastSlot2 = r3 % 128;
     	int i = r3 % 2;
        if (getClass() != o.getClass()) return false;
        if (!super.equals(o)) {
        	int k = lastSlot2 + 39;
        	stepCounter2 = k % 128;
        	int k1 = k % 2;	
        	return false;
        }

        SetOperation that = (SetOperation) o;

        if (target == null) {
        	return that.target == null;
        }
        boolean equal = target.equals(that.target);
        int r = stepCounter2 + 41;
		lastSlot2 = r % 128;
		if (r % 2 != 0) {
			Object[] none = null;
			int length = none.length;
		}
        return equal;

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final int hashCode() {
    	int r15 = lastSlot2 + 21;
		stepCounter2 = r15 % 128;
		int s = r15 % 2;
		int result = s != 0 ? super.hashCode() * 31 : super.hashCode() % 63;
		int targetHash = 0;
		if (target != null) {
			targetHash = target.hashCode();
			int b = lastSlot2 + 57;
			stepCounter2 = b % 128;
			int a = b % 2;
		}
		int r242 = result + targetHash;
		int op = stepCounter2 + 65;
		lastSlot2 = op % 128;
		if (op % 2 != 0) {
			int quotient = 35 / 0;
		}
		return r242;
        
    }
    
    @SuppressWarnings("unused")
	private static String decodeText(String x) {
	    char[] gh;
		int ty = lastSlot2 + 1;
		stepCounter2 = ty % 128;
		int tj = ty % 2;
	    if (tj == 0) {
	    	int quotient = 33 / 0;
	    }
	    gh = x != null ?x.toCharArray() : (char[]) null;
	    char g = gh[0];
	    char[] gg = new char[gh.length - 1];
	    int ii = 1;
	    a: while (true) {
	        if (ii < gh.length) {
	        	int kl = lastSlot2 + 65;
	        	stepCounter2 = kl % 128;
	        	int kl1 = kl % 2;
	            if (!(kl1 == 0)) {
	            	gg[ii - 1] = (char) ((gh[ii]) ^ (ii) * g ^ seed);
	            	ii++;
	            	continue;
	            }
	            gg[ii / 1] = (char) (((gh[ii]) ^ ii * g) - seed);
	        	 ii += 73;
	            
	        } else {
	        	
	            break a;
	        }
	    }
	    return new String(gg);
	}
}
