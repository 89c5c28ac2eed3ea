/*
 * Tracks WebViews for a tracker subclass. Each attached WebView gets a WebViewSession and its own
 * listener, and that listener turns session events (JavaScript messages, callback results, page
 * start and finish) into JSON records passed on with a fresh state from createState. The first
 * attached WebView's session becomes the active one, which supplies getWebView and the connector
 * state for events from every view. Layout changes, page finishes, one JavaScript command and
 * attach itself all lead to checkUrl, which hands a loading WebView to the UrlFilter when load
 * tracking is on. init sets the flags and filter that attach and checkUrl read, and clearSessions
 * undoes every attach.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class WebViewTracker<T> extends BaseTracker implements View.OnLayoutChangeListener {

    // tables for the obfuscated string constants
    private static boolean decodeFromChars = true;
    private static boolean decodeFromBytes = true;
    /**
     * Subtracted from each looked-up table entry in decode.
     */
    private static int decodeShift = 48;
    private static char[] decodeTable = {};
    private static char[] messageTable = {};
    /**
     * Multiplied by the character index and XORed into each messageTable entry in decodeMessage.
     */
    private static long messageKey = 7666128027075778275L;

    /**
     * Weak keys let a WebView be garbage-collected while attached, and its entry then drops out of
     * the map.
     */
    private Map<WebView, WebViewSession> sessions = new WeakHashMap<>();
    /**
     * Holds every listener created by attach so that clearSessions can detach them all.
     */
    private List<WebViewListener> listeners = new ArrayList<>();
    /**
     * Set only by the first attach after construction or clearSessions, and never replaced by
     * later views.
     */
    WebViewSession activeSession;

    List<String> allowedPrefixes;
    boolean enabled;

    private boolean cacheEnabled;
    private boolean trackLoads;
    private UrlFilter urlFilter;
    /**
     * Called once per reported event, so each record gets its own state object.
     */
    abstract T createState(WebView webView);
    private String tagName;
    /**
     * Until this runs, the booleans keep Java defaults (false) and urlFilter is null, so attach
     * creates sessions with caching off and checkUrl skips the filter.
     */
    final void init(String urlPrefix, List<String> allowedPrefixes, boolean trackLoads, boolean cacheEnabled, boolean enabled) {
        this.trackLoads = trackLoads;
        this.cacheEnabled = cacheEnabled;
        urlFilter = new UrlFilter(urlPrefix);
        this.enabled = enabled;
        this.allowedPrefixes = allowedPrefixes;
    }

    public final void clearSessions() {
        // Removes each tracked listener from each session before the list is cleared, then resets
        // activeSession so the next attach becomes active.
        for (WebView wv : sessions.keySet()) {
            wv.removeOnLayoutChangeListener(this);
            WebViewSession session = sessions.get(wv);
            for (WebViewListener listener : listeners) {
                session.removeListener(listener);
            }
        }
        listeners.clear();
        activeSession = null;
        sessions.clear();
    }

    public final WebView getWebView() {
        return activeSession == null ? null : activeSession.getWebView();
    }

    public final void attach(WebView webView) {
        if (webView == null) {
            return;
        }

        // A null view or one already in sessions is ignored, so repeated attach calls add no
        // second listener.
        if (sessions.containsKey(webView)) {
            return;
        }

        WebViewSession session = WebViewSession.getInstance(webView, decode(null, 127, null, "").intern(), cacheEnabled);
        if (activeSession == null) {
            activeSession = session;
        }
        sessions.put(webView, session);

        WebViewListener listener = new WebViewListener() {

            @Override
            public void onJavaScriptMessage(WebView wv, String aProtocol, String msg) {
                // Splits at the first '?', so msg must contain one; "a?b?c" gives command "a" and
                // func "b?c".
                final String command = msg.substring(0, msg.indexOf('?'));
                final String func = msg.substring(msg.indexOf('?') + 1);

                final JSONObject jsonParams;
                // The first command only rechecks the URL; the other branches parse func with
                // decodeParams, which returns an empty object instead of null on bad input.
                if (command.equals(decodeMessage(0, '\u4ea9', 6).intern())) {
                    checkUrl(wv);

                } else if (command.equals(decodeMessage(6, '\ub4e0', 6).intern())) {
                    jsonParams = decodeParams(func);
                    addAttachState(jsonParams, wv, createState(wv));

                } else if (command.equals(decodeMessage(12, '\0', 6).intern())) {
                    jsonParams = decodeParams(func);
                    attachConnectorState(jsonParams, wv, getConnectorState(), createState(wv));

                } else if (command.equals(decodeMessage(18, '\0', 6).intern())) {
                    jsonParams = decodeParams(func);
                    // Same as the earlier attach-state branch except that KEY_ID is dropped first.
                    jsonParams.remove(JsonKeys.KEY_ID);
                    addAttachState(jsonParams, wv, createState(wv));

                } else if (command.equals(decodeMessage(24, '\0', 6).intern())) {
                    jsonParams = decodeParams(func);
                    // optString turns any missing field into an empty string, so all four
                    // arguments are non-null.
                    TracebackLogger.logError(
                            jsonParams.optString(decodeMessage(30, '\0', 6).intern()),
                            jsonParams.optString(decodeMessage(36, '\0', 6).intern()),
                            jsonParams.optString(decodeMessage(42, '\u1cbd', 6).intern()),
                            jsonParams.optString(decodeMessage(48, '\0', 6).intern())
                    );
                }
            }

            @Override
            public void onCallbackResult(WebView wv, String result, boolean isJsonResult) {
                if (enabled) {
                    // A null or empty prefix list lets every result through; otherwise the break
                    // dispatches a result only once even if several prefixes match.
                    if (allowedPrefixes != null && !allowedPrefixes.isEmpty()) {
                        for (String prefix : allowedPrefixes) {
                            if (result.startsWith(prefix)) {
                                dispatchCallback(wv, result, isJsonResult);
                                break;
                            }
                        }
                    } else {
                        dispatchCallback(wv, result, isJsonResult);
                    }
                }
            }

            private void dispatchCallback(WebView wv, String result, boolean isJsonResult) {
                final JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(JsonKeys.KEY_REQUEST_URL, result);
                    // KEY_IS_JSON_RESPONSE is written only when true, so readers must treat its
                    // absence as false.
                    jsonObject.put(JsonKeys.KEY_STYPE, decodeMessage(54, '\ufe23', 3).intern());
                    jsonObject.put(JsonKeys.KEY_ORIGINAL_URL, wv.getOriginalUrl());

                    if (isJsonResult) {
                        jsonObject.put(JsonKeys.KEY_IS_JSON_RESPONSE, true);
                    }
                } catch (JSONException e) {
                    // On failure the partly filled object is still passed to addEntry below.
                    Logger.logError(decodeMessage(57, '\0', 16).intern(), decodeMessage(73, '\0', 27).intern() + e.getLocalizedMessage());
                }
                // Connector state always comes from the active session, even when wv belongs to
                // another session.
                addEntry(jsonObject, wv, getConnectorState(), createState(wv));
            }

            @Override
            public void onPageFinished2(WebView webView) {
                checkUrl(webView);
            }

            @Override
            public void onPageStarted2(WebView webView, String url) {
                try {
                    final JSONObject customTags = new JSONObject();
                    customTags.put(JsonKeys.KEY_CT_URL, url);
                    customTags.put(JsonKeys.KEY_CT_SRC, JsonKeys.CT_SRC_TYPE_WEB);

                    final JSONObject eventData = new JSONObject();
                    eventData.put(JsonKeys.KEY_CUSTOM_TAGS_EVENT, customTags);
                    // The URL is nested as custom tags under KEY_CUSTOM_TAGS_EVENT, and any
                    // exception is logged rather than thrown back into the session.
                    prepareParamsWithState(eventData, webView, this, createState(webView));

                } catch (Exception e) {
                    TracebackLogger.logException(decodeMessage(57, '\0', 16).intern(), decodeMessage(100, '\0', 29).intern(), e);
                }
            }
        };

        listeners.add(listener);
        session.addListener(listener);

        // Checks at once so a page already loading at attach time is not missed.
        checkUrl(webView);

        webView.addOnLayoutChangeListener(this);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        try {
            // Catching Throwable keeps tracker errors out of the layout pass; views not attached
            // through attach are ignored.
            if (!(v instanceof WebView)) {
                return;
            }

            WebView webView = (WebView) v;
            if (!sessions.containsKey(webView)) {
                return;
            }

            checkUrl(webView);
        } catch (Throwable e) {
            TracebackLogger.logException(decode(null, 127, null, "").intern(), decode(null, 127, null, "").intern(), e);
        }
    }

    /**
     * A null list is ignored, and each element goes through attach, so null or repeated entries
     * are skipped.
     */
    public final void attachAll(List<WebView> webViewList) {
        if (webViewList != null) {
            for (WebView wv : webViewList) {
                attach(wv);
            }
        }
    }

    final void checkUrl(WebView webView) {
        // Expects webView to be in sessions; the filter is reached only when load tracking is on
        // and the session reports a page loading.
        WebViewSession session = sessions.get(webView);
        if (trackLoads && session.isPageLoading()) {
            urlFilter.attach(webView);
        }
    }

    private static JSONObject decodeParams(String params) {
        try {
            // Input without the expected leading character, an empty decoded string or any parse
            // error all fall through to a new empty JSONObject.
            if (params.startsWith(decode(null, 127, null, "").intern())) {
                // remove the prefix character before URL-decoding
                params = params.substring(1);

                params = URLDecoder.decode(params, decode(null, 127, null, "").intern());

                // check empty string
                if (!TextUtils.isEmpty(params)) {
                    return new JSONObject(params);
                }
            }
        } catch (Exception e) {
            Logger.logErrorSilently(decode(null, 127, null, "").intern(), decode(null, 127, null, "").intern(), e);
        }

        return new JSONObject();
    }

    public final void setTagName2(String tagName) {
        this.tagName = tagName;
    }

    @Override
    public final String getTagName(Object o) {
        return tagName;
    }

    @Override
    public final void prepareParams(JSONObject json, Object client, Object state) {
        final WebView webView = (WebView) client;
        // KEY_ID is removed before the base class prepares the record; the cast to T is unchecked.
        json.remove(JsonKeys.KEY_ID);
        super.prepareParams(json, webView, (T) state);
    }

    @Override
    public final void onParamsReady(JSONObject json, Object client, Object state) {
        final WebView webView = (WebView) client;
        // Routes ready records through addAttachState so that they all get the window-token flag
        // before reaching the base class.
        addAttachState(json, webView, (T) state);
    }

    public final void addAttachState(JSONObject json, WebView client, T state) {
        if (client != null) {
            try {
                // Stores whether the view currently has a window token; a JSONException only skips
                // this flag, and the record is still forwarded.
                json.put(JsonKeys.KEY_HAS_ERROR, client.getWindowToken() != null);
            } catch (JSONException e) {
                // unlikely
            }
        }
        super.onParamsReady(json, client, state);
    }

    private ConnectorState getConnectorState() {
        // Null until the first attach, or after clearSessions.
        if (activeSession == null) {
            return null;
        }
        return activeSession.getConnectorState();
    }

    // decodes an obfuscated string constant of this class
    private static String decode(String chars, int offset, int[] codes, String encoded) {
        // Reads the input backwards, maps each code through decodeTable with the offset applied
        // and subtracts decodeShift; which input is used depends on the two flags, and with both
        // as initialized the byte branch is taken.
        try {
            byte[] bytes = encoded != null ? encoded.getBytes("") : null;
            char[] charArray = chars != null ? chars.toCharArray() : null;
            char[] table = decodeTable;
            int shift = decodeShift;
            if (decodeFromBytes) {
                int length = bytes.length;
                char[] result = new char[length];
                for (int i = 0; i < length; i++) {
                    result[i] = (char) (table[bytes[length - 1 - i] + offset] - shift);
                }
                return new String(result);
            }
            if (decodeFromChars) {
                int length = charArray.length;
                char[] result = new char[length];
                for (int i = 0; i < length; i++) {
                    result[i] = (char) (table[charArray[length - 1 - i] - offset] - shift);
                }
                return new String(result);
            }
            int length = codes.length;
            char[] result = new char[length];
            for (int i = 0; i < length; i++) {
                result[i] = (char) (table[codes[length - 1 - i] - offset] - shift);
            }
            return new String(result);
        } catch (Throwable e) {
            // Rethrows any failure unchanged, checked or not, without declaring it.
            throw sneakyThrow(e);
        }
    }

    // decodes an obfuscated string constant of the WebView listener
    private static String decodeMessage(int offset, char key, int length) {
        // Reads length consecutive table entries from offset, so offset 6 and length 6 use entries
        // 6 through 11.
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (int) (messageTable[offset + i] ^ i * messageKey ^ key);
        }
        return new String(result);
    }

    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast is erased, so the original throwable propagates; the RuntimeException return
        // type only lets callers write throw.
        throw (E) thrown;
    }
}
