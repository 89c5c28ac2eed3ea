package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.maio.sdk.android.AdFullscreenActivity;
import jp.maio.sdk.android.FailNotificationReason;
import jp.maio.sdk.android.HtmlBasedAdActivity;
import jp.maio.sdk.android.MaioAds;
import jp.maio.sdk.android.MaioAdsInstance;
import jp.maio.sdk.android.MaioAdsListener;
import jp.maio.sdk.android.MaioAdsListenerInterface;

final public class MaioBridge extends JsBridge {public MaioBridge(String log, IAgent callback) {
super(log, callback);
}@Override
public final String getDefaultName() {
        return MaioAds.getSdkVersion();
    }@Override
final Class findClassInternal(String className) {
    int index = -1;
    switch (className.hashCode()) {
        case -1799290762:
            if (className.equals(decodeString16(0, '\u4304', 7).intern())) {
                index = 0;
            }
            break;
        case -1455130644:
            if (className.equals(decodeString16(27, '\0', 40).intern())) {
                index = 2;
            }
            break;
        case -1303622385:
            if (className.equals(decodeString16(155, '\0', 24).intern())) {
                index = 7;
            }
            break;
        case -1069735125:
            if (className.equals(decodeString16(125, '\0', 15).intern())) {
                index = 5;
            }
            break;
        case -278703286:
            if (className.equals(decodeString16(140, '\0', 15).intern())) {
                index = 6;
            }
            break;
        case 357386522:
            if (className.equals(decodeString16(67, '\u65d1', 19).intern())) {
                index = 3;
            }
            break;
        case 1645178237:
            if (className.equals(decodeString16(179, '\u96e9', 26).intern())) {
                index = 8;
            }
            break;
        case 1819361677:
            if (className.equals(decodeString16(7, '\ub71c', 20).intern())) {
                index = 1;
            }
            break;
        case 1914325723:
            if (className.equals(decodeString16(86, '\0', 39).intern())) {
                index = 4;
            }
            break;
        default:
            break;
    }
    switch (index) {
        case 0:
            return MaioAds.class;
        case 1:
        case 2:
            return AdFullscreenActivity.class;
        case 3:
        case 4:
            return HtmlBasedAdActivity.class;
        case 5:
            return MaioAdsInstance.class;
        case 6:
            return MaioAdsListener.class;
        case 7:
            return MaioAdsListenerInterface.class;
        case 8:
            return ListenerProxy.class;
        default:
            return null;
    }
}@Override
final  Map<String, Function> createHandlers() {
    Map<String, Function> map = new HashMap<>();
    map.put(decodeString16(205, '\0', 18).intern(), new Function(){@Override
public final Object apply(List<Object> list, CallContext CallContext) {
    MaioAds.setMaioAdsListener((MaioAdsListenerInterface) list.get(0));
    return null;
}
});
    map.put(decodeString16(223, '\u44e1', 32).intern(), new Function(){@Override
public final Object apply(List<Object> list, CallContext CallContext) {
    return new ListenerProxy((MaioAdsListenerInterface) list.get(0), CallContext);
}
});
    return map;
}

    /**
     * Reports every maio listener event to the agent, then forwards it to the wrapped listener.
     */
    class ListenerProxy implements AdEventSink, MaioAdsListenerInterface {
        private static long xorLong;

        private static int xorInt;

        private static char xorChar = '\u78d9';

        private MaioAdsListenerInterface listener;
        private CallContext sink;

        ListenerProxy(MaioAdsListenerInterface MaioAdsListenerInterface, CallContext CallContext) {
            this.listener = MaioAdsListenerInterface;
            this.sink = CallContext;
        }

        @Override
        public void onInitialized() {
            MaioBridge.this.invokeCallback(this, this.sink, decryptString(
                    (char) 0,
                    "",
                    0,
                    "\u0000\u0000\u0000\u0000",
                    "").intern());
            MaioAdsListenerInterface target = this.listener;
            if (target != null) {
                target.onInitialized();
            }
        }

        @Override
        public void onChangedCanShow(String zoneId, boolean canShow) {
            MaioBridge.this.invokeCallback(this, this.sink, decryptString(
                    '\u642e',
                    "",
                    -932814749,
                    "\u0000\u0000\u0000\u0000",
                    "").intern(), zoneId, Boolean.valueOf(canShow));
            if (this.listener != null) {
                this.listener.onChangedCanShow(zoneId, canShow);
            }
        }

