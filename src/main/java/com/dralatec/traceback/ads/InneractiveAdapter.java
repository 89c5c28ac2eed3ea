package com.dralatec.traceback.ads;

import android.view.ViewGroup;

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
import com.fyber.inneractive.sdk.ui.IArichMediaVideoViewCore;
import com.fyber.inneractive.sdk.video.IAVideoKit;
import com.dralatec.traceback.IAgent;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class InneractiveAdapter extends AdNetworkAdapter {

    public InneractiveAdapter(String networkName, IAgent agent) {
        super(networkName, agent);
    }

    public static final class RichMediaVideoAdapter extends SpotAdapter {

        private static char secondKey = '\u17c6';
        private static char thirdKey = '\uc818';
        private static char fourthKey = '\u82ed';
        private static char firstKey = '\u9095';

        public RichMediaVideoAdapter(String networkName, IAgent agent) {
            super(networkName, agent);
        }

        @Override
        final Class findClassInternal(String className) {
            int index = -1;
            switch (className.hashCode()) {
                case -855650033:
                    if (className.equals(decode("").intern())) {
                        index = 0;
                    }
                    break;
                case 2082429859:
                    if (className.equals(decode("").intern())) {
                        index = 1;
                    }
                    break;
                case -2099265035:
                    if (className.equals(decode("").intern())) {
                        index = 2;
                    }
                    break;
            }
            switch (index) {
                case 0:
                    return IArichMediaVideoViewCore.class;
                case 1:
                    return IArichMediaVideoViewCore.BaseVideoViewListener.class;
                case 2:
                    return RichMediaVideoListener.class;
                default:
                    return super.findClassInternal(className);
            }
        }

        @Override
        final Map<String, Function> createHandlers() {
            Map<String, Function> handlers = super.createHandlers();
            final RichMediaVideoAdapter adapter = this;
            handlers.put(decode("").intern(),
                    new Function() {
                        @Override
                        public final Object apply(List<Object> args, CallContext context) {
                            return adapter.new RichMediaVideoListener(
                                    (IArichMediaVideoViewCore.BaseVideoViewListener) args.get(0), context);
                        }
                    });
            return handlers;
        }

        // Decodes an obfuscated string constant, two characters at a time.
        private static String decode(String encoded) {
            char[] input = encoded != null ? encoded.toCharArray() : null;
            char[] output = new char[input.length];
            char[] pair = new char[2];
            for (int i = 0; i < input.length; i += 2) {
                pair[0] = input[i];
                pair[1] = input[i + 1];
                PairCipher.decrypt(pair, firstKey, secondKey, thirdKey, fourthKey);
                output[i] = pair[0];
                output[i + 1] = pair[1];
            }
            char length = output[0];
            return new String(output, 1, length);
        }

        class RichMediaVideoListener implements IArichMediaVideoViewCore.BaseVideoViewListener, AdEventSink {

            private static char thirdKey = '\ubd54';
            private static char fourthKey = '\ucab0';
            private static char secondKey = '\u5e09';
            private static char firstKey = '\u5c96';

            private CallContext context;

            private IArichMediaVideoViewCore.BaseVideoViewListener listener;

            RichMediaVideoListener(
                    IArichMediaVideoViewCore.BaseVideoViewListener listener, CallContext context) {
                this.listener = listener;
                this.context = context;
            }

            @Override
            public void onVideoError(boolean shouldNotifyVideoPlayed) {
                invokeCallback(this, context, decode("").intern(), shouldNotifyVideoPlayed);
                if (listener != null) {
                    listener.onVideoError(shouldNotifyVideoPlayed);
                }
            }

            @Override
            public void onVideoCompleted(boolean handleAdExpiration) {
                invokeCallback(this, context, decode("").intern(), handleAdExpiration);
                if (listener != null) {
                    listener.onVideoCompleted(handleAdExpiration);
                }
            }

            @Override
            public final Object getListener() {
                return listener;
            }

            // Decodes an obfuscated string constant, two characters at a time.
            private static String decode(String encoded) {
                char[] input = encoded != null ? encoded.toCharArray() : null;
                char[] output = new char[input.length];
                char[] pair = new char[2];
                for (int i = 0; i < input.length; i += 2) {
                    pair[0] = input[i];
                    pair[1] = input[i + 1];
                    PairCipher.decrypt(pair, firstKey, secondKey, thirdKey, fourthKey);
                    output[i] = pair[0];
                    output[i + 1] = pair[1];
                }
                char length = output[0];
                return new String(output, 1, length);
            }
        }
    }

    public static final class VideoViewAdapter extends SpotAdapter {

        private static short[] encodedShorts;
        private static int lengthBias = 9;
        private static byte[] encodedBytes = {};
        private static int indexBase = 483834103;
        private static int charBase = 648401689;

        public VideoViewAdapter(String networkName, IAgent agent) {
            super(networkName, agent);
        }

        @Override
        final Class findClassInternal(String className) {
            int index = -1;
            switch (className.hashCode()) {
                case 334157136:
                    if (className.equals(decode((short) 0, -10, (byte) 120, -648401616, -483834103).intern())) {
                        index = 0;
                    }
                    break;
                case 2082429859:
                    if (className.equals(decode((short) 0, -10, (byte) 92, -648401623, -483834083).intern())) {
                        index = 1;
                    }
                    break;
                case -2099265035:
                    if (className.equals(decode((short) 0, -10, (byte) -44, -648401605, -483834062).intern())) {
                        index = 2;
                    }
                    break;
            }
            switch (index) {
                case 0:
                    return IArichMediaVideoView.class;
                case 1:
                    return IArichMediaVideoView.BaseVideoViewListener.class;
                case 2:
                    return VideoViewListener.class;
                default:
                    return super.findClassInternal(className);
            }
        }

        @Override
        final Map<String, Function> createHandlers() {
            Map<String, Function> handlers = super.createHandlers();
            final VideoViewAdapter adapter = this;
            handlers.put(decode((short) 0, -10, (byte) -107, -648401590, -483834039).intern(),
                    new Function() {
                        @Override
                        public final Object apply(List<Object> args, CallContext context) {
                            return adapter.new VideoViewListener(
                                    (IArichMediaVideoView.BaseVideoViewListener) args.get(0), context);
                        }
                    });
            return handlers;
        }

        // Decodes an obfuscated string constant from the encoded table, walking it backwards.
        private static String decode(short delta, int lengthSeed, byte mask, int firstChar, int start) {
            StringBuilder builder = new StringBuilder();
            int bias = lengthBias;
            int length = lengthSeed + bias;
            boolean lengthStored = length == -1;
            if (lengthStored) {
                byte[] bytes = encodedBytes;
                if (bytes != null) {
                    length = (byte) (bytes[indexBase + start] + bias);
                } else {
                    length = (short) (encodedShorts[indexBase + start] + bias);
                }
            }
            if (length > 0) {
                int index = start + length - 2 + indexBase + (lengthStored ? 1 : 0);
                char current = (char) (firstChar + charBase);
                builder.append(current);
                for (int i = 1; i < length; i++) {
                    byte[] bytes = encodedBytes;
                    short step;
                    if (bytes != null) {
                        step = (byte) (bytes[index] + delta);
                    } else {
                        step = (short) (encodedShorts[index] + delta);
                    }
                    index--;
                    current += step ^ mask;
                    builder.append(current);
                }
            }
            return builder.toString();
        }

        class VideoViewListener implements IArichMediaVideoView.BaseVideoViewListener, AdEventSink {

            private static char charKey;
            private static int intKey = -1144891966;
            private static long longKey;

            private CallContext context;

            private IArichMediaVideoView.BaseVideoViewListener listener;

            VideoViewListener(
                    IArichMediaVideoView.BaseVideoViewListener listener, CallContext context) {
                this.listener = listener;
                this.context = context;
            }

            @Override
            public void onVideoError(boolean shouldNotifyVideoPlayed) {
                invokeCallback(this, context, decode('\0', "", 0, "", "").intern(), shouldNotifyVideoPlayed);
                if (listener != null) {
                    listener.onVideoError(shouldNotifyVideoPlayed);
                }
            }

            @Override
            public void onVideoCompleted(boolean videoSkipped) {
                invokeCallback(this, context, decode('\0', "", 0, "", "").intern(), videoSkipped);
                if (listener != null) {
                    listener.onVideoCompleted(videoSkipped);
                }
            }

            @Override
            public final Object getListener() {
                return listener;
            }

            // Decodes an obfuscated string constant with a rolling key stream.
            private static String decode(char mask, String stateText, int shift, String keyText, String encoded) {
                char[] input = encoded != null ? encoded.toCharArray() : null;
                char[] keySource = keyText != null ? keyText.toCharArray() : null;
                char[] state = (stateText != null ? stateText.toCharArray() : null).clone();
                char[] key = keySource.clone();
                state[0] = (char) (mask ^ state[0]);
                key[2] += (char) shift;
                int length = input.length;
                char[] output = new char[length];
                for (int i = 0; i < length; i++) {
                    KeyStream.next(state, key, i);
                    output[i] = (char) (int) (input[i] ^ state[(i + 3) % 4] ^ longKey ^ intKey ^ charKey);
                }
                return new String(output);
            }
        }
    }

    public static class SpotAdapter extends InneractiveAdapter {

        private static char[] encodedChars;
        private static long tableKey;

        static {
            try {
                char[] chars = new char[1360];
                ByteBuffer.wrap(""
                        .getBytes("")).asCharBuffer().get(chars, 0, 1360);
                encodedChars = chars;
                tableKey = -25913351199046102L;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        public SpotAdapter(String networkName, IAgent agent) {
            super(networkName, agent);
        }

        @Override
        public final String getDefaultName() {
            return InneractiveAdManager.getVersion();
        }

        @Override
        Class findClassInternal(String className) {
            int index = -1;
            switch (className.hashCode()) {
                case -2005361359:
                    if (className.equals(decode(722, '\0', 25).intern())) {
                        index = 23;
                    }
                    break;
                case -1764994669:
                    if (className.equals(decode(950, '\u5a82', 10).intern())) {
                        index = 32;
                    }
                    break;
                case -1757761411:
                    if (className.equals(decode(889, '\0', 27).intern())) {
                        index = 29;
                    }
                    break;
                case -1751837367:
                    if (className.equals(decode(105, '\u0168', 31).intern())) {
                        index = 2;
                    }
                    break;
                case -1661930846:
                    if (className.equals(decode(247, '\u3419', 80).intern())) {
                        index = 5;
                    }
                    break;
                case -1642705440:
                    if (className.equals(decode(700, '\u53ff', 22).intern())) {
                        index = 22;
                    }
                    break;
                case -1611796569:
                    if (className.equals(decode(581, '\0', 37).intern())) {
                        index = 18;
                    }
                    break;
                case -1452673136:
                    if (className.equals(decode(344, '\ufb0e', 20).intern())) {
                        index = 7;
                    }
                    break;
                case -1416924679:
                    if (className.equals(decode(661, '\ucb2b', 39).intern())) {
                        index = 21;
                    }
                    break;
                case -1264220508:
                    if (className.equals(decode(477, '\0', 31).intern())) {
                        index = 13;
                    }
                    break;
                case -1205203919:
                    if (className.equals(decode(538, '\0', 43).intern())) {
                        index = 17;
                    }
                    break;
                case -1190251081:
                    if (className.equals(decode(794, '\ue5a0', 35).intern())) {
                        index = 26;
                    }
                    break;
                case -955341033:
                    if (className.equals(decode(916, '\0', 10).intern())) {
                        index = 30;
                    }
                    break;
                case -758374370:
                    if (className.equals(decode(829, '\u130a', 39).intern())) {
                        index = 27;
                    }
                    break;
                case -587023626:
                    if (className.equals(decode(926, '\0', 24).intern())) {
                        index = 31;
                    }
                    break;
                case -312786562:
                    if (className.equals(decode(0, '\0', 34).intern())) {
                        index = 0;
                    }
                    break;
                case -50587944:
                    if (className.equals(decode(508, '\0', 15).intern())) {
                        index = 14;
                    }
                    break;
                case 82:
                    if (className.equals(decode(537, '\ufbec', 1).intern())) {
                        index = 16;
                    }
                    break;
                case 83843:
                    if (className.equals(decode(747, '\0', 3).intern())) {
                        index = 24;
                    }
                    break;
                case 114221977:
                    if (className.equals(decode(424, '\ua062', 28).intern())) {
                        index = 11;
                    }
                    break;
                case 218220615:
                    if (className.equals(decode(385, '\0', 24).intern())) {
                        index = 9;
                    }
                    break;
                case 294386593:
                    if (className.equals(decode(327, '\u28e8', 17).intern())) {
                        index = 6;
                    }
                    break;
                case 598324252:
                    if (className.equals(decode(452, '\uf285', 25).intern())) {
                        index = 12;
                    }
                    break;
                case 652259752:
                    if (className.equals(decode(750, '\0', 44).intern())) {
                        index = 25;
                    }
                    break;
                case 778319234:
                    if (className.equals(decode(868, '\u7fdc', 21).intern())) {
                        index = 28;
                    }
                    break;
                case 809010015:
                    if (className.equals(decode(638, '\0', 23).intern())) {
                        index = 20;
                    }
                    break;
                case 986039922:
                    if (className.equals(decode(618, '\0', 20).intern())) {
                        index = 19;
                    }
                    break;
                case 996606931:
                    if (className.equals(decode(409, '\0', 15).intern())) {
                        index = 10;
                    }
                    break;
                case 1840053850:
                    if (className.equals(decode(34, '\0', 71).intern())) {
                        index = 1;
                    }
                    break;
                case 1945237502:
                    if (className.equals(decode(204, '\0', 43).intern())) {
                        index = 4;
                    }
                    break;
                case 1956883725:
                    if (className.equals(decode(523, '\udbe9', 14).intern())) {
                        index = 15;
                    }
                    break;
                case 2019288557:
                    if (className.equals(decode(136, '\0', 68).intern())) {
                        index = 3;
                    }
                    break;
                case 2110184418:
                    if (className.equals(decode(364, '\0', 21).intern())) {
                        index = 8;
                    }
                    break;
            }
            switch (index) {
                case 0:
                case 1:
                    return InneractiveInternalBrowserActivity.class;
                case 2:
                case 3:
                    return InneractiveFullscreenAdActivity.class;
                case 4:
                case 5:
                    return InneractiveRichMediaVideoPlayerActivityCore.class;
                case 6:
                    return InneractiveAdSpot.class;
                case 7:
                    return InneractiveAdRequest.class;
                case 8:
                    return InneractiveAdRenderer.class;
                case 9:
                    return InneractiveMediationName.class;
                case 10:
                    return IAConfigManager.class;
                case 11:
                    return InneractiveContentController.class;
                case 12:
                    return InneractiveUnitController.class;
                case 13:
                    return InneractiveAdViewUnitController.class;
                case 14:
                    return UnitDisplayType.class;
                case 15:
                    return InneractiveUnitController.EventsListener.class;
                case 16:
                    return R.class;
                case 17:
                    return InneractiveFullscreenVideoContentController.class;
                case 18:
                    return InneractiveFullscreenAdEventsListener.class;
                case 19:
                    return VideoContentListener.class;
                case 20:
                    return InneractiveInternalBrowserActivity.InternalBrowserListener.class;
                case 21:
                    return FullscreenEventListener.class;
                case 22:
                    return VideoContentEventListener.class;
                case 23:
                    return InternalBrowserEventListener.class;
                case 24:
                    return Tap.class;
                case 25:
                    return InneractiveFullscreenAdEventsListenerAdapter.class;
                case 26:
                    return InneractiveFullscreenUnitController.class;
                case 27:
                    return InneractiveAdViewVideoContentController.class;
                case 28:
                    return InneractiveUnitController.EventsListenerAdapter.class;
                case 29:
                    return VideoContentListenerAdapter.class;
                case 30:
                    return IAMraidKit.class;
                case 31:
                    return IAmraidWebViewController.class;
                case 32:
                    return IAVideoKit.class;
                default:
                    return null;
            }
        }

        @Override
        Map<String, Function> createHandlers() {
            Map<String, Function> handlers = new HashMap<>();
            handlers.put(decode(960, '\0', 26).intern(),
                    new Function() {
                        @Override
                        public final Object apply(List<Object> args, CallContext context) {
                            return getAdContent((InneractiveAdSpot) args.get(0));
                        }
                    });

            handlers.put(decode(986, '\0', 9).intern(),
                    new Function() {
                        @Override
                        public final Object apply(List<Object> args, CallContext context) {
                            return getLayout((InneractiveFullscreenAdActivity) args.get(0));
                        }
                    });

            handlers.put(decode(995, '\0', 12).intern(),
                    new Function() {
                        @Override
                        public final Object apply(List<Object> args, CallContext context) {
                            return getSelectedContentController((InneractiveUnitController) args.get(0));
                        }
                    });

            handlers.put(decode(1007, '\0', 14).intern(),
                    new Function() {
                        @Override
                        public final Object apply(List<Object> args, CallContext context) {
                            return getAdSpot((InneractiveAdViewUnitController) args.get(0));
                        }
                    });

            handlers.put(decode(1021, '\uf239', 9).intern(),
                    new Function() {
                        @Override
                        public final Object apply(List<Object> args, CallContext context) {
                            return getSelectedUnitController((InneractiveAdSpot) args.get(0));
                        }
                    });

            handlers.put(decode(1030, '\ue55e', 18).intern(),
                    new Function() {
                        @Override
                        public final Object apply(List<Object> args, CallContext context) {
                            return getEventsListener((InneractiveFullscreenVideoContentController) args.get(0));
                        }
                    });

            handlers.put(decode(1048, '\0', 9).intern(),
                    new Function() {
                        @Override
                        public final Object apply(List<Object> args, CallContext context) {
                            setEventsListener((InneractiveContentController) args.get(0),
                                    (InneractiveContentController.EventsListener) args.get(1));
                            return null;
                        }
                    });

            handlers.put(decode(1057, '\0', 25).intern(),
                    new Function() {
                        @Override
                        public final Object apply(List<Object> args, CallContext context) {
                            return getMraidWebViewId();
                        }
                    });

            handlers.put(decode(1082, '\0', 28).intern(),
                    new Function() {
                        @Override
                        public final Object apply(List<Object> args, CallContext context) {
                            return parseUnitDisplayType((String) args.get(0));
                        }
                    });

            handlers.put(decode(1110, '\0', 17).intern(),
                    new Function() {
                        @Override
                        public final Object apply(List<Object> args, CallContext context) {
                            return getCurrentRequest((InneractiveAdSpot) args.get(0));
                        }
                    });

            handlers.put(decode(1127, '\uf787', 17).intern(),
                    new Function() {
                        @Override
                        public final Object apply(List<Object> args, CallContext context) {
                            return isVideo((InneractiveAdSpot) args.get(0));
                        }
                    });

            handlers.put(decode(1144, '\u8f10', 9).intern(),
                    new Function() {
                        @Override
                        public final Object apply(List<Object> args, CallContext context) {
                            return getSpotId((InneractiveAdRequest) args.get(0));
                        }
                    });

            handlers.put(decode(1153, '\u0fb0', 22).intern(),
                    new Function() {
                        @Override
                        public final Object apply(List<Object> args, CallContext context) {
                            return isFullscreen((InneractiveAdSpot) args.get(0));
                        }
                    });

            handlers.put(decode(1175, '\uce20', 20).intern(),
                    new Function() {
                        @Override
                        public final Object apply(List<Object> args, CallContext context) {
                            return getClickThroughUrl((InneractiveAdSpot) args.get(0));
                        }
                    });

            final SpotAdapter adapter = this;

            handlers.put(decode(1195, '\0', 45).intern(),
                    new Function() {
                        @Override
                        public final Object apply(List<Object> args, CallContext context) {
                            return adapter.new FullscreenEventListener(
                                    (InneractiveFullscreenAdEventsListener) args.get(0), context);
                        }
                    });

            handlers.put(decode(1240, '\u6f5a', 28).intern(),
                    new Function() {
                        @Override
                        public final Object apply(List<Object> args, CallContext context) {
                            return adapter.new VideoContentEventListener(
                                    (VideoContentListener) args.get(0), context);
                        }
                    });

            handlers.put(decode(1268, '\0', 31).intern(),
                    new Function() {
                        @Override
                        public final Object apply(List<Object> args, CallContext context) {
                            return adapter.new InternalBrowserEventListener(
                                    (InneractiveInternalBrowserActivity.InternalBrowserListener) args.get(0), context);
                        }
                    });

            return handlers;
        }

        static boolean isFullscreen(InneractiveAdSpot adSpot) {
            return adSpot.getAdContent().isFullscreenAd();
        }

        static boolean isVideo(InneractiveAdSpot adSpot) {
            return adSpot.getAdContent().isVideoAd();
        }

        static InneractiveAdRequest getCurrentRequest(InneractiveAdSpot adSpot) {
            return adSpot.getCurrentProcessedRequest();
        }

        static String getSpotId(InneractiveAdRequest request) {
            return request.getSpotId();
        }

        static Object getAdContent(InneractiveAdSpot adSpot) {
            com.fyber.inneractive.sdk.c.f adContent = adSpot.getAdContent();
            return adContent;
        }

        static String getClickThroughUrl(InneractiveAdSpot adSpot) {
            return adSpot.getAdContent().getClickThroughUrl();
        }

        static Object getLayout(InneractiveFullscreenAdActivity activity) {
            ViewGroup layout = activity.getLayout();
            return layout;
        }

        static InneractiveUnitController getSelectedUnitController(InneractiveAdSpot adSpot) {
            return adSpot.getSelectedUnitController();
        }

        static Object getSelectedContentController(InneractiveUnitController controller) {
            InneractiveContentController selectedContentController = controller.getSelectedContentController();
            return selectedContentController;
        }

        static InneractiveContentController.EventsListener getEventsListener(
                InneractiveFullscreenVideoContentController controller) {
            return controller.getEventsListener();
        }

        static void setEventsListener(InneractiveContentController controller,
                InneractiveContentController.EventsListener listener) {
            controller.setEventsListener(listener);
        }

        static InneractiveAdSpot getAdSpot(InneractiveAdViewUnitController controller) {
            return controller.getAdSpot();
        }

        static Enum parseUnitDisplayType(String name) {
            int index = -1;
            switch (name.hashCode()) {
                case -2032180703:
                    if (name.equals(decode(1353, '\u1314', 7).intern())) {
                        index = 7;
                    }
                    break;
                case -1841345251:
                    if (name.equals(decode(1339, '\ud4f3', 6).intern())) {
                        index = 5;
                    }
                    break;
                case -1372958932:
                    if (name.equals(decode(1299, '\uab71', 12).intern())) {
                        index = 0;
                    }
                    break;
                case -1201514634:
                    if (name.equals(decode(1345, '\uda62', 8).intern())) {
                        index = 6;
                    }
                    break;
                case -77725029:
                    if (name.equals(decode(1311, '\u447c', 9).intern())) {
                        index = 1;
                    }
                    break;
                case 73622449:
                    if (name.equals(decode(1320, '\ua212', 5).intern())) {
                        index = 2;
                    }
                    break;
                case 543046670:
                    if (name.equals(decode(1331, '\0', 8).intern())) {
                        index = 4;
                    }
                    break;
                case 1951953708:
                    if (name.equals(decode(1325, '\uf52f', 6).intern())) {
                        index = 3;
                    }
                    break;
            }
            switch (index) {
                case 0:
                    return UnitDisplayType.INTERSTITIAL;
                case 1:
                    return UnitDisplayType.LANDSCAPE;
                case 2:
                    return UnitDisplayType.MRECT;
                case 3:
                    return UnitDisplayType.BANNER;
                case 4:
                    return UnitDisplayType.REWARDED;
                case 5:
                    return UnitDisplayType.SQUARE;
                case 6:
                    return UnitDisplayType.VERTICAL;
                case 7:
                    return UnitDisplayType.DEFAULT;
                default:
                    return null;
            }
        }

        static int getMraidWebViewId() {
            return R.id.inneractive_webview_mraid;
        }

        // Decodes an obfuscated string constant from the shared character table.
        private static String decode(int offset, char mask, int length) {
            char[] chars = new char[length];
            for (int i = 0; i < length; i++) {
                chars[i] = (char) (int) (encodedChars[offset + i] ^ i * tableKey ^ mask);
            }
            return new String(chars);
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        class InternalBrowserEventListener
                implements InneractiveInternalBrowserActivity.InternalBrowserListener, AdEventSink {

            private static char charKey;
            private static int intKey = -1081528188;
            private static long longKey;

            private CallContext context;

            private InneractiveInternalBrowserActivity.InternalBrowserListener listener;

            InternalBrowserEventListener(
                    InneractiveInternalBrowserActivity.InternalBrowserListener listener, CallContext context) {
                this.listener = listener;
                this.context = context;
            }

            @Override
            public void onApplicationInBackground() {
                invokeCallback(this, context, decode('\0', "", 1505596703, "", "").intern());
                if (listener != null) {
                    listener.onApplicationInBackground();
                }
            }

            @Override
            public void onInternalBrowserDismissed() {
                invokeCallback(this, context, decode('\0', "", 0, "", "").intern());
                if (listener != null) {
                    listener.onInternalBrowserDismissed();
                }
            }

            @Override
            public final Object getListener() {
                return listener;
            }

            // Decodes an obfuscated string constant with a rolling key stream.
            private static String decode(char mask, String stateText, int shift, String keyText, String encoded) {
                char[] input = encoded != null ? encoded.toCharArray() : null;
                char[] keySource = keyText != null ? keyText.toCharArray() : null;
                char[] state = (stateText != null ? stateText.toCharArray() : null).clone();
                char[] key = keySource.clone();
                state[0] = (char) (mask ^ state[0]);
                key[2] += (char) shift;
                int length = input.length;
                char[] output = new char[length];
                for (int i = 0; i < length; i++) {
                    KeyStream.next(state, key, i);
                    output[i] = (char) (int) (input[i] ^ state[(i + 3) % 4] ^ longKey ^ intKey ^ charKey);
                }
                return new String(output);
            }
        }

        class FullscreenEventListener implements InneractiveFullscreenAdEventsListener, AdEventSink {

            private static long seed = -5748037192056308709L;

            private CallContext context;

            private InneractiveFullscreenAdEventsListener listener;

            FullscreenEventListener(InneractiveFullscreenAdEventsListener listener, CallContext context) {
                this.listener = listener;
                this.context = context;
            }

            @Override
            public void onAdImpression(InneractiveAdSpot unit) {
                invokeCallback(this, context, decode("").intern(), unit);
                if (listener != null) {
                    listener.onAdImpression(unit);
                }
            }

            @Override
            public void onAdClicked(InneractiveAdSpot unit) {
                invokeCallback(this, context, decode("").intern(), unit);
                if (listener != null) {
                    listener.onAdClicked(unit);
                }
            }

            @Override
            public void onAdWillCloseInternalBrowser(InneractiveAdSpot unit) {
                invokeCallback(this, context, decode("").intern(), unit);
                if (listener != null) {
                    listener.onAdWillCloseInternalBrowser(unit);
                }
            }

            @Override
            public void onAdDismissed(InneractiveAdSpot unit) {
                invokeCallback(this, context, decode("").intern(), unit);
                if (listener != null) {
                    listener.onAdDismissed(unit);
                }
            }

            @Override
            public void onAdWillOpenExternalApp(InneractiveAdSpot unit) {
                invokeCallback(this, context, decode("").intern(), unit);
                if (listener != null) {
                    listener.onAdWillOpenExternalApp(unit);
                }
            }

            @Override
            public void onAdEnteredErrorState(InneractiveAdSpot unit, InneractiveUnitController.AdDisplayError error) {
                invokeCallback(this, context, decode("").intern(), unit, error);
                if (listener != null) {
                    listener.onAdEnteredErrorState(unit, error);
                }
            }

            @Override
            public final Object getListener() {
                return listener;
            }

            // Decodes an obfuscated string constant; the first four characters form the key.
            private static String decode(String encoded) {
                char[] input = encoded != null ? encoded.toCharArray() : null;
                char[] output = SeedCipher.apply(seed, input);
                for (int i = 4; i < output.length; i++) {
                    output[i] = (char) (int) (output[i] ^ output[i % 4] ^ (i - 4) * seed);
                }
                return new String(output, 4, output.length - 4);
            }
        }

        class VideoContentEventListener implements VideoContentListener, AdEventSink {

            private static char gridSize = '\u0005';
            private static char[] alphabet = {};

            private CallContext context;

            private VideoContentListener listener;

            VideoContentEventListener(VideoContentListener listener, CallContext context) {
                this.listener = listener;
                this.context = context;
            }

            @Override
            public void onCompleted() {
                invokeCallback(this, context, decode("", 32, (byte) 34).intern());
                if (listener != null) {
                    listener.onCompleted();
                }
            }

            @Override
            public void onPlayerError() {
                invokeCallback(this, context, decode("", 34, (byte) 31).intern());
                if (listener != null) {
                    listener.onPlayerError();
                }
            }

            @Override
            public void onProgress(int first, int second) {
                invokeCallback(this, context, decode("", 31, (byte) 6).intern(), first, second);
                if (listener != null) {
                    listener.onProgress(first, second);
                }
            }

            @Override
            public final Object getListener() {
                return listener;
            }

            // Decodes an obfuscated string constant pairwise through a character grid.
            private static String decode(String encoded, int length, byte offset) {
                char[] input = encoded != null ? encoded.toCharArray() : null;
                char[] table = alphabet;
                char size = gridSize;
                char[] output = new char[length];
                if (length % 2 != 0) {
                    length--;
                    output[length] = (char) (input[length] - offset);
                }
                if (length > 1) {
                    for (int i = 0; i < length; i += 2) {
                        char first = input[i];
                        char second = input[i + 1];
                        if (first == second) {
                            output[i] = (char) (first - offset);
                            output[i + 1] = (char) (second - offset);
                        } else {
                            int firstColumn = GridCipher.column(first, size);
                            int firstRow = GridCipher.row(first, size);
                            int secondColumn = GridCipher.column(second, size);
                            int secondRow = GridCipher.row(second, size);
                            if (firstRow == secondRow) {
                                int nextFirstColumn = GridCipher.shift(firstColumn, size);
                                int nextSecondColumn = GridCipher.shift(secondColumn, size);
                                output[i] = table[GridCipher.cellIndex(nextFirstColumn, firstRow, size)];
                                output[i + 1] = table[GridCipher.cellIndex(nextSecondColumn, secondRow, size)];
                            } else if (firstColumn == secondColumn) {
                                int nextFirstRow = GridCipher.shift(firstRow, size);
                                int nextSecondRow = GridCipher.shift(secondRow, size);
                                output[i] = table[GridCipher.cellIndex(firstColumn, nextFirstRow, size)];
                                output[i + 1] = table[GridCipher.cellIndex(secondColumn, nextSecondRow, size)];
                            } else {
                                output[i] = table[GridCipher.cellIndex(firstColumn, secondRow, size)];
                                output[i + 1] = table[GridCipher.cellIndex(secondColumn, firstRow, size)];
                            }
                        }
                    }
                }
                return new String(output);
            }
        }
    }
}
