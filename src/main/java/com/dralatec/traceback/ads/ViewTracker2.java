/*
 * Tracks views automatically by reacting to layout changes. The constructor registers a listener
 * with the ViewTracker singleton; each shown view gets a layout-change listener, and every layout
 * change calls trackView. trackView resolves the host class, checks the current activity and the
 * excluded activity names, then posts a ScanTask, which finds matching views and either attaches
 * them or wraps their WebViews. WebView events then come back through WebViewRelay. The weak maps
 * hold the per-view state, and detach undoes the listener registration.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONObject;

/**
 * Auto view tracking.
 */
public final class ViewTracker2 extends JsHostTab {

    private static char[] decodeTable = {};
    private static int decodeShift = 43;
    private static boolean decodeFromChars = true;
    private static boolean decodeFromBytes = true;

    /**
     * Optional predicate used by isViewAllowed; when null, every view passes.
     */
    ViewPredicate viewFilter;
    /**
     * Use a WeakHashMap so as to prevent leaks. If the key no longer has any hard references to it, the entry will be
     * removed.
     */
    Map<WebView, WebViewTracker> webViewSessions = new WeakHashMap<WebView, WebViewTracker>();

    /**
     * Views and WebViews already hooked up by a scan, keyed weakly so tracked views can still be
     * collected.
     */
    Map<View, ViewTracker2> viewTrackers = new WeakHashMap<View, ViewTracker2>();

    /**
     * Resolved once from settings.className on the first trackView and then cached, so a later
     * applyConfig with a different class name keeps the old class.
     */
    Class hostClass;

    /**
     * Views that currently carry layoutListener, so detach can remove it from each of them.
     */
    private Map<View, View.OnLayoutChangeListener> layoutListeners = new WeakHashMap<View, View.OnLayoutChangeListener>();

    Config settings = new Config();

    /**
     * Scratch list refilled by every ScanTask on a background thread and copied before use.
     */
    List<View> trackedViews = new ArrayList<View>();

    private View.OnLayoutChangeListener layoutListener;

    private ViewVisibilityListener attachListener;

    @Override
    protected final String getName(Object target) {
        return null;
    }

