/*
 * Adapts the HyprMX ad SDK to the AdNetworkAdapter machinery in three ways: it resolves HyprMX
 * classes from string names, exposes small accessor functions over HyprMX objects, and wraps
 * HyprMX listeners so their events are reported before being passed on. findClassInternal turns a
 * requested name into a Class by first matching its hash code and then comparing it with a decoded
 * string. The two nested bridges extend that lookup and the handler map, and fall back to the base
 * versions for names they do not match. createHandlers builds a map from decoded keys to Function
 * objects; each apply casts the first list element and calls a static accessor or proxy factory.
 * The three proxy classes hold the wrapped listener and a CallContext, report each callback to
 * invokeCallback on the enclosing bridge with an event name and the callback's arguments, and then
 * forward it. Static counters are stepped by constants and kept modulo 128, and their parity
 * chooses between alternative branches.
 */
package com.dralatec.traceback.ads;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.hyprmx.android.BuildConfig;
import com.hyprmx.android.sdk.HyprMXHelper;
import com.hyprmx.android.sdk.activity.HyprMXBaseViewController;
import com.hyprmx.android.sdk.activity.HyprMXMraidViewController;
import com.hyprmx.android.sdk.activity.HyprMXNoOffersActivity;
import com.hyprmx.android.sdk.activity.HyprMXOfferViewerActivity;
import com.hyprmx.android.sdk.activity.HyprMXOfferWebViewController;
import com.hyprmx.android.sdk.activity.HyprMXRequiredInformationActivity;
import com.hyprmx.android.sdk.activity.HyprMXVastViewController;
import com.hyprmx.android.sdk.activity.HyprMXWebTrafficViewController;
import com.hyprmx.android.sdk.activity.HyprMXWebView;
import com.hyprmx.android.sdk.activity.HyprMXWebViewClient;
import com.hyprmx.android.sdk.activity.OfferViewerHandler;
import com.hyprmx.android.sdk.api.data.Ad;
import com.hyprmx.android.sdk.api.data.Offer;
import com.hyprmx.android.sdk.api.data.OfferCacheEntity;
import com.hyprmx.android.sdk.api.data.WebTrafficObject;
import com.hyprmx.android.sdk.core.DependencyHolder;
import com.hyprmx.android.sdk.core.HyprMX;
import com.hyprmx.android.sdk.core.HyprMXController;
import com.hyprmx.android.sdk.graphics.HyprMXLearnMoreController;
import com.hyprmx.android.sdk.graphics.HyprMXSkipController;
import com.hyprmx.android.sdk.graphics.HyprMXWebViewWithClosableNavBar;
import com.hyprmx.android.sdk.model.PreloadedVastData;
import com.hyprmx.android.sdk.placement.PlacementController;
import com.hyprmx.android.sdk.placement.PlacementType;
import com.hyprmx.android.sdk.utility.HyprMXProperties;
import com.dralatec.traceback.IAgent;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Base bridge holding the shared class table, handler map and proxies; HyprMXDefaultBridge and
 * HyprMXHelperBridge both extend it and put their own classes and handlers on top of its lookup
 * and map.
 */
public abstract class HyprMXBridge extends AdNetworkAdapter {

    /**
     * Long key that decodeString11 combines, multiplied by the position, with each table
     * character.
     */
    private static long lookupKey;
    /**
     * Packed character table read by decodeString11, filled once in the static initializer before
     * any decoding can run.
     */
    private static char[] lookupChars;

    /**
     * Shared counter pair: a method adds a constant to one counter, stores the sum modulo 128 in
     * the other, and uses the sum's parity to pick a branch, so results of later calls depend on
     * the order of earlier ones.
     */
    static int sequence;
    static int callCount = 1;

    static {
        // Fills the 991-entry table by reading the bytes of the packed string as chars through a
        // ByteBuffer, whose default order is big-endian, so each char takes two bytes and 1982
        // bytes are needed.
        try {
            lookupChars = new char[991];
            ByteBuffer.wrap("".getBytes("")).asCharBuffer().get(lookupChars, 0, 991);
            lookupKey = 8966751519320823482L;
        } catch (Throwable e1) {
            // Any failure is rethrown unchecked, which makes class initialization fail instead of
            // leaving an empty table behind.
            throw rethrow(e1);
        }
    }

    /**
     * Passes v and the agent unchanged to the AdNetworkAdapter constructor.
     */
    HyprMXBridge(String v, IAgent agent) {
        super(v, agent);
    }

    /**
     * Reads a static String field of HyprMX's BuildConfig by reflection; get(null) is enough
     * because the field is static, and no instance is needed.
     */
    @Override
    public final String getDefaultName() {
        int next = sequence + 5;
        callCount = next % 128;
        // The parity of the stepped counter picks which decoded field name is tried: an even sum
        // selects the 96-character name and an odd sum the 12-character name.
        int fieldNameLength = next % 2 == 0 ? 61 : 10;
        String name;
        try {
            name = (String) (fieldNameLength != 61
                    ? BuildConfig.class.getDeclaredField(decodeString11(0, '\ub7a5', 12).intern())
                    : BuildConfig.class.getDeclaredField(decodeString11(0, '\ub7a5', 96).intern())).get(null);
        } catch (Exception e1) {
            // If the reflective read throws, asks the agent's getFirstString for a string on
            // BuildConfig under another decoded name, and returns null when that also throws.
            try {
                return getAgent().getFirstString(BuildConfig.class, decodeString11(12, '\u07ae', 12).intern());
            } catch (Exception e2) {
                return null;
            }
        }
        int after = sequence + 83;
        callCount = after % 128;
        if (after % 2 != 0) {
            return name;
        }
        int length = ((Object[]) null).length;
        return name;
    }

