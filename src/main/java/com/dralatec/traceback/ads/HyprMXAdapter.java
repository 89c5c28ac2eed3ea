/*
 * Gives an agent name-based access to SDK classes and values. loadType maps a lookup name to an
 * SDK class or to one of the listener proxy classes declared here, and createHandlers builds a map
 * from names to handlers that each read a field, call a getter, return a singleton or wrap a
 * listener. The two nested final subclasses check their own names first, then fall back to the
 * base loadType, and add their handlers to the map the base returns. Lookup and handler names are
 * not stored as literals: a static decoder rebuilds each one on every call from a character table,
 * a key and an index-dependent XOR, then interns it. Each proxy sends a listener callback to
 * adapter.invokeScript under an event name, with the callback's arguments, and then forwards it to
 * the wrapped listener, if there is one.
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
import com.hyprmx.android.sdk.placement.PlacementType;
import com.hyprmx.android.sdk.utility.HyprMXProperties;
import com.dralatec.traceback.IAgent;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Abstract base that holds the shared type table and handler map; the nested final adapters below
 * are the concrete variants, and they chain to it through super.
 */
public abstract class HyprMXAdapter extends AgentBridge {
    /**
     * Shared table that decode slices by offset and length. It is filled once in the static block
     * with 991 chars, so every offset plus length used with decode must stay within 991; the
     * highest slice used, 955 plus 36, ends exactly at 991.
     */
    private static char[] stringData;
    /**
     * Multiplied by each character index in decode, so the same table char gives a different
     * output at each position of a string.
     */
    private static long stringKey;

