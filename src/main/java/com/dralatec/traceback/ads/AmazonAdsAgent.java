/*
 * Bridges the Amazon Mobile Ads SDK to the agent framework: loadType maps names to SDK classes or
 * to the two proxy classes, and createHandlers builds the named calls that scripts use to look up
 * ad types, attach listeners and wrap SDK objects. The proxies stand between the SDK and the app's
 * own listener or activity adapter, and each callback first goes to owner.invokeScript with an
 * event name and arguments, then to the wrapped object when there is one. getName2 and getKind
 * report the SDK version, and the decodeString helpers rebuild strings at run time from per-class
 * tables.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.content.res.Configuration;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdActivity;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdListener;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.InterstitialAd;
import com.amazon.device.ads.ModelessInterstitialAd;
import com.dralatec.traceback.IAgent;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Agent for the Amazon Mobile Ads SDK: resolves the SDK's classes by name and wraps its
 * listeners and activity adapters so that their callbacks are reported before being forwarded.
 */
@SuppressWarnings("unused")
public final class AmazonAdsAgent extends AgentBridge {
    /**
     * Derives a short version label from the full SDK version: when the compiled pattern matches
     * the whole string, capture group 1 is returned; otherwise the string is split on a separator
     * and the last piece is returned, so a version without that separator comes back whole.
     */
    @Override
    public final String getKind() {
        // The full version text comes from getName2, so the two methods always describe the same
        // version.
        String s = getName2();
        Matcher matcher = Pattern.compile(decodeString('\0', 0, 13).intern()).matcher(s);
        if (matcher.matches()) {
            String group = matcher.group(1);
            int t = stateSeed + 61;
            stateIndex = t % 128;
            if (t % 2 != 0) {
                return group;
            }
            try {
                int l = ((Object[]) null).length;
                return group;
            } catch (Throwable localThrowable) {
                throw localThrowable;
            }
        }
        // split treats the separator as a regular expression and drops trailing empty pieces, so a
        // version that ends in the separator yields the piece before it.
        String[] strings = s.split(decodeString('\0', 13, 1).intern());
        String last = strings[strings.length - 1];
        int t = stateSeed + 49;
        stateIndex = t % 128;
        int i = t % 2;
        return last;
    }

    /**
     * Returns the version string from AdRegistration.getVersion(); the counter updates around the
     * call do not change the value returned.
     */
    @Override
    public final String getName2() {
        int t = stateSeed + 119;
        stateIndex = t % 128;
        int i = t % 2;
        String name = AdRegistration.getVersion();
        int t1 = stateSeed + 63;
        stateIndex = t1 % 128;
        int t2 = t1 % 2;
        return name;
    }

    /**
     * aPath and aAgent go unchanged to the AgentBridge constructor.
     */
    public AmazonAdsAgent(String aPath, IAgent aAgent) {
        super(aPath, aAgent);
    }

