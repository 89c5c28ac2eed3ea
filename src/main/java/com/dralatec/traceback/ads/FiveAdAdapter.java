/*
 * Connects an agent to the FiveAd SDK by name. findClassInternal turns a class name into an SDK
 * class, and createHandlers builds a name-to-Function map whose entries cast their arguments and
 * call the static getters here. ListenerWrapper stands in for an app's FiveAdListener: it reports
 * each ad event to the adapter's invokeCallback with the captured CallContext, then passes the
 * event on to the wrapped listener. The static counters seedIndex and cursor, and the inner
 * class's own pair, are shared by all instances and are rewritten modulo 128 as methods run.
 */
package com.dralatec.traceback.ads;

import com.five_corp.ad.CreativeType;
import com.five_corp.ad.FiveAd;
import com.five_corp.ad.FiveAdConfig;
import com.five_corp.ad.FiveAdCustomLayout;
import com.five_corp.ad.FiveAdFormat;
import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdInterstitial;
import com.five_corp.ad.FiveAdListener;
import com.five_corp.ad.FiveAdState;
import com.five_corp.ad.FiveAdVideoReward;
import com.five_corp.ad.WebViewRequestInterceptor;
import com.dralatec.traceback.IAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FiveAdAdapter extends AdNetworkAdapter {

    // Counters stepped on each call; their parity selects between branches.
    static int seedIndex;

    /**
     * Starts at 1 while seedIndex starts at 0; every write is a non-negative sum taken modulo 128,
     * so both stay in 0..127. For example, getDefaultName with seedIndex 0 sets cursor to 21.
     */
    static int cursor = 1;

    /**
     * Hands uid and agent straight to AdNetworkAdapter; every other field of this class is static,
     * and per-listener state lives in ListenerWrapper instances.
     */
    public FiveAdAdapter(String uid, IAgent agent) {
        super(uid, agent);
    }

    /**
     * Reports the SDK version string as the adapter's default name; the counter update after the
     * append does not change the returned value.
     */
    @Override
    public final String getDefaultName() {
        StringBuilder sb = new StringBuilder();
        sb.append(FiveAd.getSdkVersion());
        int i = seedIndex + 21;
        cursor = i % 128;
        return sb.toString();
    }

    /**
     * Resolves a class name in two stages. The hashCode switch picks at most one candidate, and
     * the equals check against a decoded name confirms it, so a string with a colliding hash
     * cannot match. The resulting index then selects the class. A name that fails either stage
     * keeps index -1 and yields null, so callers must handle a null result.
     */
    @Override
    final Class findClassInternal(String className) {
        // Sentinel meaning no match; it reaches the default branch of the second switch.
        int index = -1;
        switch (className.hashCode()) {
            case -939888073:
                // Each expected name is produced by decodeString from an offset, a mask and a
                // length, then interned so repeated lookups share one String.
                if (className.equals(decodeString(18, (char) 0, 12).intern())) {
                    int next = cursor + 17;
                    seedIndex = next % 128;
                    index = 2;
                }
                break;
            case -853874964:
                if (className.equals(decodeString(83, (char) 6183, 12).intern())) {
                    index = 5;
                }
                break;
            case -624329424:
                if (className.equals(decodeString(30, (char) 52334, 18).intern())) {
                    index = 3;
                }
                break;
            case -189625759:
                if (className.equals(decodeString(110, (char) 28236, 18).intern())) {
                    index = 7;
                }
                break;
            case -6611420:
                if (className.equals(decodeString(95, (char) 35987, 15).intern())) {
                    index = 6;
                }
                break;
            case 400045039:
                if (className.equals(decodeString(159, (char) 22803, 25).intern())) {
                    index = 10;
                }
                break;
            case 636996201:
                if (className.equals(decodeString(128, (char) 18425, 14).intern())) {
                    index = 8;
                }
                break;
            case 890103511:
                if (className.equals(decodeString(48, (char) 27573, 35).intern())) {
                    int next = seedIndex + 69;
                    cursor = next % 128;
                    index = 4;
                }
                break;
            case 1252059573:
                if (className.equals(decodeString(142, (char) 23380, 17).intern())) {
                    int next = cursor + 67;
                    seedIndex = next % 128;
                    index = 9;
                }
                break;
            case 1415969879:
                if (className.equals(decodeString(195, (char) 0, 16).intern())) {
                    int next = seedIndex + 95;
                    cursor = next % 128;
                    index = 12;
                }
                break;
            case 1508614908:
                if (className.equals(decodeString(184, (char) 0, 11).intern())) {
                    int next = seedIndex + 17;
                    cursor = next % 128;
                    index = 11;
                }
                break;
            case 1942443945:
                if (className.equals(decodeString(6, (char) 0, 12).intern())) {
                    int next = seedIndex + 77;
                    cursor = next % 128;
                    index = 1;
                }
                break;
            case 2104624789:
                if (className.equals(decodeString(0, (char) 3016, 6).intern())) {
                    index = 0;
                }
                break;
            default:
                break;
        }
        // Maps the index found above to a class; indexes are assigned per name, not in hash order.
        switch (index) {
            case 0:
                return FiveAd.class;
            case 1:
                return CreativeType.class;
            case 2:
                return FiveAdConfig.class;
            case 3:
            // Indexes 3 and 4 come from two different names, yet both resolve to
            // FiveAdCustomLayout.
            case 4:
                return FiveAdCustomLayout.class;
            case 5: {
                int next = cursor + 21;
                seedIndex = next % 128;
                if (next % 2 != 0) {
                    ((FiveAdAdapter) null).superHashCode();
                }
                return FiveAdFormat.class;
            }
            case 6:
                return FiveAdInterface.class;
            case 7:
                return FiveAdInterstitial.class;
            case 8:
                return FiveAdListener.class;
            case 9:
                return FiveAdVideoReward.class;
            case 10:
                return WebViewRequestInterceptor.class;
            case 11: {
                int next = seedIndex + 75;
                cursor = next % 128;
                return FiveAdState.class;
            }
            case 12:
                // Index 12 resolves to this adapter's own inner wrapper class, so the agent can
                // look up the listener proxy type by name just like an SDK type.
                return ListenerWrapper.class;
            default:
                return null;
        }
    }

    /**
     * Builds a new map on each call, holding ten handlers keyed by decoded names; if two keys were
     * equal, only the later put would survive. Most handlers are stateless classes that cast their
     * args and call a static getter here, so each args list must hold the expected SDK type at the
     * index the handler reads.
     */
    @Override
    final Map<String, AdNetworkAdapter.Function> createHandlers() {
        Map<String, AdNetworkAdapter.Function> functions = new HashMap<>();
        functions.put(decodeString(211, (char) 59716, 20).intern(), new AppIdFunction());
        functions.put(decodeString(231, (char) 4811, 24).intern(), new SlotIdFunction());
        functions.put(decodeString(255, (char) 0, 21).intern(), new FiveAdTagFunction());
        functions.put(decodeString(276, (char) 22903, 30).intern(), new CreativeTypeFunction());
        functions.put(decodeString(306, (char) 0, 29).intern(), new AdParameterFunction());
        functions.put(decodeString(335, (char) 36408, 26).intern(), new ListenerGetterFunction());
        functions.put(decodeString(361, (char) 0, 26).intern(), new ListenerSetterFunction());
        functions.put(decodeString(387, (char) 61238, 18).intern(), new SingletonFunction());
        // This handler is an anonymous inner class because it needs FiveAdAdapter.this.
        // wrapListener builds a ListenerWrapper tied to this adapter, so the wrapper's events go
        // to this adapter's invokeCallback together with the ctx of this call.
        functions.put(decodeString(405, (char) 33567, 22).intern(), new AdNetworkAdapter.Function() {
            @Override
            public final Object apply(List<Object> args, CallContext ctx) {
                return wrapListener(FiveAdAdapter.this, (FiveAdListener) args.get(0), ctx);
            }
        });
        functions.put(decodeString(427, (char) 53000, 35).intern(), new AdvertiserNameFunction());
        int i = seedIndex + 125;
        cursor = i % 128;
        if (i % 2 != 0) {
            return functions;
        }
        int length = ((Object[]) null).length;
        return functions;
    }

    /**
     * Reads the public appId field of the given config; a null config throws NullPointerException
     * at that access. The counter updates before and after the read do not change the value
     * returned.
     */
    static String getAppId(FiveAdConfig config) {
        int first = cursor + 41;
        seedIndex = first % 128;
        String appId = config.appId;
        int next = cursor + 59;
        seedIndex = next % 128;
        if (next % 2 != 0) {
            ((FiveAdAdapter) null).superHashCode();
        }
        return appId;
    }

    /**
     * Returns the slot id reported by the ad instance; a null adInterface throws
     * NullPointerException.
     */
    static String getSlotId(FiveAdInterface adInterface) {
        int first = seedIndex + 5;
        cursor = first % 128;
        boolean even = first % 2 == 0;
        String slotId = adInterface.getSlotId();
        if (even) {
            ((FiveAdAdapter) null).superHashCode();
        }
        int next = seedIndex + 31;
        cursor = next % 128;
        return slotId;
    }

    /**
     * Returns the ad's tag as the SDK reports it for this ad instance.
     */
    static String getFiveAdTag(FiveAdInterface adInterface) {
        int first = cursor + 93;
        seedIndex = first % 128;
        String fiveAdTag = adInterface.getFiveAdTag();
        int next = cursor + 57;
        seedIndex = next % 128;
        if (next % 2 != 0) {
            int quotient = 43 / 0;
        }
        return fiveAdTag;
    }

    /**
     * Returns the creative type enum reported by the ad instance.
     */
    static CreativeType getCreativeType(FiveAdInterface adInterface) {
        int first = seedIndex + 75;
        cursor = first % 128;
        boolean even = first % 2 == 0;
        CreativeType creativeType = adInterface.getCreativeType();
        if (even) {
            ((FiveAdAdapter) null).superHashCode();
        }
        return creativeType;
    }

    /**
     * Returns the SDK's ad parameter string for the ad instance, unchanged.
     */
    static String getAdParameter(FiveAdInterface adInterface) {
        int first = seedIndex + 15;
        cursor = first % 128;
        boolean even = first % 2 == 0;
        String adParameter = adInterface.getAdParameter();
        if (even) {
            int length = ((Object[]) null).length;
        }
        return adParameter;
    }

    /**
     * Returns whatever listener the ad instance currently holds. After setAdListener has been
     * called with a wrapper, that is the ListenerWrapper rather than the app's own listener.
     */
    static FiveAdListener getAdListener(FiveAdInterface adInterface) {
        int first = seedIndex + 59;
        cursor = first % 128;
        FiveAdListener listener = adInterface.getListener();
        int next = cursor + 115;
        seedIndex = next % 128;
        return listener;
    }

    /**
     * Installs the listener on the ad instance; passing a ListenerWrapper here puts it in place of
     * the app's listener. Nothing is returned, so ListenerSetterFunction answers null.
     */
    static void setAdListener(FiveAdInterface adInterface, FiveAdListener listener) {
        int first = cursor + 25;
        seedIndex = first % 128;
        adInterface.setListener(listener);
        int next = cursor + 47;
        seedIndex = next % 128;
    }

    /**
     * Returns the SDK's FiveAd singleton as given by FiveAd.getSingleton().
     */
    static FiveAd getFiveAd() {
        int first = seedIndex + 81;
        cursor = first % 128;
        FiveAd singleton = FiveAd.getSingleton();
        if (first % 2 == 0) {
            int quotient = 2 / 0;
        }
        int next = seedIndex + 19;
        cursor = next % 128;
        return singleton;
    }

    /**
     * Creates the wrapper as an inner instance of the given adapter, so its events report to that
     * adapter. The listener may be null; events are then still reported but not forwarded.
     */
    static ListenerWrapper wrapListener(FiveAdAdapter adapter, FiveAdListener listener, CallContext ctx) {
        ListenerWrapper wrapper = adapter.new ListenerWrapper(listener, ctx);
        int next = cursor + 7;
        seedIndex = next % 128;
        if (next % 2 == 0) {
            return wrapper;
        }
        int length = ((Object[]) null).length;
        return wrapper;
    }

    /**
     * Returns the advertiser name of a custom-layout ad.
     */
    static String getAdvertiserName(FiveAdCustomLayout layout) {
        int first = seedIndex + 87;
        cursor = first % 128;
        boolean even = first % 2 == 0;
        String advertiserName = layout.getAdvertiserName();
        if (even) {
            ((FiveAdAdapter) null).superHashCode();
        }
        int next = cursor + 69;
        seedIndex = next % 128;
        if (next % 2 != 0) {
            ((FiveAdAdapter) null).superHashCode();
        }
        return advertiserName;
    }

    /**
     * Mixed into every decoded char as keyChars[offset + i] ^ (keyMask * i) ^ mask, and the char
     * cast keeps the low 16 bits. At i = 0 the product is 0, so the first char is just the table
     * char XOR mask.
     */
    private static long keyMask = 4382022140419269827L;

    /**
     * Character table that decodeString reads; each call uses the slice starting at offset, of
     * length chars.
     */
    private static char[] keyChars = {};

    /**
     * Decodes length characters taken from keyChars, starting at offset, with the formula
     * described at keyMask; a mask of 0 leaves only the keyMask term. The counter writes inside
     * the loop do not affect the chars produced.
     */
    private static String decodeString(int offset, char mask, int length) {
        int i = seedIndex + 71;
        cursor = i % 128;
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            int step = seedIndex + 99;
            cursor = step % 128;
            chars[index] = (char) (keyChars[offset + index] ^ (keyMask * index) ^ mask);
        }
        String s = new String(chars);
        int last = seedIndex + 71;
        cursor = last % 128;
        return s;
    }

    /**
     * Lets code in this class call the superclass hashCode directly.
     */
    private int superHashCode() {
        return super.hashCode();
    }

    /**
     * Stands in for an app's FiveAdListener. Each callback first reports the event to the outer
     * adapter's invokeCallback, passing this wrapper, the captured context, a decoded event name
     * and the SDK arguments. Only then does it forward to the delegate, if one exists, so
     * reporting happens even when there is no app listener. It keeps its own counters, table and
     * mask, separate from the outer class.
     */
    class ListenerWrapper implements FiveAdListener, AdEventSink {
        /**
         * App listener to forward to; it may be null, and each callback checks it before
         * forwarding.
         */
        private FiveAdListener delegate;
        /**
         * The CallContext from the wrapping call, passed unchanged with every reported event.
         */
        private CallContext context;

        private static int listenerSeedIndex = 1;

        private static int listenerCursor = 0;

        private static char[] listenerKeyChars = {};

        /**
         * Plays the same role as the outer keyMask, for this class's own table.
         */
        private static long listenerKeyMask = -810584421513392697L;

        /**
         * Uses the same scheme as the outer decodeString. listenerSeedIndex is not written inside
         * the loop, so step keeps one parity for the whole call and a single branch decodes the
         * entire string.
         */
        private static String decodeString(int offset, char mask, int length) {
            char[] chars = new char[length];
            int i = listenerSeedIndex + 49;
            listenerCursor = i % 128;
            int index = 0;
            while (index < length) {
                int step = listenerSeedIndex + 71;
                listenerCursor = step % 128;
                if (step % 2 == 0) {
                    chars[index] = (char) (listenerKeyChars[offset + index] ^ (listenerKeyMask * index) ^ mask);
                    index++;
                    continue;
                }
                chars[index] = (char) (listenerKeyChars[offset % index] * (listenerKeyMask * index) & mask);
                index += 115;
            }
            return new String(chars);
        }

        /**
         * Holds the enclosing adapter so every callback can reach invokeCallback as this.outer.
         */
        private FiveAdAdapter outer = FiveAdAdapter.this;

        /**
         * Stores both values as given; neither is checked for null here.
         */
        ListenerWrapper(FiveAdListener delegate, CallContext ctx) {
            this.delegate = delegate;
            this.context = ctx;
        }

        /**
         * Reports the load with the ad instance, then forwards it to the delegate when one is set.
         */
        @Override
        public void onFiveAdLoad(FiveAdInterface adInterface) {
            this.outer.invokeCallback(this, this.context, decodeString(0, (char) 5396, 27).intern(), adInterface);
            FiveAdListener listener = this.delegate;
            if (listener != null) {
                int i123 = listenerSeedIndex + 123;
                listenerCursor = i123 % 128;
                boolean odd = i123 % 2 != 0;
                listener.onFiveAdLoad(adInterface);
                if (odd) {
                    ((ListenerWrapper) null).superHashCode();
                }
            }
            int i53 = listenerSeedIndex + 53;
            listenerCursor = i53 % 128;
        }

        /**
         * The parity of i27 picks which decoded event name is used, and whether the two arguments
         * go in an explicit array or one by one. In both branches the error code travels with the
         * ad instance.
         */
        @Override
        public void onFiveAdError(FiveAdInterface adInterface, FiveAdListener.ErrorCode errorCode) {
            int i27 = listenerSeedIndex + 27;
            listenerCursor = i27 % 128;
            if (i27 % 2 != 0) {
                String name = decodeString(110, (char) 0, 55).intern();
                Object[] args = new Object[2];
                args[0] = adInterface;
                args[1] = errorCode;
                this.outer.invokeCallback(this, this.context, name, args);
                if (this.delegate == null) {
                    return;
                }
            } else {
                this.outer.invokeCallback(this, this.context, decodeString(27, (char) 0, 28).intern(), adInterface, errorCode);
                if (this.delegate == null) {
                    return;
                }
            }
            // Reached only when the delegate is non-null, and only after the event has been
            // reported.
            this.delegate.onFiveAdError(adInterface, errorCode);
            int i71 = listenerSeedIndex + 71;
            listenerCursor = i71 % 128;
        }

        /**
         * Reports the click before forwarding, in the same order as onFiveAdLoad.
         */
        @Override
        public void onFiveAdClick(FiveAdInterface adInterface) {
            int i = listenerCursor + 43;
            listenerSeedIndex = i % 128;
            this.outer.invokeCallback(this, this.context, decodeString(55, (char) 0, 28).intern(), adInterface);
            FiveAdListener listener = this.delegate;
            if (listener != null) {
                listener.onFiveAdClick(adInterface);
            }
            int i91 = listenerSeedIndex + 91;
            listenerCursor = i91 % 128;
        }

        /**
         * The close is reported first, then forwarded when a delegate is set.
         */
        @Override
        public void onFiveAdClose(FiveAdInterface adInterface) {
            int i = listenerCursor + 55;
            listenerSeedIndex = i % 128;
            this.outer.invokeCallback(this, this.context, decodeString(83, (char) 0, 28).intern(), adInterface);
            FiveAdListener listener = this.delegate;
            if (listener != null) {
                int i97 = listenerSeedIndex + 97;
                listenerCursor = i97 % 128;
                boolean odd = i97 % 2 != 0;
                listener.onFiveAdClose(adInterface);
                if (odd) {
                    ((ListenerWrapper) null).superHashCode();
                }
            }
        }

        /**
         * The step's parity chooses which decoded name reports the start; forwarding follows only
         * when a delegate exists.
         */
        @Override
        public void onFiveAdStart(FiveAdInterface adInterface) {
            int i17 = listenerCursor + 17;
            listenerSeedIndex = i17 % 128;
            if (i17 % 2 == 0) {
                String name = decodeString(39, (char) 0, 80).intern();
                Object[] args = new Object[1];
                args[0] = adInterface;
                this.outer.invokeCallback(this, this.context, name, args);
                if (this.delegate == null) {
                    return;
                }
            } else {
                this.outer.invokeCallback(this, this.context, decodeString(111, (char) 0, 28).intern(), adInterface);
                if (this.delegate == null) {
                    return;
                }
            }
            this.delegate.onFiveAdStart(adInterface);
            int i41 = listenerCursor + 41;
            listenerSeedIndex = i41 % 128;
        }

        /**
         * Pause keeps the same report-then-forward order, with the step's parity choosing the
         * decoded name.
         */
        @Override
        public void onFiveAdPause(FiveAdInterface adInterface) {
            int i15 = listenerSeedIndex + 15;
            listenerCursor = i15 % 128;
            if (i15 % 2 != 0) {
                String name = decodeString(3166, (char) 35759, 3).intern();
                Object[] args = new Object[1];
                args[0] = adInterface;
                this.outer.invokeCallback(this, this.context, name, args);
                if (this.delegate == null) {
                    return;
                }
            } else {
                this.outer.invokeCallback(this, this.context, decodeString(139, (char) 35759, 28).intern(), adInterface);
                if (this.delegate == null) {
                    return;
                }
            }
            int i23 = listenerSeedIndex + 23;
            listenerCursor = i23 % 128;
            if (i23 % 2 == 0) {
                this.delegate.onFiveAdPause(adInterface);
            } else {
                this.delegate.onFiveAdPause(adInterface);
                ((ListenerWrapper) null).superHashCode();
            }
        }

        /**
         * Resume is reported first, then forwarded to a non-null delegate.
         */
        @Override
        public void onFiveAdResume(FiveAdInterface adInterface) {
            this.outer.invokeCallback(this, this.context, decodeString(167, (char) 0, 29).intern(), adInterface);
            FiveAdListener listener = this.delegate;
            if (listener != null) {
                int i63 = listenerCursor + 63;
                listenerSeedIndex = i63 % 128;
                boolean even = i63 % 2 == 0;
                listener.onFiveAdResume(adInterface);
                if (even) {
                    ((ListenerWrapper) null).superHashCode();
                }
            }
            int i73 = listenerSeedIndex + 73;
            listenerCursor = i73 % 128;
            if (i73 % 2 != 0) {
                int i6 = 6 / 0;
            }
        }

        /**
         * Reports a view-through with the ad instance, then forwards it unchanged.
         */
        @Override
        public void onFiveAdViewThrough(FiveAdInterface adInterface) {
            int i = listenerCursor + 93;
            listenerSeedIndex = i % 128;
            this.outer.invokeCallback(this, this.context, decodeString(196, (char) 0, 34).intern(), adInterface);
            FiveAdListener listener = this.delegate;
            if (listener != null) {
                listener.onFiveAdViewThrough(adInterface);
            }
            int i27 = listenerCursor + 27;
            listenerSeedIndex = i27 % 128;
        }

        /**
         * The step's parity selects the event name; the replay reaches the delegate only after
         * reporting, and only if a delegate is set.
         */
        @Override
        public void onFiveAdReplay(FiveAdInterface adInterface) {
            int i = listenerCursor + 1;
            listenerSeedIndex = i % 128;
            if (i % 2 == 0) {
                String name = decodeString(14661, (char) 0, 108).intern();
                Object[] args = new Object[1];
                args[0] = adInterface;
                this.outer.invokeCallback(this, this.context, name, args);
                if (this.delegate == null) {
                    return;
                }
            } else {
                this.outer.invokeCallback(this, this.context, decodeString(230, (char) 0, 29).intern(), adInterface);
                if (this.delegate == null) {
                    return;
                }
            }
            int i13 = listenerSeedIndex + 13;
            listenerCursor = i13 % 128;
            this.delegate.onFiveAdReplay(adInterface);
            int next = listenerCursor + 13;
            listenerSeedIndex = next % 128;
        }

        /**
         * Unlike the other callbacks, each branch forwards inside itself instead of returning
         * early. The effect is the same: report first, then forward when the delegate is non-null.
         */
        @Override
        public void onFiveAdImpressionImage(FiveAdInterface adInterface) {
            int i = listenerSeedIndex + 107;
            listenerCursor = i % 128;
            if (i % 2 != 0) {
                String name = decodeString(25720, (char) 0, 30).intern();
                Object[] args = new Object[1];
                args[0] = adInterface;
                this.outer.invokeCallback(this, this.context, name, args);
                if (this.delegate != null) {
                    this.delegate.onFiveAdImpressionImage(adInterface);
                }
            } else {
                this.outer.invokeCallback(this, this.context, decodeString(259, (char) 0, 38).intern(), adInterface);
                if (this.delegate != null) {
                    this.delegate.onFiveAdImpressionImage(adInterface);
                }
            }
            int i81 = listenerSeedIndex + 81;
            listenerCursor = i81 % 128;
        }

        /**
         * Stall events are reported, then forwarded to a non-null delegate.
         */
        @Override
        public void onFiveAdStall(FiveAdInterface adInterface) {
            this.outer.invokeCallback(this, this.context, decodeString(297, (char) 0, 28).intern(), adInterface);
            FiveAdListener listener = this.delegate;
            if (listener != null) {
                listener.onFiveAdStall(adInterface);
                int i57 = listenerSeedIndex + 57;
                listenerCursor = i57 % 128;
            }
            int i51 = listenerSeedIndex + 51;
            listenerCursor = i51 % 128;
            if (i51 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
        }

        /**
         * Recover uses the same parity-chosen name and early return on a null delegate as
         * onFiveAdError.
         */
        @Override
        public void onFiveAdRecover(FiveAdInterface adInterface) {
            int i = listenerSeedIndex + 117;
            listenerCursor = i % 128;
            if (i % 2 != 0) {
                String name = decodeString(26378, (char) 1405, 2).intern();
                Object[] args = new Object[1];
                args[0] = adInterface;
                this.outer.invokeCallback(this, this.context, name, args);
                if (this.delegate == null) {
                    return;
                }
            } else {
                this.outer.invokeCallback(this, this.context, decodeString(325, (char) 1405, 30).intern(), adInterface);
                if (this.delegate == null) {
                    return;
                }
            }
            this.delegate.onFiveAdRecover(adInterface);
            int i119 = listenerSeedIndex + 119;
            listenerCursor = i119 % 128;
        }

        /**
         * Returns the wrapped app listener, possibly null, rather than this wrapper, so callers
         * can reach the original listener.
         */
        @Override
        public final Object getListener() {
            int i = listenerSeedIndex + 95;
            listenerCursor = i % 128;
            Object obj = this.delegate;
            int i7 = listenerCursor + 101;
            listenerSeedIndex = i7 % 128;
            return obj;
        }

        private int superHashCode() {
            return super.hashCode();
        }

    }

}
