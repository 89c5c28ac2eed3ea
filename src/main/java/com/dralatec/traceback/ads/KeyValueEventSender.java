package com.dralatec.traceback.ads;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps a single value into a JSON object and hands it to a {@link BatchCallback}.
 */
public final class KeyValueEventSender {
    private static char keyA = '\ubbfd';
    private static char keyB = '\u79db';
    private static char keyC = '\uaabb';
    private static char keyD = '\u745c';

    /**
     * Sends {@code sessionInfo} to the batch callback inside a JSON object.
     *
     * @param sessionInfo the value to send
     * @param batchCallback the callback that receives the event
     */
    public static void send(String sessionInfo, BatchCallback batchCallback) {
        JSONObject msg = new JSONObject();
        try {
            msg.put(decodeText("").intern(), sessionInfo);
            batchCallback.onEvent(decodeText("").intern(), msg);
        } catch (JSONException e) {
            Logger.logError(decodeText("").intern(), decodeText("").intern(), e);
        }
    }

    // Decodes an obfuscated string literal; the first decoded char holds the length.
    private static String decodeText(String s) {
        char[] chars = s != null ? s.toCharArray() : null;
        char[] out = new char[chars.length];
        char[] buf = new char[2];
        for (int i = 0; i < chars.length; i += 2) {
            buf[0] = chars[i];
            buf[1] = chars[i + 1];
            CharPairCipher.transform(buf, keyA, keyB, keyC, keyD);
            out[i] = buf[0];
            out[i + 1] = buf[1];
        }
        int len = out[0];
        return new String(out, 1, len);
    }
}
