package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import org.json.JSONException;
import org.json.JSONObject;

final class AdManager$15$4 extends SafeRunnable {
    private static boolean useChars = true;
    private static int shift = 248;
    private static boolean useBytes = true;
    private static char[] table = {};
    private final AdManager$15 parent;

    AdManager$15$4(AdManager$15 parent) {
        this.parent = parent;
    }

    // Decodes an obfuscated string by reverse lookup in the char table.
    private static String decodeString(int[] codes, int offset, String chars, String bytes) {
        try {
            byte[] byteCodes = bytes != null ? bytes.getBytes("") : null;
            char[] charCodes = chars != null ? chars.toCharArray() : null;
            char[] lookup = table;
            int base = shift;
            if (useBytes) {
                int length = byteCodes.length;
                char[] result = new char[length];
                for (int i = 0; i < length; i++) {
                    result[i] = (char) (lookup[byteCodes[length - 1 - i] + offset] - base);
                }
                return new String(result);
            }
            if (!useChars) {
                int length = codes.length;
                char[] result = new char[length];
                for (int i = 0; i < length; i++) {
                    result[i] = (char) (lookup[codes[length - 1 - i] - offset] - base);
                }
                return new String(result);
            }
            int length = charCodes.length;
            char[] result = new char[length];
            for (int i = 0; i < length; i++) {
                result[i] = (char) (lookup[charCodes[length - 1 - i] - offset] - base);
            }
            return new String(result);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override // com.dralatec.traceback.SafeRunnable
    public final void safeRun() {
        this.parent.tracker.flush();
        HandlerUtils.runOnMainThread(new AdManagerHandler$3(AdManager.access$4400(this.parent.manager), this.parent.key, AdEvents.AdEventType.STARTED));
        Logger.logDebug2(decodeString(null, 127, null, "").intern(), this.parent.tracker.getName() + decodeString(null, 127, null, "").intern());
    }

    @Override // com.dralatec.traceback.SafeRunnable
    public final void onThrowableCaught(Throwable throwable) {
        try {
            JSONObject state = (JSONObject) AdManager.access$3700(this.parent.manager).get(this.parent.tracker.getToken());
            state.put(decodeString(null, 127, null, "").intern(), false);
        } catch (JSONException e) {
            Logger.logException(decodeString(null, 127, null, "").intern(), decodeString(null, 127, null, "").intern(), e);
        }
        HandlerUtils.runOnMainThread(new AdManagerHandler$5(AdManager.access$4400(this.parent.manager), this.parent.key, AdEvents.AdStatusType.START_FAILED));
        TracebackLogger.logErrorDetailed(decodeString(null, 127, null, "").intern(), decodeString(null, 127, null, "").intern() + this.parent.tracker.getName() + decodeString(null, 127, null, "").intern(), throwable, true, true, true);
        Logger.logError2(decodeString(null, 127, null, "").intern(), decodeString(null, 127, null, "").intern() + this.parent.tracker.getName() + decodeString(null, 127, null, "").intern());
    }
}