    /**
     * Two-stage lookup: the first switch narrows by hashCode and confirms with equals against the
     * decoded string, storing an index in i, and the second switch maps that index to a class. A
     * name that matches nothing leaves i at -1 and returns null; the subclasses call this after
     * their own checks fail.
     */
    @Override
    Class findClassInternal(String name) {
        int next = callCount + 107;
        sequence = next % 128;
        int i = -1;
        // name must not be null, since hashCode is called on it directly.
        int hashCode = name.hashCode();
        if (next % 2 != 0) {
            int trap = 59 / 0;
        }
        switch (hashCode) {
            case -2115661176:
                // A matching hash alone is not taken as a match, because different strings can
                // share a hash code; equals against the decoded string confirms it.
                if (name.equals(decodeString11(438, '\0', 30).intern())) {
                    int step = callCount + 125;
                    sequence = step % 128;
                    i = 11;
                }
                break;
            case -2082076211:
                if (name.equals(decodeString11(720, '\u4f55', 28).intern())) {
                    i = 24;
                }
                break;
            case -1983556162:
                if (name.equals(decodeString11(748, '\u123d', 28).intern())) {
                    i = 25;
                }
                break;
            case -1783324338:
                if (name.equals(decodeString11(156, '\u526f', 54).intern())) {
                    i = 4;
                }
                break;
            case -1711062568:
                if (name.equals(decodeString11(40, '\0', 31).intern())) {
                    i = 1;
                }
                break;
            case -1632261541:
                if (name.equals(decodeString11(591, '\0', 13).intern())) {
                    int step = sequence + 103;
                    callCount = step % 128;
                    i = 18;
                }
                break;
            case -1625751435:
                if (name.equals(decodeString11(325, '\ucfb2', 65).intern())) {
                    i = 8;
                }
                break;
            case -1531986516:
                if (name.equals(decodeString11(776, '\ufd7f', 29).intern())) {
                    i = 26;
                }
                break;
            case -1429076201:
                if (name.equals(decodeString11(563, '\0', 28).intern())) {
                    i = 17;
                }
                break;
            case -1345825871:
                if (name.equals(decodeString11(24, '\0', 16).intern())) {
                    int step = callCount + 37;
                    sequence = step % 128;
                    i = 0;
                }
                break;
            case -1289932600:
                if (name.equals(decodeString11(484, '\0', 16).intern())) {
                    int step = sequence + 105;
                    callCount = step % 128;
                    i = 13;
                }
                break;
            case -1102538544:
                if (name.equals(decodeString11(674, '\0', 26).intern())) {
                    i = 22;
                }
                break;
            case -1056910325:
                if (name.equals(decodeString11(71, '\0', 63).intern())) {
                    i = 2;
                }
                break;
            case -793729563:
                if (name.equals(decodeString11(134, '\ud780', 22).intern())) {
                    i = 3;
                }
                break;
            case -684201479:
                if (name.equals(decodeString11(700, '\u88c0', 20).intern())) {
                    i = 23;
                }
                break;
            case -411143178:
                if (name.equals(decodeString11(235, '\0', 57).intern())) {
                    int step = callCount + 89;
                    sequence = step % 128;
                    i = 6;
                }
                break;
            case -58290677:
                if (name.equals(decodeString11(414, '\u5216', 24).intern())) {
                    int step = callCount + 17;
                    sequence = step % 128;
                    i = 10;
                }
                break;
            case -48720897:
                if (name.equals(decodeString11(210, '\0', 25).intern())) {
                    i = 5;
                }
                break;
            case 9755866:
                if (name.equals(decodeString11(623, '\0', 27).intern())) {
                    i = 20;
                }
                break;
            case 748493318:
                if (name.equals(decodeString11(604, '\u9ff3', 19).intern())) {
                    int step = callCount + 111;
                    sequence = step % 128;
                    i = 19;
                }
                break;
            case 902272186:
                if (name.equals(decodeString11(538, 'N', 25).intern())) {
                    i = 16;
                }
                break;
            case 1056638846:
                if (name.equals(decodeString11(292, '\u9d18', 33).intern())) {
                    int step = callCount + 27;
                    sequence = step % 128;
                    // For this name the index depends on counter parity: an even sum gives 7, the
                    // required-information activity, and an odd sum gives 21, OfferViewerHandler.
                    i = step % 2 == 0 ? 7 : 21;
                }
                break;
            case 1527993897:
                if (name.equals(decodeString11(468, '\u3b3e', 16).intern())) {
                    i = 12;
                }
                break;
            case 1564846544:
                if (name.equals(decodeString11(390, '\u3715', 24).intern())) {
                    i = 9;
                }
                break;
            case 1575934042:
                if (name.equals(decodeString11(650, '\ue141', 24).intern())) {
                    i = 21;
                }
                break;
            case 1663517499:
                if (name.equals(decodeString11(805, '\0', 30).intern())) {
                    int step = callCount + 37;
                    sequence = step % 128;
                    i = 27;
                }
                break;
            case 1775126662:
                if (name.equals(decodeString11(500, '\u599b', 13).intern())) {
                    i = 14;
                }
                break;
            case 1872662391:
                if (name.equals(decodeString11(513, '\u6c34', 25).intern())) {
                    i = 15;
                }
                break;
            default:
                break;
        }
        // Several indices share a class, so two different decoded names can resolve to the same
        // result; for example both 1 and 2 return HyprMXWebViewWithClosableNavBar.
        switch (i) {
            case 0:
                return HyprMXProperties.class;
            case 1:
            case 2:
                return HyprMXWebViewWithClosableNavBar.class;
            case 3:
            case 4:
                return HyprMXNoOffersActivity.class;
            case 5:
            case 6:
                return HyprMXOfferViewerActivity.class;
            case 7:
            case 8:
                return HyprMXRequiredInformationActivity.class;
            case 9:
                return HyprMXBaseViewController.class;
            case 10:
                return HyprMXVastViewController.class;
            case 11:
                return HyprMXWebTrafficViewController.class;
            case 12:
                return OfferCacheEntity.class;
            case 13:
                return WebTrafficObject.class;
            case 14:
                return WebTrafficObject.WebTrafficURL.class;
            case 15:
                return HyprMXLearnMoreController.class;
            case 16:
                return HyprMXMraidViewController.class;
            case 17:
                return HyprMXOfferWebViewController.class;
            case 18:
                return HyprMXWebView.class;
            case 19:
                return HyprMXWebViewClient.class;
            case 20:
                return HyprMXWebViewClient.HyprMXWebViewClientListener.class;
            case 21:
                return OfferViewerHandler.class;
            case 22:
                return OfferViewerHandler.OfferViewerHandlerListener.class;
            case 23:
                return HyprMXSkipController.class;
            case 24:
                return HyprMXSkipController.Listener.class;
            // Indices 25 to 27 return this bridge's own proxy classes rather than HyprMX classes,
            // so callers can look them up by name like the SDK types.
            case 25:
                return OfferViewerProxy.class;
            case 26:
                return WebViewClientProxy.class;
            case 27:
                return SkipControllerProxy.class;
            // Reached for i equal to -1, which means the name was not recognised here.
            default:
                return null;
        }
    }

