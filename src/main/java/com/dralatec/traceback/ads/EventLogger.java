package com.dralatec.traceback.ads;

import android.text.TextUtils;

import com.dralatec.traceback.Advertising;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds event payloads from a name, an ad type and extra data and hands them to an {@link AdEventDispatcher}.
 */
public final class EventLogger {

    private final AdEventDispatcher dispatcher;

    public EventLogger(AdEventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public final void sendPrimary(String uin, Advertising.AdType adtype, JSONObject extra) {
        JSONObject adData = buildPayload(uin, adtype, extra);
        dispatcher.onAdDisplayed(adData);
    }

    public final void sendSecondary(String uin, Advertising.AdType adtype, JSONObject extra) {
        JSONObject adData = buildPayload(uin, adtype, extra);
        dispatcher.onAdRefreshed(adData);
    }

    public final void sendTertiary(String uin, Advertising.AdType adtype, JSONObject extra) {
        JSONObject adData = buildPayload(uin, adtype, extra);
        dispatcher.onAdCompleted(adData);
    }

    public final void sendQuaternary(String uin, Advertising.AdType adtype, JSONObject extra) {
        JSONObject adData = buildPayload(uin, adtype, extra);
        dispatcher.onAdClosed(adData);
    }

    private static JSONObject buildPayload(String uin, Advertising.AdType adtype, JSONObject extra) {
        JSONObject adData = new JSONObject();
        try {
            String ref = extra.optString(EventKeys.stringConstant046);
            if (TextUtils.isEmpty(ref)) {
                ref = Integer.toHexString((uin + adtype).hashCode());
            }
            adData.put(EventKeys.stringConstant046, ref);
            adData.put(EventKeys.stringConstant020, uin);
            adData.put(EventKeys.stringConstant022, decodeChars(9, "", (byte)93).intern());
            adData.put(EventKeys.stringConstant044, adtype.getValue());
            adData.put(decodeChars(6, "", (byte)101).intern(), true);
        } catch (JSONException e) {
            JSONObject cloned = JsonMerger.copyJson(extra);
            cloned.remove(EventKeys.stringConstant021);
            JsonMerger.mergeJson(cloned, adData);
            return cloned;
        }

        JSONObject cloned = JsonMerger.copyJson(extra);
        cloned.remove(EventKeys.stringConstant021);
        JsonMerger.mergeJson(cloned, adData);
        return cloned;
    }

    private static char[] alphabet = {};
    private static char offset = '\u0004';

    // Decodes char pairs through a grid of key table cells; equal pairs and an odd trailing char are only shifted back by foldMask.
    private static String decodeChars(int count, String token, byte foldMask) {
        char[] source = token != null ? token.toCharArray() : null;
        char[] keyTable = alphabet;
        char overflow = offset;
        char[] decoded = new char[count];

        if (count % 2 != 0) {
            count--;
            decoded[count] = (char) (source[count] - foldMask);
        }

        if (count > 1) {
            int idx = 0;

            while (idx < count) {
                char leftVal = source[idx];
                char rightVal = source[idx + 1];
                if (leftVal != rightVal) {
                    int leftRow = CharGrid.rowOf(leftVal, overflow);
                    int leftCol = CharGrid.columnOf(leftVal, overflow);
                    int rightRow = CharGrid.rowOf(rightVal, overflow);
                    int rightCol = CharGrid.columnOf(rightVal, overflow);

                    if (leftCol == rightCol) {
                        int altLeft = CharGrid.shift(leftRow, overflow);
                        int altRight = CharGrid.shift(rightRow, overflow);
                        decoded[idx] = keyTable[CharGrid.cellIndex(altLeft, leftCol, overflow)];
                        decoded[idx + 1] = keyTable[CharGrid.cellIndex(altRight, rightCol, overflow)];
                    } else if (leftRow == rightRow) {
                        int altLeft = CharGrid.shift(leftCol, overflow);
                        int altRight = CharGrid.shift(rightCol, overflow);
                        decoded[idx] = keyTable[CharGrid.cellIndex(leftRow, altLeft, overflow)];
                        decoded[idx + 1] = keyTable[CharGrid.cellIndex(rightRow, altRight, overflow)];
                    } else {
                        int swapLeft = CharGrid.cellIndex(leftRow, rightCol, overflow);
                        int swapRight = CharGrid.cellIndex(rightRow, leftCol, overflow);
                        decoded[idx] = keyTable[swapLeft];
                        decoded[idx + 1] = keyTable[swapRight];
                    }
                } else {
                    char unmasked = (char) (leftVal - foldMask);
                    decoded[idx] = unmasked;
                    char unmaskedRight = (char) (rightVal - foldMask);
                    decoded[idx + 1] = unmaskedRight;
                }
                idx += 2;
            }
        }

        return new String(decoded);
    }
}
