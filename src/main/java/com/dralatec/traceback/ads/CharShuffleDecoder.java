package com.dralatec.traceback.ads;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps a single string into a JSON object and hands it to an EventSink.
 */
public final class CharShuffleDecoder {

    private static int stepRemainder;
    private static int stepCounter = 1;

    private static char[] charTable = {};

    public static void sendReport(String json, EventSink out)
            throws UnsupportedEncodingException {
        JSONObject entry = new JSONObject();
        try {
            entry.put(decode("", new int[]{}, false).intern(), json);
            out.sendEvent(decode("", new int[]{}, false).intern(), entry);
        } catch (JSONException err) {
            Logger.logError(decode(null, new int[]{}, true).intern(),
                    decode("", new int[]{}, false).intern(), err);
            return;
        }
        int step = stepRemainder + 113;
        stepCounter = step % 128;
    }

    private static String decode(String bitString, int[] params, boolean reverse)
            throws UnsupportedEncodingException {
        byte[] bits = bitString != null ? bitString.getBytes("") : null;

        // Extract the four decoding parameters
        int start = params[0];      // start offset in the char table
        int count = params[1];      // number of characters to decode
        int subtrahend = params[2]; // amount subtracted from every char at the end
        int rotation = params[3];   // left rotation amount

        char[] table = charTable;
        char[] out = new char[count];
        System.arraycopy(table, start, out, 0, count);

        // Rebuild each char from the previous one and its bit
        if (bits != null) {
            char[] result = new char[count];
            char prev = '\0';
            for (int i = 0; i < count; i++) {
                if (bits[i] == 1) {
                    int step = stepCounter + 7;
                    stepRemainder = step % 128;
                    result[i] = (char) ((out[i] << 1) + 1 - prev);
                } else {
                    result[i] = (char) ((out[i] << 1) - prev);
                    int step = stepCounter + 89;
                    stepRemainder = step % 128;
                }
                prev = result[i];
            }
            out = result;
        }

        // Apply left rotation by rotation characters
        if (rotation > 0) {
            char[] tmp = new char[count];
            System.arraycopy(out, 0, tmp, 0, count);
            int tail = count - rotation;
            System.arraycopy(tmp, 0, out, tail, rotation);
            System.arraycopy(tmp, rotation, out, 0, tail);

            int step = stepCounter + 121;
            stepRemainder = step % 128;
        }

        // Reverse the string
        if (reverse) {
            char[] reversed = new char[count];
            for (int i = 0; i < count; i++) {
                reversed[i] = out[count - i - 1];
            }
            out = reversed;
        }

        // Subtract the offset from every character
        if (subtrahend > 0) {
            int step = stepCounter + 63;
            stepRemainder = step % 128;

            for (int idx = 0; idx < count; idx++) {
                out[idx] -= params[2];
            }
        }

        return new String(out);
    }
}
