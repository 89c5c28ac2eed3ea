package com.dralatec.traceback.ads;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This expression is used to read a value from the container that results
 * from evaluating the left operand, at the offset given by the right operand.
 * 
 * This expression supports {@link Map}, {@link JSONObject}, {@link JSONArray},
 * {@link List} and object arrays.
 * 
 * If the container is not supported or the access fails, the result will be
 * {@code null} and an error is logged.
 */
public final class GetOperation extends BinaryOperation {

    private static byte[] byteTable =  {
    };
    @SuppressWarnings("unused")
	private static short[] shortTable;
    @SuppressWarnings("unused")
	private static int decodeKey = 98;
    @SuppressWarnings("unused")
	private static int decodeOffset = 294216848;
    @SuppressWarnings("unused")
	private static int decodeMask = 35393919;
	private static int stepCounter3 = 1;
	private static int lastSlot3=0;

    /**
     * Creates an instance of {@link GetOperation}
     *
     * @param context  The expression that results in the container
     * @param offset   The offset at which to fetch value
     * @param marker The marker that this expression resides at
     */
	public GetOperation(Expression context, Expression offset, Counter marker) {
		super(context, offset, marker);
	}

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
    public final Variant evaluate(Scope scope, AdEventRouter runtime) {
    	int r2=lastSlot3+81;
    	stepCounter3 = r2%128;
    	int i = r2%2;
        final Variant offset = this.getRight().resolve(scope, runtime);
        try {
            final Object container = this.getLeft().resolve(scope, runtime).getValue();
            if (container instanceof JSONObject) {
                Object result = ((JSONObject) container).opt((String) offset.getValue());
                return new Variant(result);
            } else if (container instanceof JSONArray) {
                Object result = ((JSONArray) container).opt(offset.toNumber().intValue());
                return new Variant(result);
            } else if (container instanceof Map) {
                Map map = (Map) container;
                return new Variant(map.get(offset.getValue()));
            } else if (container instanceof List) {
                List list = (List) container;
                return new Variant(list.get(offset.toNumber().intValue()));
            } else if (container.getClass().isArray()) {
            	Variant element = new Variant(((Object[]) container)[offset.toNumber().intValue()]);
            	int r25=lastSlot3+61;
            	stepCounter3=r25%128;
            	int i22 = r25%2;
                return element;
            }
            
            TraceLog.logError(runtime.getLogTag(), decodeChars(-294216848,-35393850 ,(byte)-83 , -56, (short)45).intern() + this + this.describe() + decodeChars(-294216807,-35393861 ,(byte)65 , -57, (short)-50).intern() + container, null);
        } catch (Exception e) {
            TraceLog.logError(runtime.getLogTag(), decodeChars(-294216848,-35393850 ,(byte)-83 , -56, (short)45).intern() + this + this.describe(), e);
        }

        return new Variant(null);
    }
    
    private static String decodeChars(int x, int y, byte z, int w, short s) {
        StringBuilder sb = new StringBuilder();
        int value = decodeKey;
        int d = w+value;
        boolean t = d == -1;
       
        if (!t) {
        	int f8 = stepCounter3 + 115;
      		lastSlot3 = f8 % 128;
      		int c = f8 % 2;
        }
        if(t){
        	if (byteTable != null) {
        		d = (byte) (byteTable[decodeOffset+x] + value);
            } else {
            	d = (short) (shortTable[decodeOffset+x] + value);
            }
        }
        if (d > 0) {
        	int g2 = lastSlot3 + 111;
        	stepCounter3 = g2 % 128;
        	int r = g2 % 2;
            int k = x + d - 2;
            k = k + decodeOffset;
            int l;
            if (t) {
                l = 1;
            } else {
                l = 0;
                int g3 = stepCounter3 + 55;
                lastSlot3 = g3 % 128;
                int r3 = g3 % 2;
            }
            k = k + l;
            char c = (char) (y + decodeMask);
            sb.append(c);
            for (int i = 1; i < d; ++i) {
                if (byteTable != null) {
                	int h = stepCounter3;
                	h = h + 71;
                	lastSlot3 = h % 128;
                	int s3 = h % 2;
                	
                        c += (byte) (byteTable[k] + s) ^ z;
                
                	h = h + 28;
                	lastSlot3 = h % 128;
                	s3 = h % 2;
                	
                    --k;
                } else {
                        c += (short) (shortTable[k] + s) ^ z;
                        --k;
                }
                sb.append(c);
            }
        }

        return sb.toString();
    }
}
