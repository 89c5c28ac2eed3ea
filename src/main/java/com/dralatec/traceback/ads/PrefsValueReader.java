/*
 * Reads one string from the app's private SharedPreferences on first demand and keeps it in a
 * static field for later calls. readStoredValue first settles markerClassName by trying to load a
 * class whose name comes from decodeString, and reads preferences only when that probe succeeded.
 * The file name, key and class names are all built at run time by decodeString from key fields
 * that initTables sets in the static initializer.
 */
package com.dralatec.traceback.ads;

import android.content.Context;

public final class PrefsValueReader {
    private static int seedA;
    private static byte[] byteTable;
    private static int keyA;
    private static int shiftOffset;
    private static int keyB;
    /**
     * Stays null until a lookup stores a value; a missing preference also leaves it null, so the
     * next call repeats the lookup.
     */
    private static String cachedValue;
    private static String markerClassName;
    private static int stateCounter;
    private static short[] shortTable;

    public static String readStoredValue(Context context) {
        // The lookup runs only while cachedValue is null.
        if ((cachedValue == null ? 12 : 21) != 21) {
            int i = stateCounter + 119;
            seedA = i % 128;
            if (i % 2 != 0) {
                // Deliberately throws a NullPointerException
                int length = ((Object[]) null).length;
            }
            // The class probe runs once per process: markerClassName keeps one decoded string when
            // Class.forName loads the class and a different one when it throws.
            if (markerClassName == null) {
                try {
                    Class.forName(decodeString(210783569, -1508749029, (byte) 0, -21, (short) 2).intern());
                    markerClassName = decodeString(210783593, -1508749012, (byte) 0, -42, (short) 23).intern();
                } catch (Throwable e) {
                    markerClassName = decodeString(210783596, -1508749026, (byte) 0, -41, (short) 10).intern();
                }
            }
            // Preferences are read only if the probe stored the success string; mode 0 opens the
            // file privately, and a missing key yields null.
            if ((markerClassName.equals(decodeString(210783593, -1508749012, (byte) 0, -42, (short) 23).intern()) ? 0 : 1) != 1) {
                cachedValue = context.getSharedPreferences(decodeString(210783600, -1508749031, (byte) 0, -38, (short) -100).intern(), 0).getString(decodeString(210783607, -1508749011, (byte) 0, -42, (short) 71).intern(), null);
                stateCounter = (seedA + 115) % 128;
                int i1 = (seedA + 115) % 2;
            }
        }
        String r = cachedValue;
        stateCounter = (seedA + 25) % 128;
        int i2 = (seedA + 25) % 2;
        return r;
    }

    static {
        stateCounter = 1;
        // The keys must be set before anything calls decodeString.
        initTables();
        cachedValue = null;
        markerClassName = null;
        stateCounter = (seedA + 119) % 128;
        if ((seedA + 119) % 2 == 0) {
            int i = 81 / 0;
        }
    }

    // Decodes an obfuscated string from the lookup tables
    private static String decodeString(int offset, int keyIndex, byte mask, int length, short secondShort) {
        StringBuilder s = new StringBuilder();
        int shift = shiftOffset;
        // The output length is the requested length plus shiftOffset, so with a shift of 46 a
        // request of -21 gives 25 chars, and a result of zero or less gives an empty string.
        int length2 = length + shift;
        // A length of -1 means the real length is read from the table
        boolean lengthFromTable = length2 == -1;
        if (lengthFromTable) {
            if (byteTable != null) {
                length2 = (byte) (byteTable[keyA + offset] + shift);
            } else {
                length2 = (short) (shortTable[keyA + offset] + shift);
            }
        }
        if (length2 > 0) {
            // Reading starts at the last slot of the segment: with keyA at -210783569, offset
            // 210783569 and 25 chars, start is 23, and the usual branch moves it down one slot per
            // char.
            int start = offset + length2 - 2 + keyA;
            if (lengthFromTable) {
                stateCounter = (seedA + 85) % 128;
                int j = (seedA + 85) % 2;
                start++;
            }
            // Each later char is the previous char adjusted by one table entry combined with
            // secondShort and mask, so the chars must be produced in order.
            char c2 = (char) (keyB + keyIndex);
            s.append(c2);
            for (int index = 1; index < length2; index++) {
                int next;
                int i;
                if (byteTable != null) {
                    int k = seedA + 35;
                    stateCounter = k % 128;
                    if (k % 2 == 0) {
                        next = start + 102;
                        i = c2 - ((byte) (byteTable[start] << secondShort) & mask);
                    } else {
                        next = start - 1;
                        i = c2 + ((byte) (byteTable[start] + secondShort) ^ mask);
                    }
                } else {
                    next = start - 1;
                    i = c2 + ((short) (shortTable[start] + secondShort) ^ mask);
                }
                c2 = (char) i;
                start = next;
                s.append(c2);
                stateCounter = (seedA + 57) % 128;
                int j = (seedA + 57) % 2;
            }
        }
        return s.toString();
    }

    static void initTables() {
        shiftOffset = 46;
        byteTable = new byte[0];
        keyA = -210783569;
        keyB = 1508749128;
    }
}