        @Override
        public void onOpenAd(String zoneId) {
            MaioBridge.this.invokeCallback(this, this.sink, decryptString(
                    (char) 0,
                    "",
                    1177187005,
                    "\u0000\u0000\u0000\u0000",
                    "").intern(), zoneId);
            if (this.listener != null) {
                this.listener.onOpenAd(zoneId);
            }
        }

        @Override
        public void onClosedAd(String zoneId) {
            MaioBridge.this.invokeCallback(this, this.sink, decryptString(
                    (char) 0,
                    "",
                    -1776048208,
                    "\u0000\u0000\u0000\u0000",
                    "").intern(), zoneId);
            MaioAdsListenerInterface target = this.listener;
            if (target != null) {
                target.onClosedAd(zoneId);
            }
        }

        @Override
        public void onStartedAd(String zoneId) {
            MaioBridge.this.invokeCallback(this, this.sink, decryptString(
                    (char) 0,
                    "",
                    0,
                    "\u0000\u0000\u0000\u0000",
                    "").intern(), zoneId);
            MaioAdsListenerInterface target = this.listener;
            if (target != null) {
                target.onStartedAd(zoneId);
            }
        }

        @Override
        public void onFinishedAd(int playtime, boolean skipped, int duration, String zoneId) {
            Object[] args = new Object[4];
            args[0] = Integer.valueOf(playtime);
            args[1] = Boolean.valueOf(skipped);
            args[2] = Integer.valueOf(duration);
            args[3] = zoneId;
            MaioBridge.this.invokeCallback(this, this.sink, decryptString(
                    (char) 0,
                    "",
                    74818833,
                    "\u0000\u0000\u0000\u0000",
                    "").intern(), args);
            MaioAdsListenerInterface target = this.listener;
            if (target != null) {
                target.onFinishedAd(playtime, skipped, duration, zoneId);
            }
        }

        @Override
        public void onClickedAd(String zoneId) {
            MaioBridge.this.invokeCallback(this, this.sink, decryptString(
                    (char) 0,
                    "",
                    0,
                    "\u0000\u0000\u0000\u0000",
                    "").intern(), zoneId);
            MaioAdsListenerInterface target = this.listener;
            if (target != null) {
                target.onClickedAd(zoneId);
            }
        }

        @Override
        public void onFailed(FailNotificationReason failNotificationReason, String zoneId) {
            MaioBridge.this.invokeCallback(this, this.sink, decryptString(
                    (char) 0,
                    "",
                    504872378,
                    "\u0000\u0000\u0000\u0000",
                    "").intern(), failNotificationReason, zoneId);
            MaioAdsListenerInterface target = this.listener;
            if (target != null) {
                target.onFailed(failNotificationReason, zoneId);
            }
        }

        @Override
        public final Object getListener() {
            return this.listener;
        }

        // Decodes an obfuscated event name from the given seed, state, shift and key.
        private static String decryptString(char seed, String state, int shift, String key, String data) {
            char[] input = data != null ? data.toCharArray() : null;
            char[] keyArray = key != null ? key.toCharArray() : null;
            char[] stateChars = (state != null ? state.toCharArray() : null).clone();
            char[] mixedKey = keyArray.clone();
            stateChars[0] = (char) (seed ^ stateChars[0]);
            mixedKey[2] = (char) (mixedKey[2] + shift);
            char[] result = new char[input.length];
            for (int index = 0; index < input.length; index++) {
                CharArrayMixer.mix(stateChars, mixedKey, index);
                result[index] = (char) (input[index] ^ stateChars[(index + 3) % 4] ^ xorLong ^ xorInt ^ xorChar);
            }
            return new String(result);
        }
    }

    private static long keyMask;

    private static char[] keyChars;

    // Decodes an obfuscated string from keyChars, starting at offset.
    private static String decodeString16(int offset, char key, int length) {
        char[] chars = new char[length];
        int index = 0;
        while (index < length) {
            chars[index] = (char) (key ^ (keyChars[index + offset] ^ (((long) index) * keyMask)));
            index++;
        }
        return new String(chars);
    }

    static {
        keyMask = 4928323231798892861L;
        keyChars = new char[0];

    }
}