    /**
     * Resolves a type name to a Class and returns null for names it does not know, so the caller
     * can tell unsupported names apart. Two names resolve to AdLayout and two to AdActivity, and
     * two resolve to the proxy classes declared below, next to names for the SDK's own AdListener
     * and AdActivityAdapter types.
     */
    @Override
    final Class loadType(String name) {
        // Same hash-then-equals pattern as AdTypeLookupCall: the switch narrows, and equals
        // confirms before a class is returned.
        switch (name.hashCode()) {
            case -2007616762:
                if (name.equals(decodeString('\0', 64, 30).intern())) {
                    int t = stateIndex + 61;
                    stateSeed = t % 128;
                    int i = t % 2;
                    return AdLayout.class;
                }
                break;
            case -1856278195:
                if (name.equals(decodeString('\u3ca8', 56, 8).intern())) {
                    return AdLayout.class;
                }
                break;
            case 320151695:
                if (name.equals(decodeString('\u38d8', 96, 14).intern())) {
                    return InterstitialAd.class;
                }
                break;
            case 297297259:
                if (name.equals(decodeString('\0', 110, 22).intern())) {
                    return ModelessInterstitialAd.class;
                }
                break;
            case 930237053:
                if (name.equals(decodeString('\0', 174, 17).intern())) {
                    return AdActivity.AdActivityAdapter.class;
                }
                break;
            case 783849221:
                if (name.equals(decodeString('\0', 191, 12).intern())) {
                    return AdListenerProxy.class;
                }
                break;
            case -1244093461:
                if (name.equals(decodeString('\0', 24, 32).intern())) {
                    return AdActivity.class;
                }
                break;
            case 1626778063:
                if (name.equals(decodeString('\0', 203, 19).intern())) {
                    return ActivityAdapterProxy.class;
                }
                break;
            case 1955869213:
                if (name.equals(decodeString('\u777b', 158, 6).intern())) {
                    return AdProperties.AdType.class;
                }
                break;
            case -1836618638:
                if (name.equals(decodeString('\0', 14, 10).intern())) {
                    int t = stateSeed + 19;
                    stateIndex = t % 128;
                    int i = t % 2;
                    return AdActivity.class;
                }
                break;
            case 1165508119:
                if (name.equals(decodeString('\u19dd', 164, 10).intern())) {
                    int t = stateSeed + 5;
                    stateIndex = t % 128;
                    int i = t % 2;
                    return AdListener.class;
                }
                break;
            case 1561344470:
                if (name.equals(decodeString('\0', 146, 12).intern())) {
                    int t = stateIndex + 87;
                    stateSeed = t % 128;
                    if (t % 2 != 0) {
                        return AdProperties.class;
                    }
                    return AdProperties.class;
                }
                break;
            case 1036908700:
                if (name.equals(decodeString('\0', 132, 14).intern())) {
                    int t2 = stateSeed + 91;
                    stateIndex = t2 % 128;
                    int i2 = t2 % 2;
                    return AdRegistration.class;
                }
                break;
            case 2115:
                if (name.equals(decodeString('\0', 94, 2).intern())) {
                    return Ad.class;
                }
                break;
        }
        return null;
    }

    /**
     * Builds a new map of four handlers on every call, keyed by decoded names; a later put would
     * replace an earlier one if two names decoded alike.
     */
    @Override
    final Map<String, AgentBridge.Handler2> createHandlers() {
        HashMap<String, AgentBridge.Handler2> handlers = new HashMap<String, AgentBridge.Handler2>();

        // Ad-type lookup and listener attachment need no agent instance, so they are top-level
        // classes rather than inner ones.
        handlers.put(decodeString('\0', 222, 13).intern(), new AdTypeLookupCall());
        handlers.put(decodeString('\0', 235, 13).intern(), new SetListenerCall());
        // The two anonymous handlers capture this agent as owner, so the proxies they create are
        // inner instances bound to it, and owner.invokeScript is where their callbacks report.
        final AmazonAdsAgent owner = this;
        handlers.put(decodeString('\u75d5', 248, 18).intern(), new Handler2() {
            @Override
            public Object handle(List<Object> args, EventDispatcher3 c) {
                // The first argument must be an AdListener, possibly null; the proxy keeps it with
                // the caller's dispatcher c and is returned, so it can then be handed to the
                // set-listener handler.
                AdListenerProxy proxy = owner.new AdListenerProxy((AdListener) args.get(0), c);
                int t = stateSeed + 75;
                stateIndex = t % 128;
                int i = t % 2;
                return proxy;
            }
        });
        handlers.put(decodeString('\0', 266, 25).intern(), new Handler2() {
            @Override
            public Object handle(List<Object> args, EventDispatcher3 c) {
                // Same as above for an activity adapter: the wrapped adapter and the dispatcher go
                // into a new ActivityAdapterProxy bound to owner.
                AmazonAdsAgent.ActivityAdapterProxy d = owner.new ActivityAdapterProxy((AdActivity.AdActivityAdapter) args.get(0), c);
                int t = stateIndex + 117;
                stateSeed = t % 128;
                if (t % 2 != 0) {
                    int i1 = 9 / 0;
                }
                return d;
            }
        });
        int t = stateIndex + 13;
        stateSeed = t % 128;
        int i1 = t % 2;

        return handlers;
    }