    static {
        // asCharBuffer reads the bytes as big-endian pairs, two bytes per char, and get copies
        // exactly 991 chars. The byte source must therefore supply at least 1982 bytes, or a
        // BufferUnderflowException is raised and rethrown below.
        try {
            char[] chars = new char[991];
            ByteBuffer.wrap(""
                    .getBytes("")).asCharBuffer().get(chars, 0, 991);
            stringData = chars;
            stringKey = 2588621986536734654L;
        } catch (Throwable thrown) {
            // Any failure, checked or unchecked, leaves the static initializer unwrapped, so the
            // class fails to initialise; the throw keyword only satisfies flow analysis, because
            // sneakyThrow never returns normally.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Package-private, so only code in this package, such as the nested adapters, creates
     * instances; the name and agent go unchanged to AgentBridge.
     */
    HyprMXAdapter(String name, IAgent agent) {
        super(name, agent);
    }

    /**
     * Reads a static String field of the SDK's BuildConfig by reflection, using a field name
     * rebuilt from table chars 0 to 11; f.get(null) works only because the field is static. A
     * failure of any kind, such as a missing field, denied access or a failed cast, falls back to
     * the agent's getFirstString on the same class under a second name from chars 12 to 23. If
     * that call also throws, the result is null.
     */
    @Override
    public final String getKind() {
        String result;
        try {
            Field f = BuildConfig.class.getDeclaredField(decode('\ua3a1', 0, 12).intern());
            result = (String) f.get(null);
        } catch (Exception e) {
            try {
                result = getAgent().getFirstString(BuildConfig.class, decode('\0', 12, 12).intern());
            } catch (Exception e1) {
                result = null;
            }
        }

        return result;
    }

    // Resolves an SDK class from its encoded lookup name.
    @Override
    Class loadType(String name) {
        // Switching on hashCode first means most calls decode only one candidate name. The equals
        // check in each case guards against a hash collision: a name with a matching hash but
        // different text reaches break and ends at null. Each case decodes its expected name again
        // on every call.
        switch (name.hashCode()) {
            case -1345825871:
                if (name.equals(decode('\0', 24, 16).intern())) {
                    return HyprMXProperties.class;
                }
                break;
            case -2115661176:
                if (name.equals(decode('\0', 438, 30).intern())) {
                    return HyprMXWebTrafficViewController.class;
                }
                break;
            case -1429076201:
                if (name.equals(decode('\0', 563, 28).intern())) {
                    return HyprMXOfferWebViewController.class;
                }
                break;
            case 902272186:
                if (name.equals(decode('\ua5e7', 538, 25).intern())) {
                    return HyprMXMraidViewController.class;
                }
                break;
            // Two distinct lookup names resolve to HyprMXNoOffersActivity, and the same holds for
            // the required-information, offer-viewer and closable-nav-bar classes, so the agent
            // can ask for these under either name.
            case -793729563:
                if (name.equals(decode('\u4924', 134, 22).intern())) {
                    return HyprMXNoOffersActivity.class;
                }
                break;
            case -1783324338:
                if (name.equals(decode('\uf3ac', 156, 54).intern())) {
                    return HyprMXNoOffersActivity.class;
                }
                break;
            case 1056638846:
                if (name.equals(decode('\u525e', 292, 33).intern())) {
                    return HyprMXRequiredInformationActivity.class;
                }
                break;
            case -1625751435:
                if (name.equals(decode('\u4c94', 325, 65).intern())) {
                    return HyprMXRequiredInformationActivity.class;
                }
                break;
            case -48720897:
                if (name.equals(decode('\ubff4', 210, 25).intern())) {
                    return HyprMXOfferViewerActivity.class;
                }
                break;
            case -411143178:
                if (name.equals(decode('\0', 235, 57).intern())) {
                    return HyprMXOfferViewerActivity.class;
                }
                break;
            case -1711062568:
                if (name.equals(decode('\udd00', 40, 31).intern())) {
                    return HyprMXWebViewWithClosableNavBar.class;
                }
                break;
            case -1056910325:
                if (name.equals(decode('\u0834', 71, 63).intern())) {
                    return HyprMXWebViewWithClosableNavBar.class;
                }
                break;
            case -1632261541:
                if (name.equals(decode('\u6667', 591, 13).intern())) {
                    return HyprMXWebView.class;
                }
                break;
            case 1872662391:
                if (name.equals(decode('\u98ba', 513, 25).intern())) {
                    return HyprMXLearnMoreController.class;
                }
                break;
            case -58290677:
                if (name.equals(decode('\0', 414, 24).intern())) {
                    return HyprMXVastViewController.class;
                }
                break;
            case 1564846544:
                if (name.equals(decode('\0', 390, 24).intern())) {
                    return HyprMXBaseViewController.class;
                }
                break;
            case 748493318:
                if (name.equals(decode('\u5ae2', 604, 19).intern())) {
                    return HyprMXWebViewClient.class;
                }
                break;
            case 9755866:
                if (name.equals(decode('\0', 623, 27).intern())) {
                    return HyprMXWebViewClient.HyprMXWebViewClientListener.class;
                }
                break;
            case 1575934042:
                if (name.equals(decode('\u9687', 650, 24).intern())) {
                    return OfferViewerHandler.class;
                }
                break;
            case -1102538544:
                if (name.equals(decode('\u37c2', 674, 26).intern())) {
                    return OfferViewerHandler.OfferViewerHandlerListener.class;
                }
                break;
            case -684201479:
                if (name.equals(decode('\u25a7', 700, 20).intern())) {
                    return HyprMXSkipController.class;
                }
                break;
            case -2082076211:
                if (name.equals(decode('\ubc2a', 720, 28).intern())) {
                    return HyprMXSkipController.Listener.class;
                }
                break;
            case -1289932600:
                if (name.equals(decode('\0', 484, 16).intern())) {
                    return WebTrafficObject.class;
                }
                break;
            case 1775126662:
                if (name.equals(decode('\udbbd', 500, 13).intern())) {
                    return WebTrafficObject.WebTrafficURL.class;
                }
                break;
            case 1527993897:
                if (name.equals(decode('\u5422', 468, 16).intern())) {
                    return OfferCacheEntity.class;
                }
                break;
            // The last three entries return this adapter's own inner proxy classes instead of SDK
            // types, so the agent can resolve the wrapper types that the wrapping handlers hand
            // back.
            case -1983556162:
                if (name.equals(decode('\0', 748, 28).intern())) {
                    return OfferViewerListenerProxy.class;
                }
                break;
            case -1531986516:
                if (name.equals(decode('\0', 776, 29).intern())) {
                    return WebViewListenerProxy.class;
                }
                break;
            case 1663517499:
                if (name.equals(decode('\u0dc1', 805, 30).intern())) {
                    return SkipListenerProxy.class;
                }
                break;
            default:
                break;
        }

        // No name matched, so the result is null; a subclass that falls back to this method
        // returns the same null. A null name throws NullPointerException at hashCode.
        return null;
    }

    @Override
    Map<String, Handler2> createHandlers() {
        // A new HashMap is built on every call, so a subclass can add to the map it receives from
        // super without touching shared state. A later put under an existing key replaces the
        // earlier handler.
        Map<String, Handler2> handlers = new HashMap<>();

        // Each handler here takes its target from args.get(0), so args must hold at least one
        // element of the cast type; otherwise the call throws IndexOutOfBoundsException or
        // ClassCastException. The two field readers ignore scope.
        handlers.put(decode('\0', 835, 23).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, EventDispatcher3 scope) {
                WebTrafficObject webTrafficObject = (WebTrafficObject) args.get(0);
                return webTrafficObject.urls;
            }
        });
        handlers.put(decode('\ua19e', 858, 28).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, EventDispatcher3 scope) {
                OfferCacheEntity offer = (OfferCacheEntity) args.get(0);
                return offer.clickThroughUrl;
            }
        });
        // The three wrapping handlers take an SDK listener and return a proxy bound to the
        // caller's scope. The agent can pass the proxy where the SDK expects a listener and is
        // then called on each callback before the original listener.
        handlers.put(decode('\u9a9e', 886, 34).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, EventDispatcher3 scope) {
                OfferViewerHandler.OfferViewerHandlerListener listener = (OfferViewerHandler.OfferViewerHandlerListener) args.get(0);
                return new OfferViewerListenerProxy(listener, scope);
            }
        });
        handlers.put(decode('\uc5db', 920, 35).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, EventDispatcher3 scope) {
                HyprMXWebViewClient.HyprMXWebViewClientListener listener = (HyprMXWebViewClient.HyprMXWebViewClientListener) args.get(0);
                return new WebViewListenerProxy(listener, scope);
            }
        });
        handlers.put(decode('\0', 955, 36).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, EventDispatcher3 scope) {
                HyprMXSkipController.Listener listener = (HyprMXSkipController.Listener) args.get(0);
                return new SkipListenerProxy(listener, scope);
            }
        });

        return handlers;
    }

    // Decodes a string from the packed character table.
    private static String decode(char key, int offset, int length) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (stringData[offset + i] ^ i * stringKey ^ key);
        }
        return new String(chars);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Concrete adapter that adds lookups for Offer and HyprMXHelper, plus offer and helper
     * handlers, on top of the base tables.
     */
    public final static class HyprMXHelperAdapter extends HyprMXAdapter {
        /**
         * XORed into every char that decodeHelperString produces, after the per-index term.
         */
        private static long helperStringKey = 1347954166126196889L;

        public HyprMXHelperAdapter(String name, IAgent agent) {
            super(name, agent);
        }

        @Override
        final Class loadType(String name) {
            // Names checked here take priority; anything else defers to the base table, so a name
            // defined both here and in the base resolves to the class here.
            switch (name.hashCode()) {
                case 76098108:
                    if (name.equals(decodeHelperString("").intern())) {
                        return Offer.class;
                    }
                    break;
                case 1596441900:
                    if (name.equals(decodeHelperString("").intern())) {
                        return HyprMXHelper.class;
                    }
                    break;
                default:
                    break;
            }

            return super.loadType(name);
        }

        @Override
        final Map<String, Handler2> createHandlers() {
            // Starts from the base map, so this adapter exposes the base handlers plus these six;
            // a name equal to a base name would replace the base handler.
            Map<String, Handler2> handlers = super.createHandlers();

            handlers.put(decodeHelperString("").intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> args, EventDispatcher3 scope) {
                    Offer offer = (Offer) args.get(0);
                    return offer.getRewardText();
                }
            });
            handlers.put(decodeHelperString("").intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> args, EventDispatcher3 scope) {
                    HyprMXHelper helper = (HyprMXHelper) args.get(0);
                    return helper.getDistributorId();
                }
            });
            handlers.put(decodeHelperString("").intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> args, EventDispatcher3 scope) {
                    HyprMXHelper helper = (HyprMXHelper) args.get(0);
                    return helper.getPropertyId();
                }
            });
            handlers.put(decodeHelperString("").intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> args, EventDispatcher3 scope) {
                    Offer offer = (Offer) args.get(0);
                    return offer.type;
                }
            });
            handlers.put(decodeHelperString("").intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> args, EventDispatcher3 scope) {
                    Offer offer = (Offer) args.get(0);
                    return offer.getRewardQuantity();
                }
            });
            // Ignores args and returns the SDK helper singleton, so it works with an empty list.
            handlers.put(decodeHelperString("").intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> args, EventDispatcher3 scope) {
                    return HyprMXHelper.getInstance();
                }
            });

            return handlers;
        }

        // Decodes a string whose first character is the key.
        private static String decodeHelperString(String encoded) {
            char[] chars = encoded != null ? encoded.toCharArray() : null;
            char key = chars[0];
            char[] out = new char[chars.length - 1];
            for (int i = 1; i < chars.length; i++) {
                out[i - 1] = (char) (chars[i] ^ i * key ^ helperStringKey);
            }
            return new String(out);
        }
    }

    /**
     * Concrete adapter that adds lookups for the core SDK types and handlers for the dependency
     * holder, controller, ad, placement and preloaded VAST data.
     */
    public final static class HyprMXCoreAdapter extends HyprMXAdapter {
        /**
         * Table sliced by decodeCoreString. The slices used reach up to 220 plus 15, so it must
         * hold at least 235 chars for every lookup to decode.
         */
        private static char[] coreStringData = {};
        private static long coreStringKey = 1786531145544054845L;

        public HyprMXCoreAdapter(String name, IAgent agent) {
            super(name, agent);
        }

        @Override
        final Class loadType(String name) {
            // Same hash-then-equals pattern as the base; unmatched names fall through to
            // super.loadType.
            switch (name.hashCode()) {
                case -2118473762:
                    if (name.equals(decodeCoreString('\u1fe9', 48, 6).intern())) {
                        return HyprMX.class;
                    }
                    break;
                case 217655834:
                    if (name.equals(decodeCoreString('\u6c18', 54, 16).intern())) {
                        return HyprMXController.class;
                    }
                    break;
                case 99044255:
                    if (name.equals(decodeCoreString('\u178f', 0, 13).intern())) {
                        return PlacementType.class;
                    }
                    break;
                case 2115:
                    if (name.equals(decodeCoreString('\uf1c2', 13, 2).intern())) {
                        return Ad.class;
                    }
                    break;
                case -2060981001:
                    if (name.equals(decodeCoreString('\u82dd', 15, 16).intern())) {
                        return DependencyHolder.class;
                    }
                    break;
                case -352824194:
                    if (name.equals(decodeCoreString('\0', 31, 17).intern())) {
                        return PreloadedVastData.class;
                    }
                    break;
                default:
                    break;
            }

            return super.loadType(name);
        }

        @Override
        final Map<String, Handler2> createHandlers() {
            // Like the helper adapter, adds seven core handlers to a fresh copy of the base map.
            Map<String, Handler2> handlers = super.createHandlers();

            handlers.put(decodeCoreString('\u2c17', 70, 9).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> args, EventDispatcher3 scope) {
                    DependencyHolder holder = (DependencyHolder) args.get(0);
                    return holder.getDistributorId();
                }
            });
            // Returns the DependencyHolder singleton field without reading args.
            handlers.put(decodeCoreString('\0', 79, 20).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> args, EventDispatcher3 scope) {
                    return DependencyHolder.INSTANCE;
                }
            });
            handlers.put(decodeCoreString('\0', 99, 27).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> args, EventDispatcher3 scope) {
                    HyprMXController controller = (HyprMXController) args.get(0);
                    return controller.getPlacementController();
                }
            });
            handlers.put(decodeCoreString('\0', 126, 16).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> args, EventDispatcher3 scope) {
                    Ad ad = (Ad) args.get(0);
                    return ad.type;
                }
            });
            // The only handler here whose argument is a String rather than an SDK object; the name
            // goes through toPlacementType, so an unknown name yields null, not an exception.
            handlers.put(decodeCoreString('\u6e50', 142, 22).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> args, EventDispatcher3 scope) {
                    String placementName = (String) args.get(0);
                    return toPlacementType(placementName);
                }
            });
            handlers.put(decodeCoreString('\udee4', 164, 16).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> args, EventDispatcher3 scope) {
                    DependencyHolder holder = (DependencyHolder) args.get(0);
                    return holder.getPreloadedData();
                }
            });
            handlers.put(decodeCoreString('\u503d', 180, 13).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> args, EventDispatcher3 scope) {
                    PreloadedVastData data = (PreloadedVastData) args.get(0);
                    return data.getParameters();
                }
            });

            return handlers;
        }

        // Maps an encoded placement type name to its enum constant.
        static Object toPlacementType(String name) {
            switch (name.hashCode()) {
                case 543046670:
                    if (name.equals(decodeCoreString('\0', 193, 8).intern())) {
                        return PlacementType.REWARDED;
                    }
                    break;
                case -1372958932:
                    if (name.equals(decodeCoreString('\0', 201, 12).intern())) {
                        return PlacementType.INTERSTITIAL;
                    }
                    break;
                case -1617199657:
                    if (name.equals(decodeCoreString('\u8153', 213, 7).intern())) {
                        return PlacementType.INVALID;
                    }
                    break;
                case -65580248:
                    if (name.equals(decodeCoreString('\0', 220, 15).intern())) {
                        return PlacementType.NOT_INITIALIZED;
                    }
                    break;
                default:
                    break;
            }

            return null;
        }

        // Decodes a string from the packed character table.
        private static String decodeCoreString(char key, int offset, int length) {
            char[] chars = new char[length];
            for (int i = 0; i < length; i++) {
                chars[i] = (char) (coreStringData[offset + i] ^ i * coreStringKey ^ key);
            }
            return new String(chars);
        }
    }

    /**
     * An inner, non-static class, so each proxy stays bound to the adapter that created it; it
     * wraps an SDK offer-viewer listener and reports timeouts to the agent.
     */
    class OfferViewerListenerProxy implements OfferViewerHandler.OfferViewerHandlerListener, ListenerHolder {
        private static char offerKeyChar;
        private static int offerKeyInt;
        /**
         * Together with offerKeyChar and offerKeyInt, XORed into every char that
         * decodeOfferViewerEvent produces.
         */
        private static long offerKeyLong = 3525970891292441361L;
        /**
         * Captures the enclosing adapter once, and every callback sends its invokeScript call
         * through it.
         */
        private HyprMXAdapter adapter = HyprMXAdapter.this;
        private OfferViewerHandler.OfferViewerHandlerListener listener;
        /**
         * Scope given by the wrapping handler and passed back on every invokeScript call, so the
         * agent can tell which dispatch a callback belongs to.
         */
        private EventDispatcher3 context;

        OfferViewerListenerProxy(OfferViewerHandler.OfferViewerHandlerListener listener, EventDispatcher3 context) {
            this.listener = listener;
            this.context = context;
        }

        @Override
        public void onHandleMessageTimeOut() {
            // The agent is notified first, then the wrapped listener. If invokeScript throws, the
            // listener is not called; with a null listener only the agent sees the event.
            adapter.invokeScript(this, this.context,
                    decodeOfferViewerEvent("",
                    "", 1206619976, "", '\0').intern());

            if (this.listener != null) {
                this.listener.onHandleMessageTimeOut();
            }
        }

        /**
         * Lets the agent unwrap the proxy to the SDK listener it replaced.
         */
        @Override
        public final Object getListener() {
            return this.listener;
        }

        // Decodes a string with a key stream seeded from the given key and state.
        private static String decodeOfferViewerEvent(String data, String state, int stateDelta, String key, char keyMask) {
            char[] keyChars = key != null ? key.toCharArray() : null;
            char[] stateChars = state != null ? state.toCharArray() : null;
            char[] dataChars = data != null ? data.toCharArray() : null;
            char[] keyCopy = keyChars.clone();
            char[] stateCopy = stateChars.clone();
            keyCopy[0] = (char) (keyMask ^ keyCopy[0]);
            stateCopy[2] += (char) stateDelta;
            int length = dataChars.length;
            char[] out = new char[length];
            for (int i = 0; i < length; i++) {
                CharCipher.advance(keyCopy, stateCopy, i);
                out[i] = (char) (dataChars[i] ^ keyCopy[(i + 3) % 4] ^ offerKeyLong ^ offerKeyInt ^ offerKeyChar);
            }
            return new String(out);
        }
    }

    /**
     * Wraps the SDK web-view-client listener. The agent receives page start, page finish, errors
     * and URL loading with the same arguments the callback receives, before the wrapped listener
     * is called.
     */
    class WebViewListenerProxy implements HyprMXWebViewClient.HyprMXWebViewClientListener, ListenerHolder {
        /**
         * decodeWebViewEvent reads the byte input if this flag is set, then the char input if
         * useCharInput is set, and otherwise the int codes.
         */
        private static boolean useByteInput = true;
        private static boolean useCharInput = true;
        /**
         * Subtracted from each table char that decodeWebViewEvent looks up, to give the output
         * char.
         */
        private static int webViewStringBase = 251;
        private static char[] webViewStringData = {};
        /**
         * As in the other proxies, every callback reaches the agent through this captured adapter,
         * together with the stored scope.
         */
        private HyprMXAdapter adapter = HyprMXAdapter.this;
        private HyprMXWebViewClient.HyprMXWebViewClientListener listener;
        private EventDispatcher3 context;

        WebViewListenerProxy(HyprMXWebViewClient.HyprMXWebViewClientListener listener, EventDispatcher3 context) {
            this.listener = listener;
            this.context = context;
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            // The WebView, URL and bitmap go to the agent in the same order as the callback
            // parameters, after the event name.
            adapter.invokeScript(this, this.context,
                    decodeWebViewEvent(null, null, 127,
                    "")
                    .intern(), webView, url, bitmap);

            if (this.listener != null) {
                this.listener.onPageStarted(webView, url, bitmap);
            }
        }

        @Override
        public void onWebViewClientPageFinished(WebView webView, String url) {
            adapter.invokeScript(this, this.context,
                    decodeWebViewEvent(null, null, 127,
                    "")
                    .intern(), webView, url);

            if (this.listener != null) {
                this.listener.onWebViewClientPageFinished(webView, url);
            }
        }

        @Override
        public void onWebViewClientReceivedError(WebView webView, int getErrorCode, String description, String failingUrl) {
            // The error code is passed as an Integer after autoboxing, in the callback's own
            // parameter order.
            adapter.invokeScript(this, this.context,
                    decodeWebViewEvent(null, null, 127,
                    "")
                    .intern(), webView, getErrorCode, description, failingUrl);

            if (this.listener != null) {
                this.listener.onWebViewClientReceivedError(webView, getErrorCode, description, failingUrl);
            }
        }

        /**
         * Returns false when there is no wrapped listener, so the WebView loads the URL itself;
         * otherwise the wrapped listener decides. The value returned by invokeScript does not
         * affect the decision.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            adapter.invokeScript(this, this.context,
                    decodeWebViewEvent(null, null, 127,
                    "")
                    .intern(), webView, url);

            return this.listener != null && this.listener.shouldOverrideUrlLoading(webView, url);
        }

        @Override
        public final Object getListener() {
            return this.listener;
        }

        // Decodes a string by reversed lookup into the character table.
        private static String decodeWebViewEvent(int[] codes, String chars, int offset, String byteSource) {
            byte[] bytes = null;
            if (byteSource != null) {
                try {
                    // getBytes with a charset name declares the checked
                    // UnsupportedEncodingException, which sneakyThrow rethrows unchanged.
                    bytes = byteSource.getBytes("");
                } catch (UnsupportedEncodingException e) {
                    throw sneakyThrow(e);
                }
            }
            char[] charInput = chars != null ? chars.toCharArray() : null;
            char[] table = webViewStringData;
            int base = webViewStringBase;
            if (useByteInput) {
                int length = bytes.length;
                char[] out = new char[length];
                for (int i = 0; i < length; i++) {
                    out[i] = (char) (table[bytes[length - 1 - i] + offset] - base);
                }
                return new String(out);
            }
            if (useCharInput) {
                int length = charInput.length;
                char[] out = new char[length];
                for (int i = 0; i < length; i++) {
                    out[i] = (char) (table[charInput[length - 1 - i] - offset] - base);
                }
                return new String(out);
            }
            int length = codes.length;
            char[] out = new char[length];
            for (int i = 0; i < length; i++) {
                out[i] = (char) (table[codes[length - 1 - i] - offset] - base);
            }
            return new String(out);
        }
    }

    /**
     * Wraps the SDK skip-controller listener: when the skip offset is reached, the agent is
     * notified first and then the wrapped listener, if any.
     */
    class SkipListenerProxy implements HyprMXSkipController.Listener, ListenerHolder {
        /**
         * Together with skipKeyInt and skipKeyLong, XORed into every char that decodeSkipEvent
         * produces.
         */
        private static char skipKeyChar = '\u5327';
        private static int skipKeyInt;
        private static long skipKeyLong;
        private HyprMXAdapter adapter = HyprMXAdapter.this;
        private HyprMXSkipController.Listener listener;
        private EventDispatcher3 context;

        SkipListenerProxy(HyprMXSkipController.Listener listener, EventDispatcher3 context) {
            this.listener = listener;
            this.context = context;
        }

        /**
         * The event has no arguments, so only the proxy, scope and event name reach invokeScript.
         */
        @Override
        public void onSkipOffsetReached() {
            adapter.invokeScript(this, this.context,
                    decodeSkipEvent("",
                    "", 0, "", '\0').intern());

            if (this.listener != null) {
                this.listener.onSkipOffsetReached();
            }
        }

        @Override
        public final Object getListener() {
            return this.listener;
        }

        // Decodes a string with a key stream seeded from the given key and state.
        private static String decodeSkipEvent(String data, String state, int stateDelta, String key, char keyMask) {
            char[] keyChars = key != null ? key.toCharArray() : null;
            char[] stateChars = state != null ? state.toCharArray() : null;
            char[] dataChars = data != null ? data.toCharArray() : null;
            char[] keyCopy = keyChars.clone();
            char[] stateCopy = stateChars.clone();
            keyCopy[0] = (char) (keyMask ^ keyCopy[0]);
            stateCopy[2] += (char) stateDelta;
            int length = dataChars.length;
            char[] out = new char[length];
            for (int i = 0; i < length; i++) {
                CharCipher.advance(keyCopy, stateCopy, i);
                out[i] = (char) (dataChars[i] ^ keyCopy[(i + 3) % 4] ^ skipKeyLong ^ skipKeyInt ^ skipKeyChar);
            }
            return new String(out);
        }
    }
}
