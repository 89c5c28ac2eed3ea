package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJAdUnit;
import com.tapjoy.TJAdUnitActivity;
import com.tapjoy.TJAdUnitJSBridge;
import com.tapjoy.TJAwardCurrencyListener;
import com.tapjoy.TJContentActivity;
import com.tapjoy.TJCurrency;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementData;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPlacementVideoListener;
import com.tapjoy.TJSplitWebView;
import com.tapjoy.TJVideoListener;
import com.tapjoy.TJWebView;
import com.tapjoy.Tapjoy;
import com.tapjoy.mraid.view.ActionHandler;
import com.tapjoy.mraid.view.Browser;
import com.tapjoy.mraid.view.MraidView;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TapjoyBridge extends JsBridge {
    static int opIndex = 1;
    static int opCounter;
    private static char[] cipherChars;
    private static long cipherKey;

    static {
        try {
            char[] chars = new char[927];
            ByteBuffer.wrap(""
                    .getBytes("")).asCharBuffer().get(chars, 0, 927);
            cipherChars = chars;
            cipherKey = -6788620836659369978L;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public TapjoyBridge(String name, IAgent agent) {
        super(name, agent);
    }

    // Maps a class name to the Tapjoy class or to the proxy class that wraps it.
    @Override
    final Class findClassInternal(String className) {
        int hashCode = className.hashCode();
        int notFound = 35;
        int index = 16;
        int one = 1;
        int zero = 0;
        found: {
            int sharedSeed;
            switch (hashCode) {
                case -2068051531:
                    if (className.equals(decodeString22(441, '\0', 21).intern())) {
                        index = 24;
                        break found;
                    }
                    break;
                case -1983375197:
                    if (className.equals(decodeString22(403, '\0', 15).intern())) {
                        index = 22;
                        break found;
                    }
                    break;
                case -1982331486:
                    if (className.equals(decodeString22(518, '\ufa37', 25).intern())) {
                        int seed = opCounter + 77;
                        opIndex = seed % 128;
                        index = 28;
                        break found;
                    }
                    break;
                case -1687314074:
                    if (className.equals(decodeString22(158, '\u94de', 29).intern())) {
                        index = 8;
                        break found;
                    }
                    break;
                case -1640254126:
                    if (className.equals(decodeString22(43, '\0', 17).intern())) {
                        int seed = opIndex + 55;
                        opCounter = seed % 128;
                        int parity = seed % 2;
                        index = 2;
                        break found;
                    }
                    break;
                case -1628534628:
                    if ((className.equals(decodeString22(187, '\0', 9).intern()) ? 55 : notFound) != 55) {
                        break;
                    }
                    index = 9;
                    break found;
                case -1429063965:
                    if (className.equals(decodeString22(264, '\u6cdb', 19).intern())) {
                        index = 14;
                        break found;
                    }
                    break;
                case -1414965228:
                    if (className.equals(decodeString22(103, '\0', 13).intern())) {
                        int seed = opIndex + 105;
                        opCounter = seed % 128;
                        if (seed % 2 != 0) {
                            index = 2;
                            break found;
                        }
                        index = 5;
                        break found;
                    }
                    break;
                case -1147119309:
                    if (className.equals(decodeString22(236, '\0', 20).intern())) {
                        index = 12;
                        break found;
                    }
                    break;
                case -1018346002:
                    if ((className.equals(decodeString22(566, '\0', 26).intern()) ? 89 : 32) != 32) {
                        index = 30;
                        break found;
                    }
                    break;
                case -872754855:
                    if (className.equals(decodeString22(88, '\0', 15).intern())) {
                        index = 4;
                        sharedSeed = opCounter + 125;
                        opIndex = sharedSeed % 128;
                        int parity = sharedSeed % 2;
                        break found;
                    }
                    break;
                case -721136035:
                    if (className.equals(decodeString22(256, '\0', 8).intern())) {
                        index = 13;
                        break found;
                    }
                    break;
                case -714673333:
                    if (className.equals(decodeString22(501, '\0', 17).intern())) {
                        index = 27;
                        break found;
                    }
                    break;
                case -668579974:
                    if (className.equals(decodeString22(196, '\u23d0', 31).intern())) {
                        int seed = opIndex + 43;
                        opCounter = seed % 128;
                        index = 10;
                        break found;
                    }
                    break;
                case -593336436:
                    if ((!className.equals(decodeString22(418, '\0', 23).intern()) ? 1 : zero) != 1) {
                        int seed = opCounter + 83;
                        opIndex = seed % 128;
                        int parity = seed % 2;
                        index = 23;
                        break found;
                    }
                    break;
                case -217417742:
                    if (className.equals(decodeString22(116, '\u9b4e', 35).intern())) {
                        index = 6;
                        break found;
                    }
                    break;
                case 178410181:
                    if (className.equals(decodeString22(476, '\u0690', 25).intern())) {
                        index = 26;
                        break found;
                    }
                    break;
                case 206635148:
                    if (className.equals(decodeString22(0, '\0', 16).intern())) {
                        int seed = opCounter + 99;
                        opIndex = seed % 128;
                        int parity = seed % 2;
                        index = 0;
                        break found;
                    }
                    break;
                case 268330895:
                    if ((!className.equals(decodeString22(366, '\u3325', 16).intern()) ? 0 : one) != 0) {
                        index = 19;
                        break found;
                    }
                    break;
                case 327820672:
                    if (className.equals(decodeString22(342, '\u72e8', 24).intern())) {
                        index = 18;
                        break found;
                    }
                    break;
                case 689972341:
                    if (className.equals(decodeString22(592, '\uc9cd', 17).intern())) {
                        index = 31;
                        break found;
                    }
                    break;
                case 705136807:
                    if ((!className.equals(decodeString22(382, '\0', 10).intern()) ? 1 : zero) != 1) {
                        index = 20;
                        break found;
                    }
                    break;
                case 741045788:
                    if (className.equals(decodeString22(16, '\0', 27).intern())) {
                        index = 1;
                        break found;
                    }
                    break;
                case 832039888:
                    if (className.equals(decodeString22(298, '\0', 23).intern())) {
                        break found;
                    }
                    break;
                case 887259486:
                    if (className.equals(decodeString22(609, '\0', 25).intern())) {
                        index = 32;
                        break found;
                    }
                    break;
                case 906946425:
                    if (className.equals(decodeString22(283, '\uc0a7', 15).intern())) {
                        index = 15;
                        break found;
                    }
                    break;
                case 1317517621:
                    if (className.equals(decodeString22(462, '\0', 14).intern())) {
                        index = 25;
                        break found;
                    }
                    break;
                case 1504750787:
                    if (className.equals(decodeString22(227, '\u7034', 9).intern())) {
                        index = 11;
                        break found;
                    }
                    break;
                case 1519750415:
                    if (className.equals(decodeString22(392, '\0', 11).intern())) {
                        index = 21;
                        break found;
                    }
                    break;
                case 1815593736:
                    if (className.equals(decodeString22(151, '\0', 7).intern())) {
                        int seed = opIndex + 105;
                        opCounter = seed % 128;
                        int parity = seed % 2;
                        index = 7;
                        break found;
                    }
                    break;
                case 1891461874:
                    if (className.equals(decodeString22(321, '\0', 21).intern())) {
                        int seed = opCounter + 31;
                        opIndex = seed % 128;
                        int parity = seed % 2;
                        index = 17;
                        break found;
                    }
                    break;
                case 2004734276:
                    if ((!className.equals(decodeString22(543, '\u7717', 23).intern()) ? 0 : one) != 0) {
                        index = 29;
                        break found;
                    }
                    break;
                case 2041573826:
                    if (className.equals(decodeString22(60, '\0', 28).intern())) {
                        index = 3;
                        sharedSeed = opIndex + 1;
                        opCounter = sharedSeed % 128;
                        int parity = sharedSeed % 2;
                        break found;
                    }
                    break;
                default:
                    break;
            }
            index = -1;
        }
        switch (index) {
            case 0:
            case 1:
                return TJAdUnitActivity.class;
            case 2:
            case 3:
                return TJContentActivity.class;
            case 4:
                return TJPlacementData.class;
            case 5:
            case 6:
                return ActionHandler.class;
            case 7:
            case 8:
                return Browser.class;
            case 9:
            case 10:
                return MraidView.class;
            case 11:
            case 12:
                return TJWebView.class;
            case 13:
                return TJAdUnit.class;
            case 14:
                return TJPlacementListener.class;
            case 15:
                return TJVideoListener.class;
            case 16:
                return TJAdUnit.TJAdUnitWebViewListener.class;
            case 17:
                return TJAdUnit.TJAdUnitVideoListener.class;
            case 18:
                return TJPlacementVideoListener.class;
            case 19:
                return TJAdUnitJSBridge.class;
            case 20:
                return TJCurrency.class;
            case 21:
                return TJPlacement.class;
            case 22:
                return TJActionRequest.class;
            case 23:
                return TJAwardCurrencyListener.class;
            case 24:
                return PlacementListenerProxy.class;
            case 25:
            case 26:
                return TJSplitWebView.class;
            case 27:
                return VideoListenerProxy.class;
            case 28:
                return WebViewListenerProxy.class;
            case 29:
                return AdUnitVideoListenerProxy.class;
            case 30:
                return PlacementVideoListenerProxy.class;
            case 31:
                return ActionRequestProxy.class;
            case 32:
                return AwardCurrencyListenerProxy.class;
            default:
                return null;
        }
    }

    @Override
    public final String getDefaultName() {
        int seed = opCounter + 39;
        opIndex = seed % 128;
        int parity = seed % 2;
        String version = Tapjoy.getVersion();
        int nextSeed = opCounter + 55;
        opIndex = nextSeed % 128;
        if ((nextSeed % 2 == 0 ? 1 : 0) != 1) {
            return version;
        }
        try {
            int unused = 81 / 0;
            return version;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    final Map<String, Function> createHandlers() {
        Map<String, Function> handlers = new HashMap<>();
        handlers.put(decodeString22(634, '\u4ac9', 16).intern(), new Function() {
            @Override
            public final Object apply(List<Object> list, CallContext context) {
                return TapjoyBridge.placementNameOf((TJPlacementData) list.get(0));
            }
        });
        handlers.put(decodeString22(650, '\0', 6).intern(), new Function() {
            @Override
            public final Object apply(List<Object> list, CallContext context) {
                return TapjoyBridge.urlOf((TJPlacementData) list.get(0));
            }
        });
        handlers.put(decodeString22(656, '\0', 15).intern(), new Function() {
            @Override
            public final Object apply(List<Object> list, CallContext context) {
                return TapjoyBridge.httpResponseOf((TJPlacementData) list.get(0));
            }
        });
        handlers.put(decodeString22(671, '\u413a', 7).intern(), new Function() {
            @Override
            public final Object apply(List<Object> list, CallContext context) {
                return TapjoyBridge.nameOf((TJPlacement) list.get(0));
            }
        });
        handlers.put(decodeString22(678, '\u2791', 11).intern(), new Function() {
            @Override
            public final Object apply(List<Object> list, CallContext context) {
                return TapjoyBridge.listenerOf((TJPlacement) list.get(0));
            }
        });
        handlers.put(decodeString22(689, '\u5ce3', 16).intern(), new Function() {
            @Override
            public final Object apply(List<Object> list, CallContext context) {
                return TapjoyBridge.videoListenerOf((TJPlacement) list.get(0));
            }
        });
        handlers.put(decodeString22(705, '\ubf92', 16).intern(), new Function() {
            @Override
            public final Object apply(List<Object> list, CallContext context) {
                TapjoyBridge.setPlacementVideoListener((TJPlacement) list.get(0),
                        (TJPlacementVideoListener) list.get(1));
                return null;
            }
        });
        handlers.put(decodeString22(721, '\0', 10).intern(), new Function() {
            @Override
            public final Object apply(List<Object> list, CallContext context) {
                return TapjoyBridge.lastUrlOf((TJSplitWebView) list.get(0));
            }
        });
        final TapjoyBridge bridge = this;
        handlers.put(decodeString22(731, '\u7391', 27).intern(), new Function() {
            @Override
            public final Object apply(List<Object> list, CallContext context) {
                return TapjoyBridge.newPlacementListenerProxy(bridge, (TJPlacementListener) list.get(0), context);
            }
        });
        handlers.put(decodeString22(758, '\ua6d4', 23).intern(), new Function() {
            @Override
            public final Object apply(List<Object> list, CallContext context) {
                return TapjoyBridge.newVideoListenerProxy(bridge, (VideoListenerProxy) list.get(0), context);
            }
        });
        handlers.put(decodeString22(781, '\0', 31).intern(), new Function() {
            @Override
            public final Object apply(List<Object> list, CallContext context) {
                return TapjoyBridge.newWebViewListenerProxy(bridge, (TJAdUnit.TJAdUnitWebViewListener) list.get(0), context);
            }
        });
        handlers.put(decodeString22(812, '\u486b', 29).intern(), new Function() {
            @Override
            public final Object apply(List<Object> list, CallContext context) {
                return TapjoyBridge.newAdUnitVideoListenerProxy(bridge, (TJAdUnit.TJAdUnitVideoListener) list.get(0), context);
            }
        });
        handlers.put(decodeString22(841, '\0', 32).intern(), new Function() {
            @Override
            public final Object apply(List<Object> list, CallContext context) {
                return TapjoyBridge.newPlacementVideoListenerProxy(bridge, (TJPlacementVideoListener) list.get(0), context);
            }
        });
        handlers.put(decodeString22(873, '\uffff', 23).intern(), new Function() {
            @Override
            public final Object apply(List<Object> list, CallContext context) {
                return TapjoyBridge.newActionRequestProxy(bridge, (TJActionRequest) list.get(0), context);
            }
        });
        handlers.put(decodeString22(896, '\u03a8', 31).intern(), new Function() {
            @Override
            public final Object apply(List<Object> list, CallContext context) {
                return TapjoyBridge.newAwardCurrencyListenerProxy(bridge, (TJAwardCurrencyListener) list.get(0), context);
            }
        });
        int seed = opIndex + 85;
        opCounter = seed % 128;
        int parity = seed % 2;
        return handlers;
    }

    static String placementNameOf(TJPlacementData data) {
        int seed = opCounter + 101;
        opIndex = seed % 128;
        int parity = seed % 2;
        String placementName = data.getPlacementName();
        int nextSeed = opCounter + 45;
        opIndex = nextSeed % 128;
        int nextParity = nextSeed % 2;
        return placementName;
    }

    static String urlOf(TJPlacementData data) {
        int seed = opIndex + 123;
        opCounter = seed % 128;
        int odd = seed % 2 != 0 ? 1 : 0;
        String url = data.getUrl();
        if (odd == 1) {
            try {
                ((TapjoyBridge) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextSeed = opIndex + 53;
        opCounter = nextSeed % 128;
        if ((nextSeed % 2 != 0 ? 71 : 49) != 71) {
            return url;
        }
        try {
            int length = ((Object[]) null).length;
            return url;
        } catch (Throwable e) {
            throw e;
        }
    }

    static String httpResponseOf(TJPlacementData data) {
        int seed = opCounter + 83;
        opIndex = seed % 128;
        int parity = seed % 2;
        String httpResponse = data.getHttpResponse();
        int nextSeed = opIndex + 15;
        opCounter = nextSeed % 128;
        int nextParity = nextSeed % 2;
        return httpResponse;
    }

    static String nameOf(TJPlacement placement) {
        int seed = opCounter + 111;
        opIndex = seed % 128;
        int parity = seed % 2;
        String name = placement.getName();
        int nextSeed = opIndex + 49;
        opCounter = nextSeed % 128;
        int nextParity = nextSeed % 2;
        return name;
    }

    static TJPlacementListener listenerOf(TJPlacement placement) {
        int seed = opIndex + 81;
        opCounter = seed % 128;
        int odd = seed % 2 != 0 ? 1 : 0;
        TJPlacementListener listener = placement.getListener();
        if (odd == 1) {
            try {
                int unused = 56 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return listener;
    }

    static TJPlacementVideoListener videoListenerOf(TJPlacement placement) {
        int seed = opCounter + 83;
        opIndex = seed % 128;
        int parity = seed % 2;
        TJPlacementVideoListener videoListener = placement.getVideoListener();
        int nextSeed = opIndex + 81;
        opCounter = nextSeed % 128;
        int nextParity = nextSeed % 2;
        return videoListener;
    }

    static void setPlacementVideoListener(TJPlacement placement, TJPlacementVideoListener listener) {
        int seed = opCounter + 7;
        opIndex = seed % 128;
        int odd = seed % 2 == 0 ? 0 : 1;
        placement.setVideoListener(listener);
        if (odd == 0) {
            try {
                ((TapjoyBridge) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextSeed = opCounter + 85;
        opIndex = nextSeed % 128;
        int nextParity = nextSeed % 2;
    }

    static String lastUrlOf(TJSplitWebView view) {
        int seed = opCounter + 37;
        opIndex = seed % 128;
        int parity = seed % 2;
        String lastUrl = view.getLastUrl();
        int nextSeed = opIndex + 23;
        opCounter = nextSeed % 128;
        int nextParity = nextSeed % 2;
        return lastUrl;
    }

    static PlacementListenerProxy newPlacementListenerProxy(TapjoyBridge bridge, TJPlacementListener listener, CallContext context) {
        PlacementListenerProxy proxy = bridge.new PlacementListenerProxy(listener, context);
        int seed = opIndex + 111;
        opCounter = seed % 128;
        int parity = seed % 2;
        return proxy;
    }

    static VideoListenerProxy newVideoListenerProxy(TapjoyBridge bridge, TJVideoListener listener, CallContext context) {
        VideoListenerProxy proxy = bridge.new VideoListenerProxy(listener, context);
        int seed = opIndex + 65;
        opCounter = seed % 128;
        if ((seed % 2 != 0 ? 1 : 0) != 1) {
            return proxy;
        }
        try {
            int length = ((Object[]) null).length;
            return proxy;
        } catch (Throwable e) {
            throw e;
        }
    }

    static WebViewListenerProxy newWebViewListenerProxy(TapjoyBridge bridge, TJAdUnit.TJAdUnitWebViewListener listener, CallContext context) {
        WebViewListenerProxy proxy = bridge.new WebViewListenerProxy(listener, context);
        int seed = opCounter + 109;
        opIndex = seed % 128;
        int parity = seed % 2;
        return proxy;
    }

    static AdUnitVideoListenerProxy newAdUnitVideoListenerProxy(TapjoyBridge bridge, TJAdUnit.TJAdUnitVideoListener listener, CallContext context) {
        AdUnitVideoListenerProxy proxy = bridge.new AdUnitVideoListenerProxy(listener, context);
        int seed = opIndex + 11;
        opCounter = seed % 128;
        int parity = seed % 2;
        return proxy;
    }

    static PlacementVideoListenerProxy newPlacementVideoListenerProxy(TapjoyBridge bridge, TJPlacementVideoListener listener, CallContext context) {
        PlacementVideoListenerProxy proxy = bridge.new PlacementVideoListenerProxy(listener, context);
        int seed = opIndex + 79;
        opCounter = seed % 128;
        int parity = seed % 2;
        return proxy;
    }

    static ActionRequestProxy newActionRequestProxy(TapjoyBridge bridge, TJActionRequest request, CallContext context) {
        ActionRequestProxy proxy = bridge.new ActionRequestProxy(request, context);
        int seed = opIndex + 83;
        opCounter = seed % 128;
        if ((seed % 2 != 0 ? 1 : 0) != 1) {
            return proxy;
        }
        try {
            ((TapjoyBridge) null).superHashCode();
            return proxy;
        } catch (Throwable e) {
            throw e;
        }
    }

    static AwardCurrencyListenerProxy newAwardCurrencyListenerProxy(TapjoyBridge bridge, TJAwardCurrencyListener listener, CallContext context) {
        AwardCurrencyListenerProxy proxy = bridge.new AwardCurrencyListenerProxy(listener, context);
        int seed = opCounter + 19;
        opIndex = seed % 128;
        int parity = seed % 2;
        return proxy;
    }

    // Decodes a string from the shared char table.
    private static String decodeString22(int start, char salt, int length) {
        int seed = opCounter + 25;
        opIndex = seed % 128;
        int parity = seed % 2;
        char[] chars = new char[length];
        for (int index = 0; (index < length ? 1 : 0) == 1; index++) {
            int loopSeed = opCounter + 3;
            opIndex = loopSeed % 128;
            int loopParity = loopSeed % 2;
            chars[index] = (char) (int) (cipherChars[start + index] ^ index * cipherKey ^ salt);
        }
        return new String(chars);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    class AwardCurrencyListenerProxy implements AdEventSink, TJAwardCurrencyListener {
        private static int tempIndex = 1;
        private static int tempCounter;
        private static int[] keyTable = {};
        private TapjoyBridge owner = TapjoyBridge.this;
        private TJAwardCurrencyListener delegate;
        private CallContext context;

        public AwardCurrencyListenerProxy(TJAwardCurrencyListener listener, CallContext context) {
            delegate = listener;
            this.context = context;
        }

        @Override
        public void onAwardCurrencyResponse(String currencyName, int amount) {
            owner.invokeCallback(this, context,
                    decodeString(new int[]{}, 47).intern(), currencyName, Integer.valueOf(amount));
            TJAwardCurrencyListener listener = delegate;
            if ((listener != null ? 0 : 1) == 0) {
                int seed = tempCounter + 73;
                tempIndex = seed % 128;
                int parity = seed % 2;
                listener.onAwardCurrencyResponse(currencyName, amount);
            }
            int seed = tempCounter + 101;
            tempIndex = seed % 128;
            if ((seed % 2 == 0 ? 64 : 9) != 9) {
                try {
                    int unused = 60 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        @Override
        public void onAwardCurrencyResponseFailure(String error) {
            int seed = tempIndex + 65;
            tempCounter = seed % 128;
            int parity = seed % 2;
            owner.invokeCallback(this, context,
                    decodeString(new int[]{}, 54).intern(), error);
            TJAwardCurrencyListener listener = delegate;
            if ((listener == null ? 1 : 0) != 1) {
                int nextSeed = tempIndex + 43;
                tempCounter = nextSeed % 128;
                int nextParity = nextSeed % 2;
                listener.onAwardCurrencyResponseFailure(error);
            }
        }

        @Override
        public final Object getListener() {
            int seed = tempIndex + 25;
            tempCounter = seed % 128;
            TJAwardCurrencyListener listener;
            if ((seed % 2 != 0 ? 1 : 0) != 0) {
                listener = delegate;
                try {
                    int unused = 14 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                listener = delegate;
            }
            return listener;
        }

        private static String decodeString(int[] data, int length) {
            int seed = tempIndex + 39;
            tempCounter = seed % 128;
            int parity = seed % 2;
            char[] block = new char[4];
            char[] decoded = new char[data.length << 1];
            int[] keys = keyTable.clone();
            int index = 0;
            while ((index < data.length ? 1 : 0) != 0) {
                int loopSeed = tempCounter + 95;
                tempIndex = loopSeed % 128;
                int loopParity = loopSeed % 2;
                block[0] = (char) (data[index] >> 16);
                block[1] = (char) data[index];
                int next = index + 1;
                block[2] = (char) (data[next] >> 16);
                block[3] = (char) data[next];
                BlockCipher.decipher(block, keys, false);
                int offset = index << 1;
                decoded[offset] = block[0];
                decoded[offset + 1] = block[1];
                decoded[offset + 2] = block[2];
                decoded[offset + 3] = block[3];
                index += 2;
                int endSeed = tempIndex + 101;
                tempCounter = endSeed % 128;
                int endParity = endSeed % 2;
            }
            return new String(decoded, 0, length);
        }
    }

    class ActionRequestProxy implements AdEventSink, TJActionRequest {
        private static int tempIndexA = 1;
        private static int tempIndexB;
        private static short[] shortKeys;
        private static int shiftKey = 47;
        private static byte[] byteKeys = {};
        private static int seedA = -263777706;
        private static int seedB = -40438407;
        private TapjoyBridge owner = TapjoyBridge.this;
        private TJActionRequest delegate;
        private CallContext context;

        public ActionRequestProxy(TJActionRequest request, CallContext callContext) {
            delegate = request;
            context = callContext;
        }

        @Override
        public String getRequestId() {
            int seed = tempIndexA + 55;
            tempIndexB = seed % 128;
            if ((seed % 2 != 0 ? 86 : 78) != 78) {
                owner.invokeCallback(this, context, decodeString((short) 0, 11, (byte) 1, 40438491, 263777706).intern());
                if ((delegate != null ? 13 : 2) != 2) {
                    return delegate.getRequestId();
                }
            } else {
                owner.invokeCallback(this, context, decodeString((short) 0, -48, (byte) 0, 40438491, 263777706).intern());
                if (delegate != null) {
                    return delegate.getRequestId();
                }
            }
            int nextSeed = tempIndexB + 11;
            tempIndexA = nextSeed % 128;
            int parity = nextSeed % 2;
            return null;
        }

        @Override
        public String getToken() {
            int seed = tempIndexB + 19;
            tempIndexA = seed % 128;
            int parity = seed % 2;
            owner.invokeCallback(this, context, decodeString((short) 0, -48, (byte) 0, 40438491, 263777734).intern());
            TJActionRequest request = delegate;
            if ((request == null ? 1 : 0) != 0) {
                return null;
            }
            int nextSeed = tempIndexA + 53;
            tempIndexB = nextSeed % 128;
            int nextParity = nextSeed % 2;
            return request.getToken();
        }

        @Override
        public void completed() {
            int seed = tempIndexB + 65;
            tempIndexA = seed % 128;
            int parity = seed % 2;
            owner.invokeCallback(this, context, decodeString((short) 0, -48, (byte) 0, 40438491, 263777758).intern());
            TJActionRequest request = delegate;
            if ((request != null ? 84 : 2) == 84) {
                request.completed();
            }
            int nextSeed = tempIndexA + 123;
            tempIndexB = nextSeed % 128;
            if ((nextSeed % 2 != 0 ? 42 : 40) != 40) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        @Override
        public void cancelled() {
            TapjoyBridge bridge = owner;
            CallContext callContext = context;
            int zero = 0;
            bridge.invokeCallback(this, callContext, decodeString((short) 0, -48, (byte) 0, 40438491, 263777783).intern());
            TJActionRequest request = delegate;
            if ((request != null ? 0 : 1) == 0) {
                int seed = tempIndexB + 87;
                tempIndexA = seed % 128;
                int odd = seed % 2 != 0 ? 1 : zero;
                request.cancelled();
                if (odd == 0) {
                    try {
                        ((ActionRequestProxy) null).superHashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            int seed = tempIndexB + 27;
            tempIndexA = seed % 128;
            int parity = seed % 2;
        }

        @Override
        public final Object getListener() {
            int current = tempIndexB;
            int seed = current + 31;
            tempIndexA = seed % 128;
            int parity = seed % 2;
            TJActionRequest request = delegate;
            int nextSeed = current + 83;
            tempIndexA = nextSeed % 128;
            int nextParity = nextSeed % 2;
            return request;
        }

        private static String decodeString(short delta, int lengthSeed, byte mask, int firstChar, int position) {
            StringBuilder builder = new StringBuilder();
            int length = lengthSeed + shiftKey;
            int carry = 0;
            int count = 1;
            int lookup;
            if ((length == -1 ? 44 : 62) != 62) {
                lookup = 1;
            } else {
                lookup = 0;
            }
            // The length comes from the key tables when the seed says so.
            if (lookup != 0) {
                int seed = tempIndexB + 31;
                tempIndexA = seed % 128;
                if (seed % 2 == 0) {
                    byte[] bytes = byteKeys;
                    int marker;
                    try {
                        ((ActionRequestProxy) null).superHashCode();
                        marker = bytes != null ? 60 : 96;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (marker != 60) {
                        length = (short) (shortKeys[seedA + position] + shiftKey);
                    } else {
                        length = (byte) (byteKeys[seedA + position] + shiftKey);
                    }
                } else if (byteKeys == null) {
                    length = (short) (shortKeys[seedA + position] + shiftKey);
                } else {
                    length = (byte) (byteKeys[seedA + position] + shiftKey);
                }
            }
            if (length > 0) {
                int start = position + length - 2 + seedA;
                if ((lookup != 0 ? 94 : 91) == 94) {
                    int seed = tempIndexB + 57;
                    int counter = seed % 128;
                    tempIndexA = counter;
                    if (seed % 2 != 0) {
                        carry = 1;
                    }
                    counter += 103;
                    tempIndexB = counter % 128;
                    int parity = counter % 2;
                }
                int cursor = start + carry;
                char current = (char) (firstChar + seedB);
                builder.append(current);
                while ((count < length ? 36 : 57) == 36) {
                    byte[] bytes = byteKeys;
                    int nextCursor;
                    short step;
                    if (bytes != null) {
                        nextCursor = cursor - 1;
                        step = (byte) (bytes[cursor] + delta);
                    } else {
                        short[] shorts = shortKeys;
                        nextCursor = cursor - 1;
                        step = (short) (shorts[cursor] + delta);
                    }
                    current += step ^ mask;
                    cursor = nextCursor;
                    builder.append(current);
                    count++;
                    int loopSeed = tempIndexB + 49;
                    tempIndexA = loopSeed % 128;
                    int loopParity = loopSeed % 2;
                }
            }
            return builder.toString();
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    class PlacementVideoListenerProxy implements AdEventSink, TJPlacementVideoListener {
        private static int tempIndexA;
        private static int tempIndexB = 1;
        private static char seedChar = '\u0005';
        private static char[] charTable = {};
        private TapjoyBridge owner = TapjoyBridge.this;
        private TJPlacementVideoListener delegate;
        private CallContext context;

        public PlacementVideoListenerProxy(TJPlacementVideoListener listener, CallContext callContext) {
            delegate = listener;
            context = callContext;
        }

        @Override
        public void onVideoStart(TJPlacement placement) {
            int seed = tempIndexA + 51;
            tempIndexB = seed % 128;
            if ((seed % 2 == 0 ? 83 : 99) != 83) {
                owner.invokeCallback(this, context,
                        decodeString("",
                        37, (byte) 117).intern(), placement);
                if (delegate != null) {
                    delegate.onVideoStart(placement);
                }
            } else {
                TapjoyBridge bridge = owner;
                CallContext callContext = context;
                String event = decodeString("",
                        38, (byte) 72).intern();
                Object[] args = new Object[1];
                args[0] = placement;
                bridge.invokeCallback(this, callContext, event, args);
                if (delegate != null) {
                    delegate.onVideoStart(placement);
                }
            }
            int nextSeed = tempIndexA + 9;
            tempIndexB = nextSeed % 128;
            if ((nextSeed % 2 == 0 ? 19 : 18) != 18) {
                try {
                    int unused = 55 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        @Override
        public void onVideoError(TJPlacement placement, String errorMessage) {
            int seed = tempIndexB + 69;
            tempIndexA = seed % 128;
            int parity = seed % 2;
            owner.invokeCallback(this, context,
                    decodeString("",
                    37, (byte) 4).intern(), placement, errorMessage);
            TJPlacementVideoListener listener = delegate;
            if ((listener != null ? 67 : 75) != 75) {
                int nextSeed = tempIndexB + 79;
                tempIndexA = nextSeed % 128;
                int marker = nextSeed % 2 != 0 ? 45 : 76;
                listener.onVideoError(placement, errorMessage);
                if (marker == 45) {
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
        }

        @Override
        public void onVideoComplete(TJPlacement placement) {
            int seed = tempIndexB + 125;
            tempIndexA = seed % 128;
            if ((seed % 2 != 0 ? 28 : 36) != 36) {
                TapjoyBridge bridge = owner;
                CallContext callContext = context;
                String event = decodeString("",
                        71, (byte) 120).intern();
                Object[] args = new Object[1];
                args[0] = placement;
                bridge.invokeCallback(this, callContext, event, args);
                if ((delegate != null ? 58 : 90) == 90) {
                    return;
                }
            } else {
                owner.invokeCallback(this, context,
                        decodeString("",
                        40, (byte) 85).intern(), placement);
                if (delegate == null) {
                    return;
                }
            }
            delegate.onVideoComplete(placement);
            int nextSeed = tempIndexB + 7;
            tempIndexA = nextSeed % 128;
            int parity = nextSeed % 2;
        }

        @Override
        public final Object getListener() {
            int seed = tempIndexB + 29;
            tempIndexA = seed % 128;
            TJPlacementVideoListener listener;
            if ((seed % 2 != 0 ? 98 : 42) != 42) {
                listener = delegate;
                try {
                    ((PlacementVideoListenerProxy) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                listener = delegate;
            }
            int nextSeed = tempIndexA + 37;
            tempIndexB = nextSeed % 128;
            if ((nextSeed % 2 == 0 ? 1 : 0) != 0) {
                try {
                    ((PlacementVideoListenerProxy) null).superHashCode();
                    return listener;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return listener;
        }

        // Decodes the string pair by pair through the char table.
        private static String decodeString(String source, int length, byte key) {
            Object chars = source;
            int seed = tempIndexB + 113;
            int counter = seed % 128;
            tempIndexA = counter;
            converted: {
                if ((seed % 2 != 0 ? 62 : 51) != 51) {
                    try {
                        int unused = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (source == null) {
                        break converted;
                    }
                } else if ((source != null ? 1 : 0) == 0) {
                    break converted;
                }
                counter += 59;
                tempIndexB = counter % 128;
                if (counter % 2 == 0) {
                    chars = source.toCharArray();
                    try {
                        int unused = 83 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    chars = source.toCharArray();
                }
            }
            char[] input = (char[]) chars;
            char[] table = charTable;
            char keyChar = seedChar;
            char[] output = new char[length];
            if (length % 2 != 0) {
                int oddSeed = tempIndexB + 101;
                tempIndexA = oddSeed % 128;
                if ((oddSeed % 2 != 0 ? 0 : 1) != 1) {
                    length += 9;
                    output[length] = (char) (input[length] >>> key);
                } else {
                    length--;
                    output[length] = (char) (input[length] - key);
                }
            }
            if (length > 1) {
                int pairSeed = tempIndexA + 9;
                tempIndexB = pairSeed % 128;
                int pairParity = pairSeed % 2;
                for (int index = 0; index < length; index += 2) {
                    int loopSeed = tempIndexB + 3;
                    int loopCounter = loopSeed % 128;
                    tempIndexA = loopCounter;
                    int loopParity = loopSeed % 2;
                    char first = input[index];
                    int nextIndex = index + 1;
                    char second = input[nextIndex];
                    if ((first == second ? 1 : 0) != 0) {
                        loopCounter += 109;
                        tempIndexB = loopCounter % 128;
                        if (loopCounter % 2 == 0) {
                            output[index] = (char) (first / key);
                            output[index * 0] = (char) (second / key);
                        } else {
                            output[index] = (char) (first - key);
                            output[nextIndex] = (char) (second - key);
                        }
                    } else {
                        int firstRow = CharCipher.row(first, keyChar);
                        int firstColumn = CharCipher.column(first, keyChar);
                        int secondRow = CharCipher.row(second, keyChar);
                        int secondColumn = CharCipher.column(second, keyChar);
                        if ((firstColumn == secondColumn ? 55 : 69) != 69) {
                            int shiftedFirst = CharCipher.shift(firstRow, keyChar);
                            int shiftedSecond = CharCipher.shift(secondRow, keyChar);
                            int firstCell = CharCipher.cell(shiftedFirst, firstColumn, keyChar);
                            int secondCell = CharCipher.cell(shiftedSecond, secondColumn, keyChar);
                            output[index] = table[firstCell];
                            output[nextIndex] = table[secondCell];
                        } else if (firstRow == secondRow) {
                            int shiftedFirst = CharCipher.shift(firstColumn, keyChar);
                            int shiftedSecond = CharCipher.shift(secondColumn, keyChar);
                            int firstCell = CharCipher.cell(firstRow, shiftedFirst, keyChar);
                            int secondCell = CharCipher.cell(secondRow, shiftedSecond, keyChar);
                            output[index] = table[firstCell];
                            output[nextIndex] = table[secondCell];
                        } else {
                            int firstCell = CharCipher.cell(firstRow, secondColumn, keyChar);
                            int secondCell = CharCipher.cell(secondRow, firstColumn, keyChar);
                            output[index] = table[firstCell];
                            output[nextIndex] = table[secondCell];
                        }
                    }
                }
            }
            return new String(output);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    class AdUnitVideoListenerProxy implements AdEventSink, TJAdUnit.TJAdUnitVideoListener {
        private static int tempIndexA = 1;
        private static char seedCharA = '\u87f2';
        private static char seedCharB = '\ucd50';
        private static int tempIndexB;
        private static char seedCharC = '\ubf5f';
        private static char seedCharD = '\ue329';
        private TapjoyBridge owner = TapjoyBridge.this;
        private TJAdUnit.TJAdUnitVideoListener delegate;
        private CallContext context;

        public AdUnitVideoListenerProxy(TJAdUnit.TJAdUnitVideoListener listener, CallContext callContext) {
            delegate = listener;
            context = callContext;
        }

        @Override
        public void onVideoStart() {
            int seed = tempIndexB + 101;
            tempIndexA = seed % 128;
            notified: {
                if ((seed % 2 == 0 ? 0 : 1) != 1) {
                    owner.invokeCallback(this, context, decodeString("").intern());
                    if ((delegate != null ? 52 : 11) == 11) {
                        break notified;
                    }
                } else {
                    owner.invokeCallback(this, context, decodeString("").intern());
                    if (delegate == null) {
                        break notified;
                    }
                }
                int delegateSeed = tempIndexA + 99;
                tempIndexB = delegateSeed % 128;
                int delegateParity = delegateSeed % 2;
                delegate.onVideoStart();
            }
            int nextSeed = tempIndexB + 87;
            tempIndexA = nextSeed % 128;
            if (nextSeed % 2 == 0) {
                try {
                    int unused = 8 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        @Override
        public void onVideoCompleted() {
            int seed = tempIndexA + 13;
            tempIndexB = seed % 128;
            int parity = seed % 2;
            int zero = 0;
            if ((parity != 0 ? 0 : 1) != 1) {
                owner.invokeCallback(this, context, decodeString("").intern());
                if (delegate != null) {
                    delegate.onVideoCompleted();
                }
            } else {
                owner.invokeCallback(this, context, decodeString("").intern());
                if ((delegate == null ? 1 : zero) != 1) {
                    delegate.onVideoCompleted();
                }
            }
            int nextSeed = tempIndexA + 29;
            tempIndexB = nextSeed % 128;
            if (nextSeed % 2 != 0) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        @Override
        public void onVideoError(String errorMessage) {
            int seed = tempIndexA + 117;
            tempIndexB = seed % 128;
            if ((seed % 2 != 0 ? 1 : 0) != 0) {
                TapjoyBridge bridge = owner;
                CallContext callContext = context;
                String event = decodeString("").intern();
                Object[] args = new Object[1];
                args[0] = errorMessage;
                bridge.invokeCallback(this, callContext, event, args);
                if ((delegate != null ? 60 : 36) == 60) {
                    delegate.onVideoError(errorMessage);
                }
            } else {
                owner.invokeCallback(this, context, decodeString("").intern(), errorMessage);
                if (delegate != null) {
                    delegate.onVideoError(errorMessage);
                }
            }
            int nextSeed = tempIndexB + 1;
            tempIndexA = nextSeed % 128;
            int parity = nextSeed % 2;
        }

        @Override
        public final Object getListener() {
            int current = tempIndexA;
            int seed = current + 55;
            tempIndexB = seed % 128;
            TJAdUnit.TJAdUnitVideoListener listener;
            if ((seed % 2 != 0 ? 13 : 29) != 13) {
                listener = delegate;
            } else {
                listener = delegate;
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            current += 91;
            tempIndexB = current % 128;
            int parity = current % 2;
            return listener;
        }

        // The first decoded char holds the length of the result.
        private static String decodeString(String source) {
            Object chars = source;
            if ((source != null ? 1 : 0) != 0) {
                int seed = tempIndexB + 57;
                tempIndexA = seed % 128;
                int parity = seed % 2;
                chars = source.toCharArray();
            }
            char[] input = (char[]) chars;
            char[] output = new char[input.length];
            char[] pair = new char[2];
            int seed = tempIndexA + 111;
            tempIndexB = seed % 128;
            int parity = seed % 2;
            for (int index = 0; (index < input.length ? 1 : 0) != 0; index += 2) {
                pair[0] = input[index];
                int next = index + 1;
                pair[1] = input[next];
                CharCipher2.decipher(pair, seedCharC, seedCharD, seedCharA, seedCharB);
                output[index] = pair[0];
                output[next] = pair[1];
            }
            char length = output[0];
            return new String(output, 1, length);
        }
    }

    class WebViewListenerProxy implements AdEventSink, TJAdUnit.TJAdUnitWebViewListener {
        private static int tempIndexB = 1;
        private static long seedLong = -7026344674649604079L;
        private static int tempIndexA;
        private TapjoyBridge owner = TapjoyBridge.this;
        private TJAdUnit.TJAdUnitWebViewListener delegate;
        private CallContext context;

        public WebViewListenerProxy(TJAdUnit.TJAdUnitWebViewListener listener, CallContext callContext) {
            delegate = listener;
            context = callContext;
        }

        @Override
        public void onContentReady() {
            int seed = tempIndexB + 123;
            tempIndexA = seed % 128;
            int parity = seed % 2;
            owner.invokeCallback(this, context, decodeString("").intern());
            TJAdUnit.TJAdUnitWebViewListener listener = delegate;
            if ((listener != null ? 87 : 69) == 87) {
                int nextSeed = tempIndexB + 5;
                tempIndexA = nextSeed % 128;
                int nextParity = nextSeed % 2;
                listener.onContentReady();
            }
        }

        @Override
        public void onClosed() {
            TapjoyBridge bridge = owner;
            CallContext callContext = context;
            String event = decodeString("").intern();
            int zero = 0;
            bridge.invokeCallback(this, callContext, event);
            TJAdUnit.TJAdUnitWebViewListener listener = delegate;
            if ((listener != null ? 0 : 1) == 0) {
                int seed = tempIndexA + 91;
                tempIndexB = seed % 128;
                int parity = seed % 2;
                listener.onClosed();
                int afterSeed = tempIndexB + 115;
                tempIndexA = afterSeed % 128;
                int afterParity = afterSeed % 2;
            }
            int seed = tempIndexA + 125;
            tempIndexB = seed % 128;
            if ((seed % 2 == 0 ? 1 : zero) != 1) {
                return;
            }
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public void onClick() {
            int seed = tempIndexB + 47;
            tempIndexA = seed % 128;
            int parity = seed % 2;
            owner.invokeCallback(this, context, decodeString("").intern());
            TJAdUnit.TJAdUnitWebViewListener listener = delegate;
            if ((listener != null ? 41 : 45) != 45) {
                int delegateSeed = tempIndexB + 101;
                tempIndexA = delegateSeed % 128;
                int delegateParity = delegateSeed % 2;
                listener.onClick();
            }
            int nextSeed = tempIndexA + 79;
            tempIndexB = nextSeed % 128;
            if ((nextSeed % 2 == 0 ? 1 : 0) != 0) {
                try {
                    int unused = 10 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        @Override
        public final Object getListener() {
            int current = tempIndexA;
            int seed = current + 9;
            tempIndexB = seed % 128;
            TJAdUnit.TJAdUnitWebViewListener listener;
            if ((seed % 2 == 0 ? 27 : 99) != 99) {
                listener = delegate;
                try {
                    int unused = 48 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                listener = delegate;
            }
            current += 19;
            tempIndexB = current % 128;
            int parity = current % 2;
            return listener;
        }

        // The first four mixed chars are the key for the rest.
        private static String decodeString(String source) {
            Object chars = source;
            int seed = tempIndexA + 3;
            tempIndexB = seed % 128;
            converted: {
                if (seed % 2 == 0) {
                    int marker;
                    try {
                        ((WebViewListenerProxy) null).superHashCode();
                        marker = source != null ? 42 : 53;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (marker == 53) {
                        break converted;
                    }
                } else if (source == null) {
                    break converted;
                }
                int convertSeed = tempIndexB + 29;
                tempIndexA = convertSeed % 128;
                int convertParity = convertSeed % 2;
                chars = source.toCharArray();
            }
            char[] input = (char[]) chars;
            char[] mixed = CharMixer2.mix(seedLong, input);
            int index = 4;
            while ((index < mixed.length ? 95 : 47) != 47) {
                int current = tempIndexB;
                int loopSeed = current + 19;
                tempIndexA = loopSeed % 128;
                int loopParity = loopSeed % 2;
                mixed[index] = (char) (int) (mixed[index] ^ mixed[index % 4] ^ (index - 4) * seedLong);
                index++;
                int endSeed = current + 51;
                tempIndexA = endSeed % 128;
                int endParity = endSeed % 2;
            }
            return new String(mixed, 4, mixed.length - 4);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    class VideoListenerProxy implements AdEventSink, TJVideoListener {
        private static int tempIndexB = 1;
        private static int tempIndexA;
        private static int[] keyTable = {};
        private TapjoyBridge owner = TapjoyBridge.this;
        private TJVideoListener delegate;
        private CallContext context;

        public VideoListenerProxy(TJVideoListener listener, CallContext context) {
            delegate = listener;
            this.context = context;
        }

        @Override
        public void onVideoStart() {
            int seed = tempIndexB + 29;
            tempIndexA = seed % 128;
            if (seed % 2 != 0) {
                owner.invokeCallback(this, context, decodeString(new int[]{}, 67).intern());
                if ((delegate != null ? 7 : 20) == 7) {
                    delegate.onVideoStart();
                }
            } else {
                owner.invokeCallback(this, context, decodeString(new int[]{}, 28).intern());
                if (delegate != null) {
                    delegate.onVideoStart();
                }
            }
            int nextSeed = tempIndexA + 61;
            tempIndexB = nextSeed % 128;
            if ((nextSeed % 2 == 0 ? 0 : 1) != 1) {
                try {
                    int unused = 87 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        @Override
        public void onVideoError(int errorCode) {
            int seed = tempIndexA + 111;
            tempIndexB = seed % 128;
            int marker = seed % 2 == 0 ? 95 : 51;
            int zero = 0;
            if (marker != 95) {
                owner.invokeCallback(this, context,
                        decodeString(new int[]{}, 28).intern(), Integer.valueOf(errorCode));
                if ((delegate != null ? 1 : zero) != 1) {
                    return;
                }
            } else {
                TapjoyBridge bridge = owner;
                CallContext callContext = context;
                String event = decodeString(new int[]{}, 30).intern();
                Object[] args = new Object[1];
                args[0] = errorCode;
                bridge.invokeCallback(this, callContext, event, args);
                if (delegate == null) {
                    return;
                }
            }
            delegate.onVideoError(errorCode);
            int nextSeed = tempIndexA + 105;
            tempIndexB = nextSeed % 128;
            int parity = nextSeed % 2;
        }

        @Override
        public void onVideoComplete() {
            owner.invokeCallback(this, context, decodeString(new int[]{}, 31).intern());
            TJVideoListener listener = delegate;
            int one = 1;
            if ((listener != null ? 1 : 0) != 0) {
                int seed = tempIndexA + 97;
                tempIndexB = seed % 128;
                int odd = seed % 2 == 0 ? 0 : one;
                listener.onVideoComplete();
                if (odd == 0) {
                    try {
                        int unused = 83 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            int seed = tempIndexB + 115;
            tempIndexA = seed % 128;
            if (seed % 2 != 0) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        @Override
        public final Object getListener() {
            int seed = tempIndexB + 71;
            tempIndexA = seed % 128;
            TJVideoListener listener;
            if ((seed % 2 != 0 ? 0 : 1) != 0) {
                listener = delegate;
            } else {
                listener = delegate;
                try {
                    int unused = 95 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return listener;
        }

        private static String decodeString(int[] data, int length) {
            char[] block = new char[4];
            char[] decoded = new char[data.length << 1];
            int[] keys = keyTable.clone();
            int index = 0;
            while ((index < data.length ? 54 : 23) != 23) {
                int loopSeed = tempIndexB + 3;
                tempIndexA = loopSeed % 128;
                int loopParity = loopSeed % 2;
                block[0] = (char) (data[index] >> 16);
                block[1] = (char) data[index];
                int next = index + 1;
                block[2] = (char) (data[next] >> 16);
                block[3] = (char) data[next];
                BlockCipher.decipher(block, keys, false);
                int offset = index << 1;
                decoded[offset] = block[0];
                decoded[offset + 1] = block[1];
                decoded[offset + 2] = block[2];
                decoded[offset + 3] = block[3];
                index += 2;
                int endSeed = tempIndexB + 117;
                tempIndexA = endSeed % 128;
                int endParity = endSeed % 2;
            }
            return new String(decoded, 0, length);
        }
    }

    class PlacementListenerProxy implements AdEventSink, TJPlacementListener {
        private static int tempIndexA = 1;
        private static short[] shortKeys;
        private static int tempIndexB;
        private static int shiftKey = 50;
        private static byte[] byteKeys = {};
        private static int seedA = 485250634;
        private static int seedB = 1866812912;
        private TapjoyBridge owner = TapjoyBridge.this;
        private TJPlacementListener delegate;
        private CallContext context;

        PlacementListenerProxy(TJPlacementListener listener, CallContext context) {
            delegate = listener;
            this.context = context;
        }

        @Override
        public void onRequestSuccess(TJPlacement placement) {
            int seed = tempIndexB + 117;
            tempIndexA = seed % 128;
            if (seed % 2 == 0) {
                owner.invokeCallback(this, context, decodeString((short) 0, 117, (byte) 1, -1866812828, -485250634).intern(), placement);
                if (delegate == null) {
                    return;
                }
            } else {
                owner.invokeCallback(this, context, decodeString((short) 0, -51, (byte) 0, -1866812828, -485250634).intern(), placement);
                if ((delegate != null ? 0 : 1) == 1) {
                    return;
                }
            }
            int nextSeed = tempIndexB + 57;
            tempIndexA = nextSeed % 128;
            if ((nextSeed % 2 == 0 ? 86 : 35) != 35) {
                delegate.onRequestSuccess(placement);
                try {
                    int unused = 74 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                delegate.onRequestSuccess(placement);
            }
        }

        @Override
        public void onRequestFailure(TJPlacement placement, TJError error) {
            int seed = tempIndexB + 93;
            tempIndexA = seed % 128;
            int parity = seed % 2;
            owner.invokeCallback(this, context, decodeString((short) 0, -51, (byte) 0, -1866812828, -485250598).intern(), placement, error);
            TJPlacementListener listener = delegate;
            if ((listener == null ? 1 : 0) != 1) {
                int delegateSeed = tempIndexB + 55;
                tempIndexA = delegateSeed % 128;
                int delegateParity = delegateSeed % 2;
                listener.onRequestFailure(placement, error);
            }
            int nextSeed = tempIndexA + 23;
            tempIndexB = nextSeed % 128;
            int nextParity = nextSeed % 2;
        }

        @Override
        public void onContentReady(TJPlacement placement) {
            TapjoyBridge bridge = owner;
            CallContext callContext = context;
            int zero = 0;
            bridge.invokeCallback(this, callContext, decodeString((short) 0, -51, (byte) 0, -1866812828, -485250562).intern(), placement);
            TJPlacementListener listener = delegate;
            if ((listener != null ? 12 : 8) == 12) {
                int seed = tempIndexB + 105;
                tempIndexA = seed % 128;
                int parity = seed % 2;
                listener.onContentReady(placement);
            }
            int seed = tempIndexA + 95;
            tempIndexB = seed % 128;
            if ((seed % 2 == 0 ? 1 : zero) != 0) {
                return;
            }
            try {
                ((PlacementListenerProxy) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public void onContentShow(TJPlacement placement) {
            int seed = tempIndexA + 107;
            tempIndexB = seed % 128;
            if ((seed % 2 != 0 ? 0 : 1) != 1) {
                owner.invokeCallback(this, context, decodeString((short) 1, 33, (byte) 0, -1866812828, -485250528).intern(), placement);
                if (delegate != null) {
                    delegate.onContentShow(placement);
                }
            } else {
                owner.invokeCallback(this, context, decodeString((short) 0, -51, (byte) 0, -1866812828, -485250528).intern(), placement);
                if ((delegate != null ? 31 : 37) == 31) {
                    delegate.onContentShow(placement);
                }
            }
            int nextSeed = tempIndexB + 77;
            tempIndexA = nextSeed % 128;
            int parity = nextSeed % 2;
        }

        @Override
        public void onContentDismiss(TJPlacement placement) {
            int seed = tempIndexB + 125;
            tempIndexA = seed % 128;
            int parity = seed % 2;
            owner.invokeCallback(this, context, decodeString((short) 0, -51, (byte) 0, -1866812828, -485250495).intern(), placement);
            TJPlacementListener listener = delegate;
            if ((listener != null ? 60 : 8) != 8) {
                int nextSeed = tempIndexA + 29;
                tempIndexB = nextSeed % 128;
                int nextParity = nextSeed % 2;
                listener.onContentDismiss(placement);
            }
        }

        @Override
        public void onPurchaseRequest(TJPlacement placement, TJActionRequest request, String action) {
            int seed = tempIndexB + 41;
            tempIndexA = seed % 128;
            int parity = seed % 2;
            TapjoyBridge bridge = owner;
            CallContext callContext = context;
            int zero = 0;
            bridge.invokeCallback(this, callContext, decodeString((short) 0, -51, (byte) 0, -1866812828, -485250459).intern(), placement, request, action);
            TJPlacementListener listener = delegate;
            if ((listener == null ? 17 : 41) != 17) {
                int nextSeed = tempIndexA + 69;
                tempIndexB = nextSeed % 128;
                int even = nextSeed % 2 == 0 ? 1 : zero;
                listener.onPurchaseRequest(placement, request, action);
                if (even == 0) {
                    try {
                        ((PlacementListenerProxy) null).superHashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
        }

        @Override
        public void onRewardRequest(TJPlacement placement, TJActionRequest request, String itemId, int quantity) {
            owner.invokeCallback(this, context, decodeString((short) 0, -51, (byte) 0, -1866812828, -485250422).intern(), placement, request, itemId,
                    Integer.valueOf(quantity));
            TJPlacementListener listener = delegate;
            if ((listener != null ? 1 : 0) == 1) {
                int seed = tempIndexA + 3;
                tempIndexB = seed % 128;
                int marker = seed % 2 != 0 ? 25 : 30;
                listener.onRewardRequest(placement, request, itemId, quantity);
                if (marker == 25) {
                    try {
                        int unused = 85 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            int seed = tempIndexB + 123;
            tempIndexA = seed % 128;
            int parity = seed % 2;
        }

        @Override
        public void onClick(TJPlacement placement) {
            int seed = tempIndexB + 93;
            tempIndexA = seed % 128;
            if (seed % 2 == 0) {
                TapjoyBridge bridge = owner;
                CallContext callContext = context;
                String event = decodeString((short) 1, 20, (byte) 0, -1866812828, -485250387).intern();
                Object[] args = new Object[1];
                args[0] = placement;
                bridge.invokeCallback(this, callContext, event, args);
                if ((delegate != null ? 56 : 63) == 63) {
                    return;
                }
            } else {
                owner.invokeCallback(this, context, decodeString((short) 0, -51, (byte) 0, -1866812828, -485250387).intern(), placement);
                if ((delegate != null ? 95 : 83) != 95) {
                    return;
                }
            }
            delegate.onClick(placement);
            int nextSeed = tempIndexB + 95;
            tempIndexA = nextSeed % 128;
            int parity = nextSeed % 2;
        }

        @Override
        public final Object getListener() {
            int seed = tempIndexA + 53;
            int counter = tempIndexB = seed % 128;
            int parity = seed % 2;
            TJPlacementListener listener = delegate;
            int nextSeed = counter + 15;
            tempIndexA = nextSeed % 128;
            int nextParity = nextSeed % 2;
            return listener;
        }

        private static String decodeString(short delta, int lengthSeed, byte mask, int firstChar, int position) {
            StringBuilder builder = new StringBuilder();
            int shift = shiftKey;
            int length = lengthSeed + shift;
            int carry = 0;
            int count = 1;
            int lookup;
            if (length == -1) {
                lookup = 1;
            } else {
                int seed = tempIndexA + 1;
                tempIndexB = seed % 128;
                int parity = seed % 2;
                lookup = 0;
            }
            // The length comes from the key tables when the seed says so.
            resolved: {
                if (lookup != 0) {
                    int seed = tempIndexB + 95;
                    int counter = seed % 128;
                    tempIndexA = counter;
                    if ((seed % 2 == 0 ? 83 : 46) != 46) {
                        byte[] bytes = byteKeys;
                        try {
                            int unused = 39 / 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (bytes == null) {
                            length = (short) (shortKeys[seedA + position] + shift);
                            break resolved;
                        }
                    } else if (byteKeys == null) {
                        length = (short) (shortKeys[seedA + position] + shift);
                        break resolved;
                    }
                    counter += 15;
                    tempIndexB = counter % 128;
                    length = (byte) (counter % 2 != 0 ? byteKeys[position % seedA] - shift : byteKeys[seedA + position] + shift);
                }
            }
            if ((length > 0 ? 7 : 12) == 7) {
                int start = position + length - 2 + seedA;
                if (lookup != 0) {
                    int seed = tempIndexA + 77;
                    tempIndexB = seed % 128;
                    int parity = seed % 2;
                    carry = 1;
                }
                int cursor = start + carry;
                char current = (char) (firstChar + seedB);
                builder.append(current);
                for (; (count < length ? 48 : 97) == 48; count++) {
                    int loopSeed = tempIndexA + 91;
                    int loopCounter = loopSeed % 128;
                    tempIndexB = loopCounter;
                    int loopParity = loopSeed % 2;
                    byte[] bytes = byteKeys;
                    int nextCursor;
                    short step;
                    if (bytes != null) {
                        loopCounter += 31;
                        tempIndexA = loopCounter % 128;
                        int innerParity = loopCounter % 2;
                        nextCursor = cursor - 1;
                        step = (byte) (bytes[cursor] + delta);
                    } else {
                        short[] shorts = shortKeys;
                        nextCursor = cursor - 1;
                        step = (short) (shorts[cursor] + delta);
                    }
                    current += step ^ mask;
                    cursor = nextCursor;
                    builder.append(current);
                }
            }
            return builder.toString();
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
