/*
 * Exposes Fyber Inneractive SDK types and operations by name to an AgentBridge base. loadType maps
 * a name string to a class. It first switches on the name's hashCode, then confirms the match with
 * equals against a decoded string. createHandlers builds a map from decoded names to Handler2
 * callbacks. Each callback casts its positional arguments and either calls one SDK accessor or
 * wraps an SDK listener in a bridge. Each bridge sends an event to the owning agent's invokeScript
 * first, then to the wrapped listener when one is present. InneractiveVideoAgent adds three types
 * and one handler on top of InneractiveAgent and defers every other name to its parent.
 */
package com.dralatec.traceback.ads;

import com.fyber.inneractive.sdk.R;
import com.fyber.inneractive.sdk.activities.InneractiveFullscreenAdActivity;
import com.fyber.inneractive.sdk.activities.InneractiveInternalBrowserActivity;
import com.fyber.inneractive.sdk.activities.InneractiveRichMediaVideoPlayerActivityCore;
import com.fyber.inneractive.sdk.config.IAConfigManager;
import com.fyber.inneractive.sdk.config.enums.Tap;
import com.fyber.inneractive.sdk.config.enums.UnitDisplayType;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.fyber.inneractive.sdk.external.InneractiveAdRenderer;
import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController;
import com.fyber.inneractive.sdk.external.InneractiveAdViewVideoContentController;
import com.fyber.inneractive.sdk.external.InneractiveContentController;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListener;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListenerAdapter;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController;
import com.fyber.inneractive.sdk.external.InneractiveMediationName;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;
import com.fyber.inneractive.sdk.external.VideoContentListener;
import com.fyber.inneractive.sdk.external.VideoContentListenerAdapter;
import com.fyber.inneractive.sdk.mraid.IAMraidKit;
import com.fyber.inneractive.sdk.ui.IAmraidWebViewController;
import com.fyber.inneractive.sdk.ui.IArichMediaVideoView;
import com.fyber.inneractive.sdk.video.IAVideoKit;
import com.dralatec.traceback.IAgent;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shared base of the agents below. It only passes the id and agent up to AgentBridge and holds the
 * rethrow helper that the static initialiser and decoders use.
 */
public abstract class InneractiveAgents extends AgentBridge {

    public InneractiveAgents(String uniqueId, IAgent agent) {
        super(uniqueId, agent);
    }