    /**
     * Builds a new HashMap on each call; the subclasses call this and add their entries to the
     * returned map, so a key they reuse would replace the entry made here.
     */
    @Override
    Map<String, Function> createHandlers() {
        Map<String, Function> handlers = new HashMap<>();
        // Each Function takes its argument from position 0 of the list and casts it, so an empty
        // list or an argument of the wrong type makes apply throw.
        handlers.put(decodeString11(835, '\u3d2d', 23).intern(), new Function() {
            @Override
            public final Object apply(List<Object> list, CallContext real) {
                return webTrafficUrls((WebTrafficObject) list.get(0));
            }
        });
        handlers.put(decodeString11(858, '\0', 28).intern(), new Function() {
            @Override
            public final Object apply(List<Object> list, CallContext real) {
                return clickThroughUrl((OfferCacheEntity) list.get(0));
            }
        });
        // Kept in a local because inside the anonymous Function classes this refers to the
        // Function, while the proxy factories need the enclosing bridge.
        HyprMXBridge bridge = this;
        handlers.put(decodeString11(886, '\u6745', 34).intern(), new Function() {
            @Override
            public final Object apply(List<Object> list, CallContext real) {
                // The CallContext given to apply becomes the proxy's continuation, which it later
                // hands back to invokeCallback with each event.
                return newOfferViewerProxy(bridge, (OfferViewerHandler.OfferViewerHandlerListener) list.get(0), real);
            }
        });
        handlers.put(decodeString11(920, '\ufddf', 35).intern(), new Function() {
            @Override
            public final Object apply(List<Object> list, CallContext real) {
                return newWebViewClientProxy(bridge, (HyprMXWebViewClient.HyprMXWebViewClientListener) list.get(0), real);
            }
        });
        handlers.put(decodeString11(955, '\u39f6', 36).intern(), new Function() {
            @Override
            public final Object apply(List<Object> list, CallContext real) {
                return newSkipControllerProxy(bridge, (HyprMXSkipController.Listener) list.get(0), real);
            }
        });
        int next = sequence + 123;
        callCount = next % 128;
        if (next % 2 != 0) {
            return handlers;
        }
        int trap = 53 / 0;
        return handlers;
    }

    /**
     * Returns the urls field of the WebTrafficObject directly as a raw List, without copying it; a
     * null object throws NullPointerException.
     */
    static List webTrafficUrls(WebTrafficObject object) {
        int next = callCount + 73;
        sequence = next % 128;
        List urls = object.urls;
        int after = callCount + 3;
        sequence = after % 128;
        if (after % 2 != 0) {
            int trap = 56 / 0;
            return urls;
        }
        return urls;
    }

    /**
     * Reads the entity's clickThroughUrl field; a null entity throws NullPointerException.
     */
    static String clickThroughUrl(OfferCacheEntity entity) {
        int next = callCount + 53;
        sequence = next % 128;
        String clickThroughUrl = entity.clickThroughUrl;
        int after = sequence + 21;
        callCount = after % 128;
        return clickThroughUrl;
    }

    /**
     * An inner-class instance needs an enclosing instance, so bridge.new makes the proxy's bridge
     * field refer to the bridge passed in here.
     */
    static OfferViewerProxy newOfferViewerProxy(HyprMXBridge bridge, OfferViewerHandler.OfferViewerHandlerListener listener, CallContext real) {
        OfferViewerProxy proxy = bridge.new OfferViewerProxy(listener, real);
        int next = callCount + 87;
        sequence = next % 128;
        return proxy;
    }

    /**
     * Same pattern as newOfferViewerProxy, binding the web-view listener proxy to the given bridge
     * and context.
     */
    static WebViewClientProxy newWebViewClientProxy(HyprMXBridge bridge, HyprMXWebViewClient.HyprMXWebViewClientListener listener, CallContext real) {
        WebViewClientProxy proxy = bridge.new WebViewClientProxy(listener, real);
        int next = sequence + 47;
        callCount = next % 128;
        return proxy;
    }

    /**
     * Same pattern again for the skip-controller listener proxy.
     */
    static SkipControllerProxy newSkipControllerProxy(HyprMXBridge bridge, HyprMXSkipController.Listener listener, CallContext real) {
        SkipControllerProxy proxy = bridge.new SkipControllerProxy(listener, real);
        int next = sequence + 89;
        callCount = next % 128;
        return proxy;
    }

    // Decodes a string from the packed character table
    private static String decodeString11(int start, char xor, int len) {
        int next = callCount + 97;
        sequence = next % 128;
        // The output length comes from len alone, so start plus len must stay within the 991-entry
        // table.
        char[] result = new char[len];
        int index = 0;
        while (true) {
            if (index >= len) {
                String ret = new String(result);
                int after = callCount + 13;
                sequence = after % 128;
                if (after % 2 == 0) {
                    return ret;
                }
                ((HyprMXBridge) null).superHashCode();
                return ret;
            }
            int step = callCount + 19;
            sequence = step % 128;
            if (step % 2 != 0) {
                result[index] = (char) (int) ((lookupChars[start - index] - (index ^ lookupKey)) % xor);
                index += 95;
                continue;
            }
            // XORs the table character at start+index with index times lookupKey and with xor; the
            // expression is a long, and the casts keep its low 16 bits. For start 12 and len 12,
            // this reads entries 12 through 23.
            result[index] = (char) (int) (lookupChars[start + index] ^ index * lookupKey ^ xor);
            index++;
        }
    }

    /**
     * Throws a checked exception without declaring it: the cast to T is unchecked and erased, so
     * the compiler accepts the throw. The RuntimeException return type lets callers write throw
     * rethrow(e) so the compiler sees the path end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Adds placement, ad, SDK core and dependency classes with their accessors; names it does not
     * recognise go on to the base lookup.
     */
    public static final class HyprMXDefaultBridge extends HyprMXBridge {

        /**
         * Key and table for this class's decodeString, separate from the base class's pair.
         */
        private static long lookupKey2;
        private static char[] lookupChars2;

        /**
         * This sequence hides the base class's static of the same name, so code here updates its
         * own copy; callCount2 is its partner counter.
         */
        static int sequence;
        static int callCount2;

        static {
            sequence = 1;
            lookupChars2 = new char[0];
            lookupKey2 = -582676570183097013L;
        }

        public HyprMXDefaultBridge(String v, IAgent agent) {
            super(v, agent);
        }

