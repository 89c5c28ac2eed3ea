package com.dralatec.traceback.ads;

import org.json.JSONObject;

public final class ConfigFlags {

    private static int stateIndex = 1;

    private static int stateCounter = 0;

    private static char[] encodedChars = {};

    private static long keyMask = 8540681413360804768L;

    private boolean enabled;
    private boolean verbose;
    private String value;

    public ConfigFlags(JSONObject flags) {
        enabled = flags.optBoolean((com.dralatec.traceback.ads.ConfigFlags.decodeString(
            0,
            '\u2D24',
            10
        )).intern());
        verbose = flags.optBoolean((com.dralatec.traceback.ads.ConfigFlags.decodeString(
            10,
            '\uBC92',
            9
        )).intern());
        value = StringInterner.intern(flags.optString((com.dralatec.traceback.ads.ConfigFlags.decodeString(
            19,
            '\u0000',
            6
        )).intern()));
    }

    public final boolean getEnabled() {
        int counter = stateCounter;
        stateIndex = (counter + 5) % 128;
        boolean result = this.enabled;
        int next = counter + 37;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            // deliberately throws a NullPointerException on this branch
            int trap = ((Object[]) null).length;
        }
        return result;
    }

    public final boolean getVerbose() {
        int next = stateIndex + 5;
        stateCounter = next % 128;
        boolean bl2 = this.verbose;
        if (next % 2 != 0) {
            // deliberately throws a NullPointerException on this branch
            int trap = ((Object[]) null).length;
        }
        return bl2;
    }

    public final String getValue() {
        int counter = stateCounter;
        int next = counter + 59;
        stateIndex = next % 128;
        String string = this.value;
        if (next % 2 == 0) {
            // deliberately throws an ArithmeticException on this branch
            int trap = 94 / 0;
        }
        stateIndex = (counter + 27) % 128;
        return string;
    }

    private static String decodeString(int offset, char key, int length) {
        char[] chars;
        int next = stateCounter + 59;
        stateIndex = next % 128;
        int index;
        if (next % 2 != 0) {
            chars = new char[length];
            index = 0;
        } else {
            chars = new char[length];
            index = 1;
        }
        while (index < length) {
            stateIndex = (stateCounter + 11) % 128;
            chars[index] = (char) (int) (encodedChars[offset + index] ^ index * keyMask ^ key);
            index++;
        }
        return new String(chars);
    }
}
