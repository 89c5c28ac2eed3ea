package com.dralatec.traceback.ads;

/**
 * One logged trace event with its message, tag, source, timestamp and details.
 */
public final class TraceEntry {

    /**
     * log message
     */
	public String message;
	
    /**
     * log message tag
     */
    public String tag;

    /**
     * the log message source
     */
    public String source;
 
    /**
     * timestamp of the time the event was logged
     */
    public long timestamp;
    
    public ListPair details;

    private static int stateA = 1;
    private static int stateB;
    private static long decodeKey = -4049590010457439950L;

    @Override
    public final String toString() {
        String out = new StringBuilder()
                .append(decode("").intern())
                .append(message).append(decode("").intern())
                .append(tag)
                .append(decode("").intern())
                .append(source)
                .append(decode("").intern())
                .append(timestamp)
                .append(decode("").intern())
                .append(details).toString();
        int stateAAA = stateA + 55;
        stateB = stateAAA%128;
        if (stateAAA%2!=0){
            Object[] objectArray = null;
            int n = objectArray.length;
        }
        return out;
    }

    private static String decode(String value) {
        Object text = value;
        int state = stateA;
        int stateAAA = state + 103;
        stateB = stateAAA%128;
        if (stateAAA%2!=0){
            Object[] objectArray = null;
            int n = objectArray.length;
        }
        if (value != null){
            stateAAA = state + 45;
            stateB = stateAAA%128;
            text = value.toCharArray();
            stateAAA = stateB + 41;
            stateA = stateAAA%128;
        }

        char []e = (char[])text;
        char k = e[0];
        char []d = new char[e.length-1];
       
        // each char is xor-ed with its position times the first char and the key
        for (int i= 1;i<e.length;i++){
        	d[i-1] = (char) (e[i] ^ i * k ^ decodeKey);
        }
        String temp = new String(d);
        stateAAA = stateB + 71;
        stateA = stateAAA%128;
        if (!(stateAAA%2==0));
        else{
            Object[] objectArray = null;
            int n = objectArray.length;
        }
        return temp;
    }

}
