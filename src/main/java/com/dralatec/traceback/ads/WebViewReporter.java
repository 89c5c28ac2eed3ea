/*
 * Turns each WebView report callback, across many severity-named overloads, into one AdEventRouter
 * event. Each overload casts untyped arguments to WebView and View where needed and decodes a tag.
 * It then calls dispatch, which prefixes a second decoded string and passes the name to
 * AdEventRouter.access$3600. That call also receives the primary flag, false, and a four-entry
 * list of input, WebView, optional value and View. Owner and flag are fixed at construction, so
 * one instance always reports to one router with one flag.
 */
package com.dralatec.traceback.ads;

import android.view.View;
import android.webkit.WebView;

import java.util.Arrays;

import org.json.JSONObject;

final class WebViewReporter extends WebViewEventBase {

    private static int shift = 208;
    private static boolean fromBytes = true;
    private static boolean fromChars = true;
    private static char[] table = {};

    /**
     * Router that receives every event this reporter dispatches.
     */
    private final AdEventRouter owner;
    /**
     * Passed unchanged as the second argument of every report made by this instance.
     */
    private final boolean primary;

    WebViewReporter(AdEventRouter owner, boolean primary) {
        super();
        this.owner = owner;
        this.primary = primary;
    }

    @Override
    public final void reportError(JSONObject inp, Object wv, Object v) {
        // A cast throws ClassCastException when the caller passes another type; null passes
        // through.
        WebView wv2 = (WebView) wv;
        View v2 = (View) v;
        String decoded = decodeString(127, (int[]) null, (String) null, "");
        // Overloads without a value put null in the third list slot.
        dispatch(decoded.intern(), inp, wv2, null, v2);
    }

    @Override
    public final void reportError(JSONObject inp, Object wv, Object value, Object v) {
        WebView wv2 = (WebView) wv;
        View v2 = (View) v;
        String decoded = decodeString(127, (int[]) null, (String) null, "");
        // The extra value sits between the WebView and the View in the reported list.
        dispatch(decoded.intern(), inp, wv2, value, v2);
    }

    @Override
    public final void reportWarning(JSONObject inp, Object wv, Object v) {
        // 1 != 0 is true, so the branch with index 127 is taken.
        if (1 != 0) {
            WebView wv2 = (WebView) wv;
            View v2 = (View) v;
            String decoded = decodeString(127, (int[]) null, (String) null, "");
            dispatch(decoded.intern(), inp, wv2, null, v2);
        } else {
            WebView wv3 = (WebView) wv;
            View v3 = (View) v;
            String decoded = decodeString(71, (int[]) null, (String) null, "");
            dispatch(decoded.intern(), inp, wv3, null, v3);
        }
    }

    @Override
    public final void reportInfo(JSONObject inp, Object wv, Object v) {
        WebView wv2 = (WebView) wv;
        View v2 = (View) v;
        String decoded = decodeString(127, (int[]) null, (String) null, "");
        dispatch(decoded.intern(), inp, wv2, null, v2);
    }

    @Override
    public final void reportInfo(JSONObject inp, Object wv, Object value, Object v) {
        WebView wv2 = (WebView) wv;
        View v2 = (View) v;
        String decoded = decodeString(127, (int[]) null, (String) null, "");
        dispatch(decoded.intern(), inp, wv2, value, v2);
    }

    @Override
    public final void reportDebug(JSONObject inp, Object wv, Object v) {
        // 1 != 0 is true, so index 127 is used here too.
        if (1 != 0) {
            WebView wv2 = (WebView) wv;
            View v2 = (View) v;
            String decoded = decodeString(127, (int[]) null, (String) null, "");
            dispatch(decoded.intern(), inp, wv2, null, v2);
        } else {
            WebView wv3 = (WebView) wv;
            View v3 = (View) v;
            String decoded = decodeString(83, (int[]) null, (String) null, "");
            dispatch(decoded.intern(), inp, wv3, null, v3);
        }
    }

    @Override
    public final void reportDebug(JSONObject inp, Object wv, Object value, Object v) {
        // (char) 10 equals 10, so this condition is false and the else branch with index 127 runs.
        if ((char) 10 != 10) {
            WebView wv2 = (WebView) wv;
            View v2 = (View) v;
            String decoded = decodeString(94, (int[]) null, (String) null, "");
            dispatch(decoded.intern(), inp, wv2, value, v2);
        } else {
            WebView wv3 = (WebView) wv;
            View v3 = (View) v;
            String decoded = decodeString(127, (int[]) null, (String) null, "");
            dispatch(decoded.intern(), inp, wv3, value, v3);
        }
        // (char) 6 equals 6, so the ternary yields 'F' and this test is false.
        if (((char) 6 != 6 ? '\'' : 'F') != 'F'){
            int i = 33 / 0;
        }
    }

