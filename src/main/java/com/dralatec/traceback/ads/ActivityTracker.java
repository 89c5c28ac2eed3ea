/*
 * Connects app lifecycle callbacks to a page tracker for one configured Activity class.
 * TrackerConfig turns a JSON object into tracking options and a class name, and loadConfig
 * resolves that class and registers with LifecycleTracker. Each callback then checks the activity
 * against that class and forwards matches to the listener given to setListener. Every callback
 * body runs through HandlerUtils, with runOnMainThread or postToMainThread chosen by
 * postCallbacks. The attached, paused, saved and restored flags are shared across callbacks and
 * carried through the saved-state Bundle; they decide when a resume sends a tracking event and
 * when a finishing activity reports the page. A listener must be set before callbacks arrive for a
 * matching activity, because the callbacks call it without a null check.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.dralatec.traceback.SafeRunnable;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tracks one Activity class per instance, and the flags belong to the tracker, not to an activity
 * instance, so several live instances of the matched class share them.
 */
final public class ActivityTracker extends PageTracker implements AppForegroundListener {
    /**
     * Options subclass filled entirely in its constructor from JSON keys produced by decode. The
     * outer tracker reads className, matchName, limit, exactMatch and postCallbacks directly
     * rather than through Options.
     */
    final public class TrackerConfig extends Options {
        private static char[] xorTable = {};
        private static long xorSeed = 5509834485780678063L;
        private boolean postCallbacks = false;
        private String className;
        private String matchName;
        private int limit;
        private boolean exactMatch;

        public TrackerConfig(JSONObject params) {
            super();
            className = params.optString(decode(0, '\uf83f', 14).intern());
            matchName = params.optString(decode(14, '\u4ca3', 22).intern());
            // A missing limit key yields -1, which is passed unchanged to ViewFinder as the
            // WebView count bound.
            limit = params.optInt(decode(36, '\u33a1', 9).intern(), -1);
            exactMatch = params.optBoolean(decode(45, '\0', 17).intern());
            postCallbacks = params.optBoolean(decode(62, '\0', 19).intern());
            setTag(params.optString(decode(81, '\0', 10).intern()));
            // A missing or empty pattern string gives null patterns. Otherwise String.split treats
            // the decoded separator as a regular expression, and a string that does not contain it
            // becomes a one-element list.
            String[] patterns = TextUtils.isEmpty(params.optString(decode(91, '\0', 9).intern())) ? null :
                    params.optString(decode(91, '\0', 9).intern()).split(decode(100, '\0', 1).intern());
            setPatterns(patterns != null ? Arrays.asList(patterns) : null);
            setTracksHash(params.optBoolean(decode(101, '\0', 14).intern()));
            // Unlike the other flags, enabled defaults to true when its key is absent.
            setEnabled(params.optBoolean(decode(115, '\u58f2', 13).intern(), true));
            setReportsLoadTime(params.optBoolean(decode(128, '\uae55', 27).intern()));
            // Navigation tracking turns on if the tag string read above is non-empty or either of
            // two flags is set. The first of those flags is read again on the next line to drive
            // error logging.
            setTracksNavigation(!TextUtils.isEmpty(params.optString(decode(81, '\0', 10).intern())) || params.optBoolean(decode(155, '\u3f54', 16).intern()) ||
                    params.optBoolean(decode(171, '\0', 18).intern()));
            setLogsErrors(params.optBoolean(decode(155, '\u3f54', 16).intern()));
            setIgnoresRedirects(params.optBoolean(decode(189, '\0', 19).intern()));
            setKeepsPerViewSession(params.optBoolean(decode(208, '\0', 17).intern()));
            setAnimates(params.optBoolean(decode(225, '\u3b37', 9).intern()));
        }

        // Decodes a config key from the XOR table.
        private static String decode(int offset, char key, int length) {
            char[] out = new char[length];
            int index = 0;
            while (index < length) {
                // Each output char is the table entry at offset + index, XORed with index *
                // xorSeed and with key; the cast to char keeps the low 16 bits of the long result.
                // Calls use consecutive slices, so (0, 14) reads entries 0 to 13 and (14, 22)
                // reads entries 14 to 35.
                out[index] = (char) (xorTable[offset + index] ^ index * xorSeed ^ key);
                index++;
            }
            return new String(out);
        }
    }

    /**
     * Resolved from config.className. It stays null when the lookup fails, and then
     * isTargetActivity rejects every activity.
     */
    private Class activityClass;
    /**
     * True once a tracking event has been sent for the current activity. It is saved into and
     * restored from the Bundle under stateKey, and cleared when the page is reported.
     */
    private boolean attached = false;
    /**
     * Set on each resume, and on creation when an attached state is restored; both reset paths
     * require it.
     */
    private boolean paused = false;
    /**
     * True from onActivitySaveInstanceState until the next resume; while it is set,
     * onActivityStopped does not report the page.
     */
    private boolean saved = false;
    /**
     * Marks a creation from saved state, so the next resume sends again even though attached is
     * true.
     */
    private boolean restored = false;
    private TrackerConfig config;
    /**
     * Receives forwarded callbacks for matching activities; detach clears it.
     */
    private AppForegroundListener listener;