    /**
     * Table and key used by the outer decodeString, which AdTypeLookupCall calls as well.
     */
    private static char[] decodeTable2 = {};
    private static long decodeKey = -2591561590693134489L;

    /**
     * Rebuilds a string of len chars from decodeTable2 starting at index start: character i is
     * table[start + i] XOR (i * decodeKey) XOR src, cut to its low 16 bits by the char cast. At i
     * = 0 the key term is 0, so the first character is just table[start] XOR src. start + len must
     * stay within the table, or the array access throws.
     */
    static String decodeString(char src, int start, int len) {
        int t = stateSeed + 69;
        stateIndex = t % 128;
        int i = t % 2;
        char[] decoded = new char[len];

        for (int str = 0; str < len; str++) {
            int t1 = stateIndex + 87;
            stateSeed = t1 % 128;
            int i1 = t1 % 2;
            decoded[str] = (char) (decodeTable2[(start + str)] ^ str * decodeKey ^ src);
        }

        return new String(decoded);
    }

    /**
     * Static counters read and rewritten by most methods here and in the two handler classes; each
     * write reduces with % 128, so both stay in 0..127.
     */
    static int stateIndex = 1;
    static int stateSeed = 0;

    /**
     * Wraps an {@link AdListener}: each callback is reported and then passed on to the wrapped listener.
     */
    class AdListenerProxy
            implements AdListener,
            ListenerHolder {
        /**
         * The app's listener; when it is null, callbacks are only reported and not forwarded.
         */
        private AdListener listener;
        /**
         * bytesMode and charsMode choose the path in this class's decodeString; both start true
         * and nothing here changes them, so the byte path is the one taken.
         */
        private static boolean bytesMode = true;
        /**
         * These shadow the outer class's counters of the same names, so updates inside this proxy
         * touch only its own pair.
         */
        private static int stateIndex;
        private static boolean charsMode = true;
        private static int stateSeed = 1;
        /**
         * shift is subtracted from each looked-up table value in decodeString.
         */
        private static int shift = 51;
        private static char[] decodeTable = {};

        /**
         * Reports first, then forwards: the script sees the load before the app's listener does,
         * with ad and properties passed together in one argument array.
         */
        @Override
        public void onAdLoaded(Ad ad, AdProperties properties) {
            int t = stateIndex + 29;
            stateSeed = t % 128;
            int i = t % 2;
            owner.invokeScript(this, this.context, decodeString(null, null, 127, "").intern(), new Object[]{ad, properties});
            // A null listener only skips forwarding; the report above has already gone out.
            if (this.listener != null) {
                this.listener.onAdLoaded(ad, properties);
                int t1 = stateSeed + 97;
                stateIndex = t1 % 128;
                int i1 = t1 % 2;
            }
        }

        /**
         * The failure report carries the ad and the AdError together, and the wrapped listener
         * then receives the same pair.
         */
        @Override
        public void onAdFailedToLoad(Ad ad, AdError adError) {
            int t = stateIndex + 25;
            stateSeed = t % 128;
            int i = t % 2;
            owner.invokeScript(this, this.context, decodeString(null, null, 127, "").intern(), new Object[]{ad, adError});

            if (this.listener != null) {
                int t1 = stateSeed + 33;
                stateIndex = t1 % 128;
                boolean odd = t1 % 2 != 0;
                this.listener.onAdFailedToLoad(ad, adError);
                if (odd) {
                    try {
                        int l = ((Object[]) null).length;
                    } catch (Throwable localThrowable) {
                        throw localThrowable;
                    }
                }
                int t2 = stateSeed + 39;
                stateIndex = t2 % 128;
                int i2 = t2 % 2;
            }
        }

        /**
         * Expand, collapse and dismiss report the single Ad directly rather than an array.
         */
        @Override
        public void onAdExpanded(Ad ad) {
            int t = stateSeed + 35;
            stateIndex = t % 128;
            int i = t % 2;
            owner.invokeScript(this, this.context, decodeString(null, null, 127, "").intern(), ad);
            if (this.listener != null) {
                int t1 = stateSeed + 57;
                stateIndex = t1 % 128;
                int i1 = t1 % 2;
                this.listener.onAdExpanded(ad);
            }
        }

        /**
         * Which event name is reported depends on the parity of this class's counter; on either
         * branch the wrapped listener is called afterwards when present.
         */
        @Override
        public void onAdCollapsed(Ad ad) {
            int t = stateSeed + 97;
            stateIndex = t % 128;
            if (t % 2 != 0) {
                owner.invokeScript(this, this.context, decodeString(null, null, 94, "").intern(), ad);
                if (this.listener == null) {
                    return;
                }
            } else {
                owner.invokeScript(this, this.context, decodeString(null, null, 127, "").intern(), ad);
                if (this.listener == null) {
                    return;
                }
            }
            this.listener.onAdCollapsed(ad);
            int t1 = stateIndex + 27;
            stateSeed = t1 % 128;
            int i1 = t1 % 2;
        }

        /**
         * Both branches report the dismissal and then forward it; one builds the one-element
         * argument array by hand, the other passes the Ad directly.
         */
        @Override
        public void onAdDismissed(Ad ad) {
            int t = stateSeed + 99;
            stateIndex = t % 128;
            if (t % 2 != 0) {
                String name = decodeString(null, null, 72, "").intern();
                Object[] args = new Object[1];
                args[0] = ad;
                owner.invokeScript(this, this.context, name, args);
                if (this.listener != null) {
                    this.listener.onAdDismissed(ad);
                }
            } else {
                owner.invokeScript(this, this.context, decodeString(null, null, 127, "").intern(), ad);
                if (this.listener != null) {
                    this.listener.onAdDismissed(ad);
                }
            }
            int t1 = stateSeed + 57;
            stateIndex = t1 % 128;
            int i = t1 % 2;
        }

        /**
         * Stores the wrapped listener and the dispatcher that goes with every invokeScript call;
         * the owner field is set to the enclosing agent by its initializer.
         */
        AdListenerProxy(AdListener l, EventDispatcher3 c) {
            this.listener = l;
            this.context = c;
        }

        /**
         * Implements ListenerHolder by handing back the wrapped listener, so callers can reach the
         * app's own object behind the proxy.
         */
        @Override
        public final Object getListener() {
            int t = stateIndex + 49;
            int t1 = t % 128;
            stateSeed = t1;
            AdListener adListener;
            if (t % 2 != 0) {
                adListener = this.listener;
            } else {
                adListener = this.listener;
                try {
                    int l = ((Object[]) null).length;
                } catch (Throwable localThrowable) {
                    throw localThrowable;
                }
            }
            t1 += 49;
            stateIndex = t1 % 128;
            if (t1 % 2 != 0) {
                try {
                    int l = ((Object[]) null).length;
                    return adListener;
                } catch (Throwable localThrowable1) {
                    throw localThrowable1;
                }
            }
            return adListener;
        }

        /**
         * Builds the string in reverse order: output position k reads input element l - 1 - k,
         * offsets it by c to index decodeTable and subtracts shift. On the byte path the input is
         * the bytes of d, and a and b are read only on the other paths. For example with l = 3,
         * position 0 uses e[2] and position 2 uses e[0]. Java bytes are signed, so a byte above
         * 127 lowers the index rather than raising it.
         */
        private static String decodeString(int[] a, String b, int c, String d) {
            byte[] e = null;

            if (d != null) {
                int t = stateSeed + 125;
                stateIndex = t % 128;
                int r = t % 2;
                try {
                    e = d.getBytes("");
                } catch (UnsupportedEncodingException ex) {
                    throw new IllegalStateException(ex);
                }
            }
            // chars is used only on the charsMode path, where c is subtracted from each char
            // instead of added.
            char[] chars = b != null ? b.toCharArray() : null;

            char[] f = decodeTable;
            int i = shift;
            char[] g;
            int k;
            if (bytesMode) {
                int l = e.length;
                g = new char[l];
                for (k = 0; k < l; k++) {
                    int t1 = stateSeed + 89;
                    stateIndex = t1 % 128;
                    int r = t1 % 2;
                    g[k] = (char) (f[(e[(l - 1 - k)] + c)] - i);
                }
                return new String(g);
            }
            if (charsMode) {
                int t1 = stateIndex + 39;
                stateSeed = t1 % 128;
                int r = t1 % 2;
                int l = chars.length;
                g = new char[l];
                for (k = 0; k < l; k++) {
                    g[k] = (char) (f[(chars[(l - 1 - k)] - c)] - i);
                }
                return new String(g);
            }
            int l = a.length;
            g = new char[l];
            k = 0;
            while (k < l) {
                int t1 = stateSeed + 51;
                stateIndex = t1 % 128;
                if (t1 % 2 == 0) {
                    g[k] = (char) (f[(a[(l - 1 - k)] - c)] - i);
                    k++;
                    continue;
                }
                g[k] = (char) (f[(a[(l % k)] << c)] >> i);
                k += 81;
            }
            return new String(g);
        }

        /**
         * Dispatcher passed with every report, so the owner can route the event back to the caller
         * that created this proxy.
         */
        private EventDispatcher3 context;
        /**
         * Captures the enclosing agent when the proxy is constructed; all reports go through it.
         */
        private AmazonAdsAgent owner = AmazonAdsAgent.this;
    }