    @Override
    public final void reportVerbose(JSONObject inp, Object wv, Object v) {
        // (char) 46 is '.', so the early-return branch is skipped and the index 127 path below
        // runs.
        if ((char) 46 != '.') {
            WebView wv2 = (WebView) wv;
            View v2 = (View) v;
            String decoded = decodeString(34, (int[]) null, (String) null, "");
            dispatch(decoded.intern(), inp, wv2, null, v2);
            return;
        }
        WebView wv3 = (WebView) wv;
        View v3 = (View) v;
        String decoded = decodeString(127, (int[]) null, (String) null, "");
        dispatch(decoded.intern(), inp, wv3, null, v3);
    }

    /**
     * Typed overloads receive WebView and View directly and need no casts.
     */
    @Override
    public final void reportDebug(JSONObject inp, WebView wv, View v) {
        String decoded = decodeString(127, (int[]) null, (String) null, "");
        dispatch(decoded.intern(), inp, wv, null, v);
    }

    @Override
    public final void reportVerbose(JSONObject inp, WebView wv, View v) {
        String decoded = decodeString(127, (int[]) null, (String) null, "");
        dispatch(decoded.intern(), inp, wv, null, v);
    }

    @Override
    public final void reportInfo(JSONObject inp, WebView wv, Object value, View v) {
        String decoded = decodeString(127, (int[]) null, (String) null, "");
        dispatch(decoded.intern(), inp, wv, value, v);
    }

    @Override
    public final void reportDebug(JSONObject inp, WebView wv, Object value, View v) {
        // (char) 74 is 'J', so the index resolves to 127.
        String decoded = decodeString(((char) 74 != 'J' ? 1 : 0) == 0 ? 127 : 62, (int[]) null, (String) null, "");
        dispatch(decoded.intern(), inp, wv, value, v);
    }

    @Override
    public final void reportError(JSONObject inp, WebView wv, View v) {
        String decoded = decodeString(127, (int[]) null, (String) null, "");
        dispatch(decoded.intern(), inp, wv, null, v);
    }

    @Override
    public final void reportInfo(JSONObject inp, WebView wv, View v) {
        String decoded = decodeString(127, (int[]) null, (String) null, "");
        dispatch(decoded.intern(), inp, wv, null, v);
    }

    @Override
    public final void reportWarning(JSONObject inp, WebView wv, Object value, View v) {
        String decoded = decodeString(127, (int[]) null, (String) null, "");
        dispatch(decoded.intern(), inp, wv, value, v);
    }

    @Override
    public final void reportWarning(JSONObject inp, WebView wv, View v) {
        // (char) 0 equals 0, so the index resolves to 127.
        String decoded = decodeString(((char) 0 != 0 ? 80 : 127), (int[]) null, (String) null, "");
        dispatch(decoded.intern(), inp, wv, null, v);
    }

    /**
     * Every overload ends here, so the event name is always the decoded prefix followed by tag.
     */
    private void dispatch(String tag, JSONObject inp, WebView wv, Object value, View v) {
        String decoded = decodeString(127, (int[]) null, (String) null, "");
        // Arrays.asList keeps null entries, so the list always has four items in the order input,
        // WebView, value, View; the fourth argument is always false from this class.
        AdEventRouter.access$3600(this.owner, new StringBuilder().append(decoded.intern()).append(tag).toString(), this.primary, false, Arrays.asList(inp, wv, value, v));
    }

    // Reads the encoded code units back to front and maps each one through the lookup table.
    private static String decodeString(int index, int[] codes, String chars, String bytes) {
        // While fromBytes is true, the byte path is taken first and adds index to each byte; the
        // char and int paths subtract it.
        try {
            byte[] byteCodes = null;
            if (bytes != null) {
                byteCodes = bytes.getBytes("");
            }
            char[] charCodes = null;
            if (chars != null) {
                charCodes = chars.toCharArray();
            }
            if (fromBytes) {
                int length = byteCodes.length;
                char[] result = new char[length];
                for (int j = 0; j < length; j++) {
                    // Example: with length 3, j = 0 reads byteCodes[2], so output is built in
                    // reverse; each char is the table entry minus 208.
                    result[j] = (char) (table[byteCodes[length - 1 - j] + index] - shift);
                }
                return new String(result);
            }
            if (fromChars) {
                int length = charCodes.length;
                char[] result = new char[length];
                for (int j = 0; j < length; j++) {
                    result[j] = (char) (table[charCodes[length - 1 - j] - index] - shift);
                }
                return new String(result);
            }
            // Reached only when both flags are false, and then only the int array is read.
            int length = codes.length;
            char[] result = new char[length];
            for (int j = 0; j < length; j++) {
                result[j] = (char) (table[codes[length - 1 - j] - index] - shift);
            }
            return new String(result);
        } catch (Throwable th) {
            // Failures from decoding propagate unchanged through sneakyThrow.
            throw sneakyThrow(th);
        }
    }

    /**
     * The unchecked cast to T lets a checked throwable leave without a throws clause at call
     * sites.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