        /**
         * Checks six names of its own by hash code and equals and returns PlacementType, Ad,
         * DependencyHolder, PreloadedVastData, HyprMX or HyprMXController. Any other name,
         * including a hash match that fails equals, is passed to the base lookup, so a null result
         * comes from there.
         */
        @Override
        final Class findClassInternal(String name) {
            int next = callCount2 + 119;
            sequence = next % 128;
            int i = -1;
            switch (name.hashCode()) {
                case -2118473762:
                    if (name.equals(decodeString(48, '\0', 6).intern())) {
                        i = 4;
                    }
                    break;
                case -2060981001:
                    if (name.equals(decodeString(15, '\0', 16).intern())) {
                        i = 2;
                    }
                    break;
                case -352824194:
                    if (name.equals(decodeString(31, '\u0cfe', 17).intern())) {
                        int step = sequence + 69;
                        callCount2 = step % 128;
                        i = 3;
                    }
                    break;
                case 2115:
                    if (name.equals(decodeString(13, '\uc5db', 2).intern())) {
                        i = 1;
                    }
                    break;
                case 99044255:
                    if (name.equals(decodeString(0, '\u75dc', 13).intern())) {
                        i = 0;
                    }
                    break;
                case 217655834:
                    if (name.equals(decodeString(54, '\0', 16).intern())) {
                        i = 5;
                    }
                    break;
                default:
                    break;
            }
            // The nested ifs test i against 0 to 5 from the outside in, so the innermost return
            // handles index 5 and the return at the very end handles index 0.
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        if (i != 3) {
                            if (i != 4) {
                                if (i != 5) {
                                    return super.findClassInternal(name);
                                }
                                Class<HyprMXController> retVal = HyprMXController.class;
                                int step = callCount2 + 93;
                                sequence = step % 128;
                                if (step % 2 == 0) {
                                    int trap = 80 / 0;
                                    return retVal;
                                }
                                return retVal;
                            }
                            return HyprMX.class;
                        }
                        return PreloadedVastData.class;
                    }
                    return DependencyHolder.class;
                }
                Class<Ad> retVal = Ad.class;
                int step = callCount2 + 1;
                sequence = step % 128;
                if (step % 2 == 0) {
                    int trap = 70 / 0;
                    return retVal;
                }
                return retVal;
            }
            return PlacementType.class;
        }

        /**
         * Starts from the base map and adds seven accessors; the base entries stay unless a
         * decoded key here equals one of their keys.
         */
        @Override
        final Map<String, Function> createHandlers() {
            Map<String, Function> handlers = super.createHandlers();
            handlers.put(decodeString(70, '\u2fe5', 9).intern(), new Function() {
                @Override
                public final Object apply(List<Object> list, CallContext real) {
                    return adType((Ad) list.get(0));
                }
            });
            handlers.put(decodeString(79, '\0', 20).intern(), new Function() {
                @Override
                public final Object apply(List<Object> list, CallContext real) {
                    return placementTypeOf((String) list.get(0));
                }
            });
            // This handler ignores its arguments, so it works with an empty list.
            handlers.put(decodeString(99, '\0', 27).intern(), new Function() {
                @Override
                public final Object apply(List<Object> list, CallContext real) {
                    return dependencyHolder();
                }
            });
            handlers.put(decodeString(126, '\u5cb5', 16).intern(), new Function() {
                @Override
                public final Object apply(List<Object> list, CallContext real) {
                    return distributorId((DependencyHolder) list.get(0));
                }
            });
            handlers.put(decodeString(142, '\u57a4', 22).intern(), new Function() {
                @Override
                public final Object apply(List<Object> list, CallContext real) {
                    return placementController((HyprMXController) list.get(0));
                }
            });
            handlers.put(decodeString(164, '\0', 16).intern(), new Function() {
                @Override
                public final Object apply(List<Object> list, CallContext real) {
                    return preloadedData((DependencyHolder) list.get(0));
                }
            });
            handlers.put(decodeString(180, '\uf515', 13).intern(), new Function() {
                @Override
                public final Object apply(List<Object> args, CallContext real) {
                    return preloadedParameters((PreloadedVastData) args.get(0));
                }
            });
            int i = sequence + 3;
            callCount2 = i % 128;
            if (i % 2 != 0) {
                int length = ((Object[]) null).length;
                return handlers;
            }
            return handlers;
        }

        /**
         * Returns the Ad's type field; a null ad throws NullPointerException.
         */
        static String adType(Ad ad) {
            int next = callCount2 + 115;
            sequence = next % 128;
            boolean trap = next % 2 == 0;
            String type = ad.type;
            if (trap) {
                int i2 = 62 / 0;
            }
            return type;
        }

        /**
         * Maps a string to a PlacementType by hash code and then equals: index 0 gives REWARDED, 1
         * INTERSTITIAL, 2 INVALID and 3 NOT_INITIALIZED, and any other index returns null. value
         * must not be null.
         */
        static Object placementTypeOf(String value) {
            int i = -1;
            switch (value.hashCode()) {
                case -1617199657:
                    if (value.equals(decodeString(213, '\0', 7).intern())) {
                        int step = sequence + 59;
                        callCount2 = step % 128;
                        // For this name, an odd sum sets the index to 4, which ends at the null
                        // return, and an even sum sets it to 2, which returns INVALID.
                        if (step % 2 != 0) {
                            i = 4;
                            break;
                        }
                        i = 2;
                    }
                    break;
                case -1372958932:
                    if (value.equals(decodeString(201, '\0', 12).intern())) {
                        i = 1;
                    }
                    break;
                case -65580248:
                    if (value.equals(decodeString(220, '\0', 15).intern())) {
                        i = 3;
                    }
                    break;
                case 543046670:
                    if (value.equals(decodeString(193, '\u7178', 8).intern())) {
                        int step = sequence + 73;
                        callCount2 = step % 128;
                        i = 0;
                    }
                    break;
                default:
                    break;
            }
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        if (i != 3) {
                            return null;
                        }
                        return PlacementType.NOT_INITIALIZED;
                    }
                    return PlacementType.INVALID;
                }
                return PlacementType.INTERSTITIAL;
            }
            PlacementType type = PlacementType.REWARDED;
            int step = callCount2 + 7;
            sequence = step % 128;
            if (step % 2 != 0) {
                return type;
            }
            ((HyprMXDefaultBridge) null).superHashCode();
            return type;
        }

        /**
         * Returns the DependencyHolder.INSTANCE singleton, which the distributor-id and
         * preloaded-data handlers then take as their argument.
         */
        static DependencyHolder dependencyHolder() {
            int next = sequence + 93;
            callCount2 = next % 128;
            DependencyHolder holder = DependencyHolder.INSTANCE;
            int after = sequence + 31;
            callCount2 = after % 128;
            return holder;
        }

        /**
         * Delegates to getDistributorId on the holder; a null holder throws NullPointerException.
         */
        static String distributorId(DependencyHolder holder) {
            int next = callCount2 + 45;
            sequence = next % 128;
            String distributorId = holder.getDistributorId();
            int after = callCount2 + 5;
            sequence = after % 128;
            if (after % 2 != 0) {
                return distributorId;
            }
            int length = ((Object[]) null).length;
            return distributorId;
        }

        /**
         * Returns the PlacementController that the given HyprMXController hands out.
         */
        static PlacementController placementController(HyprMXController controller) {
            int next = callCount2 + 89;
            sequence = next % 128;
            boolean trap = next % 2 == 0;
            PlacementController placementController = controller.getPlacementController();
            if (trap) {
                int i2 = 20 / 0;
            }
            return placementController;
        }

        /**
         * Returns the PreloadedVastData from the holder, the input that the preloaded-parameters
         * handler expects.
         */
        static PreloadedVastData preloadedData(DependencyHolder holder) {
            int next = callCount2 + 3;
            sequence = next % 128;
            PreloadedVastData preloadedData = holder.getPreloadedData();
            int after = sequence + 11;
            callCount2 = after % 128;
            if (after % 2 == 0) {
                return preloadedData;
            }
            ((HyprMXDefaultBridge) null).superHashCode();
            return preloadedData;
        }

        /**
         * Returns the JSONObject from getParameters on the preloaded data, without copying it
         * here.
         */
        static JSONObject preloadedParameters(PreloadedVastData data) {
            int next = sequence + 43;
            callCount2 = next % 128;
            JSONObject parameters = data.getParameters();
            int after = callCount2 + 109;
            sequence = after % 128;
            return parameters;
        }

        /**
         * Same XOR scheme as decodeString11 but over lookupChars2 and lookupKey2, one position per
         * loop step; for start 70 and len 9, it reads entries 70 to 78.
         */
        private static String decodeString(int start, char xor, int len) {
            int next = sequence + 99;
            callCount2 = next % 128;
            char[] result = new char[len];
            int index = 0;
            while (index < len) {
                // current is read once per step, so both counter updates inside the loop are based
                // on the same value.
                int current = callCount2;
                int step = current + 39;
                sequence = step % 128;
                result[index] = (char) (int) (lookupChars2[start + index] ^ index * lookupKey2 ^ xor);
                index++;
                int after = current + 75;
                sequence = after % 128;
            }
            return new String(result);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Adds HyprMXHelper and Offer to the lookup, plus accessors for offer fields, helper
     * identifiers and the helper singleton.
     */
    public static final class HyprMXHelperBridge extends HyprMXBridge {

        /**
         * keyMask and keyOffset are mixed, with lookupKey2, into every output character of this
         * class's decodeString.
         */
        private static char keyMask;
        private static int keyOffset;
        /**
         * These hide the base class's callCount and sequence, so this class steps its own counter
         * pair and leaves the base pair alone.
         */
        static int callCount = 1;
        static int sequence;
        private static long lookupKey2 = 8138739108533465154L;

        public HyprMXHelperBridge(String v, IAgent agent) {
            super(v, agent);
        }

        /**
         * Recognises two names by hash code and then equals: one gives HyprMXHelper and the other
         * Offer. Any other name goes to the base bridge's lookup, and its result, which may be
         * null, is returned.
         */
        @Override
        final Class findClassInternal(String name) {
            int next = callCount + 109;
            sequence = next % 128;
            int i = -1;
            int hashCode = name.hashCode();
            if (hashCode != 76098108) {
                if (hashCode == 1596441900 && name.equals(decodeString('\0', "", 0,
                        "",
                        "").intern())) {
                    i = 0;
                }
            } else if (name.equals(decodeString('\u239a', "", 2018047933, "",
                    "").intern())) {
                int step = sequence + 77;
                callCount = step % 128;
                i = 1;
            }
            if (i != 0) {
                if (i != 1) {
                    Class found = super.findClassInternal(name);
                    int after = callCount + 51;
                    sequence = after % 128;
                    if (after % 2 == 0) {
                        return found;
                    }
                    ((HyprMXHelperBridge) null).superHashCode();
                    return found;
                }
                return Offer.class;
            }
            return HyprMXHelper.class;
        }

        /**
         * Adds six handlers to the base map: three read from an Offer, two read identifiers from a
         * HyprMXHelper, and one returns the helper singleton without using its arguments.
         */
        @Override
        final Map<String, Function> createHandlers() {
            Map<String, Function> handlers = super.createHandlers();
            handlers.put(decodeString('\0', "", 0, "",
                    "").intern(), new Function() {
                @Override
                public final Object apply(List<Object> list, CallContext real) {
                    return offerType((Offer) list.get(0));
                }
            });
            handlers.put(decodeString('\u2387', "", 1386565225, "",
                    "").intern(), new Function() {
                @Override
                public final Object apply(List<Object> list, CallContext real) {
                    return rewardQuantity((Offer) list.get(0));
                }
            });
            handlers.put(decodeString('\u76e3', "", 363994477, "",
                    "").intern(), new Function() {
                @Override
                public final Object apply(List<Object> list, CallContext real) {
                    return rewardText((Offer) list.get(0));
                }
            });
            handlers.put(decodeString('\uf79d', "", 0, "",
                    "").intern(), new Function() {
                @Override
                public final Object apply(List<Object> list, CallContext real) {
                    return distributorId((HyprMXHelper) list.get(0));
                }
            });
            handlers.put(decodeString('\u35d6', "", 336349525, "",
                    "").intern(), new Function() {
                @Override
                public final Object apply(List<Object> list, CallContext real) {
                    return propertyId((HyprMXHelper) list.get(0));
                }
            });
            handlers.put(decodeString('\0', "", 1895890488, "",
                    "").intern(), new Function() {
                @Override
                public final Object apply(List<Object> list, CallContext real) {
                    return helperInstance();
                }
            });
            int i = callCount + 71;
            sequence = i % 128;
            return handlers;
        }

        /**
         * Returns the Offer's type field; a null offer throws NullPointerException.
         */
        static String offerType(Offer offer) {
            int next = sequence + 51;
            callCount = next % 128;
            boolean trap = next % 2 == 0;
            String type = offer.type;
            if (trap) {
                ((HyprMXHelperBridge) null).superHashCode();
            }
            return type;
        }

        /**
         * Returns the int from getRewardQuantity; the handler's apply returns Object, so the value
         * reaches its caller boxed as an Integer.
         */
        static int rewardQuantity(Offer offer) {
            int next = sequence + 11;
            callCount = next % 128;
            int rewardQuantity = offer.getRewardQuantity();
            int after = sequence + 59;
            callCount = after % 128;
            if (after % 2 == 0) {
                int trap = 50 / 0;
                return rewardQuantity;
            }
            return rewardQuantity;
        }

        /**
         * Returns the text from getRewardText on the offer.
         */
        static String rewardText(Offer offer) {
            int next = sequence + 87;
            callCount = next % 128;
            boolean trap = next % 2 == 0;
            String rewardText = offer.getRewardText();
            if (trap) {
                ((HyprMXHelperBridge) null).superHashCode();
            }
            return rewardText;
        }

        /**
         * Reads the distributor id from a HyprMXHelper, unlike the DependencyHolder accessor of
         * the same name in HyprMXDefaultBridge.
         */
        static String distributorId(HyprMXHelper helper) {
            int next = callCount + 111;
            sequence = next % 128;
            boolean trap = next % 2 != 0;
            String distributorId = helper.getDistributorId();
            if (trap) {
                ((HyprMXHelperBridge) null).superHashCode();
            }
            int after = callCount + 1;
            sequence = after % 128;
            if (after % 2 == 0) {
                return distributorId;
            }
            int length = ((Object[]) null).length;
            return distributorId;
        }

        /**
         * Returns getPropertyId from the helper.
         */
        static String propertyId(HyprMXHelper helper) {
            int next = sequence + 85;
            callCount = next % 128;
            String propertyId = helper.getPropertyId();
            int after = callCount + 87;
            sequence = after % 128;
            return propertyId;
        }

        /**
         * Returns the HyprMXHelper.getInstance() singleton; the handler that calls it needs no
         * arguments.
         */
        static HyprMXHelper helperInstance() {
            int next = callCount + 25;
            sequence = next % 128;
            HyprMXHelper instance = HyprMXHelper.getInstance();
            int after = callCount + 91;
            sequence = after % 128;
            if (after % 2 != 0) {
                int length = ((Object[]) null).length;
                return instance;
            }
            return instance;
        }

        /**
         * Turns data, counter and seed into char arrays and copies seed and counter, so the loop
         * can change them without touching the inputs. It folds subtra into the first seed char
         * and shift into the third counter char, then XORs each data char with a seed char and the
         * static keys.
         */
        private static String decodeString(char subtra, String seed, int shift, String counter, String data) {
            Object dataValue = data;
            Object counterValue = counter;
            Object seedValue = seed;
            if (data != null) {
                int step = sequence + 63;
                callCount = step % 128;
                dataValue = data.toCharArray();
                if (step % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
            }
            // A null argument stays null through this cast and the ones below, and then makes the
            // clone or length access throw NullPointerException.
            char[] chars = (char[]) dataValue;
            if (counter != null) {
                int step = sequence + 39;
                callCount = step % 128;
                counterValue = counter.toCharArray();
                if (step % 2 == 0) {
                    int trap = 79 / 0;
                }
            }
            char[] counterChars = (char[]) counterValue;
            if (seed != null) {
                int step = sequence + 85;
                callCount = step % 128;
                seedValue = seed.toCharArray();
                if (step % 2 == 0) {
                    ((HyprMXHelperBridge) null).superHashCode();
                }
            }
            // The seed needs at least four chars and the counter at least three, because the code
            // indexes them at 3 and 2.
            char[] seedChars = ((char[]) seedValue).clone();
            char[] counterCopy = counterChars.clone();
            seedChars[0] = (char) (subtra ^ seedChars[0]);
            counterCopy[2] += (char) shift;
            int length = chars.length;
            char[] result = new char[length];
            for (int j = 0; j < length; j++) {
                // KeyStream.advance receives the seed copy, the counter copy and the position
                // before each char is produced. The XOR then uses seed char (j + 3) % 4, so
                // position 0 uses index 3, position 1 index 0 and position 5 index 0 again.
                KeyStream.advance(seedChars, counterCopy, j);
                // lookupKey2 is a long, so the whole XOR is a long, and the casts keep its low 16
                // bits.
                result[j] = (char) (int) (chars[j] ^ seedChars[(j + 3) % 4] ^ lookupKey2 ^ keyOffset ^ keyMask);
            }
            String ret = new String(result);
            int after = sequence + 7;
            callCount = after % 128;
            if (after % 2 != 0) {
                return ret;
            }
            int trap = ((Object[]) null).length;
            return ret;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Wraps a HyprMXSkipController.Listener: the skip callback is first reported to the bridge and
     * then passed on to the wrapped listener, if one was given.
     */
    class SkipControllerProxy implements HyprMXSkipController.Listener, AdEventSink {

        private static int sequence;
        /**
         * Settings for decodeString: the two flags choose which input form is decoded, shift is
         * subtracted from each character looked up, and table is the lookup table.
         */
        private static boolean useBytes = true;
        private static boolean useChars = true;
        private static int callCount = 1;
        private static int shift = 118;
        private static char[] table = {};
        /**
         * Enclosing bridge, fixed when the proxy is created, on which invokeCallback is called.
         */
        private HyprMXBridge bridge = HyprMXBridge.this;
        private HyprMXSkipController.Listener listener;
        /**
         * Context from the handler call that created this proxy; it is passed back with each
         * reported event.
         */
        private CallContext continuation;

        SkipControllerProxy(HyprMXSkipController.Listener v, CallContext real) {
            this.listener = v;
            this.continuation = real;
        }

        /**
         * Reports before forwarding, so the bridge records the event even when the wrapped
         * listener is null.
         */
        @Override
        public void onSkipOffsetReached() {
            int next = sequence + 49;
            callCount = next % 128;
            this.bridge.invokeCallback(this, this.continuation,
                    decodeString(127, null, null,
                    "")
                    .intern());
            HyprMXSkipController.Listener listener = this.listener;
            if (listener != null) {
                int step = sequence + 125;
                callCount = step % 128;
                listener.onSkipOffsetReached();
            }
        }

        /**
         * Exposes the wrapped listener through AdEventSink; it is null when the proxy was created
         * without one.
         */
        @Override
        public final Object getListener() {
            int current = sequence;
            int next = current + 7;
            callCount = next % 128;
            HyprMXSkipController.Listener listener = this.listener;
            int after = current + 63;
            callCount = after % 128;
            return listener;
        }

        /**
         * Decodes one of three inputs: the bytes of bytes when useBytes is set, otherwise the
         * chars of chars when useChars is set, otherwise the codes array. Each path walks its
         * input from last element to first, looks up table at that code, and subtracts shift. The
         * byte path adds offset, while the char and int paths subtract it.
         */
        private static String decodeString(int offset, int[] codes, String chars, String bytes) {
            Object byteValue = bytes;
            Object charValue = chars;
            int index = 0;
            if (bytes != null) {
                int step = callCount + 69;
                sequence = step % 128;
                try {
                    byteValue = bytes.getBytes("");
                } catch (UnsupportedEncodingException e1) {
                    throw rethrow(e1);
                }
                if (step % 2 != 0) {
                    int trap = 37 / 0;
                }
            }
            byte[] byteCodes = (byte[]) byteValue;
            char[] charCodes = (char[]) (chars != null ? chars.toCharArray() : charValue);
            char[] lookup = table;
            int decryptionSeed = shift;
            if (!useBytes) {
                if (useChars) {
                    int length = charCodes.length;
                    char[] result = new char[length];
                    for (; index < length; index++) {
                        result[index] = (char) (lookup[charCodes[length - 1 - index] - offset] - decryptionSeed);
                    }
                    return new String(result);
                }
                int length = codes.length;
                char[] result = new char[length];
                for (; index < length; index++) {
                    int step = sequence + 101;
                    callCount = step % 128;
                    result[index] = (char) (lookup[codes[length - 1 - index] - offset] - decryptionSeed);
                }
                return new String(result);
            }
            // Output is reversed relative to the input: for a three-byte input, result position 0
            // comes from byte 2 and position 2 from byte 0.
            int length = byteCodes.length;
            char[] result = new char[length];
            for (; index < length; index++) {
                int step = sequence + 15;
                callCount = step % 128;
                result[index] = (char) (lookup[byteCodes[length - 1 - index] + offset] - decryptionSeed);
            }
            return new String(result);
        }
    }

    /**
     * Wraps a HyprMXWebViewClientListener, reporting each of its four callbacks to the bridge with
     * that callback's arguments before forwarding it.
     */
    class WebViewClientProxy implements HyprMXWebViewClient.HyprMXWebViewClientListener, AdEventSink {

        private static boolean useChars = true;
        private static int sequence;
        private static boolean useBytes = true;
        private static int callCount = 1;
        /**
         * Same role as in SkipControllerProxy: flags choose the input form, shift is subtracted,
         * and table is looked up.
         */
        private static int shift = 152;
        private static char[] table = {};
        private HyprMXBridge bridge = HyprMXBridge.this;
        private HyprMXWebViewClient.HyprMXWebViewClientListener listener;
        private CallContext continuation;

        WebViewClientProxy(HyprMXWebViewClient.HyprMXWebViewClientListener v, CallContext real) {
            this.listener = v;
            this.continuation = real;
        }

        /**
         * Reports the view and the finished URL, then forwards them when a listener is set.
         */
        @Override
        public void onWebViewClientPageFinished(WebView view, String finishedUrl) {
            this.bridge.invokeCallback(this, this.continuation,
                    decodeString(127, null, null,
                    "")
                    .intern(), view, finishedUrl);
            HyprMXWebViewClient.HyprMXWebViewClientListener listener = this.listener;
            if (listener != null) {
                int step = callCount + 109;
                sequence = step % 128;
                listener.onWebViewClientPageFinished(view, finishedUrl);
                int after = callCount + 7;
                sequence = after % 128;
            }
        }

        /**
         * errorCode is passed as an Integer next to the view, description and failing URL, keeping
         * the callback's argument order.
         */
        @Override
        public void onWebViewClientReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            this.bridge.invokeCallback(this, this.continuation,
                    decodeString(127, null, null,
                    "")
                    .intern(), view, Integer.valueOf(errorCode), description, failingUrl);
            HyprMXWebViewClient.HyprMXWebViewClientListener listener = this.listener;
            if (listener != null) {
                int step = callCount + 121;
                sequence = step % 128;
                boolean trap = step % 2 != 0;
                listener.onWebViewClientReceivedError(view, errorCode, description, failingUrl);
                if (trap) {
                    int length = ((Object[]) null).length;
                }
            }
            int after = sequence + 115;
            callCount = after % 128;
            if (after % 2 != 0) {
                return;
            }
            ((WebViewClientProxy) null).superHashCode();
        }

        /**
         * Returns the wrapped listener's decision; with no listener it returns false, which under
         * the Android WebViewClient convention lets the WebView load the URL itself.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            this.bridge.invokeCallback(this, this.continuation,
                    decodeString(127, null, null,
                    "")
                    .intern(), webView, url);
            HyprMXWebViewClient.HyprMXWebViewClientListener listener = this.listener;
            if (listener != null) {
                int step = sequence + 19;
                callCount = step % 128;
                boolean trap = step % 2 == 0;
                boolean shouldOverrideUrlLoading = listener.shouldOverrideUrlLoading(webView, url);
                if (trap) {
                    ((WebViewClientProxy) null).superHashCode();
                }
                int after = sequence + 35;
                callCount = after % 128;
                if (after % 2 == 0) {
                    ((WebViewClientProxy) null).superHashCode();
                    return shouldOverrideUrlLoading;
                }
                return shouldOverrideUrlLoading;
            }
            return false;
        }

        /**
         * Reports the view, URL and favicon, which may be null, then forwards them when a listener
         * is set.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            this.bridge.invokeCallback(this, this.continuation,
                    decodeString(127, null, null,
                    "")
                    .intern(), view, url, favicon);
            HyprMXWebViewClient.HyprMXWebViewClientListener listener = this.listener;
            if (listener != null) {
                listener.onPageStarted(view, url, favicon);
                int step = sequence + 59;
                callCount = step % 128;
            }
            int after = sequence + 37;
            callCount = after % 128;
            if (after % 2 == 0) {
                int trap = 46 / 0;
            }
        }

        /**
         * Returns the wrapped listener, or null when none was given.
         */
        @Override
        public final Object getListener() {
            int current = callCount;
            int next = current + 1;
            sequence = next % 128;
            HyprMXWebViewClient.HyprMXWebViewClientListener hyprMXWebViewClientListener = this.listener;
            if (next % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            int after = current + 33;
            sequence = after % 128;
            if (after % 2 == 0) {
                return hyprMXWebViewClientListener;
            }
            int trap = 22 / 0;
            return hyprMXWebViewClientListener;
        }

        /**
         * Same three-mode decoding as in SkipControllerProxy: it uses the bytes of utfString, the
         * chars of salt, or encData, read from last to first, offset by i and reduced by shift.
         */
        private static String decodeString(int i, int[] encData, String salt, String utfString) {
            byte[] bytes;
            try {
                bytes = (byte[]) (utfString != null ? utfString.getBytes("") : utfString);
            } catch (UnsupportedEncodingException e1) {
                throw rethrow(e1);
            }
            int index = 0;
            char[] saltChars = (char[]) (salt != null ? salt.toCharArray() : salt);
            char[] lookup = table;
            int decryptionSeed = shift;
            // The byte path adds i to each byte before the lookup, while the int path at the end
            // subtracts it.
            if (useBytes) {
                int step = sequence + 21;
                callCount = step % 128;
                int length = bytes.length;
                char[] result = new char[length];
                for (; index < length; index++) {
                    result[index] = (char) (lookup[bytes[length - 1 - index] + i] - decryptionSeed);
                }
                return new String(result);
            }
            if (useChars) {
                int step = callCount + 49;
                sequence = step % 128;
                int length = saltChars.length;
                char[] result = new char[length];
                while (index < length) {
                    int inner = sequence + 15;
                    callCount = inner % 128;
                    if (inner % 2 == 0) {
                        result[index] = (char) (lookup[saltChars[length + 1 >> index] % i] >> decryptionSeed);
                        index += 25;
                        continue;
                    }
                    result[index] = (char) (lookup[saltChars[length - 1 - index] - i] - decryptionSeed);
                    index++;
                }
                return new String(result);
            }
            int length = encData.length;
            char[] result = new char[length];
            for (; index < length; index++) {
                result[index] = (char) (lookup[encData[length - 1 - index] - i] - decryptionSeed);
            }
            return new String(result);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Wraps an OfferViewerHandlerListener, reporting its message time-out to the bridge before
     * forwarding it.
     */
    class OfferViewerProxy implements OfferViewerHandler.OfferViewerHandlerListener, AdEventSink {

        private static int callCount = 1;
        private static int sequence;
        private static char[] table = {};
        private HyprMXBridge bridge = HyprMXBridge.this;
        private OfferViewerHandler.OfferViewerHandlerListener listener;
        private CallContext continuation;

        OfferViewerProxy(OfferViewerHandler.OfferViewerHandlerListener v, CallContext real) {
            this.listener = v;
            this.continuation = real;
        }

        /**
         * Counter parity decides whether decodeString reverses its characters when building the
         * reported event name; the time-out is then forwarded to the listener if one is set.
         */
        @Override
        public void onHandleMessageTimeOut() {
            int next = callCount + 59;
            sequence = next % 128;
            if (next % 2 == 0) {
                this.bridge.invokeCallback(this, this.continuation,
                        decodeString(new int[]{},
                        "",
                        false).intern());
            } else {
                this.bridge.invokeCallback(this, this.continuation,
                        decodeString(new int[]{},
                        "",
                        true).intern());
            }
            if (this.listener != null) {
                int step = callCount + 115;
                sequence = step % 128;
                this.listener.onHandleMessageTimeOut();
            }
            int after = sequence + 51;
            callCount = after % 128;
            if (after % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        }

        /**
         * Returns the wrapped listener, or null when none was given.
         */
        @Override
        public final Object getListener() {
            int next = sequence + 13;
            callCount = next % 128;
            OfferViewerHandler.OfferViewerHandlerListener offerViewerHandlerListener = this.listener;
            if (next % 2 == 0) {
                ((OfferViewerProxy) null).superHashCode();
            }
            return offerViewerHandlerListener;
        }

        /**
         * timeoutKey carries four settings: the start and length of the slice copied from table, a
         * value subtracted from each char, and a rotation count.
         */
        private static String decodeString(int[] timeoutKey, String messageType, boolean actualMessage) {
            int next = callCount + 119;
            sequence = next % 128;
            int index = 0;
            byte[] bits;
            try {
                bits = (byte[]) (messageType != null ? messageType.getBytes("") : messageType);
            } catch (UnsupportedEncodingException e1) {
                throw rethrow(e1);
            }
            int start = timeoutKey[0];
            int length = timeoutKey[1];
            int subtract = timeoutKey[2];
            int rotation = timeoutKey[3];
            char[] charKey = new char[length];
            System.arraycopy(table, start, charKey, 0, length);
            // With messageType present, each char becomes twice the key char plus its bit minus
            // the previous result; for key chars 3 and 5 with bits 1 and 0, this gives 7, then 10
            // minus 7, which is 3.
            if (bits != null) {
                int step = sequence + 73;
                callCount = step % 128;
                char[] decoded = new char[length];
                char lastResult = '\0';
                for (int i = 0; i < length; i++) {
                    int inner = callCount + 67;
                    sequence = inner % 128;
                    if (bits[i] == 1) {
                        decoded[i] = (char) ((charKey[i] << 1) + 1 - lastResult);
                    } else {
                        decoded[i] = (char) ((charKey[i] << 1) - lastResult);
                    }
                    lastResult = decoded[i];
                }
                int after = callCount + 99;
                sequence = after % 128;
                charKey = decoded;
            }
            // Rotates left by rotation: with length 5 and rotation 2, entries 2, 3 and 4 move to
            // the front and entries 0 and 1 to the end.
            if (rotation > 0) {
                char[] outKey = new char[length];
                System.arraycopy(charKey, 0, outKey, 0, length);
                int rotationDistance = length - rotation;
                System.arraycopy(outKey, 0, charKey, rotationDistance, rotation);
                System.arraycopy(outKey, rotation, charKey, 0, rotationDistance);
            }
            // Reverses the characters after the rotation, so the two steps combine in that order.
            if (actualMessage) {
                char[] revCharKey = new char[length];
                for (int i = 0; i < length; i++) {
                    revCharKey[i] = charKey[length - i - 1];
                }
                charKey = revCharKey;
            }
            // Subtracts timeoutKey[2], the same value as subtract, from every char; when subtract
            // is zero or negative, the chars stay as they are.
            if (subtract > 0) {
                int step = sequence + 85;
                callCount = step % 128;
                for (; index < length; index++) {
                    charKey[index] -= timeoutKey[2];
                }
            }
            return new String(charKey);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
