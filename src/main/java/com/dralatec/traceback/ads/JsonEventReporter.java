package com.dralatec.traceback.ads;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Packs an event name, a numeric value and a detail string into a JSON
 * object and hands it to the supplied EventSink.
 */
public final class JsonEventReporter {

    private static int stepRemainder;
    private static int stepCounter = 1;
    private static int charOffset = 101;

    /**
     * Builds and submits a JSON payload for the given event.
     */
    public static void reportEvent(String eventTag, double numericValue, String detail, EventSink out) {
        JSONObject doc = new JSONObject();

        try {
            doc.put(decode("", false, 3, 208, 4).intern(), eventTag);
            doc.put(decode("", false, 3, 207, 5).intern(), numericValue);
            doc.put(decode("", false, 3, 212, 4).intern(), detail);

            out.sendEvent(decode("", false, 1, 206, 13).intern(), doc);

        } catch (JSONException err) {
            Logger.logError(decode("", false, 11, 198, 15).intern(),
                    decode("", true, 9, 193, 23).intern(), err);
            return;
        }
        int step = stepCounter + 25;
        stepRemainder = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Decodes an inline constant: shifts each char, rotates the result
     * and optionally reverses it.
     */
    private static String decode(String encoded, boolean reverse, int rotation, int addend, int length) {
        char[] chars = null;
        int step = stepCounter + 1;
        int remainder = step % 128;
        stepRemainder = remainder;
        if (encoded != null) {
            remainder += 45;
            stepCounter = remainder % 128;
            chars = encoded.toCharArray();
            if (remainder % 2 == 0) {
                ((JsonEventReporter) null).baseHashCode();
            }
            int next = stepRemainder + 45;
            stepCounter = next % 128;
        }

        // Shift every character by the given amount
        char[] raw = new char[length];
        for (int idx = 0; idx < length; idx++) {
            raw[idx] = (char) (chars[idx] + addend);
            raw[idx] -= charOffset;
        }

        // Rotate left by the given number of characters
        if (rotation > 0) {
            char[] intermediate = new char[length];
            System.arraycopy(raw, 0, intermediate, 0, length);
            int tail = length - rotation;
            System.arraycopy(intermediate, 0, raw, tail, rotation);
            System.arraycopy(intermediate, rotation, raw, 0, tail);
        }

        // Reverse
        if (reverse) {
            int next = stepRemainder + 39;
            stepCounter = next % 128;
            char[] reversed = new char[length];
            for (int idx = 0; idx < length; idx++) {
                reversed[idx] = raw[length - idx - 1];
            }
            raw = reversed;
        }

        return new String(raw);
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