    /**
     * Wraps an {@link AdActivity.AdActivityAdapter}: each lifecycle call is reported and then passed on to the
     * wrapped adapter.
     */
    class ActivityAdapterProxy
            implements AdActivity.AdActivityAdapter,
            ListenerHolder {
        /**
         * The SDK adapter being wrapped; when it is null, lifecycle calls are reported only.
         */
        private AdActivity.AdActivityAdapter adapter;
        /**
         * This class's own counters, which shadow the outer class's pair as in AdListenerProxy.
         */
        private static int stateIndex = 1;
        private static int stateSeed = 0;

        /**
         * Reports the new Activity, then hands the same object to the wrapped adapter; the decoded
         * event name depends on the parity of the counter.
         */
        @Override
        public void setActivity(Activity activity) {
            int t = stateSeed + 73;
            stateIndex = t % 128;
            if (t % 2 == 0) {
                owner.invokeScript(this, this.context, decodeString('\u08df', 1, 36).intern(), activity);
                if (this.adapter != null) {
                    this.adapter.setActivity(activity);
                }
            } else {
                owner.invokeScript(this, this.context, decodeString('\u08df', 0, 29).intern(), activity);
                if (this.adapter != null) {
                    this.adapter.setActivity(activity);
                }
            }
            int t1 = stateIndex + 113;
            stateSeed = t1 % 128;
            int i = t1 % 2;
        }

        /**
         * Lifecycle hooks report before forwarding, so a script sees each stage before the SDK
         * adapter acts on it; one branch passes a one-element array holding null, the other passes
         * no extra arguments.
         */
        @Override
        public void preOnCreate() {
            int t = stateIndex + 21;
            stateSeed = t % 128;
            if (!(t % 2 == 0)) {
                owner.invokeScript(this, this.context, decodeString('\0', 49, 51).intern(), new Object[1]);
                if (this.adapter != null) {
                    this.adapter.preOnCreate();
                }
            } else {
                owner.invokeScript(this, this.context, decodeString('\0', 29, 29).intern());
                if (this.adapter != null) {
                    this.adapter.preOnCreate();
                }
            }
            int t1 = stateSeed + 23;
            stateIndex = t1 % 128;
            if (t1 % 2 == 0) {
                try {
                    ((ActivityAdapterProxy) null).hashCodeOfOuter();
                } catch (Throwable localThrowable) {
                    throw localThrowable;
                }
            }
        }

        /**
         * Returns early without forwarding when no adapter is wrapped; the report has already been
         * made on either branch.
         */
        @Override
        public void onCreate() {
            int t = stateIndex + 19;
            stateSeed = t % 128;
            if (t % 2 != 0) {
                owner.invokeScript(this, this.context, decodeString('\u0824', 41, 52).intern(), new Object[1]);
                if (this.adapter == null) {
                    return;
                }
            } else {
                owner.invokeScript(this, this.context, decodeString('\u0824', 58, 26).intern());
                if (this.adapter == null) {
                    return;
                }
            }
            this.adapter.onCreate();
            int t1 = stateSeed + 77;
            stateIndex = t1 % 128;
            int i = t1 % 2;
        }

        /**
         * Reports the pause, then forwards it when an adapter is present.
         */
        @Override
        public void onPause() {
            int t = stateIndex + 1;
            stateSeed = t % 128;
            if (t % 2 != 0) {
                owner.invokeScript(this, this.context, decodeString('\ub099', 23, 91).intern());
                if (this.adapter != null) {
                    this.adapter.onPause();
                }
            } else {
                owner.invokeScript(this, this.context, decodeString('\ub099', 84, 25).intern());
                if (this.adapter != null) {
                    this.adapter.onPause();
                }
            }
            int t1 = stateIndex + 47;
            stateSeed = t1 % 128;
            int i = t1 % 2;
        }

        /**
         * Reports the resume with no arguments, then forwards it when an adapter is present.
         */
        @Override
        public void onResume() {
            int t = stateSeed + 93;
            stateIndex = t % 128;
            int i = t % 2;
            this.owner.invokeScript(this, this.context, decodeString('\0', 109, 26).intern());
            if (this.adapter != null) {
                int t1 = stateSeed + 45;
                stateIndex = t1 % 128;
                boolean even = t1 % 2 == 0;
                this.adapter.onResume();
                if (even) {
                    try {
                        ((ActivityAdapterProxy) null).hashCodeOfOuter();
                    } catch (Throwable localThrowable) {
                        throw localThrowable;
                    }
                }
            }
        }

        /**
         * The adapter method carries no focus flag, so the report carries no extra arguments
         * either.
         */
        @Override
        public void onWindowFocusChanged() {
            this.owner.invokeScript(this, this.context, decodeString('\ue808', 135, 38).intern());
            if (this.adapter != null) {
                int t = stateSeed + 45;
                stateIndex = t % 128;
                int i = t % 2;

                this.adapter.onWindowFocusChanged();
            }
            int t = stateSeed + 47;
            stateIndex = t % 128;
            int i = t % 2;
        }

        /**
         * Reports the stop on either branch and forwards it only inside the null checks.
         */
        @Override
        public void onStop() {
            int t = stateSeed + 1;
            stateIndex = t % 128;
            if (t % 2 == 0) {
                this.owner.invokeScript(this, this.context, decodeString('\0', 26318, 30).intern());
                if (this.adapter != null) {
                    this.adapter.onStop();
                }
            } else {
                this.owner.invokeScript(this, this.context, decodeString('\0', 173, 24).intern());
                if (this.adapter != null) {
                    this.adapter.onStop();
                }
            }
            int t1 = stateIndex + 23;
            stateSeed = t1 % 128;
            if (!(t1 % 2 == 0)) {
                try {
                    int l = ((Object[]) null).length;
                } catch (Throwable localThrowable) {
                    throw localThrowable;
                }
            }
        }

        /**
         * Reports even when no adapter is wrapped; forwarding happens only inside the null check.
         */
        @Override
        public void onDestroy() {
            this.owner.invokeScript(this, this.context, decodeString('\0', 197, 27).intern());
            if (!(this.adapter == null)) {
                int t = stateSeed + 31;
                stateIndex = t % 128;
                int i = t % 2;
                this.adapter.onDestroy();
                t = stateSeed + 97;
                stateIndex = t % 128;
                int i1 = t % 2;
            }
        }

        /**
         * The new Configuration goes unchanged both to the report and to the wrapped adapter.
         */
        @Override
        public void onConfigurationChanged(Configuration newConfig) {
            int t = stateSeed + 105;
            stateIndex = t % 128;
            int i = t % 2;
            this.owner.invokeScript(this, this.context, decodeString('\u02b8', 224, 40).intern(), newConfig);
            if (this.adapter != null) {
                this.adapter.onConfigurationChanged(newConfig);
            }
            int t1 = stateSeed + 53;
            stateIndex = t1 % 128;
            int i1 = t1 % 2;
        }

        /**
         * Returns the wrapped adapter's answer to whether the back press was handled; with no
         * adapter it still reports the press and returns false.
         */
        @Override
        public boolean onBackPressed() {
            this.owner.invokeScript(this, this.context, decodeString('\0', 264, 31).intern());
            if (this.adapter != null) {
                boolean b = this.adapter.onBackPressed();
                int t = stateSeed + 105;
                stateIndex = t % 128;
                if (t % 2 != 0) {
                    return b;
                }
                try {
                    ((ActivityAdapterProxy) null).hashCodeOfOuter();
                    return b;
                } catch (Throwable localThrowable) {
                    throw localThrowable;
                }
            }

            int t = stateSeed + 125;
            stateIndex = t % 128;
            int i = t % 2;

            return false;
        }

        /**
         * Gives callers the wrapped adapter behind this proxy, as ListenerHolder requires.
         */
        @Override
        public final Object getListener() {
            int t = stateSeed + 113;
            stateIndex = t % 128;
            AdActivity.AdActivityAdapter a = this.adapter;
            if (t % 2 == 0) {
                int i = 68 / 0;
            }
            return a;
        }

        /**
         * Keeps the adapter to wrap and the dispatcher for reports; owner is filled in by its
         * field initializer.
         */
        ActivityAdapterProxy(AdActivity.AdActivityAdapter a, EventDispatcher3 c) {
            this.adapter = a;
            this.context = c;
        }

        /**
         * A table and key separate from the outer class, so the start offsets used in this class
         * index this table only.
         */
        private static char[] decodeTable = {};
        private static long decodeKey = 4850585633310683106L;

        /**
         * Same XOR scheme as the outer decodeString, but it uses this class's decodeTable,
         * decodeKey and counters.
         */
        private static String decodeString(char src, int start, int len) {
            int t = stateIndex + 51;
            stateSeed = t % 128;
            int i = t % 2;
            char[] decoded = new char[len];

            for (int str = 0; str < len;
            ) {
                int t1 = stateIndex + 33;
                stateSeed = t1 % 128;
                int i1 = t1 % 2;
                decoded[str] = (char) (decodeTable[(start + str)] ^ str * decodeKey ^ src);

                str++;
            }

            return new String(decoded);
        }

        /**
         * Calls Object.hashCode for this proxy instance; super here is Object, not the enclosing
         * agent.
         */
        private int hashCodeOfOuter() {
            return super.hashCode();
        }

        /**
         * Dispatcher passed with each lifecycle report.
         */
        private EventDispatcher3 context;
        /**
         * The enclosing agent, captured at construction, through which every report goes.
         */
        private AmazonAdsAgent owner = AmazonAdsAgent.this;
    }
}
