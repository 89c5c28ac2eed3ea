/*
 * Tracks ad views inside a host view hierarchy and reports them through the PageTracker machinery
 * it extends. A JSON object is parsed into a Config, which supplies the tracker options, a target
 * view class and an optional class-name prefix. Once the target class resolves, the tracker
 * registers with ViewTracker and gets show and hide callbacks. A shown hierarchy is searched for
 * the target class; when it is absent but a prefix is set, a layout listener waits on the prefixed
 * view until the target appears. The trackedViews map ensures each view triggers trackEvent once
 * per show and reportPage once per hide.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.Arrays;
import java.util.List;
import java.util.WeakHashMap;

import org.json.JSONObject;

public final class WebViewTracker2 extends PageTracker implements View.OnLayoutChangeListener, ViewVisibilityListener {
    /**
     * Resolved from Config.targetClassName in configure; it stays null when the class cannot be
     * loaded.
     */
    private Class targetClass;
    /**
     * Map of views already tracked.
     */
    private WeakHashMap<View, Boolean> trackedViews = new WeakHashMap<>();
    /**
     * Starts as an empty Config and is replaced by each configure call.
     */
    private Config config;

    WebViewTracker2(JSONObject rawConfig) {
        this.config = new Config();

        configure(rawConfig);
    }

    public final class Config extends Options {
        private static char[] encodedChars = {};
        private static long xorKey = -5373201273775983558L;
        /**
         * Class name handed to the web view search.
         */
        private String containerClass;
        /**
         * The name of the view class to look for.
         */
        private String targetClassName;
        /**
         * The prefix of the view class name.
         */
        private String viewClassPrefix;

        public Config() {}

        /**
         * Unset strings come back from optString as empty, and unset booleans as false, except the
         * enabled flag, which defaults to true. Navigation tracking is on when the tag string is
         * non-empty or either of two flags is set; the first of those flags also turns on error
         * logging. Patterns are null when their string is empty, otherwise that string split on a
         * one-character separator.
         */
        public Config(JSONObject raw) {
            this.containerClass = raw.optString(unscramble(0, (char)23311, 22).intern());
            this.targetClassName = raw.optString(unscramble(22, (char)18243, 13).intern());
            this.viewClassPrefix = raw.optString(unscramble(35, (char)0, 16).intern());
            this.setTag(raw.optString(unscramble(51, (char)10081, 10).intern()));
            this.setTracksHash(false);
            this.setTracksNavigation(!TextUtils.isEmpty(raw.optString(unscramble(51, (char)10081, 10).intern())) ||
                    raw.optBoolean(unscramble(61, (char)34433, 16).intern()) || raw.optBoolean(unscramble(77, (char)0, 18).intern()));
            this.setLogsErrors(raw.optBoolean(unscramble(61, (char)34433, 16).intern()));
            this.setPatterns(TextUtils.isEmpty(raw.optString(unscramble(95, (char)0, 9).intern())) ? null :
                    Arrays.asList(raw.optString(unscramble(95, (char)0, 9).intern()).split(unscramble(104, (char)0, 1).intern())));
            this.setEnabled(raw.optBoolean(unscramble(105, (char)0, 13).intern(), true));
            this.setIgnoresRedirects(false);
            this.setReportsLoadTime(raw.optBoolean(unscramble(118, (char)25438, 27).intern()));
            this.setKeepsPerViewSession(raw.optBoolean(unscramble(145, (char)0, 17).intern()));
            this.setAnimates(raw.optBoolean(unscramble(162, (char)18494, 9).intern()));
        }

        /**
         * Decodes a slice of the encoded character table with the given key.
         */
        private static String unscramble(int offset, char key, int length) {
            char[] chars = new char[length];
            for (int i = 0; i < length; i++) {
                // Each character is XORed with its index times xorKey and with the per-call key,
                // and the result is narrowed to a char.
                chars[i] = (char) (encodedChars[offset + i] ^ i * xorKey ^ key);
            }
            return new String(chars);
        }
    }

    /**
     * The order matters: the options are applied and the config stored before the target class is
     * resolved. If resolution fails, the method returns before adding the listener, so no
     * visibility callbacks reach this tracker.
     */
    public final void configure(JSONObject raw) {
        Config newConfig = new Config(raw);
        this.setOptions(newConfig);
        this.config = newConfig;
        try {
            this.targetClass = Class.forName(newConfig.targetClassName);
        } catch (ClassNotFoundException e) {
            TracebackLogger.logDebug(decode("").intern(), decode("").intern() + newConfig.targetClassName + decode("").intern() + e.getLocalizedMessage());
            return;
        }
        ViewTracker.getInstance().addListener(this);
    }

    @Override
    final void collectWebViews(Object sourceView, List outWebViews) {
        // Collects WebView instances under the source view, narrowed by the configured container
        // class.
        ViewFinder.collectChildViews((View)sourceView, WebView.class, this.config.containerClass, true, false, (String)null, outWebViews);
    }

    @Override
    final View findView(Object container) {
        return (View)container;
    }

    @Override
    final JsonEntryWriter<WebView, View> createListener() {
        // The tracker itself acts as the entry writer.
        return this;
    }

    @Override
    final TrackingSession createSession() {
        // Each session gets a fresh WebViewTracker.
        return new WebViewTracker();
    }

    @Override
    public final void onViewShown(View view) {
        View adView = (View)findChild(view, targetClass);
        if (adView != null) {
            track(adView);
            return;
        }
        // Falls back to the prefix search only when a prefix is configured; the listener lets a
        // target that loads later still be tracked.
        if(!TextUtils.isEmpty(config.viewClassPrefix)) {
            adView = findChildByClassName(view, config.viewClassPrefix);
            if (adView == null)
                return;
            adView.addOnLayoutChangeListener(this);
        }
    }

    @Override
    public final void onViewHidden(View view) {
        View adView = (View)findChild(view, targetClass);
        // The view is reported only if it was tracked, because remove returns null for views not
        // in the map.
        if (adView != null && trackedViews.remove(adView) != null) {
            reportPage(adView);
        }
    }

    @Override
    public final void onLayoutChange(View v, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
        try {
            View adView = findChild(v, targetClass);
            if (adView != null) {
                track(adView);
                // The listener is removed after the first successful match, so later layouts do
                // not search again.
                v.removeOnLayoutChangeListener(this);
            }
        } catch (Throwable t) {
            // Throwable is caught so a failure here never propagates out of the layout pass.
            Logger.logError(decode("").intern(), decode("").intern(), t);
        }
    }

    private void track(View view) {
        if (!trackedViews.containsKey(view)) {
            trackedViews.put(view, true);
            // The identifier is the hash code in hex, so a hashCode of 255 yields "ff".
            trackEvent(view, Integer.toHexString(view.hashCode()));
        }
    }

    /**
     * Finds the first descendant whose class is the target class or a subclass of it.
     *
     * @param parent      The parent component to start with.
     * @return The matching view. {@code null} if nothing is found.
     */
    private View findChild(View parent, Class targetClass) {
        // Depth-first pre-order search: each child is tested before its own subtree, and the
        // parent itself is never tested.
        if (parent instanceof ViewGroup) {
            ViewGroup parentGroup = (ViewGroup) parent;
            for (int i = 0; i < parentGroup.getChildCount(); i++) {
                View child = parentGroup.getChildAt(i);
                Class childClass = child.getClass();
                if (targetClass.isAssignableFrom(childClass)) {
                    return child;
                }
                View foundChild = findChild(child, targetClass);
                if (foundChild != null) {
                    return foundChild;
                }
            }
        }
        return null;
    }

    private View findChildByClassName(View parent, String className) {
        if (parent instanceof ViewGroup) {
            ViewGroup parentGroup = (ViewGroup) parent;
            for (int i = 0; i < parentGroup.getChildCount(); i++) {
                View child = parentGroup.getChildAt(i);
                // Matches on the fully qualified name, so the prefix "com.example." matches
                // "com.example.AdView".
                if (child.getClass().getName().startsWith(className)) {
                    return child;
                }
                View foundChild = findChildByClassName(child, className);
                if (foundChild != null) {
                    return foundChild;
                }
            }
        }
        return null;
    }

    private static long xorKey8 = 2283705139642194215L;

    // The first char of the input is the key for the remaining chars.
    private static String decode(final String data) {
        final char[] array = data.toCharArray();
        final char key = array[0];
        final char[] decodedChars = new char[array.length - 1];
        for (int i = 1; i < array.length; i++) {
            int nextChar = array[i];
            // The key is multiplied by the character's position, starting at 1, then XORed with
            // xorKey8 and narrowed to a char.
            decodedChars[i - 1] = (char)(nextChar ^ i * key ^ xorKey8);
        }
        return new String(decodedChars);
    }
}
