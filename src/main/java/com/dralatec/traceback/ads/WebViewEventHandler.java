/*
 * Turns WebView ad listener calls into router events. Every invoke overload, typed or taking
 * Object parameters, hands its JSON data, WebView, optional callback and Activity to sendScript
 * along with a decoded event name. sendScript puts a second decoded string in front of that name
 * and calls dispatchEvent with this instance's synchronous flag. The static counters stateA and
 * stateB are shared by all instances and rewritten on every call, but the dispatched name and
 * arguments never depend on them.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.webkit.WebView;

import java.util.Arrays;

import org.json.JSONObject;

final  class WebViewEventHandler extends InterstitialAdListener2 {
    /**
     * Key handed to CharMixer2.mix and reused in decodeString, where each position past the fourth
     * also mixes in (index - 4) times this value.
     */
    private static long xorKey = -2768179737866036982L;
    // Counters that drive the opaque branches below.
    private static int stateB = 0;
    /**
     * Each write stores a non-negative sum modulo 128, so both counters stay within 0..127. For
     * example, with stateB at 0 the first four-argument invokeScript sets stateA to 57. The writes
     * are unsynchronized, so calls on different threads can interleave them.
     */
    private static int stateA = 1;

    /**
     * Receives every dispatch built by sendScript.
     */
    private AdEventRouter bridge;
    /**
     * Passed as the second dispatchEvent argument and set only in the constructor, so each
     * instance always dispatches in the same mode.
     */
    private boolean synchronous;

    WebViewEventHandler(AdEventRouter bridge, boolean synchronous) {
        super();
        this.bridge = bridge;
        this.synchronous = synchronous;
    }

    @Override
    public final void invokeScript(JSONObject data, Object webview, Object component) {
        int j = stateB;
        int k = j + 57;
        stateA = k % 128;
        int l = k % 2;
        // The Object parameters are cast here, so a non-WebView or non-Activity argument throws
        // ClassCastException before any dispatch. A null passes the cast and ends up in the
        // argument list.
        sendScript(decodeString("").intern(), data, (WebView) webview, null, (Activity) component);
        int i1 = stateB;
        int j1 = i1 + 123;
        stateA = j1 % 128;
        int k1 = j1 % 2;
        if (k1 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final void invokeScript(JSONObject data, Object webview, Object callback, Object component) {
        int j = stateA;
        int k = j + 59;
        stateB = k % 128;
        int l = k % 2;
        // Follows the same path as the three-argument form, except the callback object is
        // forwarded uncast as the third list element instead of null.
        sendScript(decodeString("").intern(), data, (WebView) webview, callback, (Activity) component);
        int i1 = stateA;
        int j1 = i1 + 29;
        stateB = j1 % 128;
        int k1 = j1 % 2;
        if (k1 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final void invokeCallback(JSONObject data, Object webview, Object component) {
        int i = stateA;
        int j = i + 65;
        stateB = j % 128;
        int k = j % 2;
        // With no callback parameter, this variant puts null in the callback slot of the
        // dispatched list.
        sendScript(decodeString("").intern(), data, (WebView) webview, null, (Activity) component);
        int i1 = stateB;
        int j1 = i1 + 39;
        stateA = j1 % 128;
        int k1 = j1 % 2;
    }

    @Override
    public final void invokeError(JSONObject data, Object webview, Object component) {
        int i = stateA;
        int j = i + 93;
        stateB = j % 128;
        int k = j % 2;
        sendScript(decodeString("").intern(), data, (WebView) webview, null, (Activity) component);
        int i1 = stateA;
        int j1 = i1 + 79;
        stateB = j1 % 128;
        int k1 = j1 % 2;
    }

    @Override
    public final void invokeError(JSONObject data, Object webview, Object callback, Object component) {
        int i = stateB;
        int j = i + 65;
        stateA = j % 128;
        int k = j % 2;
        // The callback here stays an untyped Object all the way into the list, so the router
        // receives whatever the caller passed.
        sendScript(decodeString("").intern(), data, (WebView) webview, callback, (Activity) component);
        int i1 = stateB;
        int j1 = i1 + 15;
        stateA = j1 % 128;
        int k1 = j1 % 2;
    }

    @Override
    public final void invokeCancel(JSONObject data, Object webview, Object component) {
        int j = stateA;
        int k = j + 79;
        stateB = k % 128;
        int l = k % 2;
        // Casts happen while the arguments are evaluated, so a bad webview or component stops the
        // call before sendScript runs.
        sendScript(decodeString("").intern(), data, (WebView) webview, null, (Activity) component);
        int i1 = stateB;
        int j1 = i1 + 53;
        stateA = j1 % 128;
        int k1 = j1 % 2;
        if (k1 == 0) {
            int quotient = 21 / 0;
        }
    }

    @Override
    public final void invokeCancel(JSONObject data, Object webview, Object callback, Object component) {
        int i = stateA;
        int j = i + 101;
        stateB = j % 128;
        int k = j % 2;
        sendScript(decodeString("").intern(), data, (WebView) webview, callback, (Activity) component);
        int i1 = stateA;
        int j1 = i1 + 73;
        stateB = j1 % 128;
        int k1 = j1 % 2;
    }

    @Override
    public final void invokeEvent(JSONObject data, Object webview, Object component) {
        int j = stateB;
        int k = j + 5;
        stateA = k % 128;
        int l = k % 2;
        sendScript(decodeString("").intern(), data, (WebView) webview, null, (Activity) component);
        int i1 = stateB;
        int j1 = i1 + 83;
        stateA = j1 % 128;
        int k1 = j1 % 2;
        if (k1 == 0) {
            int quotient = 31 / 0;
        }
    }

    @Override
    public final void invokeEvent(JSONObject data, WebView webview, Activity component) {
        int i = stateB;
        int j = i + 81;
        stateA = j % 128;
        int k = j % 2;
        String _tmp = decodeString("");
        // Typed overloads skip the casts and pass the WebView and Activity through unchanged.
        sendScript(_tmp.intern(), data, webview, null, component);
        if (k == 0) {
            int quotient = 23 / 0;
        }
    }

    @Override
    public final void invokeScript(JSONObject data, WebView webview, Activity component) {
        int i = stateA;
        int j = i + 113;
        stateB = j % 128;
        int k = j % 2;
        sendScript(decodeString("").intern(), data, webview, null, component);
        if (k != 0) {
            ((WebViewEventHandler) null).superHashCode();
        }
        int i1 = stateA;
        int j1 = i1 + 53;
        stateB = j1 % 128;
        int k1 = j1 % 2;
    }

    @Override
    public final void invokeScript(JSONObject data, WebView webview, Object callback, Activity component) {
        int j = stateA;
        int k = j + 83;
        stateB = k % 128;
        int l = k % 2;
        // Like the other four-argument forms, this one forwards callback as given, including null.
        sendScript(decodeString("").intern(), data, webview, callback, component);
        int i1 = stateB;
        int j1 = i1 + 85;
        stateA = j1 % 128;
        int k1 = j1 % 2;
        if (k1 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final void invokeCancel(JSONObject data, WebView webview, Object callback, Activity component) {
        int j = stateA;
        int k = j + 59;
        stateB = k % 128;
        int l = k % 2;
        sendScript(decodeString("").intern(), data, webview, callback, component);
        int i1 = stateA;
        int j1 = i1 + 83;
        stateB = j1 % 128;
        int k1 = j1 % 2;
    }

    @Override
    public final void invokeCancel(JSONObject data, WebView webview, Activity component) {
        int i = stateB;
        int j = i + 99;
        stateA = j % 128;
        int k = j % 2;
        String _tmp = decodeString("");
        // The name is decoded fresh on every call; nothing caches it between dispatches.
        sendScript(_tmp.intern(), data, webview, null, component);
        int i1 = stateA;
        int j1 = i1 + 87;
        stateB = j1 % 128;
        int k1 = j1 % 2;
    }

    @Override
    public final void invokeError(JSONObject data, WebView webview, Activity component) {
        int i = stateB;
        int j = i + 83;
        stateA = j % 128;
        int k = j % 2;
        sendScript(decodeString("").intern(), data, webview, null, component);
        if (k == 0) {
            int quotient = 63 / 0;
        }
    }

    @Override
    public final void invokeEvent(JSONObject data, WebView webview, Object callback, Activity component) {
        int i = stateA;
        int j = i + 47;
        stateB = j % 128;
        int k = j % 2;
        sendScript(decodeString("").intern(), data, webview, callback, component);
        if (k != 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final void invokeCallback(JSONObject data, WebView webview, Activity component) {
        int i = stateA;
        int j = i + 117;
        stateB = j % 128;
        int k = j % 2;
        String _tmp = decodeString("");
        sendScript(_tmp.intern(), data, webview, null, component);
        if (k != 0) {
            int quotient = 27 / 0;
        }
        int i1 = stateA;
        int j1 = i1 + 7;
        stateB = j1 % 128;
        int k1 = j1 % 2;
        if (k1 != 0) {
            int quotient = 65 / 0;
        }
    }

    /**
     * Appends args to a decoded prefix to form the event name, then dispatches with the deferred
     * flag false. The argument list always has four elements in the order data, WebView, callback,
     * Activity, with null kept where no callback was given. Arrays.asList returns a fixed-size
     * list, so a receiver cannot add or remove entries.
     */
    private void sendScript(String args, JSONObject binaryMessenger, WebView listener, Object access, Activity invoker) {
        StringBuilder stringBuilder15 = new StringBuilder();
        this.bridge.dispatchEvent(stringBuilder15.append(decodeString("").intern()).append(args).toString(), this.synchronous, false, Arrays.asList(binaryMessenger, listener, access, invoker));
        int i1 = stateB;
        int j1 = i1 + 99;
        stateA = j1 % 128;
        int k1 = j1 % 2;
    }

    // Decodes an obfuscated string constant; the first four chars of the mixed buffer are the key.
    private static String decodeString(String target) {
        Object source = target;
        int i = stateA;
        int j = i + 63;
        stateB = j % 128;
        int k = j % 2;
        // A null target reaches mix as null; otherwise its characters are passed in.
        if (target != null) {
            source = target.toCharArray();
            int i1 = stateA;
            int j1 = i1 + 11;
            stateB = j1 % 128;
            j1 = j1 % 2;
        }
        // The mixed buffer needs at least four chars. With fewer, the loop is skipped and the
        // String constructor below throws because the count is negative.
        char[] dataArray = CharMixer2.mix(xorKey, (char[]) source);

        for (int index = 4; index < dataArray.length; index++) {
            int i1 = stateA;
            int j1 = i1 + 81;
            stateB = j1 % 128;
            j1 = j1 % 2;

            // The int XOR of the two chars is widened to long before the key term is applied, and
            // the char cast keeps only the low 16 bits. For index 6 this combines key char 2 with
            // 2 * xorKey. Key chars at 0..3 are never rewritten, so each step reads the original
            // key regardless of loop order.
            dataArray[index] = (char) (dataArray[index] ^ dataArray[(index % 4)] ^ (index - 4) * xorKey);

        }

        // Drops the four key chars and returns the remaining length minus four characters.
        return new String(dataArray, 4, dataArray.length - 4);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
