/*
 * An expression that evaluates to a new null-valued Variant, ignoring scope and router, with one
 * shared instance kept for getInstance. The static initializer sets flowCounter, calls resetState
 * to set the masks and only then creates INSTANCE, so the masks are in place before any decoding.
 * toString decodes its text through decodeString. That method steps CharMixer over a four-char key
 * and state and XORs each data char with a key char and the masks.
 */
package com.dralatec.traceback.ads;

/**
 * Always evaluates to 'null'. 
 *
 */
public final class NullLiteral extends Expression {

    // Masks mixed into every decoded character.
    private static char maskChar;
    private static long maskLong;
    private static int maskInt;
    // Counters that drive the opaque branches below.
    private static int flowState;
    private static NullLiteral INSTANCE;
    private static int flowCounter;

    static {
        flowCounter = 1;
        resetState();
        INSTANCE = new NullLiteral();
        int next = flowState + 53;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            try {
                ((NullLiteral) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public NullLiteral() {
        super(Counter.create("", -1));
    }

    /**
     * Synchronized on the class. It returns the instance built during class initialization, though
     * the public constructor still allows other instances.
     */
    public static synchronized NullLiteral getInstance() {
        int counter = flowCounter;
        int next = counter + 21;
        flowState = next % 128;
        int parity = next % 2;
        NullLiteral instance = INSTANCE;
        int after = counter + 45;
        flowState = after % 128;
        if (after % 2 != 0) {
            try {
                ((NullLiteral) null).superHashCode();
                return instance;
            } catch (Throwable e) {
                throw e;
            }
        }
        return instance;
    }

    @Override
    public final Variant evaluate(final Scope scope, final AdEventRouter eventRouter) {
        // Always a new Variant holding null. The scope and router are ignored.
        Variant result = new Variant((Object) null);
        int next = flowState + 75;
        flowCounter = next % 128;
        int parity = next % 2;
        return result;
    }

    @Override
    public final String toString() {
        int next = flowCounter + 11;
        flowState = next % 128;
        String text = decodeString('\u5fb3', "\u8f35\u6055\ub35f\u2f5f", 0, "\0\0\0\0", "\u65f7\u3f21\uf102\u466a").intern();
        int after = flowState + 101;
        flowCounter = after % 128;
        if (after % 2 == 0) {
            try {
                ((NullLiteral) null).superHashCode();
                return text;
            } catch (Throwable e) {
                throw e;
            }
        }
        return text;
    }

    // Decodes an obfuscated string constant.
    private static String decodeString(char seedChar, String keyString, int adjust, String stateString, String data) {
        Object dataChars = data;
        Object stateChars = stateString;
        Object keyChars = keyString;
        int index = 0;
        if (data != null) {
            int next = flowState + 51;
            flowCounter = next % 128;
            if (next % 2 != 0) {
                dataChars = data.toCharArray();
            } else {
                dataChars = data.toCharArray();
                try {
                    int zero = 49 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        char[] encoded = (char[]) dataChars;
        if (stateString != null) {
            int next = flowState + 89;
            flowCounter = next % 128;
            if (next % 2 == 0) {
                stateChars = stateString.toCharArray();
                try {
                    ((NullLiteral) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                stateChars = stateString.toCharArray();
            }
        }
        char[] state = (char[]) stateChars;
        // The seed is XORed into the first key char and adjust is added to the third state char,
        // both on copies. The key therefore needs at least four chars and the state at least
        // three.
        char[] key = ((char[]) (keyString != null ? keyString.toCharArray() : keyChars)).clone();
        char[] stateCopy = state.clone();
        key[0] = (char) (seedChar ^ key[0]);
        stateCopy[2] += (char) adjust;
        int length = encoded.length;
        char[] result = new char[length];
        // CharMixer.mix updates key and state before each char, so char i depends on all earlier
        // steps. The key char used cycles through key[3], key[0], key[1], key[2] for i = 0 to 3
        // and then repeats, and the output is as long as the data.
        for (; index < length; index++) {
            CharMixer.mix(key, stateCopy, index);
            result[index] = (char) (int) (encoded[index] ^ key[(index + 3) % 4] ^ maskLong ^ maskInt ^ maskChar);
        }
        return new String(result);
    }

    /**
     * Sets the three masks that decodeString XORs into every character. The static initializer
     * calls it before INSTANCE is created, and later calls set the same values again.
     */
    static void resetState() {
        maskInt = 0;
        maskChar = '\uc877';
        maskLong = 0L;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
