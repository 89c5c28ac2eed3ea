package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.verizon.ads.AdContent;
import com.verizon.ads.AdSession;
import com.verizon.ads.CreativeInfo;
import com.verizon.ads.DataStore;
import com.verizon.ads.ErrorInfo;
import com.verizon.ads.VASAds;
import com.verizon.ads.Waterfall;
import com.verizon.ads.WaterfallResult;
import com.verizon.ads.edition.BuildConfig;
import com.verizon.ads.inlineplacement.InlineAdAdapter;
import com.verizon.ads.inlineplacement.InlineAdView;
import com.verizon.ads.interstitialplacement.InterstitialAd;
import com.verizon.ads.interstitialplacement.InterstitialAdAdapter;
import com.verizon.ads.interstitialvastadapter.InterstitialVASTAdapter;
import com.verizon.ads.interstitialvastadapter.VASTActivity;
import com.verizon.ads.interstitialwebadapter.InterstitialWebAdapter;
import com.verizon.ads.interstitialwebadapter.WebViewActivity;
import com.verizon.ads.support.VASActivity;
import com.verizon.ads.support.VASPlacement;
import com.verizon.ads.vastcontroller.VASTController;
import com.verizon.ads.vastcontroller.VASTVideoView;
import com.verizon.ads.webcontroller.WebController;
import com.verizon.ads.webview.MRAIDExpandedActivity;
import com.verizon.ads.webview.VASAdsMRAIDWebView;
import com.verizon.ads.webview.VASAdsWebView;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class will handle typical Verizon Ads events for traceback.
 * It implements the following interfaces:
 *
 * - {@link com.verizon.ads.webcontroller.WebController.WebControllerListener}
 * - {@link com.verizon.ads.vastcontroller.VASTController.VASTControllerListener}
 * - {@link com.verizon.ads.interstitialplacement.InterstitialAd.InterstitialAdListener}
 * - {@link com.verizon.ads.interstitialplacement.InterstitialAdAdapter.InterstitialAdAdapterListener}
 * - {@link com.verizon.ads.inlineplacement.InlineAdView.InlineAdListener}
 * - {@link com.verizon.ads.inlineplacement.InlineAdAdapter.InlineAdAdapterListener}
 */
public final class VerizonAdsAgent extends AgentBridge {

    // Encoded character table and key used by decode()
    private static char[] table;
    private static long key;