    ViewTracker2(JSONObject config, final ViewPredicate viewFilter) {
        settings = new Config(config);
        this.viewFilter = viewFilter;

        final ViewTracker2 viewWrapper = this;
        // Each layout change of a shown view triggers a new scan; a failure is logged quietly so
        // it does not reach the view system.
        layoutListener = new View.OnLayoutChangeListener() {
            private static long cipherSeed;
            private static char cipherSalt = '\ud007';
            private static int cipherMask;

            @Override
            public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                                       int oldRight, int oldBottom) {
                try {
                    viewWrapper.trackView(v);
                } catch (Throwable t) {
                    TracebackLogger.logQuietly(decrypt("", "", '\ub298', 0, "").intern(),
                            decrypt("", "", '\0', 549186003, "").intern(), t);
                }
            }

            // Stream decryption of the logger's tag and message.
            private static String decrypt(String data, String key, char stateKey, int keyShift, String state) {
                // Each output char is the input char XORed with one of four state chars, advanced
                // per index by StreamCipher, and with the three static fields above; the state's
                // first char and the key's third char are adjusted before the loop.
                char[] stateChars = state != null ? state.toCharArray() : null;
                char[] keyChars = key != null ? key.toCharArray() : null;
                char[] dataChars = data != null ? data.toCharArray() : null;
                char[] stateCopy = stateChars.clone();
                char[] keyCopy = keyChars.clone();
                stateCopy[0] = (char) (stateKey ^ stateCopy[0]);
                keyCopy[2] += (char) keyShift;
                int length = dataChars.length;
                char[] out = new char[length];
                for (int i = 0; i < length; i++) {
                    StreamCipher.advance(stateCopy, keyCopy, i);
                    out[i] = (char) (int) (dataChars[i] ^ stateCopy[(i + 3) % 4] ^ cipherSeed ^ cipherMask ^ cipherSalt);
                }
                return new String(out);
            }
        };
        attachListener = new ViewVisibilityListener() {
            @Override
            public void onViewShown(View v) {
                // The view is also recorded in layoutListeners so that detach can find it later.
                v.addOnLayoutChangeListener(layoutListener);
                layoutListeners.put(v, layoutListener);
            }

            @Override
            public void onViewHidden(View v) {
                v.removeOnLayoutChangeListener(layoutListener);
                layoutListeners.remove(v);
            }
        };
        ViewTracker.getInstance().addListener(attachListener);
    }

    /**
     * Replaces the whole settings object, so any key missing from the new JSON falls back to its
     * default rather than its previous value.
     */
    final void applyConfig(JSONObject config, ViewPredicate viewFilter) {
        this.settings = new Config(config);
        this.viewFilter = viewFilter;
    }

    final void detach() {
        // setCallback, the listener removal and the layout-listener removal together undo what the
        // constructor and scans set up.
        setCallback(null);
        ViewTracker.getInstance().removeListener(attachListener);
        // The keys are copied first because the weak map is cleared before the loop removes each
        // listener.
        Set<View> views = new HashSet<View>(layoutListeners.keySet());
        layoutListeners.clear();
        Iterator<View> iterator = views.iterator();
        while (true) {
            if (!iterator.hasNext()) break;
            iterator.next().removeOnLayoutChangeListener(layoutListener);
        }
    }

    public final void trackView(View view) {
        try {
            if (hostClass == null) hostClass = Class.forName(settings.className);
            Activity activity = LifecycleTracker.getInstance().getCurrentActivity();
            // Without a current activity there is nothing to scan, so the call ends without
            // posting any work.
            if (activity == null) return;

            // If the activity name is in the exclusion rule, return directly.
            if (!settings.classNames.isEmpty()) {
                Activity viewActivity = ViewFinder.getActivity(view);
                if (viewActivity != null && settings.classNames.contains(viewActivity.getClass().getName())) return;
            }

            // The scan itself runs off the calling thread; see ScanTask.
            HandlerUtils.postToBackground(new ScanTask(this, activity, view));
        } catch (Throwable t) {
            // Any failure, including Class.forName not finding the class, is logged together with
            // the configured class name and the error message.
            Logger.logError(decode(null, 127, null, "").intern(), new StringBuilder()
                    .append(decode(null, 127, null, "").intern()).append(settings.className)
                    .append(decode(null, 127, null, "").intern()).append(t.getLocalizedMessage()).toString());
        }
    }

    final boolean isViewAllowed(View view) {
        if (viewFilter != null && !viewFilter.matches(view)) return false;
        return true;
    }

    /**
     * Builds the string back to front: output char i comes from the input element at position
     * length - 1 - i, used with offset as an index into decodeTable, minus decodeShift.
     * decodeFromBytes is true, so the byte branch is the one taken.
     */
    static String decode(String chars, int offset, int[] codes, String bytes) {
        try {
            byte[] data = bytes != null ? bytes.getBytes("") : null;
            char[] input = chars != null ? chars.toCharArray() : null;
            char[] table = decodeTable;
            int shift = decodeShift;
            if (decodeFromBytes) {
                int length = data.length;
                char[] out = new char[length];
                for (int i = 0; i < length; i++) {
                    out[i] = (char) (table[data[length - 1 - i] + offset] - shift);
                }
                return new String(out);
            }
            if (decodeFromChars) {
                int length = input.length;
                char[] out = new char[length];
                for (int i = 0; i < length; i++) {
                    out[i] = (char) (table[input[length - 1 - i] - offset] - shift);
                }
                return new String(out);
            }
            int length = codes.length;
            char[] out = new char[length];
            for (int i = 0; i < length; i++) {
                out[i] = (char) (table[codes[length - 1 - i] - offset] - shift);
            }
            return new String(out);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Configurations for view tracking.
     */
    public final class Config {
        private static char[] keyChars = {};
        private static long keyMask = -8232869668337674785L;

        /**
         * Read by trackView, where it is resolved with Class.forName into hostClass.
         */
        private String className;
        String packagePrefix;
        String parentId;
        boolean trackClicks;

        String excludedClassNames;

        boolean wrapsWebView;

        /**
         * Used together with the {@code wrapsWebView} flag. When it's <tt>true</tt>, a view that is already
         * tracked is attached again on every scan.
         */
        boolean reportChildren;

        boolean recursive;

        boolean trackScroll;

        boolean reuseSession;

        boolean asyncScan;

        /**
         * Stays an empty list when the JSON has no such array.
         */
        List<Integer> viewIds = new ArrayList<Integer>();

        /**
         * Names of activities whose views trackView ignores.
         */
        private List<String> classNames = new ArrayList<String>();

        public Config() {
        }

        public Config(JSONObject config) {
            // optString gives an empty string and optBoolean gives false for a missing key, apart
            // from trackScroll and asyncScan, which default to true.
            className = config.optString(decodeKey(0, '\u2ec7', 15).intern());
            packagePrefix = config.optString(decodeKey(15, '\0', 13).intern());
            parentId = config.optString(decodeKey(28, '\0', 10).intern());
            trackClicks = config.optBoolean(decodeKey(38, '\ua111', 16).intern());
            // This value is read but not stored.
            config.optBoolean(decodeKey(54, '\ua138', 18).intern());
            excludedClassNames = config.optString(decodeKey(72, '\0', 9).intern());
            wrapsWebView = config.optBoolean(decodeKey(81, '\0', 10).intern());
            reportChildren = config.optBoolean(decodeKey(91, '\0', 18).intern());
            recursive = config.optBoolean(decodeKey(109, '\0', 9).intern());
            trackScroll = config.optBoolean(decodeKey(118, '\0', 13).intern(), true);
            reuseSession = config.optBoolean(decodeKey(131, '\0', 27).intern());
            asyncScan = config.optBoolean(decodeKey(158, '\u8357', 24).intern(), true);

            List<Integer> _vs = JsonMerger.toList(config.optJSONArray(decodeKey(182, '\0', 7).intern()));
            if (_vs != null) viewIds = _vs;
            List<String> _cs = JsonMerger.toList(config.optJSONArray(decodeKey(189, '\0', 18).intern()));
            if (_cs != null) classNames = _cs;
        }

        /**
         * Each char XORs a table entry with i times keyMask and with key; the ranges follow each
         * other, for example 0 plus 15 gives the next start of 15 and 15 plus 13 gives 28, ending
         * at 189 plus 18.
         */
        private static String decodeKey(int offset, char key, int length) {
            char[] out = new char[length];
            for (int i = 0; i < length; i++) {
                out[i] = (char) (int) (keyChars[offset + i] ^ i * keyMask ^ key);
            }
            return new String(out);
        }
    }
}
