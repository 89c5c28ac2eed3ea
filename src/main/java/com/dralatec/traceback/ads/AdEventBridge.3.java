/*
 * Supplies the handler table for a JsBridge and static helpers over the com.millennialmedia ad SDK
 * classes. createHandlers maps each interned string key to a Function. The handlers written out
 * inline take the first call argument, cast it to one SDK listener type and pass it, with the
 * CallContext, to a wrap method. That method builds an inner-class wrapper bound to this bridge.
 * The other static methods each read or set one field or getter on an SDK object (AdPlacement,
 * CreativeInfo, InlineAd, InterstitialAd, VASTParser types) and return it unchanged. Each method
 * also rewrites the shared static counters counter and counter2.
 */
package com.dralatec.traceback.ads;

import com.millennialmedia.AppInfo;
import com.millennialmedia.BidRequestListener;
import com.millennialmedia.CreativeInfo;
import com.millennialmedia.InlineAd;
import com.millennialmedia.InterstitialAd;
import com.millennialmedia.MMSDK;
import com.millennialmedia.XIncentivizedEventListener;
import com.millennialmedia.internal.AdPlacement;
import com.millennialmedia.internal.AdPlacementReporter;
import com.millennialmedia.internal.MMWebView;
import com.millennialmedia.internal.adadapters.InlineAdapter;
import com.millennialmedia.internal.adadapters.InterstitialAdapter;
import com.millennialmedia.internal.video.VASTParser;
import com.millennialmedia.internal.video.VASTVideoView;
import com.millennialmedia.internal.video.VPAIDWebView;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AdEventBridge extends JsBridge {
    // Rolling counters updated on every call; their parity selects the branches taken below.
    static int counter = 1;
    /**
     * Partner of counter: most methods read one counter and write the other as (read value + a
     * constant) % 128. Both start non-negative (1 and 0) and only grow by positive constants, so
     * each stays in 0..127 once written.
     */
    static int counter2;
    private static char[] chars;
    private static long seed;
    private String label;

    @Override
    final Map<String, Function> createHandlers() {
        // A plain HashMap, so iteration order is not kept; handlers are found only by key
        // equality.
        Map<String, Function> hashMap = new HashMap<>();
        // Each key is built by decodeString from an offset, a char and a length, then interned, so
        // equal keys resolve to one canonical String instance.
        hashMap.put(decodeString(1032, '\0', 10).intern(), new AdEventBridge$5());
        hashMap.put(decodeString(1042, '\0', 9).intern(), new AdEventBridge$14());
        hashMap.put(decodeString(1051, '\0', 14).intern(), new AdEventBridge$21());
        hashMap.put(decodeString(1065, '\0', 15).intern(), new AdEventBridge$31());
        hashMap.put(decodeString(1080, '\0', 13).intern(), new AdEventBridge$42());
        hashMap.put(decodeString(1093, '\u001a', 15).intern(), new AdEventBridge$46());
        hashMap.put(decodeString(1108, '\uf657', 22).intern(), new AdEventBridge$48());
        hashMap.put(decodeString(1130, '\0', 14).intern(), new AdEventBridge$47());
        hashMap.put(decodeString(1144, '\0', 25).intern(), new AdEventBridge$55());
        hashMap.put(decodeString(1169, '\0', 23).intern(), new AdEventBridge$1());
        hashMap.put(decodeString(1192, '\0', 23).intern(), new AdEventBridge$3());
        hashMap.put(decodeString(1215, '\ua99b', 17).intern(), new AdEventBridge$4());
        hashMap.put(decodeString(1232, '\u805c', 23).intern(), new AdEventBridge$2());
        // Captured so the anonymous Functions below can pass this bridge to the static wrap
        // methods, which need an enclosing instance for bridge.new.
        AdEventBridge bridge = this;
        hashMap.put(decodeString(1255, '\uf602', 28).intern(), new Function() {
            @Override
            public final Object apply(List<Object> list, CallContext callContext) {
                // list must hold at least one element and element 0 must be an
                // XIncentivizedEventListener. Otherwise IndexOutOfBoundsException or
                // ClassCastException leaves apply. Any further elements are ignored, and so is
                // callContext apart from being forwarded.
                return AdEventBridge.wrapIncentivizedListener(bridge, (XIncentivizedEventListener) list.get(0), callContext);
            }
        });
        hashMap.put(decodeString(1283, '\ueb7f', 22).intern(), new Function() {
            @Override
            public final Object apply(List<Object> list, CallContext callContext) {
                // Same pattern for inline ads: only list.get(0) is used, cast to
                // InlineAd.InlineListener; a null element passes the cast and reaches the wrapper
                // constructor as null.
                return AdEventBridge.wrapInlineListener(bridge, (InlineAd.InlineListener) list.get(0), callContext);
            }
        });
        hashMap.put(decodeString(1305, '\u4ab6', 29).intern(), new Function() {
            @Override
            public final Object apply(List<Object> list, CallContext callContext) {
                // Adapter-level inline listener; the cast decides which wrapper type is built, so
                // the key must match the argument actually sent.
                return AdEventBridge.wrapInlineAdapterListener(bridge, (InlineAdapter.InlineAdapterListener) list.get(0), callContext);
            }
        });
        hashMap.put(decodeString(1334, '\0', 28).intern(), new Function() {
            @Override
            public final Object apply(List<Object> list, CallContext callContext) {
                // Interstitial ad listener entry; the result is the wrapper object, returned to
                // the bridge as a plain Object.
                return AdEventBridge.wrapInterstitialListener(bridge, (InterstitialAd.InterstitialListener) list.get(0), callContext);
            }
        });
        hashMap.put(decodeString(1362, '\0', 35).intern(), new Function() {
            @Override
            public final Object apply(List<Object> list, CallContext callContext) {
                // Interstitial adapter listener entry, wrapped by InterstitialAdapterWrapper
                // through wrapInterstitialAdapterListener.
                return AdEventBridge.wrapInterstitialAdapterListener(bridge, (InterstitialAdapter.InterstitialAdapterListener) list.get(0), callContext);
            }
        });
        hashMap.put(decodeString(1397, '\u4294', 25).intern(), new Function() {
            @Override
            public final Object apply(List<Object> list, CallContext callContext) {
                // Web view listener entry; the element must be an MMWebView.MMWebViewListener.
                return AdEventBridge.wrapWebViewListener(bridge, (MMWebView.MMWebViewListener) list.get(0), callContext);
            }
        });
        hashMap.put(decodeString(1422, '\0', 26).intern(), new Function() {
            @Override
            public final Object apply(List<Object> list, CallContext callContext) {
                // Bid request listener entry; the wrapper is a BidListener bound to this bridge.
                return AdEventBridge.wrapBidRequestListener(bridge, (BidRequestListener) list.get(0), callContext);
            }
        });
        hashMap.put(decodeString(1448, '\uec8b', 30).intern(), new Function() {
            @Override
            public final Object apply(List<Object> list, CallContext callContext) {
                // VPAID video view listener entry, wrapped by VPAIDWrapper.
                return AdEventBridge.wrapVpaidListener(bridge, (VPAIDWebView.VPAIDVideoViewListener) list.get(0), callContext);
            }
        });
        hashMap.put(decodeString(1478, '\0', 29).intern(), new Function() {
            @Override
            public final Object apply(List<Object> list, CallContext callContext) {
                // VAST video view listener entry, wrapped by ListenerForwarder.
                return AdEventBridge.wrapVastListener(bridge, (VASTVideoView.VASTVideoViewListener) list.get(0), callContext);
            }
        });
        hashMap.put(decodeString(1507, '\u1844', 12).intern(), new AdEventBridge$20());
        hashMap.put(decodeString(1519, '\u2a3f', 11).intern(), new AdEventBridge$17());
        hashMap.put(decodeString(1530, '\u3f7c', 15).intern(), new AdEventBridge$18());
        hashMap.put(decodeString(1545, '\u4721', 26).intern(), new AdEventBridge$19());
        hashMap.put(decodeString(1571, '\0', 27).intern(), new AdEventBridge$16());
        hashMap.put(decodeString(1598, '\u620e', 14).intern(), new AdEventBridge$23());
        hashMap.put(decodeString(1612, '\0', 8).intern(), new AdEventBridge$24());
        hashMap.put(decodeString(1620, '\0', 13).intern(), new AdEventBridge$25());
        hashMap.put(decodeString(1633, '\0', 25).intern(), new AdEventBridge$22());
        hashMap.put(decodeString(1658, '\0', 30).intern(), new AdEventBridge$28());
        hashMap.put(decodeString(1688, '\0', 13).intern(), new AdEventBridge$27());
        hashMap.put(decodeString(1701, '\0', 15).intern(), new AdEventBridge$26());
        hashMap.put(decodeString(1716, '\0', 26).intern(), new AdEventBridge$29());
        hashMap.put(decodeString(1742, '\0', 20).intern(), new AdEventBridge$30());
        hashMap.put(decodeString(1762, '\0', 18).intern(), new AdEventBridge$33());
        hashMap.put(decodeString(1780, '\uc599', 15).intern(), new AdEventBridge$34());
        hashMap.put(decodeString(1795, '\u98b1', 27).intern(), new AdEventBridge$35());
        hashMap.put(decodeString(1822, '\u83db', 32).intern(), new AdEventBridge$32());
        // The arguments match the previous line exactly, so the key is equal. HashMap.put replaces
        // the earlier value: the map keeps the AdEventBridge$40 instance, and the $32 instance
        // created just before is dropped.
        hashMap.put(decodeString(1822, '\u83db', 32).intern(), new AdEventBridge$40());
        hashMap.put(decodeString(1854, '\u70a4', 13).intern(), new AdEventBridge$37());
        hashMap.put(decodeString(1867, '\0', 14).intern(), new AdEventBridge$39());
        hashMap.put(decodeString(1881, '\0', 18).intern(), new AdEventBridge$36());
        hashMap.put(decodeString(1899, '\0', 19).intern(), new AdEventBridge$38());
        hashMap.put(decodeString(1918, '\u4e47', 22).intern(), new AdEventBridge$43());
        hashMap.put(decodeString(1940, '\0', 28).intern(), new AdEventBridge$41());
        hashMap.put(decodeString(1968, '\0', 29).intern(), new AdEventBridge$44());
        hashMap.put(decodeString(1997, '\u88ee', 28).intern(), new AdEventBridge$45());
        hashMap.put(decodeString(2025, '\u082a', 35).intern(), new AdEventBridge$50());
        hashMap.put(decodeString(2060, '\0', 14).intern(), new AdEventBridge$49());
        // Worked example: with counter at its initial 1, i1 is 112 and counter2 becomes 112. The
        // map is returned whatever the parity.
        int i1 = counter + 111;
        counter2 = i1 % 128;
        int i2 = i1 % 2;
        return hashMap;
    }

    /**
     * Reads the public interstitial flag of the options; a null options throws
     * NullPointerException on that read.
     */
    private static boolean isInterstitial(MMWebView.MMWebViewOptions options) {
        int i1 = counter2 + 89;
        counter = i1 % 128;
        int i2 = i1 % 2;
        // The flag is read before the second counter update, so the returned value does not depend
        // on either counter.
        boolean interstitial = options.interstitial;
        // Example: with counter2 at 112, i3 is 207 and counter becomes 79.
        int i3 = counter2 + 95;
        counter = i3 % 128;
        if ((i3 % 2 == 0 ? 0 : 1) != 1) {
            try {
                int i4 = 78 / 0;
                return interstitial;
            } catch (Throwable t) {
                throw t;
            }
        }
        return interstitial;
    }

    /**
     * MMSDK.getAppInfo is called on both branches, so the AppInfo obtained is the same whichever
     * parity counter2 + 35 has.
     */
    static AppInfo getAppInfo() {
        // Example: counter2 112 gives i1 147, so counter becomes 19 and the 50 branch is taken.
        int i1 = counter2 + 35;
        counter = i1 % 128;
        AppInfo appInfo;
        if ((i1 % 2 == 0 ? 55 : 50) != 55) {
            appInfo = MMSDK.getAppInfo();
        } else {
            appInfo = MMSDK.getAppInfo();
            try {
                ((AdEventBridge) null).superHashCode();
            } catch (Throwable t) {
                throw t;
            }
        }
        return appInfo;
    }

    /**
     * Returns info.getSiteId() as given; a null info throws NullPointerException before any value
     * is produced.
     */
    static String getSiteId(AppInfo info) {
        int i1 = counter2 + 89;
        counter = i1 % 128;
        // The branch is fixed before the SDK call, so the getter runs on both paths.
        int i2 = i1 % 2 == 0 ? 9 : 48;
        String siteId = info.getSiteId();
        if (i2 == 9) {
            try {
                ((AdEventBridge) null).superHashCode();
            } catch (Throwable t) {
                throw t;
            }
        }
        return siteId;
    }

    /**
     * Reads the public placementId field directly rather than through a getter; a null placement
     * throws NullPointerException.
     */
    static String getPlacementId(AdPlacement placement) {
        // Example: counter 19 gives i1 116, so counter2 becomes 116 and i2 is 0.
        int i1 = counter + 97;
        counter2 = i1 % 128;
        int i2 = i1 % 2 != 0 ? 1 : 0;
        String placementId = placement.placementId;
        if (i2 == 1) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable t) {
                throw t;
            }
        }
        return placementId;
    }

    /**
     * Both counter updates compute counter + 5 while counter is unchanged, so counter2 ends as
     * (counter + 5) % 128 and the creative info is returned as the SDK gives it.
     */
    static CreativeInfo getCreativeInfo(AdPlacement placement) {
        int i1 = counter + 5;
        counter2 = i1 % 128;
        int i2 = i1 % 2;
        // The only call that touches the placement; whether the result is null is up to
        // AdPlacement.getCreativeInfo.
        CreativeInfo creativeInfo = placement.getCreativeInfo();
        int i3 = counter + 5;
        counter2 = i3 % 128;
        int i4 = i3 % 2;
        return creativeInfo;
    }

    /**
     * Returns the creative id from the SDK object; counter is overwritten twice, and the second
     * value, (counter2 + 55) % 128, is the one kept.
     */
    static String getCreativeId(CreativeInfo info) {
        int i1 = counter2 + 107;
        counter = i1 % 128;
        int i2 = i1 % 2;
        // A null info throws NullPointerException here, before either branch test.
        String creativeId = info.getCreativeId();
        int i3 = counter2 + 55;
        counter = i3 % 128;
        if ((i3 % 2 == 0 ? 1 : 0) != 1) {
            return creativeId;
        }
        try {
            int i4 = 99 / 0;
            return creativeId;
        } catch (Throwable t) {
            throw t;
        }
    }

    /**
     * Returns the demand source string of the creative. The branch marker is chosen from counter2
     * + 43 before the SDK call.
     */
    static String getDemandSource(CreativeInfo info) {
        int i1 = counter2 + 43;
        counter = i1 % 128;
        int i2 = i1 % 2 == 0 ? 49 : 4;
        String demandSource = info.getDemandSource();
        if (i2 != 4) {
            try {
                int i3 = 47 / 0;
            } catch (Throwable t) {
                throw t;
            }
        }
        return demandSource;
    }

    /**
     * Reaches the reporter through the placement's RequestState rather than the placement itself;
     * state must be non-null.
     */
    static AdPlacementReporter getAdPlacementReporter(AdPlacement.RequestState state) {
        int i1 = counter2 + 55;
        counter = i1 % 128;
        int i2 = i1 % 2 == 0 ? 1 : 0;
        AdPlacementReporter adPlacementReporter = state.getAdPlacementReporter();
        if (i2 == 1) {
            try {
                ((AdEventBridge) null).superHashCode();
            } catch (Throwable t) {
                throw t;
            }
        }
        return adPlacementReporter;
    }

    /**
     * Returns the raw, untyped metadata Map from the placement, so callers must cast its entries
     * themselves.
     */
    static Map getMetaDataMap(AdPlacement placement) {
        // counter2 is written from counter here, then counter from that new counter2, chaining
        // both counters in one call.
        int i1 = counter + 67;
        counter2 = i1 % 128;
        int i2 = i1 % 2 != 0 ? 33 : 5;
        Map adPlacementMetaDataMap = placement.getAdPlacementMetaDataMap();
        if (i2 == 33) {
            try {
                ((AdEventBridge) null).superHashCode();
            } catch (Throwable t) {
                throw t;
            }
        }
        int i3 = counter2 + 63;
        counter = i3 % 128;
        if ((i3 % 2 == 0 ? 0 : 1) != 0) {
            return adPlacementMetaDataMap;
        }
        try {
            int i4 = 92 / 0;
            return adPlacementMetaDataMap;
        } catch (Throwable t) {
            throw t;
        }
    }

    /**
     * Reads the incentivized listener through the SDK's xGetIncentivizedListener; paired with
     * setIncentivizedListener below.
     */
    static XIncentivizedEventListener getIncentivizedListener(AdPlacement placement) {
        int i1 = counter + 11;
        counter2 = i1 % 128;
        int i2 = i1 % 2;
        // Example: counter 19 gives counter2 30, then counter becomes 33; the listener returned is
        // unaffected.
        XIncentivizedEventListener listener = placement.xGetIncentivizedListener();
        int i3 = counter2 + 3;
        counter = i3 % 128;
        int i4 = i3 % 2;
        return listener;
    }

    /**
     * Stores a listener on the placement through xSetIncentivizedListener. Passing a wrapper from
     * wrapIncentivizedListener would route the placement's callbacks through that wrapper.
     */
    static void setIncentivizedListener(AdPlacement placement, XIncentivizedEventListener listener) {
        int i1 = counter2 + 77;
        counter = i1 % 128;
        int i2 = i1 % 2 == 0 ? 1 : 0;
        // The setter runs before either counter test, so the listener is already stored whichever
        // branch follows.
        placement.xSetIncentivizedListener(listener);
        if (i2 != 0) {
            try {
                int i3 = 27 / 0;
            } catch (Throwable t) {
                throw t;
            }
        }
        int i3 = counter2 + 1;
        counter = i3 % 128;
        if ((i3 % 2 == 0 ? 53 : 61) != 61) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable t) {
                throw t;
            }
        }
    }

    /**
     * Installs the listener on the inline ad with ad.setListener; ad must be non-null.
     */
    static void setInlineListener(InlineAd ad, InlineAd.InlineListener listener) {
        int i1 = counter2 + 95;
        counter = i1 % 128;
        int i2 = i1 % 2 == 0 ? 0 : 1;
        ad.setListener(listener);
        if (i2 == 0) {
            try {
                ((AdEventBridge) null).superHashCode();
            } catch (Throwable t) {
                throw t;
            }
        }
        // After the install, counter2 becomes (counter + 83) % 128, using the counter value
        // written at the top of this method.
        int i3 = counter + 83;
        counter2 = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Installs the listener on the interstitial ad; the setter call precedes the second counter
     * update.
     */
    static void setInterstitialListener(InterstitialAd ad, InterstitialAd.InterstitialListener listener) {
        int i1 = counter2 + 11;
        counter = i1 % 128;
        int i2 = i1 % 2;
        ad.setListener(listener);
        int i3 = counter2 + 89;
        counter = i3 % 128;
        if ((i3 % 2 == 0 ? 0 : 1) != 1) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable t) {
                throw t;
            }
        }
    }

    /**
     * Builds the wrapper as an inner class of bridge, so it holds that bridge together with the
     * listener and the call context. This is the one wrap method whose declared return type is the
     * listener interface rather than Object.
     */
    static XIncentivizedEventListener wrapIncentivizedListener(AdEventBridge bridge, XIncentivizedEventListener listener, CallContext context) {
        IncentivizedListenerWrapper wrapper = bridge.new IncentivizedListenerWrapper(listener, context);
        // Example: counter 19 gives i1 86, so counter2 becomes 86.
        int i1 = counter + 67;
        counter2 = i1 % 128;
        int i2 = i1 % 2;
        return wrapper;
    }

    /**
     * Wraps an inline listener in an InlineListenerWrapper bound to bridge; a null bridge throws
     * NullPointerException at bridge.new.
     */
    static Object wrapInlineListener(AdEventBridge bridge, InlineAd.InlineListener listener, CallContext context) {
        InlineListenerWrapper wrapper = bridge.new InlineListenerWrapper(listener, context);
        int i1 = counter2 + 71;
        counter = i1 % 128;
        if ((i1 % 2 == 0 ? 28 : 93) != 93) {
            try {
                ((AdEventBridge) null).superHashCode();
                return wrapper;
            } catch (Throwable t) {
                throw t;
            }
        }
        return wrapper;
    }

    /**
     * Wraps an inline adapter listener; the wrapper is built before any counter change, so the
     * returned object does not depend on counter.
     */
    static Object wrapInlineAdapterListener(AdEventBridge bridge, InlineAdapter.InlineAdapterListener listener, CallContext context) {
        InlineAdapterWrapper wrapper = bridge.new InlineAdapterWrapper(listener, context);
        int i1 = counter + 19;
        counter2 = i1 % 128;
        if ((i1 % 2 != 0 ? 1 : 0) != 1) {
            return wrapper;
        }
        try {
            int i2 = 97 / 0;
            return wrapper;
        } catch (Throwable t) {
            throw t;
        }
    }

    /**
     * Wraps an interstitial listener in an InterstitialListenerForwarder tied to bridge and
     * context.
     */
    static Object wrapInterstitialListener(AdEventBridge bridge, InterstitialAd.InterstitialListener listener, CallContext context) {
        InterstitialListenerForwarder wrapper = bridge.new InterstitialListenerForwarder(listener, context);
        int i1 = counter2 + 47;
        counter = i1 % 128;
        int i2 = i1 % 2;
        return wrapper;
    }

    /**
     * Wraps an interstitial adapter listener. counter2 becomes (counter + 47) % 128, for example
     * 66 when counter is 19.
     */
    static Object wrapInterstitialAdapterListener(AdEventBridge bridge, InterstitialAdapter.InterstitialAdapterListener listener, CallContext context) {
        InterstitialAdapterWrapper wrapper = bridge.new InterstitialAdapterWrapper(listener, context);
        int i1 = counter + 47;
        counter2 = i1 % 128;
        if ((i1 % 2 != 0 ? 79 : 85) != 79) {
            return wrapper;
        }
        try {
            int i2 = 34 / 0;
            return wrapper;
        } catch (Throwable t) {
            throw t;
        }
    }

    /**
     * Wraps a web view listener in an MMWebViewListenerWrapper bound to bridge.
     */
    static Object wrapWebViewListener(AdEventBridge bridge, MMWebView.MMWebViewListener listener, CallContext context) {
        MMWebViewListenerWrapper wrapper = bridge.new MMWebViewListenerWrapper(listener, context);
        int i1 = counter + 55;
        counter2 = i1 % 128;
        int i2 = i1 % 2;
        return wrapper;
    }

    /**
     * Wraps a bid request listener in a BidListener tied to bridge and the call context.
     */
    static Object wrapBidRequestListener(AdEventBridge bridge, BidRequestListener listener, CallContext context) {
        BidListener wrapper = bridge.new BidListener(listener, context);
        int i1 = counter2 + 47;
        counter = i1 % 128;
        int i2 = i1 % 2;
        return wrapper;
    }

    /**
     * Wraps a VPAID video view listener in a VPAIDWrapper.
     */
    static Object wrapVpaidListener(AdEventBridge bridge, VPAIDWebView.VPAIDVideoViewListener listener, CallContext context) {
        VPAIDWrapper wrapper = bridge.new VPAIDWrapper(listener, context);
        int i2 = counter + 65;
        counter2 = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : 1) != 1) {
            try {
                ((AdEventBridge) null).superHashCode();
                return wrapper;
            } catch (Throwable t) {
                throw t;
            }
        }
        return wrapper;
    }

    /**
     * Wraps a VAST video view listener in a ListenerForwarder, the same pattern as the other wrap
     * methods.
     */
    static Object wrapVastListener(AdEventBridge bridge, VASTVideoView.VASTVideoViewListener listener, CallContext context) {
        ListenerForwarder wrapper = bridge.new ListenerForwarder(listener, context);
        int i1 = counter2 + 5;
        counter = i1 % 128;
        if ((i1 % 2 == 0 ? 1 : 0) != 0) {
            try {
                ((AdEventBridge) null).superHashCode();
                return wrapper;
            } catch (Throwable t) {
                throw t;
            }
        }
        return wrapper;
    }

    /**
     * Returns the public creatives list of a parsed VAST ad as a raw List. The list comes straight
     * from the field, so changes through it reach the ad.
     */
    static List getCreatives(VASTParser.Ad ad) {
        int i1 = counter + 87;
        counter2 = i1 % 128;
        int i2 = i1 % 2;
        List creatives = ad.creatives;
        int i3 = counter2 + 93;
        counter = i3 % 128;
        int i4 = i3 % 2;
        return creatives;
    }

    /**
     * Returns the linear ad of a VAST creative directly from its public field; the value is null
     * whenever the field was never set.
     */
    static VASTParser.LinearAd getLinearAd(VASTParser.Creative creative) {
        int i1 = counter2 + 57;
        counter = i1 % 128;
        int i2 = i1 % 2;
        VASTParser.LinearAd linearAd = creative.linearAd;
        int i3 = counter2 + 59;
        counter = i3 % 128;
        int i4 = i3 % 2;
        return linearAd;
    }

    /**
     * Returns the companion ad list of a creative from its public field, untyped.
     */
    static List getCompanionAds(VASTParser.Creative creative) {
        int i1 = counter + 73;
        counter2 = i1 % 128;
        int i2 = i1 % 2 != 0 ? 0 : 1;
        List companionAds = creative.companionAds;
        if (i2 == 0) {
            try {
                int i3 = 91 / 0;
            } catch (Throwable t) {
                throw t;
            }
        }
        return companionAds;
    }

    /**
     * Returns the click-through string of a companion ad. counter2 is written twice from the same
     * counter, and the second value, (counter + 67) % 128, is kept.
     */
    static String getCompanionClickThrough(VASTParser.CompanionAd ad) {
        int i1 = counter + 45;
        counter2 = i1 % 128;
        int i2 = i1 % 2;
        String companionClickThrough = ad.companionClickThrough;
        int i3 = counter + 67;
        counter2 = i3 % 128;
        if ((i3 % 2 != 0 ? 1 : 0) != 1) {
            return companionClickThrough;
        }
        try {
            int length = ((Object[]) null).length;
            return companionClickThrough;
        } catch (Throwable t) {
            throw t;
        }
    }

    /**
     * Returns the companion ad's click tracking list as a raw List.
     */
    static List getCompanionClickTracking(VASTParser.CompanionAd ad) {
        int i1 = counter2 + 3;
        counter = i1 % 128;
        int i2 = i1 % 2 == 0 ? 1 : 0;
        List companionClickTracking = ad.companionClickTracking;
        if (i2 != 0) {
            try {
                ((AdEventBridge) null).superHashCode();
            } catch (Throwable t) {
                throw t;
            }
        }
        return companionClickTracking;
    }

    /**
     * Returns the VideoClicks object of a linear ad; after the read, counter2 becomes (counter +
     * 125) % 128, using the counter just written.
     */
    static VASTParser.VideoClicks getVideoClicks(VASTParser.LinearAd ad) {
        int i1 = counter2 + 57;
        counter = i1 % 128;
        int i2 = i1 % 2;
        // Example: counter2 30 makes counter 87, then i3 is 212 and counter2 becomes 84.
        VASTParser.VideoClicks videoClicks = ad.videoClicks;
        int i3 = counter + 125;
        counter2 = i3 % 128;
        if ((i3 % 2 != 0 ? 0 : 1) != 1) {
            try {
                int i4 = 93 / 0;
                return videoClicks;
            } catch (Throwable t) {
                throw t;
            }
        }
        return videoClicks;
    }

    /**
     * Returns the icon list of a linear ad from its public field; a null ad throws
     * NullPointerException.
     */
    static List getIcons(VASTParser.LinearAd ad) {
        int i1 = counter + 15;
        counter2 = i1 % 128;
        int i2 = i1 % 2 != 0 ? 87 : 38;
        List icons = ad.icons;
        if (i2 == 87) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable t) {
                throw t;
            }
        }
        int i3 = counter + 69;
        counter2 = i3 % 128;
        int i4 = i3 % 2;
        return icons;
    }

    /**
     * Returns the IconClicks of a VAST icon, which getIconClickThrough and
     * getIconClickTrackingUrls then read.
     */
    static VASTParser.IconClicks getIconClicks(VASTParser.Icon icon) {
        int i1 = counter + 81;
        counter2 = i1 % 128;
        int i2 = i1 % 2 != 0 ? 1 : 42;
        VASTParser.IconClicks iconClicks = icon.iconClicks;
        if (i2 != 42) {
            try {
                ((AdEventBridge) null).superHashCode();
            } catch (Throwable t) {
                throw t;
            }
        }
        int i3 = counter + 37;
        counter2 = i3 % 128;
        int i4 = i3 % 2;
        return iconClicks;
    }

    /**
     * Returns the click-through string held in an IconClicks object.
     */
    static String getIconClickThrough(VASTParser.IconClicks clicks) {
        int i1 = counter2 + 19;
        counter = i1 % 128;
        int i2 = i1 % 2 == 0 ? 1 : 0;
        String clickThrough = clicks.clickThrough;
        if (i2 != 0) {
            try {
                int i3 = 39 / 0;
            } catch (Throwable t) {
                throw t;
            }
        }
        int i3 = counter2 + 75;
        counter = i3 % 128;
        int i4 = i3 % 2;
        return clickThrough;
    }

    /**
     * Returns the click tracking URL list of an IconClicks object as a raw List. counter is
     * written first, then counter2 from that new counter.
     */
    static List getIconClickTrackingUrls(VASTParser.IconClicks clicks) {
        int i1 = counter2 + 25;
        counter = i1 % 128;
        int i2 = i1 % 2;
        List clickTrackingUrls = clicks.clickTrackingUrls;
        int i3 = counter + 51;
        counter2 = i3 % 128;
        if ((i3 % 2 != 0 ? 0 : 1) != 0) {
            return clickTrackingUrls;
        }
        try {
            int length = ((Object[]) null).length;
            return clickTrackingUrls;
        } catch (Throwable t) {
            throw t;
        }
    }
}