    static {
        try {
            char[] chars = new char[1327];
            ByteBuffer.wrap(""
                    .getBytes("")).asCharBuffer().get(chars, 0, 1327);
            table = chars;
            key = 3283638037769401571L;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

// ------------------------------ Tracking Events ------------------------------

    class InterstitialAdBridge implements ListenerHolder, InterstitialAd.InterstitialAdListener {
        private static char fourthKey = '\u180d';
        private static char thirdKey = '\u3d35';
        private static char secondKey = '\u6ac6';
        private static char firstKey = '\u307e';
        private InterstitialAd.InterstitialAdListener listener;
        private EventDispatcher3 context;

        InterstitialAdBridge(InterstitialAd.InterstitialAdListener listener, EventDispatcher3 context) {
            this.listener = listener;
            this.context = context;
        }

        /**
         * Notifies listener of an error in the ad.
         *
         * @param interstitialAd The ad that reported the error.
         * @param errorInfo The error information.
         */
        @Override
        public void onError(InterstitialAd interstitialAd,
                            ErrorInfo errorInfo) {
            invokeScript(this, context, decodeString("").intern(),
                    interstitialAd,
                    errorInfo);

            if (listener != null) {
                listener.onError(interstitialAd, errorInfo);
            }
        }

        /**
         * Notifies listener when an ad has been shown.
         *
         * @param interstitialAd  The ad that was shown.
         */
        @Override
        public void onShown(InterstitialAd interstitialAd) {
            invokeScript(this, context, decodeString("").intern(), interstitialAd);

            if (listener != null) {
                listener.onShown(interstitialAd);
            }
        }

        /**
         * Notifies listener when an ad has been closed.
         *
         * @param interstitialAd The ad that was closed.
         */
        @Override
        public void onClosed(InterstitialAd interstitialAd) {
            invokeScript(this, context, decodeString("").intern(), interstitialAd);

            if (listener != null) {
                listener.onClosed(interstitialAd);
            }
        }

        /**
         * Notifies listener when an ad has been clicked.
         *
         * @param interstitialAd The ad that was clicked.
         */
        @Override
        public void onClicked(InterstitialAd interstitialAd) {
            invokeScript(this, context, decodeString("").intern(), interstitialAd);

            if (listener != null) {
                listener.onClicked(interstitialAd);
            }
        }

        /**
         * Notifies listener when an ad has resulted in the user leaving the application.
         *
         * @param interstitialAd The ad the user left the application from.
         */
        @Override
        public void onAdLeftApplication(InterstitialAd interstitialAd) {
            invokeScript(this, context, decodeString("").intern(), interstitialAd);

            if (listener != null) {
                listener.onAdLeftApplication(interstitialAd);
            }
        }

        /**
         * Notifies listener of an event from the ad network.
         *
         * @param ad         the interstitial ad
         * @param source     the source the event is from.
         * @param eventId    an event id.
         * @param args       a map of arguments.
         */
        @Override
        public void onEvent(InterstitialAd ad,
                            String source,
                            String eventId,
                            Map<String, Object> args) {
            invokeScript(this, context, decodeString("").intern(), ad, source, eventId, args);

            if (listener != null) {
                listener.onEvent(ad, source, eventId, args);
            }
        }

        @Override
        public final Object getListener() {
            return listener;
        }

        // Decodes an obfuscated string constant two characters at a time
        private static String decodeString(String s) {
            char[] c = s != null ? s.toCharArray() : null;
            char[] d = new char[c.length];
            char[] byteTable = new char[2];
            for (int i = 0; i < c.length; i += 2) {
                byteTable[0] = c[i];
                byteTable[1] = c[i + 1];
                Cipher2.decrypt(byteTable, firstKey, secondKey, thirdKey, fourthKey);
                d[i] = byteTable[0];
                d[i + 1] = byteTable[1];
            }
            return new String(d, 1, d[0]);
        }
    }

    class InterstitialAdapterBridge implements ListenerHolder, InterstitialAdAdapter.InterstitialAdAdapterListener {
        private static char[] encodedChars = {};
        private static long xorKey = -5032791729291521230L;
        private InterstitialAdAdapter.InterstitialAdAdapterListener listener;
        private EventDispatcher3 context;

        InterstitialAdapterBridge(InterstitialAdAdapter.InterstitialAdAdapterListener listener, EventDispatcher3 context) {
            this.listener = listener;
            this.context = context;
        }

        /**
         * This callback is invoked when the interstitial has an error
         *
         * @param errorInfo The error information.
         */
        @Override
        public void onError(ErrorInfo errorInfo) {
            invokeScript(this, context, decodeString('\ubb7a', 0, 37).intern(), errorInfo);

            if (listener != null) {
                listener.onError(errorInfo);
            }
        }

        /**
         * Sends notification that an ad has been shown.
         */
        @Override
        public void onShown() {
            invokeScript(this, context, decodeString('\0', 37, 37).intern());

            if (listener != null) {
                listener.onShown();
            }
        }

        /**
         * This callback is invoked when the interstitial is closed.
         */
        @Override
        public void onClosed() {
            invokeScript(this, context, decodeString('\uaf2f', 74, 38).intern());

            if (listener != null) {
                listener.onClosed();
            }
        }

        /**
         * Sends notification that an ad has been clicked
         */
        @Override
        public void onClicked() {
            invokeScript(this, context, decodeString('\u177c', 112, 39).intern());

            if (listener != null) {
                listener.onClicked();
            }
        }

        /**
         * Sends notification that an ad has resulted on the user leaving the application.
         */
        @Override
        public void onAdLeftApplication() {
            invokeScript(this, context, decodeString('\ud710', 151, 49).intern());

            if (listener != null) {
                listener.onAdLeftApplication();
            }
        }

        /**
         * This callback provides notification of events from the ad network.
         *
         * @param source     the source the event is from.
         * @param eventId    an event id.
         * @param args       a map of arguments.
         */
        @Override
        public void onEvent(String source,
                            String eventId,
                            Map<String, Object> args) {
            invokeScript(this, context, decodeString('\0', 200, 37).intern(), source, eventId, args);

            if (listener != null) {
                listener.onEvent(source, eventId, args);
            }
        }

        @Override
        public final Object getListener() {
            return listener;
        }

        // Decodes an obfuscated string constant from the encoded character table
        private static String decodeString(char mask, int offset, int length) {
            char[] chars = new char[length];
            for (int i = 0; i < length; i++) {
                chars[i] = (char) (encodedChars[offset + i] ^ i * xorKey ^ mask);
            }
            return new String(chars);
        }
    }

    class InlineAdapterBridge implements ListenerHolder, InlineAdAdapter.InlineAdAdapterListener {
        private static char[] encodedChars = {};
        private static long xorKey = 2191172807281689168L;
        private InlineAdAdapter.InlineAdAdapterListener listener;
        private EventDispatcher3 context;

        InlineAdapterBridge(InlineAdAdapter.InlineAdAdapterListener listener, EventDispatcher3 context) {
            this.listener = listener;
            this.context = context;
        }

        /**
         * Sends notification that an ad is collapsing back to the default size
         */
        @Override
        public void onCollapsed() {
            invokeScript(this, context, decodeString('\0', 0, 35).intern());

            if (listener != null) {
                listener.onCollapsed();
            }
        }

        /**
         * Sends notification that an ad is expanding to larger than the default size
         */
        @Override
        public void onExpanded() {
            invokeScript(this, context, decodeString('\ue520', 35, 34).intern());

            if (listener != null) {
                listener.onExpanded();
            }
        }

        /**
         * Sends notification that an ad is being resized.
         */
        @Override
        public void onResized() {
            invokeScript(this, context, decodeString('\u8b5b', 69, 33).intern());

            if (listener != null) {
                listener.onResized();
            }
        }

        /**
         * Sends notification that an ad has been clicked
         */
        @Override
        public void onClicked() {
            invokeScript(this, context, decodeString('\ued86', 102, 33).intern());

            if (listener != null) {
                listener.onClicked();
            }
        }

        /**
         * Sends notification that a click has resulted in a user leaving the application.
         */
        @Override
        public void onAdLeftApplication() {
            invokeScript(this, context, decodeString('\u2372', 135, 43).intern());

            if (listener != null) {
                listener.onAdLeftApplication();
            }
        }

        /**
         * Sends notification that an error has occurred
         *
         * @param errorInfo The error information.
         */
        @Override
        public void onError(ErrorInfo errorInfo) {
            invokeScript(this, context, decodeString('\u94e5', 178, 31).intern(), errorInfo);

            if (listener != null) {
                listener.onError(errorInfo);
            }
        }

        @Override
        public final Object getListener() {
            return listener;
        }

        // Decodes an obfuscated string constant from the encoded character table
        private static String decodeString(char mask, int offset, int length) {
            char[] chars = new char[length];
            for (int i = 0; i < length; i++) {
                chars[i] = (char) (encodedChars[offset + i] ^ i * xorKey ^ mask);
            }
            return new String(chars);
        }
    }

    class WebControllerBridge implements ListenerHolder, WebController.WebControllerListener {
        private static short[] shortTable;
        private static int lengthBias = 26;
        private static byte[] byteTable = {};
        private static int indexBias = -686007594;
        private static int charBias = -771926034;
        private WebController.WebControllerListener listener;
        private EventDispatcher3 context;

        WebControllerBridge(WebController.WebControllerListener listener, EventDispatcher3 context) {
            this.listener = listener;
            this.context = context;
        }

        /**
         * Notifies listener that the user has clicked on this ad.
         */
        @Override
        public void onClicked() {
            invokeScript(this, context, decodeString(686007594, 771926121, (byte) 0, -27, (short) 0).intern());

            if (listener != null) {
                listener.onClicked();
            }
        }

        /**
         * Notifies listener that this ad has resulted in the user leaving the application.
         */
        @Override
        public void onAdLeftApplication() {
            invokeScript(this, context, decodeString(686007625, 771926121, (byte) 0, -27, (short) 0).intern());

            if (listener != null) {
                listener.onAdLeftApplication();
            }
        }

        /**
         * Notify listener the controller has been closed.
         */
        @Override
        public void close() {
            invokeScript(this, context, decodeString(686007666, 771926121, (byte) 0, -27, (short) 0).intern());

            if (listener != null) {
                listener.close();
            }
        }

        /**
         * Notify listener an error has occurred.
         *
         * @param errorInfo the error
         */
        @Override
        public void onError(ErrorInfo errorInfo) {
            invokeScript(this, context, decodeString(686007693, 771926121, (byte) 0, -27, (short) 0).intern(), errorInfo);

            if (listener != null) {
                listener.onError(errorInfo);
            }
        }

        /**
         * Notify listener the controller expanded.
         */
        @Override
        public void expand() {
            invokeScript(this, context, decodeString(686007722, 771926121, (byte) 0, -27, (short) 0).intern());

            if (listener != null) {
                listener.expand();
            }
        }

        /**
         * Notify listener the controller is going to resize.
         */
        @Override
        public void resize() {
            invokeScript(this, context, decodeString(686007750, 771926121, (byte) 0, -27, (short) 0).intern());

            if (listener != null) {
                listener.resize();
            }
        }

        /**
         * Notify listener the controller has been unloaded.
         */
        @Override
        public void unload() {
            invokeScript(this, context, decodeString(686007778, 771926121, (byte) 0, -27, (short) 0).intern());

            if (listener != null) {
                listener.unload();
            }
        }

        @Override
        public final Object getListener() {
            return listener;
        }

        // Decodes an obfuscated string constant as a running sum over the byte or short table
        private static String decodeString(int index, int charBase, byte xorMask, int lengthOffset, short shift) {
            StringBuilder sb = new StringBuilder();
            int bias = lengthBias;
            int length = lengthOffset + bias;
            boolean fromTable = length == -1;
            if (fromTable) {
                byte[] bytes = byteTable;
                if (bytes != null) {
                    length = (byte) (bytes[indexBias + index] + bias);
                } else {
                    length = (short) (shortTable[indexBias + index] + bias);
                }
            }
            if (length > 0) {
                int arrIdx = index + length - 2 + indexBias + (fromTable ? 1 : 0);
                char c = (char) (charBase + charBias);
                sb.append(c);
                for (int len = 1; len < length; len++) {
                    byte[] bytes = byteTable;
                    int next;
                    if (bytes != null) {
                        next = c + ((byte) (bytes[arrIdx] + shift) ^ xorMask);
                    } else {
                        next = c + ((short) (shortTable[arrIdx] + shift) ^ xorMask);
                    }
                    arrIdx--;
                    c = (char) next;
                    sb.append(c);
                }
            }
            return sb.toString();
        }
    }

    class VastControllerBridge implements ListenerHolder, VASTController.VASTControllerListener {
        private static int offset = 89;
        private VASTController.VASTControllerListener listener;
        private EventDispatcher3 context;

        VastControllerBridge(VASTController.VASTControllerListener listener, EventDispatcher3 context) {
            this.listener = listener;
            this.context = context;
        }

        /**
         * Notifies listener the controller has been clicked
         */
        @Override
        public void onClicked() {
            invokeScript(this, context,
                    decodeString("",
                    false, 30, 188, 32).intern());

            if (listener != null) {
                listener.onClicked();
            }
        }

        /**
         * Notifies listener the controller has left the app
         */
        @Override
        public void onAdLeftApplication() {
            invokeScript(this, context,
                    decodeString("",
                    true, 26, 188, 42).intern());

            if (listener != null) {
                listener.onAdLeftApplication();
            }
        }

        /**
         * Notifies listener of playback's completion
         */
        @Override
        public void onVideoComplete() {
            invokeScript(this, context,
                    decodeString("",
                    true, 15, 189, 38).intern());

            if (listener != null) {
                listener.onVideoComplete();
            }
        }

        /**
         * Notifies listener the controller has been closed
         */
        @Override
        public void close() {
            invokeScript(this, context,
                    decodeString("",
                    true, 18, 188, 28).intern());

            if (listener != null) {
                listener.close();
            }
        }

        @Override
        public final Object getListener() {
            return listener;
        }

        // Decodes an obfuscated string constant: shifts each character, rotates and optionally reverses
        private static String decodeString(String s, boolean reverse, int rotation, int delta, int length) {
            char[] strChars = s != null ? s.toCharArray() : null;
            char[] intArr = new char[length];
            for (int i = 0; i < length; i++) {
                intArr[i] = (char) (strChars[i] + delta);
                intArr[i] -= offset;
            }
            if (rotation > 0) {
                char[] intArr2 = new char[length];
                System.arraycopy(intArr, 0, intArr2, 0, length);
                int n3 = length - rotation;
                System.arraycopy(intArr2, 0, intArr, n3, rotation);
                System.arraycopy(intArr2, rotation, intArr, 0, n3);
            }
            if (reverse) {
                char[] intArr3 = new char[length];
                for (int i = 0; i < length; i++) {
                    intArr3[i] = intArr[length - i - 1];
                }
                intArr = intArr3;
            }
            return new String(intArr);
        }
    }

    public VerizonAdsAgent(String agentName, IAgent agent) {
        super(agentName, agent);
    }

    @Override
    public final String getKind() {
        try {
            return getAgent().getFirstString(BuildConfig.class, decode('\0', 0, 12).intern());
        } catch (Throwable th) {
            return null;
        }
    }

    @Override
    final Class loadType(String str) {
        int index = -1;
        switch (str.hashCode()) {
            case -1985702360:
                if (str.equals(decode('\0', 58, 15).intern())) {
                    index = 2;
                }
                break;
            case -1886126167:
                if (str.equals(decode('\0', 269, 44).intern())) {
                    index = 9;
                }
                break;
            case -1770293112:
                if (str.equals(decode('\u6230', 500, 6).intern())) {
                    index = 18;
                }
                break;
            case -1695562663:
                if (str.equals(decode('\ud4be', 632, 17).intern())) {
                    index = 27;
                }
                break;
            case -1577933199:
                if (str.equals(decode('\ub4b4', 373, 13).intern())) {
                    index = 12;
                }
                break;
            case -1528173622:
                if (str.equals(decode('\u36a6', 811, 24).intern())) {
                    index = 37;
                }
                break;
            case -1444943874:
                if (str.equals(decode('\u7b7f', 835, 18).intern())) {
                    index = 38;
                }
                break;
            case -1282232751:
                if (str.equals(decode('\ue3e1', 756, 24).intern())) {
                    index = 35;
                }
                break;
            case -1275452944:
                if (str.equals(decode('\u68f0', 685, 13).intern())) {
                    index = 30;
                }
                break;
            case -1247968508:
                if (str.equals(decode('\0', 212, 45).intern())) {
                    index = 7;
                }
                break;
            case -1093658057:
                if (str.equals(decode('\u0601', 12, 11).intern())) {
                    index = 0;
                }
                break;
            case -1041559633:
                if (str.equals(decode('\u9923', 728, 15).intern())) {
                    index = 33;
                }
                break;
            case -934975289:
                if (str.equals(decode('\u1b1b', 522, 23).intern())) {
                    index = 20;
                }
                break;
            case -832601017:
                if (str.equals(decode('\0', 73, 54).intern())) {
                    index = 3;
                }
                break;
            case -744650788:
                if (str.equals(decode('\uee9a', 663, 22).intern())) {
                    index = 29;
                }
                break;
            case -716864842:
                if (str.equals(decode('\0', 560, 9).intern())) {
                    index = 22;
                }
                break;
            case -679258090:
                if (str.equals(decode('\u5009', 386, 37).intern())) {
                    index = 13;
                }
                break;
            case -550936197:
                if (str.equals(decode('\0', 127, 12).intern())) {
                    index = 4;
                }
                break;
            case -498709917:
                if (str.equals(decode('\0', 449, 22).intern())) {
                    index = 16;
                }
                break;
            case -127691628:
                if (str.equals(decode('\uc7ca', 471, 29).intern())) {
                    index = 17;
                }
                break;
            case 19250561:
                if (str.equals(decode('\uf76d', 257, 12).intern())) {
                    index = 8;
                }
                break;
            case 21596390:
                if (str.equals(decode('\u3a8d', 780, 31).intern())) {
                    index = 36;
                }
                break;
            case 60535239:
                if (str.equals(decode('\0', 587, 22).intern())) {
                    index = 25;
                }
                break;
            case 316592339:
                if (str.equals(decode('\0', 569, 9).intern())) {
                    index = 23;
                }
                break;
            case 320151695:
                if (str.equals(decode('\u37d0', 435, 14).intern())) {
                    index = 15;
                }
                break;
            case 545620633:
                if (str.equals(decode('\0', 853, 25).intern())) {
                    index = 39;
                }
                break;
            case 658170611:
                if (str.equals(decode('\u61fd', 545, 15).intern())) {
                    index = 21;
                }
                break;
            case 791823967:
                if (str.equals(decode('\0', 191, 21).intern())) {
                    index = 6;
                }
                break;
            case 904737560:
                if (str.equals(decode('\0', 139, 52).intern())) {
                    index = 5;
                }
                break;
            case 1082677956:
                if (str.equals(decode('\0', 698, 21).intern())) {
                    index = 31;
                }
                break;
            case 1195950358:
                if (str.equals(decode('\ue92b', 878, 23).intern())) {
                    index = 40;
                }
                break;
            case 1229221076:
                if (str.equals(decode('\ue990', 743, 13).intern())) {
                    index = 34;
                }
                break;
            case 1327838359:
                if (str.equals(decode('\u44f2', 609, 23).intern())) {
                    index = 26;
                }
                break;
            case 1379339461:
                if (str.equals(decode('\u63eb', 331, 42).intern())) {
                    index = 11;
                }
                break;
            case 1580628368:
                if (str.equals(decode('\uaab3', 506, 16).intern())) {
                    index = 19;
                }
                break;
            case 1629516599:
                if (str.equals(decode('\0', 578, 9).intern())) {
                    index = 24;
                }
                break;
            case 1715070728:
                if (str.equals(decode('\0', 649, 14).intern())) {
                    index = 28;
                }
                break;
            case 1785823050:
                if (str.equals(decode('\0', 313, 18).intern())) {
                    index = 10;
                }
                break;
            case 1790335218:
                if (str.equals(decode('\uc0c5', 719, 9).intern())) {
                    index = 32;
                }
                break;
            case 1942105373:
                if (str.equals(decode('\0', 423, 12).intern())) {
                    index = 14;
                }
                break;
            case 2112693234:
                if (str.equals(decode('\0', 23, 35).intern())) {
                    index = 1;
                }
                break;
        }
        switch (index) {
            case 0: case 1: return VASActivity.class;
            case 2: case 3: return WebViewActivity.class;
            case 4: case 5: return VASTActivity.class;
            case 6: case 7: return MRAIDExpandedActivity.class;
            case 8: case 9: return InlineAdView.class;
            case 10: case 11: return VASAdsMRAIDWebView.class;
            case 12: case 13: return VASAdsWebView.class;
            case 14: return CreativeInfo.class;
            case 15: return InterstitialAd.class;
            case 16: return InterstitialAd.InterstitialAdListener.class;
            case 17: return InterstitialAdAdapter.InterstitialAdAdapterListener.class;
            case 18: return VASAds.class;
            case 19: return InlineAdView.InlineAdListener.class;
            case 20: return InlineAdAdapter.InlineAdAdapterListener.class;
            case 21: return InlineAdAdapter.class;
            case 22: return AdContent.class;
            case 23: return AdSession.class;
            case 24: return DataStore.class;
            case 25: return InterstitialWebAdapter.class;
            case 26: return InterstitialVASTAdapter.class;
            case 27: return VASActivity.VASActivityConfig.class;
            case 28: return VASTController.class;
            case 29: return VASTController.VASTControllerListener.class;
            case 30: return WebController.class;
            case 31: return WebController.WebControllerListener.class;
            case 32: return Waterfall.class;
            case 33: return WaterfallResult.class;
            case 34: return VASTVideoView.class;
            case 35: return InterstitialAdBridge.class;
            case 36: return InterstitialAdapterBridge.class;
            case 37: return VastControllerBridge.class;
            case 38: return InlineAdViewBridge.class;
            case 39: return InlineAdapterBridge.class;
            case 40: return WebControllerBridge.class;
        }
        return null;
    }

    @Override
    final Map<String, Handler2> createHandlers() {
        Map<String, Handler2> map = new HashMap<String, Handler2>();
        map.put(decode('\u4b05', 901, 9).intern(),
                new Handler2() {
                    @Override
                    public final Object handle(List<Object> list, EventDispatcher3 context) {
                        return VASAds.getSiteId();
                    }
                });
        map.put(decode('\u8292', 910, 26).intern(),
                new Handler2() {
                    @Override
                    public final Object handle(List<Object> list, EventDispatcher3 context) {
                        return ((InterstitialAd) list.get(0)).getPlacementId();
                    }
                });
        map.put(decode('\u4ee4', 936, 24).intern(),
                new Handler2() {
                    @Override
                    public final Object handle(List<Object> list, EventDispatcher3 context) {
                        return ((InterstitialAd) list.get(0)).getAdSession();
                    }
                });
        map.put(decode('\0', 960, 20).intern(),
                new Handler2() {
                    @Override
                    public final Object handle(List<Object> list, EventDispatcher3 context) {
                        return ((InlineAdView) list.get(0)).getPlacementId();
                    }
                });
        map.put(decode('\ub720', 980, 18).intern(),
                new Handler2() {
                    @Override
                    public final Object handle(List<Object> list, EventDispatcher3 context) {
                        return ((InlineAdView) list.get(0)).getAdSession();
                    }
                });
        map.put(decode('\ue73c', 998, 15).intern(),
                new Handler2() {
                    @Override
                    public final Object handle(List<Object> list, EventDispatcher3 context) {
                        return ((VASPlacement) list.get(0)).getCreativeInfo();
                    }
                });
        map.put(decode('\u8a35', 1013, 13).intern(),
                new Handler2() {
                    @Override
                    public final Object handle(List<Object> list, EventDispatcher3 context) {
                        return ((CreativeInfo) list.get(0)).getCreativeId();
                    }
                });
        map.put(decode('\ufde7', 1026, 15).intern(),
                new Handler2() {
                    @Override
                    public final Object handle(List<Object> list, EventDispatcher3 context) {
                        return ((CreativeInfo) list.get(0)).getDemandSource();
                    }
                });
        map.put(decode('\u4e36', 1041, 31).intern(),
                new Handler2() {
                    @Override
                    public final Object handle(List<Object> list, EventDispatcher3 context) {
                        return ((InterstitialWebAdapter) list.get(0)).getAdContent();
                    }
                });
        map.put(decode('\0', 1072, 28).intern(),
                new Handler2() {
                    @Override
                    public final Object handle(List<Object> list, EventDispatcher3 context) {
                        return ((InterstitialVASTAdapter) list.get(0)).getAdContent();
                    }
                });
        map.put(decode('\ub2a9', 1100, 10).intern(),
                new Handler2() {
                    @Override
                    public final Object handle(List<Object> list, EventDispatcher3 context) {
                        return ((AdContent) list.get(0)).getContent();
                    }
                });
        map.put(decode('\0', 1110, 11).intern(),
                new Handler2() {
                    @Override
                    public final Object handle(List<Object> list, EventDispatcher3 context) {
                        return ((AdContent) list.get(0)).getMetadata();
                    }
                });
        map.put(decode('\0', 1121, 25).intern(),
                new Handler2() {
                    @Override
                    public final Object handle(List<Object> list, EventDispatcher3 context) {
                        ((VASTController) list.get(0)).setListener(
                                (VASTController.VASTControllerListener) list.get(1));
                        return null;
                    }
                });
        map.put(decode('\0', 1146, 30).intern(),
                new Handler2() {
                    @Override
                    public final Object handle(List<Object> list, EventDispatcher3 context) {
                        return new InterstitialAdBridge(
                                (InterstitialAd.InterstitialAdListener) list.get(0),
                                context);
                    }
                });
        map.put(decode('\0', 1176, 37).intern(),
                new Handler2() {
                    @Override
                    public final Object handle(List<Object> list, EventDispatcher3 context) {
                        return new InterstitialAdapterBridge(
                                (InterstitialAdAdapter.InterstitialAdAdapterListener) list.get(0),
                                context);
                    }
                });
        map.put(decode('\0', 1213, 31).intern(),
                new Handler2() {
                    @Override
                    public final Object handle(List<Object> list, EventDispatcher3 context) {
                        return new InlineAdapterBridge(
                                (InlineAdAdapter.InlineAdAdapterListener) list.get(0),
                                context);
                    }
                });
        map.put(decode('\0', 1244, 29).intern(),
                new Handler2() {
                    @Override
                    public final Object handle(List<Object> list, EventDispatcher3 context) {
                        return new WebControllerBridge(
                                (WebController.WebControllerListener) list.get(0),
                                context);
                    }
                });
        map.put(decode('\ua39b', 1273, 30).intern(),
                new Handler2() {
                    @Override
                    public final Object handle(List<Object> list, EventDispatcher3 context) {
                        return new VastControllerBridge(
                                (VASTController.VASTControllerListener) list.get(0),
                                context);
                    }
                });
        map.put(decode('\0', 1303, 24).intern(),
                new Handler2() {
                    @Override
                    public final Object handle(List<Object> list, EventDispatcher3 context) {
                        return new InlineAdViewBridge(
                                (InlineAdView.InlineAdListener) list.get(0),
                                context);
                    }
                });
        return map;
    }

    // Decodes an obfuscated string constant from the static character table
    private static String decode(char mask, int offset, int length) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (table[offset + i] ^ i * key ^ mask);
        }
        return new String(chars);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

// -------------------------- INNER CLASSES --------------------------

    class InlineAdViewBridge implements ListenerHolder, InlineAdView.InlineAdListener
    {
        private static char gridKey = '\u0005';
        private static char[] grid = {};
        private InlineAdView.InlineAdListener listener;
        private EventDispatcher3 context;

        InlineAdViewBridge(InlineAdView.InlineAdListener listener, EventDispatcher3 context) {
            this.listener = listener;
            this.context = context;
        }

        @Override
        public void onError(InlineAdView inlineAdView, ErrorInfo errorInfo) {
            invokeScript(this, context,
                    decodeString(24,
                    "",
                    (byte) 94).intern(), inlineAdView, errorInfo);
            if (listener != null) listener.onError(inlineAdView, errorInfo);
        }
        @Override
        public void onResized(InlineAdView inlineAdView) {
            invokeScript(this, context,
                    decodeString(26,
                    "",
                    (byte) 31).intern(), inlineAdView);
            if (listener != null) listener.onResized(inlineAdView);
        }
        @Override
        public void onExpanded(InlineAdView inlineAdView) {
            invokeScript(this, context,
                    decodeString(27,
                    "",
                    (byte) 27).intern(), inlineAdView);
            if (listener != null) listener.onExpanded(inlineAdView);
        }
        @Override
        public void onCollapsed(InlineAdView inlineAdView) {
            invokeScript(this, context,
                    decodeString(28,
                    "",
                    (byte) 25).intern(), inlineAdView);
            if (listener != null) listener.onCollapsed(inlineAdView);
        }
        @Override
        public void onClicked(InlineAdView inlineAdView) {
            invokeScript(this, context,
                    decodeString(26,
                    "",
                    (byte) 76).intern(), inlineAdView);
            if (listener != null) listener.onClicked(inlineAdView);
        }
        @Override
        public void onAdLeftApplication(InlineAdView inlineAdView) {
            invokeScript(this, context,
                    decodeString(36,
                    "",
                    (byte) 96).intern(), inlineAdView);
            if (listener != null) listener.onAdLeftApplication(inlineAdView);
        }
        @Override
        public void onAdRefreshed(InlineAdView inlineAdView) {
            invokeScript(this, context,
                    decodeString(30,
                    "",
                    (byte) 101).intern(), inlineAdView);
            if (listener != null) listener.onAdRefreshed(inlineAdView);
        }
        @Override
        public void onEvent(InlineAdView ad, String source, String eventId, Map<String, Object> args) {
            invokeScript(this, context,
                    decodeString(24,
                    "",
                    (byte) 38).intern(), ad, source, eventId, args);
            if (listener != null) listener.onEvent(ad, source, eventId, args);
        }

        @Override
        public final Object getListener() {
            return listener;
        }

        // Decodes an obfuscated string constant pairwise through a character grid
        private static String decodeString(int length, String s, byte shift)
        {
            char[] intArr = s != null ? s.toCharArray() : null;
            char[] alphabet = grid;
            char size = gridKey;
            char[] intArr2 = new char[length];
            if (length % 2 != 0) {
                length--;
                intArr2[length] = (char) (intArr[length] - shift);
            }
            if (length > 1) {
                for (int i = 0; i < length; i += 2) {
                    char c = intArr[i];
                    int next = i + 1;
                    char c10 = intArr[next];
                    if (c == c10) {
                        intArr2[i] = (char) (c - shift);
                        intArr2[next] = (char) (c10 - shift);
                    } else {
                        int firstRow = GridCipher.rowOf(c, size);
                        int firstColumn = GridCipher.columnOf(c, size);
                        int secondRow = GridCipher.rowOf(c10, size);
                        int secondColumn = GridCipher.columnOf(c10, size);
                        if (firstColumn == secondColumn) {
                            int shiftedFirstRow = GridCipher.shift(firstRow, size);
                            int shiftedSecondRow = GridCipher.shift(secondRow, size);
                            int firstCell = GridCipher.cellIndex(shiftedFirstRow, firstColumn, size);
                            int secondCell = GridCipher.cellIndex(shiftedSecondRow, secondColumn, size);
                            intArr2[i] = alphabet[firstCell];
                            intArr2[next] = alphabet[secondCell];
                        } else if (firstRow == secondRow) {
                            int shiftedFirstColumn = GridCipher.shift(firstColumn, size);
                            int shiftedSecondColumn = GridCipher.shift(secondColumn, size);
                            int firstCell = GridCipher.cellIndex(firstRow, shiftedFirstColumn, size);
                            int secondCell = GridCipher.cellIndex(secondRow, shiftedSecondColumn, size);
                            intArr2[i] = alphabet[firstCell];
                            intArr2[next] = alphabet[secondCell];
                        } else {
                            int firstCell = GridCipher.cellIndex(firstRow, secondColumn, size);
                            int secondCell = GridCipher.cellIndex(secondRow, firstColumn, size);
                            intArr2[i] = alphabet[firstCell];
                            intArr2[next] = alphabet[secondCell];
                        }
                    }
                }
            }
            return new String(intArr2);
        }
    }

}