    // Throws any throwable unchanged, checked ones included.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so nothing is checked and the original throwable is
        // thrown as is. The RuntimeException return type only lets callers write throw
        // rethrow(...), so the compiler treats that path as ending.
        throw (T) thrown;
    }

    /**
     * Agent for the base SDK. Its names live in one static char table, and the outer decodeString
     * slices that table by start and length.
     */
    public static class InneractiveAgent extends InneractiveAgents {
        /**
         * Holds exactly 1360 chars, so every start plus length passed to the outer decodeString
         * must stay within 1360; the DEFAULT entry, start 1353 and length 7, ends exactly at 1360.
         */
        private static char[] charTable;
        /**
         * Mixed into every decoded char as i * tableKey. Only the low 16 bits of that term survive
         * the final cast to char.
         */
        private static long tableKey;

        static {
            try {
                char[] table = new char[1360];
                // The bytes are viewed as big-endian chars, two bytes per char, the ByteBuffer
                // default. get throws BufferUnderflowException unless at least 1360 chars, that is
                // 2720 bytes, are available.
                ByteBuffer.wrap(""
                        .getBytes("")).asCharBuffer().get(table, 0, 1360);
                charTable = table;
                tableKey = -1636129406912808707L;
            } catch (Throwable thrown) {
                // Any failure while building the table, including an unsupported charset name,
                // escapes the static initialiser unchanged, so the class fails to initialise.
                throw rethrow(thrown);
            }
        }

        public InneractiveAgent(String uniqueId, IAgent agent) {
            super(uniqueId, agent);
        }

        @Override
        public final String getKind() {
            // Reports the SDK version from InneractiveAdManager as the kind; being final,
            // InneractiveVideoAgent reports the same value.
            return InneractiveAdManager.getVersion();
        }

        // Resolves an encoded type name to the class it stands for.
        @Override
        Class loadType(String typeName) {
            // The hashCode switch narrows each name to at most one candidate, and equals then
            // confirms it. A different string with a colliding hash therefore still returns null,
            // and only the candidate's entry is decoded.
            switch (typeName.hashCode()) {
                case -2005361359:
                    // The three bridge classes declared below are reachable by name here alongside
                    // the SDK types, so callers can resolve the wrapper types too.
                    if (typeName.equals(decodeString('\ue873', 722, 25).intern())) {
                        return InternalBrowserBridge.class;
                    }
                    break;
                case -1764994669:
                    if (typeName.equals(decodeString('\0', 950, 10).intern())) {
                        return IAVideoKit.class;
                    }
                    break;
                case -1757761411:
                    if (typeName.equals(decodeString('\u4437', 889, 27).intern())) {
                        return VideoContentListenerAdapter.class;
                    }
                    break;
                case -1751837367:
                    if (typeName.equals(decodeString('\u3c45', 105, 31).intern())) {
                        return InneractiveFullscreenAdActivity.class;
                    }
                    break;
                case -1661930846:
                    if (typeName.equals(decodeString('\uc637', 247, 80).intern())) {
                        return InneractiveRichMediaVideoPlayerActivityCore.class;
                    }
                    break;
                case -1642705440:
                    if (typeName.equals(decodeString('\0', 700, 22).intern())) {
                        return VideoContentBridge.class;
                    }
                    break;
                case -1611796569:
                    if (typeName.equals(decodeString('\0', 581, 37).intern())) {
                        return InneractiveFullscreenAdEventsListener.class;
                    }
                    break;
                case -1452673136:
                    if (typeName.equals(decodeString('\0', 344, 20).intern())) {
                        return InneractiveAdRequest.class;
                    }
                    break;
                case -1416924679:
                    if (typeName.equals(decodeString('\0', 661, 39).intern())) {
                        return FullscreenEventsBridge.class;
                    }
                    break;
                case -1264220508:
                    if (typeName.equals(decodeString('\u4e64', 477, 31).intern())) {
                        return InneractiveAdViewUnitController.class;
                    }
                    break;
                case -1205203919:
                    if (typeName.equals(decodeString('\uec10', 538, 43).intern())) {
                        return InneractiveFullscreenVideoContentController.class;
                    }
                    break;
                case -1190251081:
                    if (typeName.equals(decodeString('\u4f80', 794, 35).intern())) {
                        return InneractiveFullscreenUnitController.class;
                    }
                    break;
                case -955341033:
                    if (typeName.equals(decodeString('\u5767', 916, 10).intern())) {
                        return IAMraidKit.class;
                    }
                    break;
                case -758374370:
                    if (typeName.equals(decodeString('\0', 829, 39).intern())) {
                        return InneractiveAdViewVideoContentController.class;
                    }
                    break;
                case -587023626:
                    if (typeName.equals(decodeString('\0', 926, 24).intern())) {
                        return IAmraidWebViewController.class;
                    }
                    break;
                case -312786562:
                    if (typeName.equals(decodeString('\ue302', 0, 34).intern())) {
                        return InneractiveInternalBrowserActivity.class;
                    }
                    break;
                case -50587944:
                    if (typeName.equals(decodeString('\0', 508, 15).intern())) {
                        return UnitDisplayType.class;
                    }
                    break;
                case 82:
                    if (typeName.equals(decodeString('\u7f87', 537, 1).intern())) {
                        return R.class;
                    }
                    break;
                case 83843:
                    if (typeName.equals(decodeString('\u94ac', 747, 3).intern())) {
                        return Tap.class;
                    }
                    break;
                case 114221977:
                    if (typeName.equals(decodeString('\u9588', 424, 28).intern())) {
                        return InneractiveContentController.class;
                    }
                    break;
                case 218220615:
                    if (typeName.equals(decodeString('\0', 385, 24).intern())) {
                        return InneractiveMediationName.class;
                    }
                    break;
                case 294386593:
                    if (typeName.equals(decodeString('\uee07', 327, 17).intern())) {
                        return InneractiveAdSpot.class;
                    }
                    break;
                case 598324252:
                    if (typeName.equals(decodeString('\u9f66', 452, 25).intern())) {
                        return InneractiveUnitController.class;
                    }
                    break;
                case 652259752:
                    if (typeName.equals(decodeString('\0', 750, 44).intern())) {
                        return InneractiveFullscreenAdEventsListenerAdapter.class;
                    }
                    break;
                case 778319234:
                    if (typeName.equals(decodeString('\0', 868, 21).intern())) {
                        return InneractiveUnitController.EventsListenerAdapter.class;
                    }
                    break;
                case 809010015:
                    if (typeName.equals(decodeString('\ubec2', 638, 23).intern())) {
                        return InneractiveInternalBrowserActivity.InternalBrowserListener.class;
                    }
                    break;
                case 986039922:
                    if (typeName.equals(decodeString('\0', 618, 20).intern())) {
                        return VideoContentListener.class;
                    }
                    break;
                case 996606931:
                    if (typeName.equals(decodeString('\0', 409, 15).intern())) {
                        return IAConfigManager.class;
                    }
                    break;
                // InneractiveInternalBrowserActivity is reachable under two names, with lengths 34
                // and 71. The same holds for InneractiveFullscreenAdActivity (31 and 68) and
                // InneractiveRichMediaVideoPlayerActivityCore (80 and 43).
                case 1840053850:
                    if (typeName.equals(decodeString('\0', 34, 71).intern())) {
                        return InneractiveInternalBrowserActivity.class;
                    }
                    break;
                case 1945237502:
                    if (typeName.equals(decodeString('\0', 204, 43).intern())) {
                        return InneractiveRichMediaVideoPlayerActivityCore.class;
                    }
                    break;
                case 1956883725:
                    if (typeName.equals(decodeString('\0', 523, 14).intern())) {
                        return InneractiveUnitController.EventsListener.class;
                    }
                    break;
                case 2019288557:
                    if (typeName.equals(decodeString('\0', 136, 68).intern())) {
                        return InneractiveFullscreenAdActivity.class;
                    }
                    break;
                case 2110184418:
                    if (typeName.equals(decodeString('\0', 364, 21).intern())) {
                        return InneractiveAdRenderer.class;
                    }
                    break;
                default:
                    break;
            }
            // Null means the name is none of these types; InneractiveVideoAgent.loadType relies on
            // this when it falls back to this method.
            return null;
        }

        @Override
        Map<String, Handler2> createHandlers() {
            // A new HashMap is built on every call, which lets the subclass add entries to the
            // returned map. A repeated key would silently replace the earlier handler.
            Map<String, Handler2> handlers = new HashMap<>();

            // Handlers read arguments by position and cast them. A short list throws
            // IndexOutOfBoundsException and a wrong type throws ClassCastException inside handle.
            // Accessor handlers ignore scope.
            handlers.put(decodeString('\0', 960, 26).intern(), new Handler2() {
                @Override
                public Object handle(List<Object> args, EventDispatcher3 scope) {
                    return getSpotId((InneractiveAdRequest) args.get(0));
                }
            });
            handlers.put(decodeString('\0', 986, 9).intern(), new Handler2() {
                @Override
                public Object handle(List<Object> args, EventDispatcher3 scope) {
                    return getClickThroughUrl((InneractiveAdSpot) args.get(0));
                }
            });
            // Takes a controller and a listener in that order, and returns null because setting
            // has no result.
            handlers.put(decodeString('\u4c52', 995, 12).intern(), new Handler2() {
                @Override
                public Object handle(List<Object> args, EventDispatcher3 scope) {
                    setEventsListener((InneractiveContentController) args.get(0),
                            (InneractiveContentController.EventsListener) args.get(1));
                    return null;
                }
            });
            handlers.put(decodeString('\u009f', 1007, 14).intern(), new Handler2() {
                @Override
                public Object handle(List<Object> args, EventDispatcher3 scope) {
                    return getSelectedUnitController((InneractiveAdSpot) args.get(0));
                }
            });
            handlers.put(decodeString('\u26e2', 1021, 9).intern(), new Handler2() {
                @Override
                public Object handle(List<Object> args, EventDispatcher3 scope) {
                    return getAdSpot((InneractiveAdViewUnitController) args.get(0));
                }
            });
            handlers.put(decodeString('\u0fb9', 1030, 18).intern(), new Handler2() {
                @Override
                public Object handle(List<Object> args, EventDispatcher3 scope) {
                    return getSelectedContentController((InneractiveUnitController) args.get(0));
                }
            });
            handlers.put(decodeString('\0', 1048, 9).intern(), new Handler2() {
                @Override
                public Object handle(List<Object> args, EventDispatcher3 scope) {
                    return getEventsListener((InneractiveFullscreenVideoContentController) args.get(0));
                }
            });
            // The first argument must be a String; a name that matches no constant yields null.
            handlers.put(decodeString('\ua1ff', 1057, 25).intern(), new Handler2() {
                @Override
                public Object handle(List<Object> args, EventDispatcher3 scope) {
                    return toUnitDisplayType((String) args.get(0));
                }
            });
            // Reads no arguments, so it works even with an empty list.
            handlers.put(decodeString('\0', 1082, 28).intern(), new Handler2() {
                @Override
                public Object handle(List<Object> args, EventDispatcher3 scope) {
                    return getMraidWebViewId();
                }
            });
            handlers.put(decodeString('\0', 1110, 17).intern(), new Handler2() {
                @Override
                public Object handle(List<Object> args, EventDispatcher3 scope) {
                    return getAdContent((InneractiveAdSpot) args.get(0));
                }
            });
            handlers.put(decodeString('\0', 1127, 17).intern(), new Handler2() {
                @Override
                public Object handle(List<Object> args, EventDispatcher3 scope) {
                    return isFullscreenAd2((InneractiveAdSpot) args.get(0));
                }
            });
            handlers.put(decodeString('\0', 1144, 9).intern(), new Handler2() {
                @Override
                public Object handle(List<Object> args, EventDispatcher3 scope) {
                    return getCurrentProcessedRequest((InneractiveAdSpot) args.get(0));
                }
            });
            handlers.put(decodeString('\udf02', 1153, 22).intern(), new Handler2() {
                @Override
                public Object handle(List<Object> args, EventDispatcher3 scope) {
                    return isVideoAd2((InneractiveAdSpot) args.get(0));
                }
            });
            handlers.put(decodeString('\0', 1175, 20).intern(), new Handler2() {
                @Override
                public Object handle(List<Object> args, EventDispatcher3 scope) {
                    return getLayout((InneractiveFullscreenAdActivity) args.get(0));
                }
            });

            // The last three handlers wrap the listener given as the first argument and hand their
            // scope to the bridge, which passes it to invokeScript on every event. A null listener
            // is accepted; the bridge then only calls invokeScript.
            handlers.put(decodeString('\uc9c0', 1195, 45).intern(), new Handler2() {
                @Override
                public Object handle(List<Object> args, EventDispatcher3 scope) {
                    return new FullscreenEventsBridge((InneractiveFullscreenAdEventsListener) args.get(0), scope);
                }
            });
            handlers.put(decodeString('\0', 1240, 28).intern(), new Handler2() {
                @Override
                public Object handle(List<Object> args, EventDispatcher3 scope) {
                    return new VideoContentBridge((VideoContentListener) args.get(0), scope);
                }
            });
            handlers.put(decodeString('\0', 1268, 31).intern(), new Handler2() {
                @Override
                public Object handle(List<Object> args, EventDispatcher3 scope) {
                    return new InternalBrowserBridge((InneractiveInternalBrowserActivity.InternalBrowserListener) args.get(0), scope);
                }
            });

            return handlers;
        }

        /**
         * Reads through getAdContent with no null check, so a spot whose getAdContent returns null
         * throws NullPointerException; the same holds for isVideoAd2 and getClickThroughUrl.
         */
        static boolean isFullscreenAd2(InneractiveAdSpot spot) {
            return spot.getAdContent().isFullscreenAd();
        }

        static boolean isVideoAd2(InneractiveAdSpot spot) {
            return spot.getAdContent().isVideoAd();
        }

        /**
         * This and the following accessors each forward a single SDK call, so a handler can reach
         * it through one static method.
         */
        private static InneractiveAdRequest getCurrentProcessedRequest(InneractiveAdSpot spot) {
            return spot.getCurrentProcessedRequest();
        }

        private static String getSpotId(InneractiveAdRequest request) {
            return request.getSpotId();
        }

        private static Object getAdContent(InneractiveAdSpot spot) {
            return spot.getAdContent();
        }

        private static String getClickThroughUrl(InneractiveAdSpot spot) {
            return spot.getAdContent().getClickThroughUrl();
        }

        /**
         * Typed as Object so callers need no layout type from the SDK.
         */
        private static Object getLayout(InneractiveFullscreenAdActivity activity) {
            return activity.getLayout();
        }

        private static InneractiveUnitController getSelectedUnitController(InneractiveAdSpot spot) {
            return spot.getSelectedUnitController();
        }

        private static Object getSelectedContentController(InneractiveUnitController controller) {
            return controller.getSelectedContentController();
        }

        private static InneractiveContentController.EventsListener getEventsListener(InneractiveFullscreenVideoContentController controller) {
            return controller.getEventsListener();
        }

        private static void setEventsListener(InneractiveContentController controller,
                InneractiveContentController.EventsListener listener) {
            controller.setEventsListener(listener);
        }

        private static InneractiveAdSpot getAdSpot(InneractiveAdViewUnitController controller) {
            return controller.getAdSpot();
        }

        // Maps an encoded display type name to its UnitDisplayType constant.
        private static Enum toUnitDisplayType(String name) {
            // Uses the same hash-then-equals pattern as loadType. Each of the eight names maps to
            // one constant, and anything else returns null.
            switch (name.hashCode()) {
                case -2032180703:
                    if (name.equals(decodeString('\0', 1353, 7).intern())) {
                        return UnitDisplayType.DEFAULT;
                    }
                    break;
                case -1841345251:
                    if (name.equals(decodeString('\0', 1339, 6).intern())) {
                        return UnitDisplayType.SQUARE;
                    }
                    break;
                case -1372958932:
                    if (name.equals(decodeString('\0', 1299, 12).intern())) {
                        return UnitDisplayType.INTERSTITIAL;
                    }
                    break;
                case -1201514634:
                    if (name.equals(decodeString('\u1260', 1345, 8).intern())) {
                        return UnitDisplayType.VERTICAL;
                    }
                    break;
                case -77725029:
                    if (name.equals(decodeString('\u76a9', 1311, 9).intern())) {
                        return UnitDisplayType.LANDSCAPE;
                    }
                    break;
                case 73622449:
                    if (name.equals(decodeString('\0', 1320, 5).intern())) {
                        return UnitDisplayType.MRECT;
                    }
                    break;
                case 543046670:
                    if (name.equals(decodeString('\0', 1331, 8).intern())) {
                        return UnitDisplayType.REWARDED;
                    }
                    break;
                case 1951953708:
                    if (name.equals(decodeString('\u94f2', 1325, 6).intern())) {
                        return UnitDisplayType.BANNER;
                    }
                    break;
                default:
                    break;
            }
            return null;
        }

        private static int getMraidWebViewId() {
            // Reads the MRAID web view resource id from the SDK's own R class at call time.
            return R.id.inneractive_webview_mraid;
        }

        /**
         * Builds length chars from charTable starting at start. Each char i is the table char XOR
         * i * tableKey XOR mask, cut to 16 bits. At i = 0 the tableKey term is zero, so with mask
         * '\0' the first char is the table char unchanged. start plus length past 1360 throws
         * ArrayIndexOutOfBoundsException.
         */
        private static String decodeString(char mask, int start, int length) {
            char[] chars = new char[length];
            for (int i = 0; i < length; i++) {
                // i is widened to long before the multiply, so the product may overflow 64 bits.
                // That does not matter, because the casts keep only the low 16 bits.
                chars[i] = (char) (int) (charTable[start + i] ^ i * tableKey ^ mask);
            }
            return new String(chars);
        }

        /**
         * Wraps an SDK fullscreen listener. Each of the six callbacks calls invokeScript with this
         * bridge, the scope, a decoded event name and the same arguments, then forwards to the
         * wrapped listener. getListener hands back the wrapped listener for ListenerHolder.
         */
        class FullscreenEventsBridge implements InneractiveFullscreenAdEventsListener, ListenerHolder {
            /**
             * Used twice: as the key given to KeyedCharCipher.apply, and as the per-position
             * factor in the second pass of decodeString.
             */
            private static long cipherKey = 370493547802380866L;

            private InneractiveAgent base;
            private EventDispatcher3 scope;
            private InneractiveFullscreenAdEventsListener listener;

            FullscreenEventsBridge(InneractiveFullscreenAdEventsListener listener, EventDispatcher3 scope) {
                this.listener = listener;
                this.scope = scope;
                // Holds the enclosing agent so each callback can call its invokeScript.
                this.base = InneractiveAgent.this;
            }

            @Override
            public void onAdImpression(InneractiveAdSpot adSpot) {
                // invokeScript runs before the wrapped listener. If it throws, the wrapped
                // onAdImpression is not reached.
                base.invokeScript(this, scope, decodeString("")
                        .intern(), adSpot);

                // The listener may be null, in which case only invokeScript sees the event.
                if (listener != null) {
                    listener.onAdImpression(adSpot);
                }
            }

            @Override
            public void onAdClicked(InneractiveAdSpot adSpot) {
                base.invokeScript(this, scope, decodeString("")
                        .intern(), adSpot);

                if (listener != null) {
                    listener.onAdClicked(adSpot);
                }
            }

            @Override
            public void onAdWillCloseInternalBrowser(InneractiveAdSpot adSpot) {
                base.invokeScript(this, scope, decodeString("")
                        .intern(), adSpot);

                if (listener != null) {
                    listener.onAdWillCloseInternalBrowser(adSpot);
                }
            }

            @Override
            public void onAdDismissed(InneractiveAdSpot adSpot) {
                base.invokeScript(this, scope, decodeString("")
                        .intern(), adSpot);

                if (listener != null) {
                    listener.onAdDismissed(adSpot);
                }
            }

            @Override
            public void onAdWillOpenExternalApp(InneractiveAdSpot adSpot) {
                base.invokeScript(this, scope, decodeString("")
                        .intern(), adSpot);

                if (listener != null) {
                    listener.onAdWillOpenExternalApp(adSpot);
                }
            }

            @Override
            public void onAdEnteredErrorState(InneractiveAdSpot adSpot, InneractiveUnitController.AdDisplayError adDisplayError) {
                // Both the spot and the display error are handed to invokeScript and then to the
                // listener, in the order the SDK gave them.
                base.invokeScript(this, scope, decodeString("")
                        .intern(), adSpot, adDisplayError);

                if (listener != null) {
                    listener.onAdEnteredErrorState(adSpot, adDisplayError);
                }
            }

            @Override
            public final Object getListener() {
                return listener;
            }

            /**
             * After KeyedCharCipher.apply, every char from index 4 on is XORed with decoded[i % 4]
             * and (i - 4) * cipherKey; for i = 5 that is decoded[1] and 1 * cipherKey. The loop
             * never writes indices 0 to 3, so those seeds stay fixed while it reads them. A result
             * of n chars yields n - 4 chars. Fewer than four makes the String constructor throw.
             */
            private static String decodeString(String data) {
                char[] chars = data != null ? data.toCharArray() : null;
                char[] decoded = KeyedCharCipher.apply(cipherKey, chars);
                for (int i = 4; i < decoded.length; i++) {
                    decoded[i] = (char) (int) (decoded[i] ^ decoded[i % 4] ^ (i - 4) * cipherKey);
                }
                // The first four chars only seed the decoding.
                return new String(decoded, 4, decoded.length - 4);
            }
        }

        /**
         * Wraps an SDK VideoContentListener in the same way: invokeScript first, then the wrapped
         * listener for onProgress, onCompleted and onPlayerError.
         */
        class VideoContentBridge implements VideoContentListener, ListenerHolder {
            /**
             * Passed to every IntOps call in decodeString as the grid width.
             */
            private static char xorKey = 5;
            private static char[] charTable = {};

            private InneractiveAgent this_;
            private VideoContentListener listener;
            private EventDispatcher3 scope;

            VideoContentBridge(VideoContentListener listener, EventDispatcher3 scope) {
                this.listener = listener;
                this.scope = scope;
                this.this_ = InneractiveAgent.this;
            }

            @Override
            public void onProgress(int position, int duration) {
                // The position and duration are passed to invokeScript boxed, then to the listener
                // unchanged.
                this_.invokeScript(this, scope, decodeString(31, "", (byte) 17)
                        .intern(), position, duration);

                if (listener != null) {
                    listener.onProgress(position, duration);
                }
            }

            @Override
            public void onCompleted() {
                this_.invokeScript(this, scope, decodeString(32, "", (byte) 15)
                        .intern());

                if (listener != null) {
                    listener.onCompleted();
                }
            }

            @Override
            public void onPlayerError() {
                this_.invokeScript(this, scope, decodeString(34, "", (byte) 82)
                        .intern());

                if (listener != null) {
                    listener.onPlayerError();
                }
            }

            @Override
            public final Object getListener() {
                return listener;
            }

            // Decodes char pairs through a grid of xorKey columns over charTable.
            private static String decodeString(int fuckedSize, String data, byte shift) {
                // The output length is the first argument, not the length of data, so data must
                // hold at least that many chars.
                char[] chars = data != null ? data.toCharArray() : null;
                char[] key = charTable;
                char xor = xorKey;
                int size = fuckedSize;
                char[] reordered = new char[size];
                // For an odd length the last char is decoded alone by subtracting shift. With 31,
                // as onProgress passes, index 30 is handled here and the loop then covers indices
                // 0 to 29 as 15 pairs. With 32 there is no tail and 16 pairs.
                if (size % 2 != 0) {
                    size--;
                    reordered[size] = (char) (chars[size] - shift);
                }
                if (size > 1) {
                    for (int i = 0; i < size; i += 2) {
                        char char1 = chars[i];
                        char char2 = chars[i + 1];
                        // A pair of equal chars skips the grid and just has shift subtracted from
                        // both.
                        if (char1 == char2) {
                            reordered[i] = (char) (char1 - shift);
                            reordered[i + 1] = (char) (char2 - shift);
                            continue;
                        }
                        int break1 = IntOps.divide(char1, xor);
                        int off1 = IntOps.remainder(char1, xor);
                        int break2 = IntOps.divide(char2, xor);
                        int off2 = IntOps.remainder(char2, xor);
                        // When both offsets match, each char keeps its offset and takes
                        // previousIndex of its own break value. When the break values match
                        // instead, the offsets take previousIndex. Otherwise the pair swaps
                        // offsets between its two chars.
                        if (off1 == off2) {
                            int row1 = IntOps.previousIndex(break1, xor);
                            int row2 = IntOps.previousIndex(break2, xor);
                            reordered[i] = key[IntOps.multiplyAdd(row1, off1, xor)];
                            reordered[i + 1] = key[IntOps.multiplyAdd(row2, off2, xor)];
                        } else if (break1 == break2) {
                            int col1 = IntOps.previousIndex(off1, xor);
                            int col2 = IntOps.previousIndex(off2, xor);
                            reordered[i] = key[IntOps.multiplyAdd(break1, col1, xor)];
                            reordered[i + 1] = key[IntOps.multiplyAdd(break2, col2, xor)];
                        } else {
                            reordered[i] = key[IntOps.multiplyAdd(break1, off2, xor)];
                            reordered[i + 1] = key[IntOps.multiplyAdd(break2, off1, xor)];
                        }
                    }
                }
                return new String(reordered);
            }
        }

        /**
         * Wraps the SDK's internal browser listener: invokeScript first, then the wrapped
         * listener, for the two browser callbacks.
         */
        class InternalBrowserBridge implements InneractiveInternalBrowserActivity.InternalBrowserListener, ListenerHolder {
            /**
             * Both flags start true and nothing here assigns them, so decodeString takes its first
             * branch and reads from the byte form of its last argument.
             */
            private static boolean presentToAfter = true, afterToPresent = true;
            /**
             * Subtracted from every char that decodeString produces.
             */
            private static int fuckedBalanceFactor = 4;
            private static char[] charTable = {};

            private InneractiveAgent this_;
            private InneractiveInternalBrowserActivity.InternalBrowserListener listener;
            private EventDispatcher3 scope;

            InternalBrowserBridge(InneractiveInternalBrowserActivity.InternalBrowserListener listener, EventDispatcher3 scope) {
                this.listener = listener;
                this.scope = scope;
                this.this_ = InneractiveAgent.this;
            }

            @Override
            public void onApplicationInBackground() {
                // Both callbacks pass null codes and null chars with offset 127, so only the byte
                // path of decodeString is used.
                this_.invokeScript(this, scope, decodeString(null, null, 127, "").intern());

                if (listener != null) {
                    listener.onApplicationInBackground();
                }
            }

            @Override
            public void onInternalBrowserDismissed() {
                this_.invokeScript(this, scope, decodeString(null, null, 127, "").intern());

                if (listener != null) {
                    listener.onInternalBrowserDismissed();
                }
            }

            @Override
            public final Object getListener() {
                return listener;
            }

            // Reads the codes back to front and maps each through charTable.
            private static String decodeString(int[] codes, String chars, int offset, String bytes) {
                byte[] data;
                try {
                    // getBytes with a charset name throws UnsupportedEncodingException for an
                    // unknown name; that exception is rethrown unchanged.
                    data = bytes != null ? bytes.getBytes("") : null;
                } catch (UnsupportedEncodingException e) {
                    throw rethrow(e);
                }
                char[] key = chars != null ? chars.toCharArray() : null;
                char[] charKey = charTable;
                int shift = fuckedBalanceFactor;
                if (afterToPresent) {
                    int size = data.length;
                    char[] reordered = new char[size];
                    for (int i = 0; i < size; i++) {
                        // Bytes are signed, so with offset 127 each byte b reads charKey[b + 127],
                        // from index 0 for b = -127 up to 254 for b = 127. The output order is the
                        // reverse of the byte order.
                        reordered[i] = (char) (charKey[data[size - 1 - i] + offset] - shift);
                    }
                    return new String(reordered);
                }
                if (presentToAfter) {
                    int size = key.length;
                    char[] reordered = new char[size];
                    for (int i = 0; i < size; i++) {
                        // The other two paths subtract offset instead of adding it. They read
                        // chars or int codes, also back to front.
                        reordered[i] = (char) (charKey[key[size - 1 - i] - offset] - shift);
                    }
                    return new String(reordered);
                }
                int size = codes.length;
                char[] reordered = new char[size];
                for (int i = 0; i < size; i++) {
                    reordered[i] = (char) (charKey[codes[size - 1 - i] - offset] - shift);
                }
                return new String(reordered);
            }
        }
    }

    /**
     * Adds video view support. It resolves three more names, adds one handler, and defers all
     * other names to InneractiveAgent.
     */
    public static final class InneractiveVideoAgent extends InneractiveAgent {
        /**
         * Added to lengthBias in decodeString. Every call passes -37, so -37 + 36 = -1, which
         * selects the length-from-table path.
         */
        private static int fuckedSize = 36;
        private static short[] shortTable;
        /**
         * Initialised non-null, so decodeString always takes its byteTable branches and never
         * reads shortTable.
         */
        private static byte[] byteTable = {};
        /**
         * Added to each offset argument. The offsets passed give table positions 0, 20, 41 and 64,
         * for example -248311204 + 248311204 = 0.
         */
        private static int tableBase = 248311204;
        /**
         * Added to charBase to give the first decoded char, cut to 16 bits.
         */
        private static final int key = -1268636519;

        public InneractiveVideoAgent(String uniqueId, IAgent agent) {
            super(uniqueId, agent);
        }

        @Override
        final Class loadType(String typeName) {
            // The first switch only records which name matched. The second maps that index to a
            // class or, for index -1, defers to the parent, so the parent's types stay reachable.
            int index = -1;
            switch (typeName.hashCode()) {
                case -2099265035:
                    if (typeName.equals(decodeString(-248311163, 1268636603,
                            (byte) -8, -37, (short) 0).intern()))
                        index = 2;
                    break;
                case 334157136:
                    if (typeName.equals(decodeString(-248311204, 1268636592,
                            (byte) -30, -37, (short) 0).intern()))
                        index = 0;
                    break;
                case 2082429859:
                    if (typeName.equals(decodeString(-248311184, 1268636585,
                            (byte) -123, -37, (short) 0).intern()))
                        index = 1;
                    break;
                default:
                    break;
            }
            switch (index) {
                case 0:
                    return IArichMediaVideoView.class;
                case 1:
                    return IArichMediaVideoView.BaseVideoViewListener.class;
                case 2:
                    return VideoListenerBridge.class;
                default:
                    return super.loadType(typeName);
            }
        }

        @Override
        final Map<String, Handler2> createHandlers() {
            // The parent returns a new map on every call, so the extra entry changes only this
            // result.
            Map<String, Handler2> handlers = super.createHandlers();
            handlers.put(decodeString(-248311140, 1268636618, (byte) -32, -37, (short) 0).intern(), new Handler2() {
                @Override
                public Object handle(List<Object> args, EventDispatcher3 scope) {
                    // Wraps the rich media video view listener given as the first argument,
                    // together with the scope.
                    return new VideoListenerBridge((IArichMediaVideoView.BaseVideoViewListener) args.get(0), scope);
                }
            });
            return handlers;
        }

        // The length comes from the table when lengthBias cancels fuckedSize out.
        private static String decodeString(int offset, int charBase, byte mask, int lengthBias, short shift) {
            StringBuilder stringBuilder = new StringBuilder();
            int length = lengthBias + fuckedSize;
            boolean lengthFromTable = length == -1;
            if (lengthFromTable) {
                if (byteTable != null)
                    length = (byte) (byteTable[tableBase + offset] + fuckedSize);
                else
                    length = (short) (shortTable[tableBase + offset] + fuckedSize);
            }
            if (length > 0) {
                // With the length taken from the table at position p, reading starts at p + length
                // - 1 and moves down to p + 1. For p = 0 and length L, that is L - 1 reads from
                // index L - 1 to index 1, skipping the length byte itself.
                int index = offset + length - 2 + tableBase + (lengthFromTable ? 1 : 0);
                // The first char comes from charBase; each later char is the previous one plus a
                // table delta, so the string is a running sum.
                char current = (char) (charBase + key);
                stringBuilder.append(current);
                for (int i = 1; i < length; i++) {
                    if (byteTable != null)
                        current += (byte) (byteTable[index] + shift) ^ mask;
                    else
                        current += (short) (shortTable[index] + shift) ^ mask;
                    index--;
                    stringBuilder.append(current);
                }
            }
            return stringBuilder.toString();
        }

        /**
         * Wraps the video view listener: invokeScript first, then the wrapped listener, for
         * onVideoError and onVideoCompleted.
         */
        class VideoListenerBridge implements IArichMediaVideoView.BaseVideoViewListener, ListenerHolder {
            private static char[] charTable = {};

            /**
             * Set by the field initialiser, which runs before the constructor body.
             */
            private InneractiveVideoAgent this_ = InneractiveVideoAgent.this;
            private IArichMediaVideoView.BaseVideoViewListener listener;
            private EventDispatcher3 context;

            VideoListenerBridge(IArichMediaVideoView.BaseVideoViewListener listener, EventDispatcher3 context) {
                this.listener = listener;
                this.context = context;
            }

            @Override
            public void onVideoError(boolean complete) {
                // onVideoError passes false and onVideoCompleted passes true, so only the
                // completion name is reversed after rotation.
                this_.invokeScript(this, context, decodeString(""
                        , new int[]{}, false
                ).intern(), complete);

                if (listener != null) {
                    listener.onVideoError(complete);
                }
            }

            @Override
            public void onVideoCompleted(boolean complete) {
                this_.invokeScript(this, context, decodeString(""
                        , new int[]{}, true
                ).intern(), complete);

                if (listener != null) {
                    listener.onVideoCompleted(complete);
                }
            }

            @Override
            public final Object getListener() {
                return listener;
            }

            // array holds start, length, subtracted value and rotation.
            private static String decodeString(String key, int[] array, boolean flag) {
                byte[] data;
                try {
                    data = key != null ? key.getBytes("") : null;
                } catch (UnsupportedEncodingException e) {
                    throw rethrow(e);
                }
                int intKey = array[0];
                int length = array[1];
                int encoding = array[2];
                int balanceType = array[3];
                char[] charArray = charTable;
                // Copies a window of array[1] chars from charTable starting at array[0]; the
                // window must lie inside charTable.
                char[] part = new char[length];
                System.arraycopy(charArray, intKey, part, 0, length);
                // With key bytes present, each char becomes (part << 1) + 1 when its byte is 1,
                // and part << 1 otherwise, minus the previous decoded char. For parts 10 and 10
                // with bytes 1 and 0, that gives 21, then 20 - 21, which wraps to 0xFFFF. data
                // needs at least length bytes.
                if (data != null) {
                    char[] decoded = new char[length];
                    char previous = '\0';
                    for (int decodeIdx = 0; decodeIdx < length; decodeIdx++) {
                        if (data[decodeIdx] == 1)
                            decoded[decodeIdx] = (char) ((part[decodeIdx] << 1) + 1 - previous);
                        else
                            decoded[decodeIdx] = (char) ((part[decodeIdx] << 1) - previous);
                        previous = decoded[decodeIdx];
                    }
                    part = decoded;
                }
                // Rotates left by balanceType. For length 5 and balanceType 2, loc is 3, so chars
                // 0 and 1 move to positions 3 and 4, and abcde becomes cdeab. A balanceType
                // greater than length gives a negative loc, and arraycopy throws.
                if (balanceType > 0) {
                    char[] balanced = new char[length];
                    System.arraycopy(part, 0, balanced, 0, length);
                    int loc = length - balanceType;
                    System.arraycopy(balanced, 0, part, loc, balanceType);
                    System.arraycopy(balanced, balanceType, part, 0, loc);
                }
                // Reversal runs after rotation, so swapping these two steps would change the
                // result whenever both apply.
                if (flag) {
                    char[] reverse = new char[length];
                    for (int revIdx = 0; revIdx < length; revIdx++)
                        reverse[revIdx] = part[length - revIdx - 1];
                    part = reverse;
                }
                // The subtraction is the last step, applied to the chars after any rotation and
                // reversal.
                if (encoding > 0) {
                    for (int encIdx = 0; encIdx < length; encIdx++)
                        part[encIdx] -= encoding;
                }
                return new String(part);
            }
        }
    }
}
