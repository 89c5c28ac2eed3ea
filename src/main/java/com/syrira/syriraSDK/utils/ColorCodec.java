/*
 * Builds a compact text code from color strings by reducing each color to characters from a fixed
 * table, then concatenating and caching the pieces. Callers fill the public colors list before
 * calling encode; toHex is a separate static helper.
 */
package com.syrira.syriraSDK.utils;

import android.graphics.Color;
import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;

public final class ColorCodec {
    private int nextCode = 1;
    /**
     * Maps codes to characters: A-Z are 1-26, a-z 27-52, digits 53-62, then ! * $ @ as 63-66; a
     * code with no entry yields 0.
     */
    private SparseIntArray charByCode = new SparseIntArray();
    private SparseIntArray codeByChar = new SparseIntArray();
    private String cached;
    public List<String> colors = new ArrayList<>();

    public ColorCodec() {
        populateTables();
    }

    public static String toHex(byte[] bytes) {
        StringBuffer buff = new StringBuffer();
        for (byte aByte : bytes) {
            // Masking drops the sign, so byte -1 becomes 255 and prints as ff; values below 16 get
            // a leading zero, e.g. 10 gives 0a.
            int intVal = aByte & 0xff;
            if (intVal < 0x10) {
                buff.append("0");
            }
            buff.append(Integer.toHexString(intVal));
        }
        return buff.toString();
    }

    private void populateTables() {
        for (int code = 0; code < 26; code++) {
            addCode('A' + code);
        }

        for (int code = 0; code < 26; code++) {
            addCode('a' + code);
        }

        for (int code = 0; code < 10; code++) {
            addCode('0' + code);
        }

        addCode('!');
        addCode('*');
        addCode('$');
        addCode('@');
    }

    private void addCode(int object) {
        try {
            charByCode.put(nextCode, object);
            codeByChar.put(object, nextCode++);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    public final String encode() {
        // The result is computed once, and later changes to colors are ignored unless cached is
        // still empty, e.g. when every color failed.
        if (cached == null || cached.isEmpty()) {

            if (colors.size() == 0) return null;
            cached = "";

            for (String c : colors) {
                try {
                    int color = Color.parseColor(c);
                    // The two characters after # are read as a decimal number; non-digits throw
                    // NumberFormatException, an IllegalArgumentException, so that color is
                    // skipped.
                    int alpha = Integer.valueOf(c.substring(1, 3));
                    int red = Color.red(color);
                    int green = Color.green(color);
                    int blue = Color.blue(color);

                    String rgb = "";

                    if (alpha > 0) {
                        rgb = rgb + (char)charByCode.get(alpha);
                    }

                    // Example #01050201: alpha 1 gives A; with red 5, green 2 and blue 1 the loop
                    // prepends A twice while red drops to 3, and red then adds C, giving CAAA.
                    while (blue > 0) {
                        rgb = "" + (char)charByCode.get(blue) + rgb;

                        red -= blue;
                        if (green > blue) {
                            green -= blue;
                            blue = green;
                        }
                        else blue = 0;

                    }

                    rgb = "" + (char)charByCode.get(red) + rgb;
                    cached = cached + rgb;


                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
        return cached;

    }
}