    ActivityTracker(JSONObject params) {
        loadConfig(params);
    }

    final void loadConfig(JSONObject params) {
        // Options are installed before the class lookup, so they are in place even when the lookup
        // fails.
        TrackerConfig config = new TrackerConfig(params);
        setOptions(config);
        this.config = config;
        try {
            activityClass = Class.forName(config.className);
            // Registration happens only after the class resolves; on ClassNotFoundException the
            // tracker never receives lifecycle callbacks.
            LifecycleTracker.getInstance().addCallback(this);
        } catch (ClassNotFoundException ex) {
            // Logs the configured class name together with the exception message.
            Logger.logError(decryptString(null, 127, null, "").intern(),
                    decryptString(null, 127, null, "").intern() + this.config.className
                            + decryptString(null, 127, null, "").intern() + ex.getLocalizedMessage());
        }
    }

    public final void detach() {
        // Clears the host and the listener, then unregisters, undoing the registration made in
        // loadConfig.
        setHost(null);
        listener = null;
        LifecycleTracker.getInstance().removeCallback(this);
    }

    public final void setListener(AppForegroundListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onAppSentToBackground(final Activity activity) {
        // The activity check runs inside the runnable, so it happens when the body executes on the
        // main thread, not on the calling thread.
        if (config.postCallbacks) {
            HandlerUtils.postToMainThread(new SafeRunnable() {
                @Override
                public void safeRun() {
                    if (isTargetActivity(activity)) {
                        listener.onAppSentToBackground(activity);
                    }
                }
            });
        } else {
            HandlerUtils.runOnMainThread(new SafeRunnable() {
                @Override
                public void safeRun() {
                    if (isTargetActivity(activity)) {
                        listener.onAppSentToBackground(activity);
                    }
                }
            });
        }
    }

    @Override
    public final void onAppReturnedToForeground(final Activity activity) {
        if (config.postCallbacks) {
            HandlerUtils.postToMainThread(new SafeRunnable() {
                @Override
                public void safeRun() {
                    if (isTargetActivity(activity)) {
                        listener.onAppReturnedToForeground(activity);
                    }
                }
            });
        } else {
            HandlerUtils.runOnMainThread(new SafeRunnable() {
                @Override
                public void safeRun() {
                    if (isTargetActivity(activity)) {
                        listener.onAppReturnedToForeground(activity);
                    }
                }
            });
        }
    }

    @Override
    public final void onActivityCreated(final Activity activity, final Bundle savedInstanceState) {
        SafeRunnable runnable = new SafeRunnable() {
            @Override
            public void safeRun() {
                if (isTargetActivity(activity)) {
                    listener.onActivityCreated(activity, savedInstanceState);
                    paused = false;
                    // With a Bundle, attached comes back from stateKey (false if the key is
                    // absent) and paused mirrors it, while restored forces the next resume to
                    // send. A fresh creation starts unattached.
                    if (savedInstanceState != null) {
                        attached = savedInstanceState.getBoolean(stateKey);
                        if (attached) {
                            paused = true;
                        }
                        restored = true;
                    } else {
                        attached = false;
                    }
                }
            }
        };
        if (!config.postCallbacks) {
            HandlerUtils.runOnMainThread(runnable);
        } else {
            HandlerUtils.postToMainThread(runnable);
        }
    }

    @Override
    public final void onActivityStarted(final Activity activity) {
        if (!config.postCallbacks) {
            HandlerUtils.runOnMainThread(new SafeRunnable() {
                @Override
                public void safeRun() {
                    if (isTargetActivity(activity)) {
                        listener.onActivityStarted(activity);
                    }
                }
            });
        } else {
            HandlerUtils.postToMainThread(new SafeRunnable() {
                @Override
                public void safeRun() {
                    if (isTargetActivity(activity)) {
                        listener.onActivityStarted(activity);
                    }
                }
            });
        }
    }

    @Override
    public final void onActivityResumed(final Activity activity) {
        if (!config.postCallbacks) {
            HandlerUtils.runOnMainThread(new SafeRunnable() {
                @Override
                public void safeRun() {
                    if (isTargetActivity(activity)) {
                        listener.onActivityResumed(activity);
                        saved = false;
                        paused = true;
                        // Sends when nothing has been sent yet or the activity was just restored.
                        // On a fresh start attached is false, so sendActivityEvent calls
                        // trackEvent. After recreation with attached true, restored makes it send
                        // again through doTrack with FROM_RESUME. A later plain resume sends
                        // nothing.
                        if (!attached || restored) {
                            // The nonce is the activity's hash code in hex; a hash code of 255
                            // gives "ff".
                            final String nonce = Integer.toHexString(activity.hashCode());
                            // A finishing activity sends no event, but restored is still cleared
                            // below.
                            if (!activity.isFinishing()) {
                                sendActivityEvent(activity, nonce);
                            }
                        }
                        // Cleared after each resume, so only the first resume after a restoration
                        // sends again.
                        restored = false;
                    }
                }
            });
        } else {
            HandlerUtils.postToMainThread(new SafeRunnable() {
                @Override
                public void safeRun() {
                    if (isTargetActivity(activity)) {
                        listener.onActivityResumed(activity);
                        saved = false;
                        paused = true;
                        if (!attached || restored) {
                            final String nonce = Integer.toHexString(activity.hashCode());
                            if (!activity.isFinishing()) {
                                sendActivityEvent(activity, nonce);
                            }
                        }
                        restored = false;
                    }
                }
            });
        }
    }

    @Override
    public final void onActivitySaveInstanceState(final Activity activity, final Bundle outState) {
        if (!config.postCallbacks) {
            HandlerUtils.runOnMainThread(new SafeRunnable() {
                @Override
                public void safeRun() {
                    if (isTargetActivity(activity)) {
                        listener.onActivitySaveInstanceState(activity, outState);
                        // Persists attached so that a recreated activity knows whether its first
                        // event was already sent.
                        if (outState != null) {
                            outState.putBoolean(stateKey, attached);
                        }
                        // Marks the state as saved, which keeps onActivityStopped from reporting
                        // the page while the activity may still be recreated.
                        saved = true;
                    }
                }
            });
        } else {
            HandlerUtils.postToMainThread(new SafeRunnable() {
                @Override
                public void safeRun() {
                    if (isTargetActivity(activity)) {
                        listener.onActivitySaveInstanceState(activity, outState);
                        if (outState != null) {
                            outState.putBoolean(stateKey, attached);
                        }
                        saved = true;
                    }
                }
            });
        }
    }

    @Override
    public final void onActivityPaused(final Activity activity) {
        if (config.postCallbacks) {
            HandlerUtils.postToMainThread(new SafeRunnable() {
                @Override
                public void safeRun() {
                    if (isTargetActivity(activity)) {
                        listener.onActivityPaused(activity);
                    }
                }
            });
        } else {
            HandlerUtils.runOnMainThread(new SafeRunnable() {
                @Override
                public void safeRun() {
                    if (isTargetActivity(activity)) {
                        listener.onActivityPaused(activity);
                    }
                }
            });
        }
    }

    @Override
    public final void onActivityStopped(final Activity activity) {
        if (config.postCallbacks) {
            HandlerUtils.postToMainThread(new SafeRunnable() {
                @Override
                public void safeRun() {
                    if (isTargetActivity(activity)) {
                        listener.onActivityStopped(activity);
                        // Reports the page only when the activity has resumed, its state was not
                        // saved since then, and it is finishing. resetActivity clears attached, so
                        // the check in onActivityDestroyed then fails and the page is not reported
                        // twice.
                        if (paused && !saved && activity.isFinishing()) {
                            resetActivity(activity);
                        }
                    }
                }
            });
        } else {
            HandlerUtils.runOnMainThread(new SafeRunnable() {
                @Override
                public void safeRun() {
                    if (isTargetActivity(activity)) {
                        listener.onActivityStopped(activity);
                        if (paused && !saved && activity.isFinishing()) {
                            resetActivity(activity);
                        }
                    }
                }
            });
        }

    }

    @Override
    public final void onActivityDestroyed(final Activity activity) {
        if (!config.postCallbacks) {
            HandlerUtils.runOnMainThread(new SafeRunnable() {
                @Override
                public void safeRun() {
                    if (isTargetActivity(activity)) {
                        listener.onActivityDestroyed(activity);
                        // Also requires attached, so a page already reported in onActivityStopped
                        // is not reported again here.
                        if (paused && attached && activity.isFinishing()) {
                            resetActivity(activity);
                        }
                    }
                }
            });
        } else {
            HandlerUtils.postToMainThread(new SafeRunnable() {
                @Override
                public void safeRun() {
                    if (isTargetActivity(activity)) {
                        listener.onActivityDestroyed(activity);
                        if (paused && attached && activity.isFinishing()) {
                            resetActivity(activity);
                        }
                    }
                }
            });
        }
    }

    /**
     * Reports the page through PageTracker and clears attached, so the next resume starts again
     * with trackEvent.
     */
    final void resetActivity(Activity activity) {
        super.reportPage(activity);
        attached = false;
    }

    private boolean isTargetActivity(final Activity activity) {
        Class<? extends Activity> cls = activity.getClass();
        // A null activityClass means the configured name never resolved.
        if (activityClass == null) return false;
        // With exactMatch set, only the configured class itself matches; otherwise any subclass of
        // it matches too.
        if (config.exactMatch) {
            return activityClass.equals(cls);
        }
        return activityClass.isAssignableFrom(cls);
    }

    final void sendActivityEvent(Activity activity, String nonce) {
        // The first event for the activity goes through trackEvent and marks it attached. Later
        // events go through doTrack with FROM_RESUME set to true.
        if (!attached) {
            attached = true;
            super.trackEvent(activity, nonce);
        } else {
            JSONObject params = new JSONObject();
            try {
                params.put(EventKeys.FROM_RESUME, true);
            } catch (JSONException e) {
                // If the flag cannot be put, the error is logged and the event is still sent with
                // whatever params holds.
                Logger.logError(decryptString(null, 127, null, "").intern(),
                        decryptString(null, 127, null, "").intern() + e.getLocalizedMessage());
                super.doTrack(params, activity, nonce);
                return;
            }
            super.doTrack(params, activity, nonce);
        }
    }

    @Override
    final void handlePageReport(Object thiz) {
        // Has the same effect as resetActivity; thiz must be an Activity, or the cast throws
        // ClassCastException.
        super.reportPage((Activity) thiz);
        attached = false;
    }

    @Override
    final void handleTrackEvent(Object thiz, String nonce) {
        // Routes track requests from the base class through the attached logic, so first events
        // and resume events follow the same rules.
        sendActivityEvent((Activity) thiz, nonce);
    }

    @Override
    final WebViewTracker createSession() {
        // Each call returns a new WebViewFinder.
        return new WebViewFinder();
    }

    @Override
    final ViewProvider<WebView, Activity> createListener() {
        // The tracker itself serves as the view provider.
        return this;
    }

    @Override
    final void collectWebViews(Object thiz, List views) {
        // Collects WebView instances from the activity into views, bounded by config.limit and
        // filtered by config.matchName as passed to ViewFinder.
        ViewFinder.findViewsInActivity((Activity) thiz, WebView.class, config.limit, config.matchName, false, false, null, views);
    }

    @Override
    final View findView(Object thiz) {
        // Returns the activity's content root, the view that holds its layout.
        return ((Activity) thiz).findViewById(android.R.id.content);
    }


    /**
     * Lookup state for decryptString, assigned only in initTables.
     */
    private static char[] keyTable;
    private static int keyOffset;
    private static boolean useForwardKey;
    private static boolean useReversedKey;
    // Bundle key under which the attached flag is saved.
    private static String stateKey;

    static void initTables() {
        keyOffset = 80;
        useForwardKey = true;
        useReversedKey = true;
        keyTable = new char[]{};
    }

    static {
        // initTables must run first, because stateKey is derived through decryptString from
        // keyTable, keyOffset and the flags.
        initTables();
        stateKey = decryptString(null, 127, null, "").intern();
    }

    // Decodes an obfuscated string through the lookup table, reading the source in reverse.
    private static String decryptString(String text, int shift, int[] decSeq, String enc) {
        try {
            byte[] input = enc != null ? enc.getBytes("") : null;
            char[] decInput = text != null ? text.toCharArray() : null;
            char[] keyTab = keyTable;
            int keyExtra = keyOffset;
            // initTables sets useReversedKey, so this byte branch is the one taken. The other two
            // branches apply the same mapping to a char array or an int array.
            if (useReversedKey) {
                int outLen = input.length;
                char[] out = new char[outLen];
                for (int i = 0; i < outLen; i++) {
                    // Walks the input from its last element: each value plus shift indexes keyTab,
                    // and keyOffset is subtracted from the entry found there.
                    out[i] = (char) (keyTab[input[outLen - 1 - i] + shift] - keyExtra);
                }
                return new String(out);
            } else {
                if (useForwardKey) {
                    int outLen = decInput.length;
                    char[] out = new char[outLen];
                    for (int i = 0; i < outLen; i++) {
                        out[i] = (char) (keyTab[decInput[outLen - 1 - i] - shift] - keyExtra);
                    }
                    return new String(out);
                } else {
                    int outLen = decSeq.length;
                    char[] out = new char[outLen];
                    for (int i = 0; i < outLen; i++) {
                        out[i] = (char) (keyTab[decSeq[outLen - 1 - i] - shift] - keyExtra);
                    }
                    return new String(out);
                }
            }
        } catch (Throwable t) {
            // Rethrows any failure unchanged, checked exceptions included, instead of wrapping it.
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
