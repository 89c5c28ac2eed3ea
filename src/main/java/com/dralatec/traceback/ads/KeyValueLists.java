/*
 * Holds two caller-supplied string lists as parallel key and value columns and renders them as
 * text. toString walks the keys by index, reads the value at the same index, and surrounds each
 * value with two strings produced by the private decode helper. decode builds each output char by
 * XOR against a four-char state array that StringUtil.advance updates once per character. The
 * static counters are shared by all instances and are rewritten on most calls.
 */
package com.dralatec.traceback.ads;

import java.util.ArrayList;

/**
 * Groups two parallel lists: one of keys, one of values.
 */
public final class KeyValueLists {

    private static int stepCounter = 1;
    private static int stepRemainder;
    /**
     * seedChar, seedLong and seedInt are XOR-ed into every char decode emits, after the state
     * lookup.
     */
    private static char seedChar = '\u0271';
    private static long seedLong;
    private static int seedInt;

    private ArrayList<String> keys;
    private ArrayList<String> values;

    /**
     * The list references are stored as given, without copying, so the caller's later edits show
     * through getKeys, getValues and toString.
     */
    public KeyValueLists(ArrayList<String> k, ArrayList<String> v) {
        this.keys = k;
        this.values = v;
    }

    public final ArrayList<String> getKeys() {
        int step = stepCounter + 121;
        int remainder = step % 128;
        stepRemainder = remainder;

        ArrayList<String> list = keys;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }

        remainder += 111;
        stepCounter = remainder % 128;
        if (remainder % 2 == 0) {
            int fault = 39 / 0;
        }

        return list;
    }

    public final ArrayList<String> getValues() {
        int step = stepCounter + 43;
        stepRemainder = step % 128;

        ArrayList<String> list = values;
        if (step % 2 != 0) {
            ((KeyValueLists) null).baseHashCode();
        }
        return list;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The loop length comes from keys alone: values.get(i) throws IndexOutOfBoundsException if
        // values is shorter, and values beyond keys.size() are never printed.
        for (int i = 0; i < keys.size(); i++) {
            int step = stepCounter + 15;
            stepRemainder = step % 128;

            sb.append(keys.get(i));
            // Each pair is written as key, decoded separator, value, decoded terminator; intern()
            // lets repeated calls share one String instance.
            sb.append(decode("", "\0\0\0\0", 1546942253, "", '\u1f2f').intern());
            sb.append(values.get(i));
            sb.append(decode("", "\0\0\0\0", 1698356156, "", '\u300d').intern());

            int next = stepCounter + 3;
            stepRemainder = next % 128;
        }
        return sb.toString();
    }

    /**
     * Decodes an inline constant by XOR-ing it with a rolling state that
     * StringUtil advances for every character.
     */
    private static String decode(String cipherText, String key, int keyShift, String state, char stateMask) {
        // A null argument leaves its char array null, and the cloning and length reads below need
        // all three arrays.
        char[] stateChars = null;
        if (state != null) {
            int step = stepRemainder + 81;
            stepCounter = step % 128;
            stateChars = state.toCharArray();
            if (step % 2 == 0) {
                int fault = 61 / 0;
            }
        }

        char[] keyChars = null;
        if (key != null) {
            keyChars = key.toCharArray();
            int step = stepCounter + 21;
            stepRemainder = step % 128;
        }

        char[] cipherChars = null;
        if (cipherText != null) {
            int step = stepCounter + 51;
            stepRemainder = step % 128;
            cipherChars = cipherText.toCharArray();
            if (step % 2 != 0) {
                int length = ((Object[]) null).length;
            }
        }

        char[] workState = stateChars.clone();
        char[] workKey = keyChars.clone();
        // stateMask is XOR-ed into state char 0 and keyShift is added to key char 2, so key needs
        // at least three chars.
        workState[0] = (char) (stateMask ^ workState[0]);
        workKey[2] += (char) keyShift;

        int count = cipherChars.length;
        char[] out = new char[count];
        // For i = 0 the output reads workState[3], for i = 1 workState[0], for i = 2 workState[1],
        // so the state is used as four chars after StringUtil.advance updates it.
        for (int i = 0; i < count; i++) {
            StringUtil.advance(workState, workKey, i);
            out[i] = (char) (cipherChars[i] ^ workState[(i + 3) % 4] ^ seedLong ^ seedInt ^ seedChar);
        }

        String result = new String(out);
        int last = stepCounter + 19;
        stepRemainder = last % 128;
        if (last % 2 != 0) {
            int fault = 7 / 0;
        }
        return result;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
