package com.dralatec.traceback.ads;

public final class Counter {

    private static int stateIndex = 1;

    private static int stateCounter = 0;

    private static long keyLong;

    private static char keyChar = '\uBEE2';

    private static int keyInt;

    private String label;
    private int count;

    public static Counter create(String label, int count) {
        int next = stateCounter + 17;
        stateIndex = next % 128;
        boolean gp = next % 2 == 0;
        if (!gp) {
            if (!DralatecTracebackImpl.getInstance().isConfigured()) {
                return null;
            }
        } else {
            boolean enabled = DralatecTracebackImpl.getInstance().isConfigured();
            // deliberately throws a NullPointerException on this branch
            int trap = ((Object[]) null).length;
            if (!enabled) {
                return null;
            }
        }
        Counter counter = new Counter(label, count);
        int after = stateIndex + 69;
        stateCounter = after % 128;
        boolean gp2 = after % 2 != 0;
        if (!gp2) {
            return counter;
        } else {
            // deliberately throws a NullPointerException on this branch
            ((Counter) null).hashCode();
            return counter;
        }
    }

    private Counter(String label, int count) {
        this.label = label;
        this.count = count;
    }

    public final int getCount() {
        int n = stateIndex = (stateCounter + 117) % 128;
        int i = count;
        stateCounter = (n + 55) % 128;
        return i;
    }

    @Override
    public final String toString() {
        StringBuilder append = new StringBuilder().append(label).append((com.dralatec.traceback.ads.Counter.decodeString(
            '\uC842',
            "",
            511523113,
            "\u0000\u0000\u0000\u0000",
            ""
        )).intern());
        stateIndex = (stateCounter + 123) % 128;
        return append.append(count).toString();
    }

    private static String decodeString(char seed, String key, int increment, String state, String data) {
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] stateChars = state != null ? state.toCharArray() : null;

        char[] keyChars = null;
        if (key != null) {
            int next = stateCounter + 17;
            stateIndex = next % 128;
            keyChars = key.toCharArray();
            if (next % 2 == 0) {
                // deliberately throws a NullPointerException on this branch
                int trap = ((Object[]) null).length;
            }
        }

        char[] res = keyChars.clone();
        char[] mixState = stateChars.clone();

        res[0] = (char) (seed ^ res[0]);
        mixState[2] += (char) increment;

        int length = dataChars.length;
        char[] res2 = new char[length];

        for (int index = 0; index < length; index++) {
            stateIndex = (stateCounter + 33) % 128;
            com.dralatec.traceback.ads.CharArrayMixer.mix(res, mixState, index);
            res2[index] = (char) (int) (dataChars[index] ^ res[(index + 3) % 4] ^ keyLong ^ keyInt ^ keyChar);
        }

        String result = new String(res2);
        stateCounter = (stateIndex + 95) % 128;
        return result;
    }
}
