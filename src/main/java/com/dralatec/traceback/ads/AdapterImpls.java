package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.activity.DomainMBCommonActivity;
import com.mbridge.msdk.activity.MBBaseActivity;
import com.mbridge.msdk.activity.MBCommonActivity;
import com.mbridge.msdk.click.CommonJumpLoader;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.entity.CampaignUnit;
import com.mbridge.msdk.foundation.entity.InteractiveAdsCamPaignTag;
import com.mbridge.msdk.foundation.fragment.BaseFragment;
import com.mbridge.msdk.foundation.webview.BrowserView;
import com.mbridge.msdk.foundation.webview.WebViewFragment;
import com.mbridge.msdk.interactiveads.activity.InteractiveShowActivity;
import com.mbridge.msdk.interactiveads.activity.InteractiveWebView;
import com.mbridge.msdk.interactiveads.out.MBInteractiveHandler;
import com.mbridge.msdk.interactiveads.signalcommon.Interactive;
import com.mbridge.msdk.interstitial.signalcommon.interstitial;
import com.mbridge.msdk.interstitial.view.MBInterstitialActivity;
import com.mbridge.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mbridge.msdk.interstitialvideo.out.MBInterstitialVideoHandler;
import com.mbridge.msdk.mbbanner.view.MBBannerWebView;
import com.mbridge.msdk.mbsignalcommon.base.BaseWebView;
import com.mbridge.msdk.mbsignalcommon.windvane.WindVaneWebView;
import com.mbridge.msdk.out.BannerAdListener;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.Frame;
import com.mbridge.msdk.out.IDownloadListener;
import com.mbridge.msdk.out.InterstitialListener;
import com.mbridge.msdk.out.LoadingActivity;
import com.mbridge.msdk.out.MBBannerView;
import com.mbridge.msdk.out.MBConfiguration;
import com.mbridge.msdk.out.MBInterstitialHandler;
import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mbridge.msdk.out.NativeListener;
import com.mbridge.msdk.out.OnMBMediaViewListener;
import com.mbridge.msdk.out.RewardVideoListener;
import com.mbridge.msdk.reward.player.MBRewardVideoActivity;
import com.mbridge.msdk.video.module.MBridgeBaseView;
import com.mbridge.msdk.video.module.MBridgeClickCTAView;
import com.mbridge.msdk.video.module.MBridgeClickMiniCardView;
import com.mbridge.msdk.video.module.MBridgeContainerView;
import com.mbridge.msdk.video.module.MBridgeH5EndCardView;
import com.mbridge.msdk.video.module.MBridgeLandingPageView;
import com.mbridge.msdk.video.module.MBridgeNativeEndCardView;
import com.mbridge.msdk.video.module.MBridgePlayableView;
import com.mbridge.msdk.video.module.MBridgeVastEndCardView;
import com.mbridge.msdk.video.module.MBridgeVideoView;
import com.mbridge.msdk.video.signal.activity.AbstractJSActivity;
import com.mbridge.msdk.videocommon.listener.InterVideoOutListener;
import com.mbridge.msdk.widget.MBImageView;
import com.mintegral.msdk.MIntegralConstans;
import com.mintegral.msdk.MIntegralSDK;
import com.mintegral.msdk.activity.DomainMTGCommonActivity;
import com.mintegral.msdk.activity.MTGCommonActivity;
import com.mintegral.msdk.appwall.BottomRefreshListView;
import com.mintegral.msdk.appwall.MintegralAdActivity;
import com.mintegral.msdk.appwall.ShuffleFragment;
import com.mintegral.msdk.appwall.TabListFragment;
import com.mintegral.msdk.appwall.WallFragment;
import com.mintegral.msdk.appwall.report.eventcache.ImpressionCampaignExModel;
import com.mintegral.msdk.appwall.service.WallService;
import com.mintegral.msdk.appwall.view.WallViewPager;
import com.mintegral.msdk.appwall.viewpager.indicater.TabPageIndicator;
import com.mintegral.msdk.appwallex.TabListView;
import com.mintegral.msdk.appwallex.WallView;
import com.mintegral.msdk.click.AppReceiver;
import com.mintegral.msdk.interactiveads.out.MTGInteractiveHandler;
import com.mintegral.msdk.interstitial.view.MTGInterstitialActivity;
import com.mintegral.msdk.interstitialvideo.out.MTGBidInterstitialVideoHandler;
import com.mintegral.msdk.interstitialvideo.out.MTGInterstitialVideoHandler;
import com.mintegral.msdk.mtgbanner.view.MTGBannerWebView;
import com.mintegral.msdk.mtgbid.out.BidManager;
import com.mintegral.msdk.mtgbid.out.BidResponsed;
import com.mintegral.msdk.mtgjscommon.authority.activity.MTGAuthorityActivity;
import com.mintegral.msdk.out.AppWallTrackingListener;
import com.mintegral.msdk.out.MIntegralSDKFactory;
import com.mintegral.msdk.out.MTGBannerView;
import com.mintegral.msdk.out.MTGBidRewardVideoHandler;
import com.mintegral.msdk.out.MTGConfiguration;
import com.mintegral.msdk.out.MTGInterstitialHandler;
import com.mintegral.msdk.out.MTGOfferWallHandler;
import com.mintegral.msdk.out.MTGRewardVideoHandler;
import com.mintegral.msdk.out.MtgBidCommonHandler;
import com.mintegral.msdk.out.MtgWallHandler;
import com.mintegral.msdk.out.OnMTGMediaViewListener;
import com.mintegral.msdk.reward.player.MTGRewardVideoActivity;
import com.mintegral.msdk.rover.RoverCampaignUnit;
import com.mintegral.msdk.shell.MTGActivity;
import com.mintegral.msdk.video.js.activity.AbstractActivity;
import com.mintegral.msdk.video.js.activity.VideoWebViewActivity;
import com.mintegral.msdk.video.module.MintegralBaseView;
import com.mintegral.msdk.video.module.MintegralClickCTAView;
import com.mintegral.msdk.video.module.MintegralClickMiniCardView;
import com.mintegral.msdk.video.module.MintegralContainerView;
import com.mintegral.msdk.video.module.MintegralH5EndCardView;
import com.mintegral.msdk.video.module.MintegralLandingPageView;
import com.mintegral.msdk.video.module.MintegralNativeEndCardView;
import com.mintegral.msdk.video.module.MintegralPlayableView;
import com.mintegral.msdk.video.module.MintegralVastEndCardView;
import com.mintegral.msdk.video.module.MintegralVideoView;
import com.mintegral.msdk.videocommon.dialog.MTGAlertDialog;
import com.mintegral.msdk.widget.MTGImageView;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AdapterImpls extends AgentBridge {
    // Control-flow counters; they only steer which equivalent branch runs.
    private static int counter;
    private static int counter2 = 1;
    private static int[] keyTable = {};

    AdapterImpls(String str, IAgent iAgent) {
        super(str, iAgent);
    }

    @Override
    public final String getKind() {
        String name2 = getName2();
        int flag = 1;
        if (name2 != null) {
            int i = counter2 + 93;
            counter = i % 128;
            if ((i % 2 != 0 ? 71 : 35) != 35) {
                return name2.split(decodeChars(new int[]{}, 0).intern())[1];
            }
            return name2.split(decodeChars(new int[]{}, 1).intern())[1];
        }
        int i = counter + 95;
        counter2 = i % 128;
        if ((i % 2 == 0 ? 0 : flag) != 0) {
            return null;
        }
        try {
            int junk = 61 / 0;
            return null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Deciphers the packed int pairs block by block and keeps the first 'key' chars.
    private static String decodeChars(int[] iArr, int key) {
        int next = counter + 47;
        counter2 = next % 128;
        char[] rawCharArray;
        char[] toBlowfishKey;
        int[] keys;
        int k;
        if ((next % 2 == 0 ? 19 : 82) != 19) {
            rawCharArray = new char[4];
            toBlowfishKey = new char[iArr.length << 1];
            keys = keyTable.clone();
            k = 0;
        } else {
            rawCharArray = new char[4];
            toBlowfishKey = new char[iArr.length * 1];
            keys = keyTable.clone();
            k = 1;
        }
        for (; (k < iArr.length ? 0 : 1) == 0; k += 2) {
            rawCharArray[0] = (char) (iArr[k] >> 16);
            rawCharArray[1] = (char) iArr[k];
            int nextIndex = k + 1;
            rawCharArray[2] = (char) (iArr[nextIndex] >> 16);
            rawCharArray[3] = (char) iArr[nextIndex];
            BlockCipher2.cipherBlock(rawCharArray, keys, false);
            int offset = k << 1;
            toBlowfishKey[offset] = rawCharArray[0];
            toBlowfishKey[offset + 1] = rawCharArray[1];
            toBlowfishKey[offset + 2] = rawCharArray[2];
            toBlowfishKey[offset + 3] = rawCharArray[3];
        }
        String trimBlowfish = new String(toBlowfishKey, 0, key);
        int after = counter2 + 21;
        counter = after % 128;
        int parity = after % 2;
        return trimBlowfish;
    }

    public static final class InterstitialAdapter extends AdapterImpls.RewardedAdapter {
        private static int count;
        private static int ads = 1;
        private static char[] values = {};

        public InterstitialAdapter(String str, IAgent iAgent) {
            super(str, iAgent);
        }

        @Override
        final Class loadType(String str) {
            int sharedData = count + 11;
            ads = sharedData % 128;
            int parity = sharedData % 2;
            int match = -1;
            if (str.hashCode() == -2081941168
                    && (str.equals(decodeString("",
                    new int[]{}, true).intern()) ? 0 : 1) != 1) {
                int after = count + 11;
                ads = after % 128;
                int afterParity = after % 2;
                match = 0;
            }
            if (match != 0) {
                return super.loadType(str);
            }
            return ListenerForwarder.class;
        }

        @Override
        final Map<String, Handler2> createHandlers() {
            Map<String, Handler2> handlers = super.createHandlers();
            InterstitialAdapter adapter = this;
            handlers.put(decodeString("",
                    new int[]{}, true).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, EventDispatcher3 callObject) {
                    return InterstitialAdapter.createForwarder(adapter, (com.mbridge.msdk.interactiveads.out.InteractiveAdsListener) list.get(0), callObject);
                }
            });
            int position = count + 35;
            ads = position % 128;
            int parity = position % 2;
            return handlers;
        }

        static ListenerForwarder createForwarder(InterstitialAdapter adapter, com.mbridge.msdk.interactiveads.out.InteractiveAdsListener listener, EventDispatcher3 callObject) {
            ListenerForwarder forwarder = adapter.new ListenerForwarder(listener, callObject);
            int next = count + 9;
            ads = next % 128;
            if ((next % 2 == 0 ? 53 : 52) != 52) {
                try {
                    int junk = 40 / 0;
                    return forwarder;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return forwarder;
        }

        // Rebuilds a string from the char table: bit-driven shifting, rotation, optional reversal and offset.
        private static String decodeString(String string, int[] bounds, boolean initStuff) {
            try {
                Object source = string;
                int next = count + 123;
                ads = next % 128;
                int parity = next % 2;
                if (string != null) {
                    source = string.getBytes("");
                    int after = count + 63;
                    ads = after % 128;
                    int afterParity = after % 2;
                }
                byte[] data = (byte[]) source;
                int index = 0;
                int start = bounds[0];
                int length = bounds[1];
                int offset = bounds[2];
                int rotation = bounds[3];
                char[] temp = values;
                char[] resultChars = new char[length];
                System.arraycopy(temp, start, resultChars, 0, length);
                if (data != null) {
                    char[] shifted = new char[length];
                    char previous = '\0';
                    for (int i = 0; i < length; i++) {
                        int step = ads + 103;
                        int state = step % 128;
                        count = state;
                        if (step % 2 != 0 ? (data[i] == 0 ? 1 : 0) != 0 : data[i] == 1) {
                            shifted[i] = (char) ((resultChars[i] << 1) + 1 - previous);
                        } else {
                            shifted[i] = (char) ((resultChars[i] << 1) - previous);
                            state += 79;
                            ads = state % 128;
                            int stateParity = state % 2;
                        }
                        previous = shifted[i];
                    }
                    resultChars = shifted;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(resultChars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, resultChars, split, rotation);
                    System.arraycopy(copy, rotation, resultChars, 0, split);
                }
                if ((initStuff ? 0 : 1) == 0) {
                    int step = count + 19;
                    ads = step % 128;
                    char[] reversed;
                    int i;
                    if (step % 2 == 0) {
                        reversed = new char[length];
                        i = 1;
                    } else {
                        reversed = new char[length];
                        i = 0;
                    }
                    for (; (i < length ? 1 : 0) == 1; i++) {
                        int loopStep = count + 9;
                        ads = loopStep % 128;
                        int loopParity = loopStep % 2;
                        reversed[i] = resultChars[length - i - 1];
                    }
                    resultChars = reversed;
                }
                if (offset > 0) {
                    for (; (index < length ? 59 : 30) != 30; index++) {
                        resultChars[index] -= bounds[2];
                    }
                }
                return new String(resultChars);
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        class ListenerForwarder implements com.mbridge.msdk.interactiveads.out.InteractiveAdsListener, ListenerHolder {
            private static int parentheses = 1;
            private static long rate = 6233456850464979526L;
            private static int bracket;
            private InterstitialAdapter adapter = InterstitialAdapter.this;
            private com.mbridge.msdk.interactiveads.out.InteractiveAdsListener play;
            private EventDispatcher3 portion;

            ListenerForwarder(com.mbridge.msdk.interactiveads.out.InteractiveAdsListener listener, EventDispatcher3 portion) {
                this.play = listener;
                this.portion = portion;
                this.delegateListener = listener;
                this.callContext = portion;
            }

            @Override
            public void onInteractivelLoadSuccess(int i) {
                int next = bracket + 19;
                parentheses = next % 128;
                if ((next % 2 == 0 ? 1 : 0) != 1) {
                    adapter.invokeScript(this, portion,
                            decodeString("")
                            .intern(), Integer.valueOf(i));
                    if (play != null) {
                        play.onInteractivelLoadSuccess(i);
                    }
                } else {
                    adapter.invokeScript(this, portion,
                            decodeString("")
                            .intern(), Integer.valueOf(i));
                    if ((play != null ? 65 : 73) == 65) {
                        play.onInteractivelLoadSuccess(i);
                    }
                }
                int after = bracket + 39;
                parentheses = after % 128;
                int parity = after % 2;
            }

            @Override
            public void onInterActiveMaterialLoadSuccess() {
                int next = parentheses + 111;
                bracket = next % 128;
                if ((next % 2 != 0 ? 29 : 18) != 29) {
                    adapter.invokeScript(this, portion,
                            decodeString("")
                            .intern());
                    if (play != null) {
                        play.onInterActiveMaterialLoadSuccess();
                    }
                } else {
                    adapter.invokeScript(this, portion,
                            decodeString("")
                            .intern(), new Object[1]);
                    if ((play != null ? 38 : 11) != 11) {
                        play.onInterActiveMaterialLoadSuccess();
                    }
                }
                int after = parentheses + 103;
                bracket = after % 128;
                int parity = after % 2;
            }

            @Override
            public void onInteractiveLoadFail(String s) {
                int next = parentheses + 63;
                bracket = next % 128;
                int parity = next % 2;
                adapter.invokeScript(this, portion,
                        decodeString("")
                        .intern(), s);
                com.mbridge.msdk.interactiveads.out.InteractiveAdsListener listener = play;
                if ((listener == null ? 1 : 0) != 1) {
                    listener.onInteractiveLoadFail(s);
                    int inner = bracket + 59;
                    parentheses = inner % 128;
                    int innerParity = inner % 2;
                }
                int after = parentheses + 115;
                bracket = after % 128;
                if (after % 2 != 0) {
                    try {
                        int length = ((Object[]) null).length;
                        return;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }

            @Override
            public void onInteractiveShowSuccess() {
                adapter.invokeScript(this, portion,
                        decodeString("")
                        .intern());
                com.mbridge.msdk.interactiveads.out.InteractiveAdsListener listener = play;
                if ((listener != null ? 1 : 0) != 0) {
                    int next = bracket + 15;
                    parentheses = next % 128;
                    int parity = next % 2;
                    listener.onInteractiveShowSuccess();
                    if (parity == 0) {
                        try {
                            int length = ((Object[]) null).length;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    int after = bracket + 51;
                    parentheses = after % 128;
                    int afterParity = after % 2;
                }
            }

            @Override
            public void onInteractiveShowFail(String s) {
                int next = bracket + 123;
                parentheses = next % 128;
                int parity = next % 2;
                int zero = 0;
                if ((parity == 0 ? 0 : 1) != 1) {
                    adapter.invokeScript(this, portion,
                            decodeString("")
                            .intern(), s);
                    if (play == null) {
                        return;
                    }
                } else {
                    adapter.invokeScript(this, portion,
                            decodeString("")
                            .intern(), s);
                    if (play == null) {
                        return;
                    }
                }
                int newCount = bracket + 31;
                parentheses = newCount % 128;
                if ((newCount % 2 == 0 ? 1 : zero) != 0) {
                    play.onInteractiveShowFail(s);
                    try {
                        ((ListenerForwarder) null).superHashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    play.onInteractiveShowFail(s);
                }
            }

            @Override
            public void onInteractiveClosed() {
                int next = parentheses + 105;
                bracket = next % 128;
                int parity = next % 2;
                InterstitialAdapter owner = this.adapter;
                EventDispatcher3 callObject = portion;
                String event = decodeString("")
                        .intern();
                int zero = 0;
                owner.invokeScript(this, callObject, event);
                com.mbridge.msdk.interactiveads.out.InteractiveAdsListener listener = play;
                if ((listener != null ? 0 : 1) != 1) {
                    listener.onInteractiveClosed();
                }
                int after = bracket + 103;
                parentheses = after % 128;
                if ((after % 2 != 0 ? 1 : zero) != 1) {
                    try {
                        ((ListenerForwarder) null).superHashCode();
                        return;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }

            @Override
            public void onInteractiveAdClick() {
                adapter.invokeScript(this, portion,
                        decodeString("")
                        .intern());
                com.mbridge.msdk.interactiveads.out.InteractiveAdsListener listener = play;
                if ((listener != null ? 1 : 0) == 1) {
                    int next = bracket + 15;
                    parentheses = next % 128;
                    int marker = next % 2 == 0 ? 69 : 82;
                    listener.onInteractiveAdClick();
                    if (marker == 69) {
                        try {
                            int length = ((Object[]) null).length;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                }
                int after = parentheses + 117;
                bracket = after % 128;
                int parity = after % 2;
            }
            private static int COUNTER = 1;
            // XOR key for the obfuscated string constants of this class.
            private static long GAME_KEY = 6233456850464979526L;
            private static int COUNTER_2;
            private InterstitialAdapter owner = InterstitialAdapter.this;
            private com.mbridge.msdk.interactiveads.out.InteractiveAdsListener delegateListener;

            private EventDispatcher3 callContext;

            @Override
            public void onInteractivePlayingComplete(boolean isCompleteView) {
                int index = COUNTER + 17;
                COUNTER_2 = index % 128;
                int parity = index % 2;
                if (parity != 0) {
                    InterstitialAdapter adapter = this.owner;
                    EventDispatcher3 context = callContext;
                    String event = decodeString("").intern();
                    Object[] args = new Object[1];
                    args[0] = isCompleteView;
                    adapter.invokeScript(this, context, event, args);
                    if (delegateListener == null) {
                        int next = COUNTER_2 + 113;
                        COUNTER = next % 128;
                        int nextParity = next % 2;
                        return;
                    }
                } else {
                    this.owner.invokeScript(this, callContext,
                            decodeString("").intern(), Boolean.valueOf(isCompleteView));
                    if (delegateListener == null) {
                        int next = COUNTER_2 + 113;
                        COUNTER = next % 128;
                        int nextParity = next % 2;
                        return;
                    }
                }
                delegateListener.onInteractivePlayingComplete(isCompleteView);
                int next = COUNTER + 115;
                COUNTER_2 = next % 128;
                int nextParity = next % 2;
                int last = COUNTER_2 + 113;
                COUNTER = last % 128;
                int lastParity = last % 2;
            }

            @Override
            public final Object getListener() {
                int index = COUNTER + 13;
                int next = index % 128;
                COUNTER_2 = next;
                com.mbridge.msdk.interactiveads.out.InteractiveAdsListener listener;
                if (index % 2 == 0) {
                    listener = delegateListener;
                } else {
                    listener = delegateListener;
                    int crash = 77 / 0;
                }
                next += 69;
                COUNTER = next % 128;
                if (next % 2 != 0) {
                    return listener;
                }
                int crash = 89 / 0;
                return listener;
            }

            // Decodes an obfuscated string constant.
            private static String decodeString(String s) {
                Object value = s;
                int index = COUNTER_2 + 15;
                int next = index % 128;
                COUNTER = next;
                int parity = index % 2;
                if (s != null) {
                    next += 5;
                    COUNTER_2 = next % 128;
                    if (next % 2 != 0) {
                        value = s.toCharArray();
                        int crash = 32 / 0;
                    } else {
                        value = s.toCharArray();
                    }
                }
                char[] data = (char[]) value;
                char key = data[0];
                char[] result = new char[data.length - 1];
                for (int i = 1; i < data.length; i++) {
                    result[i - 1] = (char) (data[i] ^ i * key ^ GAME_KEY);
                }
                String str = new String(result);
                int last = COUNTER_2 + 43;
                COUNTER = last % 128;
                int lastParity = last % 2;
                return str;
            }

            private int superHashCode() {
                return super.hashCode();
            }
        }

        private static int COUNTER; private static int COUNTER_2 = 1;
    }

    private static int COUNTER; private static int COUNTER_2 = 1;
    private static int[] KEY_TABLE = new int[0];

    public static final class NativeAdapter extends BannerAdapter {
        private static int COUNTER = 1;
        private static int COUNTER_2;
        // Keys of the pair cipher used for this class's string constants.
        private static char KEY_A = '\u547a';
        private static char KEY_B = '\ucdb1';
        private static char KEY_C = '\u2f18';
        private static char KEY_D = '\u672c';

        public NativeAdapter(String name, IAgent agent) {
            super(name, agent);
        }

        @Override
        final Class loadType(String str) {
            int match = -1;
            if (str.hashCode() == -2081941168 && str.equals(decodeString("").intern())) {
                int i = COUNTER + 47;
                COUNTER_2 = i % 128;
                int parity = i % 2;
                match = 0;
            }
            if (match != 0) {
                Class type = super.loadType(str);
                int i = COUNTER + 87;
                COUNTER_2 = i % 128;
                if (i % 2 != 0) {
                    int length = ((Object[]) null).length;
                    return type;
                }
                return type;
            }
            return ListenerAdapter.class;
        }

        @Override
        final Map<String, Handler2> createHandlers() {
            Map<String, Handler2> handlers = super.createHandlers();
            NativeAdapter adapter = this;
            handlers.put(decodeString("").intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, EventDispatcher3 context) {
                    return NativeAdapter.newListenerAdapter(adapter,
                            (com.mintegral.msdk.interactiveads.out.InteractiveAdsListener) list.get(0), context);
                }
            });
            int i = COUNTER + 65;
            COUNTER_2 = i % 128;
            if (i % 2 != 0) {
                int length = ((Object[]) null).length;
                return handlers;
            }
            return handlers;
        }

        static ListenerAdapter newListenerAdapter(NativeAdapter adapter,
                com.mintegral.msdk.interactiveads.out.InteractiveAdsListener listener, EventDispatcher3 context) {
            ListenerAdapter created = adapter.new ListenerAdapter(listener, context);
            int i = COUNTER + 53;
            COUNTER_2 = i % 128;
            if (i % 2 == 0) {
                return created;
            }
            int crash = 8 / 0;
            return created;
        }

        // Decodes an obfuscated string constant; the first decoded char holds the length.
        private static String decodeString(String s) {
            Object value = s;
            if (s != null) {
                int i = COUNTER + 33;
                COUNTER_2 = i % 128;
                if (i % 2 != 0) {
                    value = s.toCharArray();
                    int length = ((Object[]) null).length;
                } else {
                    value = s.toCharArray();
                }
            }
            char[] data = (char[]) value;
            char[] result = new char[data.length];
            char[] buffer = new char[2];
            for (int i = 0; i < data.length; i += 2) {
                int step = COUNTER_2 + 91;
                COUNTER = step % 128;
                int parity = step % 2;
                buffer[0] = data[i];
                int nextIndex = i + 1;
                buffer[1] = data[nextIndex];
                PairCipher.decryptPair(buffer, KEY_A, KEY_B, KEY_C, KEY_D);
                result[i] = buffer[0];
                result[nextIndex] = buffer[1];
            }
            char length = result[0];
            return new String(result, 1, length);
        }

        class ListenerAdapter implements com.mintegral.msdk.interactiveads.out.InteractiveAdsListener, ListenerHolder {
            private static int COUNTER = 1;
            private static int COUNTER_2;
            private static char KEY_CHAR;
            private static int KEY_INT = -1332751754;
            private static long KEY_LONG;
            private NativeAdapter owner = NativeAdapter.this;
            private com.mintegral.msdk.interactiveads.out.InteractiveAdsListener delegate;

            private EventDispatcher3 callContext;

            ListenerAdapter(com.mintegral.msdk.interactiveads.out.InteractiveAdsListener delegate,
                    EventDispatcher3 callContext) {
                this.delegate = delegate;
                this.callContext = callContext;
            }

            @Override
            public void onInteractivelLoadSuccess(int code) {
                int i = COUNTER + 81;
                COUNTER_2 = i % 128;
                int parity = i % 2;
                owner.invokeScript(this, callContext,
                        decode("", "", 0, "", '\0').intern(), Integer.valueOf(code));
                com.mintegral.msdk.interactiveads.out.InteractiveAdsListener listener = this.delegate;
                if (listener != null) {
                    int i2 = COUNTER_2 + 81;
                    COUNTER = i2 % 128;
                    boolean even = i2 % 2 == 0;
                    listener.onInteractivelLoadSuccess(code);
                    if (even) {
                        int crash = 55 / 0;
                    }
                }
                int i3 = COUNTER_2 + 59;
                COUNTER = i3 % 128;
                int parity3 = i3 % 2;
            }

            @Override
            public void onInterActiveMaterialLoadSuccess() {
                int i = COUNTER + 31;
                COUNTER_2 = i % 128;
                int parity = i % 2;
                owner.invokeScript(this, callContext,
                        decode("", "", -1817756037, "", '\ud218').intern());
                com.mintegral.msdk.interactiveads.out.InteractiveAdsListener listener = this.delegate;
                if (listener != null) {
                    int i2 = COUNTER + 33;
                    COUNTER_2 = i2 % 128;
                    int parity2 = i2 % 2;
                    listener.onInterActiveMaterialLoadSuccess();
                }
            }

            @Override
            public void onInteractiveLoadFail(String message) {
                int i = COUNTER_2 + 123;
                COUNTER = i % 128;
                if (i % 2 != 0) {
                    owner.invokeScript(this, callContext,
                            decode("", "", 0, "", '\u5c55').intern(), message);
                    if (this.delegate == null) {
                        return;
                    }
                } else {
                    owner.invokeScript(this, callContext,
                            decode("", "", 0, "", '\u5c55').intern(), message);
                    if (this.delegate == null) {
                        return;
                    }
                }
                this.delegate.onInteractiveLoadFail(message);
                int i2 = COUNTER_2 + 77;
                COUNTER = i2 % 128;
                int parity2 = i2 % 2;
            }

            @Override
            public void onInteractiveShowSuccess() {
                NativeAdapter adapter = owner;
                EventDispatcher3 context = callContext;
                adapter.invokeScript(this, context,
                        decode("", "", -407074647, "", '\0').intern());
                com.mintegral.msdk.interactiveads.out.InteractiveAdsListener listener = this.delegate;
                if (listener != null) {
                    int i = COUNTER_2 + 3;
                    COUNTER = i % 128;
                    boolean even = i % 2 == 0;
                    listener.onInteractiveShowSuccess();
                    if (even) {
                        ((ListenerAdapter) null).hashCode();
                    }
                }
                int i2 = COUNTER + 93;
                COUNTER_2 = i2 % 128;
                int parity2 = i2 % 2;
            }

            @Override
            public void onInteractiveShowFail(String message) {
                int i = COUNTER_2 + 113;
                COUNTER = i % 128;
                int parity = i % 2;
                owner.invokeScript(this, callContext,
                        decode("", "", 0, "", '\u854b').intern(), message);
                com.mintegral.msdk.interactiveads.out.InteractiveAdsListener listener = this.delegate;
                if (listener != null) {
                    int i2 = COUNTER + 67;
                    COUNTER_2 = i2 % 128;
                    int parity2 = i2 % 2;
                    listener.onInteractiveShowFail(message);
                }
            }

            @Override
            public void onInteractiveClosed() {
                int i = COUNTER_2 + 13;
                COUNTER = i % 128;
                if (i % 2 == 0) {
                    owner.invokeScript(this, callContext,
                            decode("", "", 0, "", '\u6b2b').intern(), new Object[1]);
                    if (this.delegate != null) {
                        this.delegate.onInteractiveClosed();
                    }
                } else {
                    owner.invokeScript(this, callContext,
                            decode("", "", 0, "", '\u6b2b').intern());
                    if (this.delegate != null) {
                        this.delegate.onInteractiveClosed();
                    }
                }
                int i2 = COUNTER_2 + 111;
                COUNTER = i2 % 128;
                int parity2 = i2 % 2;
            }

            @Override
            public void onInteractiveAdClick() {
                NativeAdapter adapter = owner;
                EventDispatcher3 context = callContext;
                String event = decode("", "", 596576956, "", '\ub12d').intern();
                adapter.invokeScript(this, context, event);
                com.mintegral.msdk.interactiveads.out.InteractiveAdsListener listener = this.delegate;
                if (listener != null) {
                    int i = COUNTER + 15;
                    COUNTER_2 = i % 128;
                    int parity = i % 2;
                    listener.onInteractiveAdClick();
                }
                int i2 = COUNTER_2 + 121;
                COUNTER = i2 % 128;
                if (i2 % 2 == 0) {
                    ((ListenerAdapter) null).hashCode();
                    return;
                }
            }
            private static int pathCounter = 1;
            private static int pathSeed;
            private static char keyChar;
            private static int keySeed = -1332751754;
            private static long keyMask;

            @Override
            public void onInteractivePlayingComplete(boolean complete) {
                int next = pathSeed + 113;
                pathCounter = next % 128;
                int parity = next % 2;
                NativeAdapter adapter = owner;
                EventDispatcher3 context = callContext;
                int fallback = 0;
                adapter.invokeScript(this, context,
                        decode("",
                        "\0\0\0\0", -629265754, "", '\0').intern(), Boolean.valueOf(complete));
                com.mintegral.msdk.interactiveads.out.InteractiveAdsListener listener = delegate;
                if ((listener != null ? 0 : 1) != 1) {
                    int step = pathSeed + 97;
                    pathCounter = step % 128;
                    int marker = step % 2 != 0 ? 98 : fallback;
                    listener.onInteractivePlayingComplete(complete);
                    if (marker != 98) {
                        // Deliberate fault on this path
                        try {
                            int length = ((Object[]) null).length;
                        } catch (Throwable t) {
                            throw t;
                        }
                    }
                }
            }

            @Override
            public final Object getListener() {
                int next = pathSeed + 27;
                pathCounter = next % 128;
                com.mintegral.msdk.interactiveads.out.InteractiveAdsListener listener;
                if ((next % 2 == 0 ? 0 : 47) != 0) {
                    listener = this.delegate;
                } else {
                    listener = this.delegate;
                    // Deliberate fault on this path
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable t) {
                        throw t;
                    }
                }
                return listener;
            }

            // Decodes an obfuscated string constant.
            private static String decode(String source, String keyText, int offset, String seedText, char seedChar) {
                Object keyValue = keyText;
                Object sourceValue = source;
                char[] seed = (char[]) (seedText != null ? seedText.toCharArray() : seedText);
                int index = 0;
                if ((keyText != null ? 10 : 91) == 10) {
                    int next = pathSeed + 61;
                    pathCounter = next % 128;
                    if ((next % 2 == 0 ? 0 : 68) != 0) {
                        keyValue = keyText.toCharArray();
                    } else {
                        keyValue = keyText.toCharArray();
                        try {
                            int trap = 67 / 0;
                        } catch (Throwable t) {
                            throw t;
                        }
                    }
                }
                char[] key = (char[]) keyValue;
                if (source != null) {
                    int next = pathSeed + 111;
                    pathCounter = next % 128;
                    if ((next % 2 == 0 ? 0 : 1) != 1) {
                        sourceValue = source.toCharArray();
                        try {
                            int length = ((Object[]) null).length;
                        } catch (Throwable t) {
                            throw t;
                        }
                    } else {
                        sourceValue = source.toCharArray();
                    }
                }
                char[] input = (char[]) sourceValue;
                char[] state = (char[]) seed.clone();
                char[] keyState = (char[]) key.clone();
                state[0] = (char) (seedChar ^ state[0]);
                keyState[2] += (char) offset;
                int length = input.length;
                char[] output = new char[length];
                while (index < length) {
                    int next = pathCounter + 53;
                    pathSeed = next % 128;
                    if ((next % 2 != 0 ? 31 : 98) != 98) {
                        KeyStream.advance(state, keyState, index);
                        output[index] = (char) (int) ((input[index] & state[index - 2 >> 2] | keyMask) % keySeed - keyChar);
                        index += 47;
                        continue;
                    }
                    KeyStream.advance(state, keyState, index);
                    output[index] = (char) (int) (input[index] ^ state[(index + 3) % 4] ^ keyMask ^ keySeed ^ keyChar);
                    index++;
                }
                return new String(output);
            }

            private int superHashCode() {
                return super.hashCode();
            }
        }
        private static int pathCounter = 1;
        private static int pathSeed;
        private static char firstKeyChar = '\u547a';
        private static char secondKeyChar = '\ucdb1';
        private static char thirdKeyChar = '\u2f18';
        private static char fourthKeyChar = '\u672c';

    }
    private static int pathSeed;
    private static int pathCounter = 1;

    public static class RewardedAdapter extends AdapterImpls {
        static int pathSeed;
        static int pathCounter = 1;
        private static char[] keyChars;
        private static long keyMask;
        static int divisor;
        static int flagB = 1;
        private static long seed;

        static {
            try {
                char[] chars = new char[2533];
                ByteBuffer.wrap(""
                        .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 2533);
                keyChars = chars;
                seed = 1493891162716919431L;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        public RewardedAdapter(String name, IAgent agent) {
            super(name, agent);
        }

        @Override
        public final String getName2() {
            // Obfuscation counters; the parity checks never change the result
            int step = divisor + 105;
            flagB = step % 128;
            int parity = step % 2;
            String firstString = getAgent().getFirstString(MBConfiguration.class, decode('\u3ee9', 0, 18).intern());
            int next = flagB + 5;
            divisor = next % 128;
            if ((next % 2 != 0 ? 13 : 37) != 13) {
                return firstString;
            }
            try {
                int trap = 74 / 0;
                return firstString;
            } catch (Throwable caught) {
                throw caught;
            }
        }
        /**
         * loadType rewrites divisor and flagB while resolving some names. Each write stores a sum
         * of non-negative values modulo 128, so after a write both stay within 0..127.
         */
        static int divisor5;

        // Maps an encoded class name to the matching SDK or listener class, or null if unknown.
        @Override
        Class loadType(String str) {
            // A null str throws NullPointerException here, before any lookup. The lookup has two
            // stages: the hash picks a candidate, equals confirms it and sets c, and the second
            // switch turns c into a class.
            int hashCode = str.hashCode();
            // alt, one and zero are fixed operands of the match tests below. Changing any of them
            // flips which result of equals counts as a match.
            int alt = 55;
            // c starts at 15 on purpose. Case -1358506046 leaves it untouched, so that name
            // resolves to MBBannerView. Case -121577375 only proceeds while c is still not 95.
            int c = 15;
            int one = 1;
            int zero = 0;
            // Leaving with "break resolved" keeps the c just set. A plain break instead reaches
            // the reset to -1 after the switch.
            resolved: {
                switch (hashCode) {
                    case -2107186802:
                        // The hash only narrows the choice. A different string with the same
                        // hashCode fails equals here and ends up as null.
                        if (str.equals(decode('\0', 518, 16).intern())) {
                            c = 25;
                            break resolved;
                        }
                        break;
                    case -1986172803:
                        if (str.equals(decode('\u9c03', 393, 20).intern())) {
                            c = 19;
                            break resolved;
                        }
                        break;
                    case -1980005015:
                        // A match makes the ternary give 97, the test is false, and the break is
                        // skipped, so c becomes 31. A non-match gives 89 and breaks.
                        if ((str.equals(decode('\ua799', 637, 15).intern()) ? 97 : 89) != 97) {
                            break;
                        }
                        c = 31;
                        break resolved;
                    case -1945308362:
                        if (str.equals(decode('\0', 1171, 54).intern())) {
                            c = 52;
                            break resolved;
                        }
                        break;
                    case -1940754118:
                        if (str.equals(decode('\ucfdf', 73, 18).intern())) {
                            c = 3;
                            break resolved;
                        }
                        break;
                    case -1874906197:
                        if (str.equals(decode('\ub124', 1069, 24).intern())) {
                            c = 49;
                            break resolved;
                        }
                        break;
                    case -1850171958:
                        if (str.equals(decode('\u32d2', 310, 16).intern())) {
                            c = 16;
                            break resolved;
                        }
                        break;
                    case -1766796574:
                        if (str.equals(decode('\u6ee6', 496, 22).intern())) {
                            int step = flagB + 37;
                            // divisor becomes (flagB + 37) % 128. With flagB at its initial 1,
                            // that is 38. The parity computed next does not change c.
                            divisor5 = step % 128;
                            int parity = step % 2;
                            c = 24;
                            break resolved;
                        }
                        break;
                    case -1728440643:
                        if (str.equals(decode('\uf0bb', 1023, 46).intern())) {
                            c = 48;
                            break resolved;
                        }
                        break;
                    case -1702626105:
                        if (str.equals(decode('\ue211', 1005, 18).intern())) {
                            c = 47;
                            break resolved;
                        }
                        break;
                    case -1679044855:
                        if (str.equals(decode('\0', 1727, 21).intern())) {
                            int step = flagB + 81;
                            divisor5 = step % 128;
                            if (step % 2 != 0) {
                                c = 66;
                                break resolved;
                            }
                            c = 67;
                            break resolved;
                        }
                        break;
                    case -1656370481:
                        if (str.equals(decode('\0', 934, 15).intern())) {
                            c = 45;
                            break resolved;
                        }
                        break;
                    case -1519949615:
                        if (str.equals(decode('\0', 1920, 18).intern())) {
                            c = 76;
                            break resolved;
                        }
                        break;
                    case -1358506046:
                        if (str.equals(decode('\0', 277, 33).intern())) {
                            // There is no assignment here, so c keeps its initial 15. Code 15 maps
                            // to MBBannerView, the same class as code 14.
                            break resolved;
                        }
                        break;
                    case -1355055839:
                        if (str.equals(decode('\0', 1093, 52).intern())) {
                            c = 50;
                            break resolved;
                        }
                        break;
                    case -1346045035:
                        if (str.equals(decode('\0', 886, 48).intern())) {
                            c = 44;
                            break resolved;
                        }
                        break;
                    case -1331404914:
                        if (str.equals(decode('\u82a3', 1787, 22).intern())) {
                            c = 70;
                            break resolved;
                        }
                        break;
                    case -1298418334:
                        if (str.equals(decode('\0', 460, 22).intern())) {
                            c = 22;
                            break resolved;
                        }
                        break;
                    case -1119480813:
                        if (str.equals(decode('\ud42b', 1962, 22).intern())) {
                            int step = flagB + 37;
                            divisor5 = step % 128;
                            if (step % 2 != 0) {
                                c = 54;
                                break resolved;
                            }
                            c = 78;
                            break resolved;
                        }
                        break;
                    case -1091491584:
                        if (str.equals(decode('\0', 326, 46).intern())) {
                            c = 17;
                            break resolved;
                        }
                        break;
                    case -1058625022:
                        if (str.equals(decode('\uc3d0', 1938, 24).intern())) {
                            c = 77;
                            break resolved;
                        }
                        break;
                    case -920590771:
                        if (str.equals(decode('\0', 1438, 22).intern())) {
                            c = 59;
                            break resolved;
                        }
                        break;
                    case -894298414:
                        if (str.equals(decode('\uca62', 1582, 24).intern())) {
                            c = 63;
                            break resolved;
                        }
                        break;
                    case -837791748:
                        if (str.equals(decode('\ue120', 1881, 18).intern())) {
                            // This branch writes flagB from divisor, the reverse of the branches
                            // above. For example, divisor 38 gives (38 + 73) % 128 = 111.
                            int step = divisor5 + 73;
                            flagB = step % 128;
                            if (step % 2 == 0) {
                                c = 94;
                                break resolved;
                            }
                            c = 74;
                            break resolved;
                        }
                        break;
                    case -782993726:
                        if (str.equals(decode('\u3bf5', 775, 11).intern())) {
                            c = 39;
                            break resolved;
                        }
                        break;
                    case -667901878:
                        if (str.equals(decode('\u9160', 1510, 22).intern())) {
                            c = 61;
                            break resolved;
                        }
                        break;
                    case -542356590:
                        if (str.equals(decode('\u8624', 804, 59).intern())) {
                            c = 41;
                            break resolved;
                        }
                        break;
                    case -495785498:
                        // The test is inverted. A matching str makes the ternary yield zero, and 0
                        // != 1 holds, so c becomes 2.
                        if ((!str.equals(decode('\0', 52, 21).intern()) ? 1 : zero) != 1) {
                            c = 2;
                            break resolved;
                        }
                        break;
                    case -453012127:
                        if (str.equals(decode('\u1589', 18, 15).intern())) {
                            c = 0;
                            break resolved;
                        }
                        break;
                    case -374448056:
                        if (str.equals(decode('\0', 1606, 52).intern())) {
                            c = 64;
                            break resolved;
                        }
                        break;
                    case -323393690:
                        if (str.equals(decode('\uf02b', 265, 12).intern())) {
                            c = 14;
                            break resolved;
                        }
                        break;
                    case -309169646:
                        if (str.equals(decode('\0', 1836, 21).intern())) {
                            c = 72;
                            break resolved;
                        }
                        break;
                    case -239039370:
                        if (str.equals(decode('\u92e5', 1984, 48).intern())) {
                            int step = flagB + 81;
                            divisor5 = step % 128;
                            int parity = step % 2;
                            c = 79;
                            break resolved;
                        }
                        break;
                    case -156796625:
                        if (str.equals(decode('\0', 1296, 17).intern())) {
                            c = 55;
                            break resolved;
                        }
                        break;
                    case -140242185:
                        if (str.equals(decode('\u30d9', 786, 18).intern())) {
                            int step = flagB + 7;
                            divisor5 = step % 128;
                            int parity = step % 2;
                            c = 40;
                            break resolved;
                        }
                        break;
                    case -126256187:
                        if (str.equals(decode('\0', 758, 17).intern())) {
                            c = 38;
                            break resolved;
                        }
                        break;
                    case -121577375:
                        // A non-match sets c to 95, and the check below then takes the plain break
                        // to -1. A match keeps c at 15, so the check passes and the counter update
                        // runs.
                        if (!str.equals(decode('\u5b57', 714, 12).intern())) {
                            c = 95;
                        }
                        if (c != 95) {
                            int step = divisor5 + 5;
                            flagB = step % 128;
                            if (step % 2 == 0) {
                                c = 100;
                                break resolved;
                            }
                            c = 35;
                            break resolved;
                        }
                        break;
                    case -75274960:
                        if (str.equals(decode('\0', 140, 8).intern())) {
                            c = 7;
                            break resolved;
                        }
                        break;
                    case -33766813:
                        // A match gives 83, which is not 94, so c becomes 10.
                        if ((str.equals(decode('\ub816', 179, 25).intern()) ? 83 : 94) != 94) {
                            c = 10;
                            break resolved;
                        }
                        break;
                    case 106461468:
                        if (str.equals(decode('\u1c67', 546, 25).intern())) {
                            c = 27;
                            break resolved;
                        }
                        break;
                    case 114573451:
                        if (str.equals(decode('\0', 668, 11).intern())) {
                            c = 33;
                            break resolved;
                        }
                        break;
                    case 154057692:
                        if (str.equals(decode('\ucecc', 726, 17).intern())) {
                            c = 36;
                            break resolved;
                        }
                        break;
                    case 174921027:
                        if (str.equals(decode('\0', 1460, 50).intern())) {
                            c = 60;
                            int step = divisor5 + 21;
                            flagB = step % 128;
                            int parity = step % 2;
                            break resolved;
                        }
                        break;
                    case 200121614:
                        if (str.equals(decode('\0', 91, 23).intern())) {
                            c = 4;
                            break resolved;
                        }
                        break;
                    case 329817920:
                        if (str.equals(decode('\0', 204, 19).intern())) {
                            c = 11;
                            break resolved;
                        }
                        break;
                    case 336960212:
                        if (str.equals(decode('\ue57d', 534, 12).intern())) {
                            c = 26;
                            break resolved;
                        }
                        break;
                    case 373899945:
                        if (str.equals(decode('\u1ffb', 372, 21).intern())) {
                            c = 18;
                            break resolved;
                        }
                        break;
                    case 427609920:
                        if (str.equals(decode('\u2b89', 1532, 50).intern())) {
                            c = 62;
                            break resolved;
                        }
                        break;
                    case 604727084:
                        if (str.equals(decode('\u5f44', 863, 12).intern())) {
                            c = 42;
                            break resolved;
                        }
                        break;
                    case 675209731:
                        if (str.equals(decode('\uf5d9', 148, 10).intern())) {
                            c = 8;
                            break resolved;
                        }
                        break;
                    case 713779451:
                        // A match yields one, and 1 != 0 holds, so the counter update below runs.
                        // A non-match yields 0 and breaks.
                        if ((!str.equals(decode('\0', 1358, 26).intern()) ? 0 : one) != 0) {
                            int step = divisor5 + 95;
                            flagB = step % 128;
                            if (step % 2 == 0) {
                                c = 59;
                                break resolved;
                            }
                            c = 57;
                            break resolved;
                        }
                        break;
                    case 745946635:
                        if (str.equals(decode('\u5d62', 482, 14).intern())) {
                            c = 23;
                            break resolved;
                        }
                        break;
                    case 824636291:
                        if (str.equals(decode('\0', 158, 21).intern())) {
                            c = 9;
                            break resolved;
                        }
                        break;
                    case 858158177:
                        if (str.equals(decode('\u29fa', 1679, 48).intern())) {
                            c = 66;
                            break resolved;
                        }
                        break;
                    case 888727913:
                        // A match gives 1, the test is false, and the break is skipped, so c
                        // becomes 1.
                        if ((str.equals(decode('\0', 33, 19).intern()) ? 1 : zero) != 1) {
                            break;
                        }
                        c = 1;
                        break resolved;
                    case 892841421:
                        // A match gives 1, so the break is skipped and c becomes 29.
                        if ((str.equals(decode('\u0bbd', 583, 11).intern()) ? 1 : zero) != 1) {
                            break;
                        }
                        c = 29;
                        break resolved;
                    case 897829864:
                        if (str.equals(decode('\0', 875, 11).intern())) {
                            c = 43;
                            break resolved;
                        }
                        break;
                    case 937908693:
                        if (str.equals(decode('\0', 1764, 23).intern())) {
                            c = 69;
                            break resolved;
                        }
                        break;
                    case 950749305:
                        if (str.equals(decode('\u3ad2', 1313, 45).intern())) {
                            c = 56;
                            break resolved;
                        }
                        break;
                    case 989671232:
                        if (str.equals(decode('\u8889', 1145, 26).intern())) {
                            c = 51;
                            break resolved;
                        }
                        break;
                    case 1014009286:
                        if (str.equals(decode('\u89fe', 1225, 21).intern())) {
                            c = 53;
                            break resolved;
                        }
                        break;
                    case 1050400725:
                        if (str.equals(decode('\u890e', 949, 56).intern())) {
                            c = 46;
                            break resolved;
                        }
                        break;
                    case 1074855404:
                        if (str.equals(decode('\0', 1658, 21).intern())) {
                            c = 65;
                            break resolved;
                        }
                        break;
                    case 1118286493:
                        if (str.equals(decode('\u307f', 679, 35).intern())) {
                            int step = divisor5 + 107;
                            flagB = step % 128;
                            int parity = step % 2;
                            c = 34;
                            break resolved;
                        }
                        break;
                    case 1139753057:
                        if (str.equals(decode('\0', 571, 12).intern())) {
                            c = 28;
                            break resolved;
                        }
                        break;
                    case 1184739253:
                        if (str.equals(decode('\0', 1809, 27).intern())) {
                            c = 71;
                            break resolved;
                        }
                        break;
                    case 1297340448:
                        // This is the same inverted form. A match yields zero, 0 != 1 holds, and c
                        // becomes 13.
                        if ((!str.equals(decode('\uf53e', 245, 20).intern()) ? 1 : zero) != 1) {
                            c = 13;
                            break resolved;
                        }
                        break;
                    case 1331885131:
                        if (str.equals(decode('\u7782', 743, 15).intern())) {
                            c = 37;
                            break resolved;
                        }
                        break;
                    case 1342927760:
                        if (str.equals(decode('\u2f1f', 223, 22).intern())) {
                            c = 12;
                            break resolved;
                        }
                        break;
                    case 1357502028:
                        if (str.equals(decode('\0', 652, 16).intern())) {
                            c = 32;
                            break resolved;
                        }
                        break;
                    case 1424096196:
                        // A match gives 71, which differs from 55, so c becomes 5.
                        if ((str.equals(decode('\0', 114, 10).intern()) ? 71 : 55) != 55) {
                            c = 5;
                            break resolved;
                        }
                        break;
                    case 1505622627:
                        if (str.equals(decode('\u9411', 1748, 16).intern())) {
                            c = 68;
                            break resolved;
                        }
                        break;
                    case 1664904176:
                        // A match makes the ternary pick alt (55), and 55 differs from 69, so c
                        // becomes 54. A non-match picks 69 and breaks.
                        if ((!str.equals(decode('\0', 1246, 50).intern()) ? 69 : alt) != 69) {
                            c = 54;
                            break resolved;
                        }
                        break;
                    case 1744647888:
                        if (str.equals(decode('\u99ab', 1857, 24).intern())) {
                            c = 73;
                            break resolved;
                        }
                        break;
                    case 1855930960:
                        if (str.equals(decode('\u50a9', 413, 26).intern())) {
                            c = 20;
                            break resolved;
                        }
                        break;
                    case 1870619408:
                        if (str.equals(decode('\u6864', 1899, 21).intern())) {
                            c = 75;
                            break resolved;
                        }
                        break;
                    case 1884374718:
                        if (str.equals(decode('\0', 439, 21).intern())) {
                            c = 21;
                            break resolved;
                        }
                        break;
                    case 2041991951:
                        if (str.equals(decode('\ud00c', 124, 16).intern())) {
                            c = 6;
                            break resolved;
                        }
                        break;
                    case 2073767153:
                        if (str.equals(decode('\u40fd', 1384, 54).intern())) {
                            c = 58;
                            break resolved;
                        }
                        break;
                    case 2118015322:
                        if (str.equals(decode('\ub857', 594, 43).intern())) {
                            c = 30;
                            break resolved;
                        }
                        break;
                    // A hash with no case also ends at the reset to -1.
                    default:
                        break;
                }
                // Every plain break in the switch above lands here, whether the hash had no case
                // or its equals check failed. There is no case for -1 below, so the method returns
                // null.
                c = -1;
            }
            // Codes that share a class are stacked as adjacent cases, so two names can resolve to
            // one class. Any code without a case, including -1, returns null.
            switch (c) {
                case 0:
                    return MBConfiguration.class;
                case 1:
                    return MBridgeSDKFactory.class;
                case 2:
                    return MBRewardVideoActivity.class;
                case 3:
                    return AbstractJSActivity.class;
                case 4:
                    return InteractiveShowActivity.class;
                case 5:
                    return MBBaseActivity.class;
                case 6:
                    return MBCommonActivity.class;
                case 7:
                    return Campaign.class;
                case 8:
                    return CampaignEx.class;
                case 9:
                    return com.mbridge.msdk.videocommon.listener.InterVideoOutListener.class;
                case 10:
                    return com.mbridge.msdk.interstitialvideo.out.InterstitialVideoListener.class;
                case 11:
                    return RewardVideoListener.class;
                case 12:
                    return MBInterstitialActivity.class;
                case 13:
                    return com.mbridge.msdk.out.InterstitialListener.class;
                case 14:
                case 15:
                    return MBBannerView.class;
                case 16:
                case 17:
                    return MBBannerWebView.class;
                case 18:
                    return MBInterstitialHandler.class;
                case 19:
                    return MBInteractiveHandler.class;
                case 20:
                    return MBInterstitialVideoHandler.class;
                case 21:
                    return MBRewardVideoHandler.class;
                case 22:
                    return com.mbridge.msdk.interactiveads.out.InteractiveAdsListener.class;
                case 23:
                    return NativeListener.class;
                case 24:
                    return NativeListener.NativeTrackingListener.class;
                case 25:
                    return NativeListener.NativeAdListener.class;
                case 26:
                    return CampaignUnit.class;
                case 27:
                    return InteractiveAdsCamPaignTag.class;
                case 28:
                    return BaseFragment.class;
                case 29:
                case 30:
                    return BrowserView.class;
                case 31:
                    return WebViewFragment.class;
                case 32:
                    return CommonJumpLoader.class;
                case 33:
                case 34:
                    return MBImageView.class;
                case 35:
                    return MBridgeSDK.class;
                case 36:
                    return MBridgeConstans.class;
                case 37:
                    return LoadingActivity.class;
                case 38:
                    return IDownloadListener.class;
                case 39:
                    return Interactive.class;
                case 40:
                case 41:
                    return InteractiveWebView.class;
                case 42:
                    return interstitial.class;
                case 43:
                case 44:
                    return BaseWebView.class;
                case 45:
                case 46:
                    return WindVaneWebView.class;
                case 47:
                case 48:
                    return MBridgeVideoView.class;
                case 49:
                case 50:
                    return MBridgeVastEndCardView.class;
                case 51:
                case 52:
                    return MBridgeNativeEndCardView.class;
                case 53:
                case 54:
                    return MBridgeClickCTAView.class;
                case 55:
                case 56:
                    return MBridgeBaseView.class;
                case 57:
                case 58:
                    return MBridgeClickMiniCardView.class;
                case 59:
                case 60:
                    return MBridgeContainerView.class;
                case 61:
                case 62:
                    return MBridgeH5EndCardView.class;
                case 63:
                case 64:
                    return MBridgeLandingPageView.class;
                case 65:
                case 66:
                    return MBridgePlayableView.class;
                case 67:
                    return OnMBMediaViewListener.class;
                case 68:
                    return com.mbridge.msdk.out.BannerAdListener.class;
                case 69:
                    // Codes 69 to 76 resolve to types declared in this package or nested here, not
                    // to imported SDK classes.
                    return InterVideoOutAdapter.class;
                case 70:
                    return AdapterImpls.RewardedAdapter.ClickCallback.class;
                case 71:
                    return InterstitialVideoAdapter.class;
                case 72:
                    return RewardVideoAdapter.class;
                case 73:
                    return NativeTracker.class;
                case 74:
                    return AdapterImpls.RewardedAdapter.AdListenerWrapper.class;
                case 75:
                    return ForwardingMediaListener.class;
                case 76:
                    return AdapterImpls.RewardedAdapter.BannerAdapter.class;
                case 77:
                    // Code 77 returns the same class as code 3, so two different names lead to
                    // AbstractJSActivity.
                    return AbstractJSActivity.class;
                case 78:
                case 79:
                    return DomainMBCommonActivity.class;
                default:
                    return null;
            }
        }
    
    class BannerAdapter
      implements com.mbridge.msdk.out.BannerAdListener, ListenerHolder
    {
      // Keys handed to the string decoder
      private static char firstKey = '\ube24';
      private static int stateA = 1;
      private static char secondKey = '\u6aa2';
      private static int stateB;
      private static char thirdKey = '\u85ee';
      private static char fourthKey = '\u853f';
      
      private RewardedAdapter owner = RewardedAdapter.this;
      private com.mbridge.msdk.out.BannerAdListener listener;
      private EventDispatcher3 request;
      
      BannerAdapter(com.mbridge.msdk.out.BannerAdListener listener, EventDispatcher3 request)
      {
        this.listener = listener;
        this.request = request;
      }
      
      @Override
      public void onLoadFailed(String error)
      {
        int i = stateB + 59;
        stateA = i % 128;
        if (i % 2 != 0)
        {
          this.owner.invokeScript(this, this.request, decodeString("").intern(), error);
          if (this.listener == null) {
            return;
          }
        }
        else
        {
          RewardedAdapter target = this.owner;
          EventDispatcher3 scope = this.request;
          String event = decodeString("").intern();
          Object[] args = new Object[1];
          args[0] = error;
          target.invokeScript(this, scope, event, args);
          if (this.listener == null) {
            return;
          }
        }
        this.listener.onLoadFailed(error);
        int j = stateB + 29;
        stateA = j % 128;
        int k = j % 2;
      }
      
      @Override
      public void onLoadSuccessed()
      {
        int i = stateA + 79;
        stateB = i % 128;
        int j = i % 2;
        if (j != 0)
        {
          this.owner.invokeScript(this, this.request, decodeString("").intern(), new Object[1]);
          if (this.listener == null) {
            return;
          }
        }
        else
        {
          this.owner.invokeScript(this, this.request, decodeString("").intern());
          if (this.listener == null) {
            return;
          }
        }
        int k = stateB + 81;
        stateA = k % 128;
        int m = k % 2;
        this.listener.onLoadSuccessed();
      }
      
      @Override
      public void onLogImpression()
      {
        int i = stateA + 67;
        stateB = i % 128;
        int j = i % 2;
        this.owner.invokeScript(this, this.request, decodeString("").intern());
        com.mbridge.msdk.out.BannerAdListener current = this.listener;
        if (current != null)
        {
          int k = stateA + 81;
          stateB = k % 128;
          int m = k % 2;
          current.onLogImpression();
        }
      }
      
      @Override
      public void onClick()
      {
        int i = stateA + 111;
        stateB = i % 128;
        if (i % 2 != 0)
        {
          this.owner.invokeScript(this, this.request, decodeString("").intern());
          if (this.listener != null) {
            this.listener.onClick();
          }
        }
        else
        {
          this.owner.invokeScript(this, this.request, decodeString("").intern());
          if (this.listener != null) {
            this.listener.onClick();
          }
        }
        int k = stateA + 81;
        stateB = k % 128;
        if (k % 2 != 0)
        {
          try
          {
            ((RewardedAdapter.BannerAdapter)null).superHashCode();
            return;
          }
          catch (Throwable t)
          {
            throw t;
          }
        }
      }
      
      @Override
      public void onLeaveApp()
      {
        int i = stateB + 87;
        stateA = i % 128;
        int j = i % 2 == 0 ? 25 : 23;
        if (j != 25)
        {
          this.owner.invokeScript(this, this.request, decodeString("").intern());
          if (this.listener == null) {
            return;
          }
        }
        else
        {
          this.owner.invokeScript(this, this.request, decodeString("").intern());
          if (this.listener == null) {
            return;
          }
        }
        this.listener.onLeaveApp();
        int k = stateB + 77;
        stateA = k % 128;
        int m = k % 2;
      }
      
      @Override
      public void showFullScreen()
      {
        int i = stateB + 25;
        stateA = i % 128;
        int j = i % 2;
        this.owner.invokeScript(this, this.request, decodeString("").intern());
        com.mbridge.msdk.out.BannerAdListener current = this.listener;
        if (current != null)
        {
          int k = stateA + 45;
          stateB = k % 128;
          int m = k % 2;
          current.showFullScreen();
        }
      }
      
      @Override
      public void closeFullScreen()
      {
        this.owner.invokeScript(this, this.request, decodeString("").intern());
        com.mbridge.msdk.out.BannerAdListener current = this.listener;
        if (current != null)
        {
          int i = stateB + 71;
          stateA = i % 128;
          int j = i % 2;
          current.closeFullScreen();
          int k = stateB + 9;
          stateA = k % 128;
          int m = k % 2;
        }
      }
      
      @Override
      public void onCloseBanner()
      {
        int i = stateB + 37;
        stateA = i % 128;
        int j = i % 2;
        RewardedAdapter target = this.owner;
        EventDispatcher3 scope = this.request;
        String event = decodeString("").intern();
        target.invokeScript(this, scope, event);
        com.mbridge.msdk.out.BannerAdListener current = this.listener;
        if (current != null)
        {
          int k = stateB + 23;
          stateA = k % 128;
          int m = k % 2 == 0 ? 1 : 0;
          current.onCloseBanner();
          if (m == 1)
          {
            try
            {
              ((RewardedAdapter.BannerAdapter)null).superHashCode();
            }
            catch (Throwable t)
            {
              throw t;
            }
          }
        }
      }
      
      @Override
      public final Object getListener()
      {
        int i = stateA + 11;
        int j = stateB = i % 128;
        int n = i % 2;
        com.mbridge.msdk.out.BannerAdListener current = this.listener;
        int k = j + 63;
        stateA = k % 128;
        if (k % 2 != 0) {
          return current;
        }
        try
        {
          int length = ((Object[])null).length;
          return current;
        }
        catch (Throwable t)
        {
          throw t;
        }
      }
      
      // Decodes the text two chars at a time; the first decoded char holds the length
      private static String decodeString(String text)
      {
        Object source = text;
        if ((text != null ? 0 : 1) != 1)
        {
          source = text.toCharArray();
          int i = stateA + 87;
          stateB = i % 128;
          int j = i % 2;
        }
        char[] chars = (char[])source;
        char[] decoded = new char[chars.length];
        char[] pair = new char[2];
        int k = stateA + 47;
        stateB = k % 128;
        int m = k % 2;
        for (int n = 0; (n < chars.length ? 53 : 15) != 15; n += 2)
        {
          int p = stateA + 17;
          stateB = p % 128;
          int q = p % 2;
          pair[0] = chars[n];
          int next = n + 1;
          pair[1] = chars[next];
          Cipher2.decodeBlock(pair, fourthKey, thirdKey, firstKey, secondKey);
          decoded[n] = pair[0];
          decoded[next] = pair[1];
        }
        char length = decoded[0];
        return new String(decoded, 1, length);
      }
      
      private int superHashCode()
      {
        return super.hashCode();
      }
    }

    // Reports each MBridge media-view callback to the adapter, then relays it to the wrapped listener.
    class ForwardingMediaListener implements OnMBMediaViewListener, ListenerHolder {
      private static long salt;
      private static int key = 429917208;
      private static char mask;
      private static int counter = 0;
      private static int index = 1;
      private AdapterImpls.RewardedAdapter owner = AdapterImpls.RewardedAdapter.this;
      private EventDispatcher3 session;
      private OnMBMediaViewListener listener;

      ForwardingMediaListener(OnMBMediaViewListener listener, EventDispatcher3 session) {
        this.listener = listener;
        this.session = session;
      }

      @Override
      public final Object getListener() {
        int cursor = (counter + 7) % 128;
        index = cursor;
        OnMBMediaViewListener target = listener;
        int step = cursor + 37;
        counter = step % 128;
        if (step % 2 != 0) {
          ((ForwardingMediaListener) null).superHashCode();
        }
        return target;
      }

      @Override
      public void onEnterFullscreen() {
        int cursor = counter + 9;
        index = cursor % 128;
        if (cursor % 2 == 0) {
          owner.invokeScript(this, session,
                             decodeText("", "\u0000\u0000\u0000\u0000", 0, "", '\u79b3').intern(),
                             new Object[1]);
          if (listener == null) {
            index = (counter + 47) % 128;
            return;
          }
        } else {
          owner.invokeScript(this, session,
                             decodeText("", "\u0000\u0000\u0000\u0000", 0, "", '\u79b3').intern());
          if (listener == null) {
            index = (counter + 47) % 128;
            return;
          }
        }
        listener.onEnterFullscreen();
        index = (counter + 87) % 128;
        index = (counter + 47) % 128;
      }

      @Override
      public void onExitFullscreen() {
        owner.invokeScript(this, session, decodeText("", "\u0000\u0000\u0000\u0000", 1562448509, "", '\ue53f').intern());
        OnMBMediaViewListener target = listener;
        if (target != null) {
          index = (counter + 91) % 128;
          target.onExitFullscreen();
          index = (counter + 117) % 128;
        }
        index = (counter + 91) % 128;
      }

      @Override
      public void onStartRedirection(Campaign campaign, String url) {
        counter = (index + 79) % 128;
        owner.invokeScript(this, session,
                           decodeText("", "\u0000\u0000\u0000\u0000", -2115784931, "", '\uebe6').intern(),
                           campaign, url);
        OnMBMediaViewListener target = listener;
        if (target != null) {
          target.onStartRedirection(campaign, url);
          index = (counter + 113) % 128;
        }
      }

      @Override
      public void onFinishRedirection(Campaign campaign, String url) {
        owner.invokeScript(this, session,
                           decodeText("", "\u0000\u0000\u0000\u0000", 0, "", '\ud76d').intern(),
                           campaign, url);
        OnMBMediaViewListener target = listener;
        if (target != null) {
          int cursor = counter + 87;
          index = cursor % 128;
          boolean trap = cursor % 2 == 0;
          target.onFinishRedirection(campaign, url);
          if (trap) {
            int fault = 64 / 0;
          }
          index = (counter + 7) % 128;
        }
      }

      @Override
      public void onRedirectionFailed(Campaign campaign, String url) {
        int cursor = index + 125;
        counter = cursor % 128;
        if (cursor % 2 != 0) {
          AdapterImpls.RewardedAdapter outer = this.owner;
          EventDispatcher3 sess = session;
          String name = decodeText("", "\u0000\u0000\u0000\u0000", 1, "", '\ua69e').intern();
          Object[] os = new Object[3];
          os[0] = campaign;
          os[1] = url;
          outer.invokeScript(this, sess, name, os);
          if (listener == null) {
            return;
          }
        } else {
          owner.invokeScript(this, session,
                             decodeText("", "\u0000\u0000\u0000\u0000", 0, "", '\ua69e').intern(),
                             campaign, url);
          if (listener == null) {
            return;
          }
        }
        int step = index + 21;
        counter = step % 128;
        listener.onRedirectionFailed(campaign, url);
        if (step % 2 != 0) {
          int size = ((Object[]) null).length;
        }
      }

      @Override
      public void onVideoAdClicked(Campaign campaign) {
        int cursor = index + 89;
        counter = cursor % 128;
        if (cursor % 2 == 0) {
          owner.invokeScript(this, session,
                             decodeText("", "\u0000\u0000\u0000\u0000", -396977333, "", '\ubab3').intern(), campaign);
          if (listener != null) {
            listener.onVideoAdClicked(campaign);
          }
        } else {
          AdapterImpls.RewardedAdapter outer = this.owner;
          EventDispatcher3 sess = session;
          String name = decodeText("", "\u0000\u0000\u0000\u0000", -396977333, "", '\ubab3').intern();
          Object[] os = new Object[1];
          os[0] = campaign;
          outer.invokeScript(this, sess, name, os);
          if (listener != null) {
            listener.onVideoAdClicked(campaign);
          }
        }
        counter = (index + 57) % 128;
      }

      @Override
      public void onVideoStart() {
        int cursor = index + 13;
        counter = cursor % 128;
        owner.invokeScript(this, session, decodeText("", "\u0000\u0000\u0000\u0000", -93513520, "", '\0').intern());
        if (listener == null) {
          return;
        }
        int step = counter + 5;
        index = step % 128;
        listener.onVideoStart();
        if (step % 2 == 0) {
          ((ForwardingMediaListener) null).superHashCode();
        }
      }

      private static String decodeText(String first, String second, int shift, String third, char keyChar) {
        char[] keyChars = null;
        if (third != null) {
          int cursor = counter + 93;
          index = cursor % 128;
          keyChars = third.toCharArray();
          if (cursor % 2 == 0) {
            int fault = 97 / 0;
          }
        }
        char[] saltChars = second != null ? second.toCharArray() : null;
        char[] text = null;
        if (first != null) {
          text = first.toCharArray();
          counter = (index + 113) % 128;
        }
        char[] keya = (char[]) keyChars.clone();
        char[] salta = (char[]) saltChars.clone();
        keya[0] = (char) (keyChar ^ keya[0]);
        salta[2] = (char) (salta[2] + (char) shift);
        int n = text.length;
        char[] result = new char[n];
        for (int i = 0; i < n; i++) {
          KeyMixer.mixKeys(keya, salta, i);
          result[i] = (char) (int) (text[i] ^ keya[(i + 3) % 4] ^ salt ^ key ^ mask);
        }
        String resulta = new String(result);
        int cursor = counter + 111;
        index = cursor % 128;
        if (cursor % 2 == 0) {
          int size = ((Object[]) null).length;
        }
        return resulta;
      }

      private int superHashCode() {
        return super.hashCode();
      }
    }
        static int adapterEvenState;
        static int adapterOddState = 1;
        private static long adapterKey;

        class AdListenerWrapper implements NativeListener.NativeAdListener, ListenerHolder {
            private static int listenerOddState = 1;
            private static long listenerKey = -7789589466354538813L;
            private static int listenerEvenState;
            private NativeListener.NativeAdListener delegate;
            private EventDispatcher3 reporter;

            AdListenerWrapper(NativeListener.NativeAdListener delegate, EventDispatcher3 reporter) {
                this.delegate = delegate;
                this.reporter = reporter;
            }

            @Override
            public void onLoggingImpression(int adtype) {
                RewardedAdapter.this.invokeScript(this, reporter, decode("").intern(), adtype);
                if (delegate != null)
                    delegate.onLoggingImpression(adtype);
            }

            @Override
            public void onAdClick(Campaign campaign) {
                RewardedAdapter.this.invokeScript(this, reporter, decode("").intern(), campaign);
                if (delegate != null)
                    delegate.onAdClick(campaign);
            }

            @Override
            public void onAdFramesLoaded(List<Frame> list) {
                RewardedAdapter.this.invokeScript(this, reporter, decode("").intern(), list);
                if (delegate != null)
                    delegate.onAdFramesLoaded(list);
            }

            @Override
            public void onAdLoaded(List<Campaign> campaigns, int adtype) {
                RewardedAdapter.this.invokeScript(this, reporter, decode("").intern(), campaigns, adtype);
                if (delegate != null)
                    delegate.onAdLoaded(campaigns, adtype);
            }

            @Override
            public void onAdLoadError(String message) {
                RewardedAdapter.this.invokeScript(this, reporter, decode("").intern(), message);
                if (delegate != null)
                    delegate.onAdLoadError(message);
            }

            @Override
            public final Object getListener() {
                return delegate;
            }

            // The first four decoded chars act as a rolling key for XOR-masking the rest.
            private static String decode(String s) {
                char[] chars = s != null ? s.toCharArray() : null;
                char[] out = CharScrambler.scramble(listenerKey, chars);
                for (int i = 4; i < out.length; i++) {
                    out[i] = (char) (out[i] ^ out[i % 4] ^ (i - 4) * listenerKey);
                }
                return new String(out, 4, out.length - 4);
            }

            private int super$hashCode() {
                return super.hashCode();
            }
        }

        class NativeTracker implements NativeListener.NativeTrackingListener, ListenerHolder {
            private static char trackerKeyChar;
            private static int trackerEvenState;
            private static int trackerOddState = 1;
            private static int trackerSeed = 395986216;
            private static long trackerKey;
            private NativeListener.NativeTrackingListener delegate;
            private EventDispatcher3 reporter;

            NativeTracker(NativeListener.NativeTrackingListener delegate, EventDispatcher3 reporter) {
                this.delegate = delegate;
                this.reporter = reporter;
                this.afterLoad = reporter;
            }

            @Override
            public boolean onInterceptDefaultLoadingDialog() {
                RewardedAdapter.this.invokeScript(this, reporter,
                        decodeString("", "", 0, "", '\u420c').intern());
                if (delegate == null)
                    return false;
                return delegate.onInterceptDefaultLoadingDialog();
            }

            @Override
            public void onShowLoading(Campaign campaign) {
                RewardedAdapter.this.invokeScript(this, reporter,
                        decodeString("", "", 0, "", '\0').intern(), campaign);
                if (delegate == null)
                    return;
                delegate.onShowLoading(campaign);
            }

            @Override
            public void onDismissLoading(Campaign campaign) {
                RewardedAdapter.this.invokeScript(this, reporter,
                        decodeString("", "", 1019149391, "", '\u7d08').intern(), campaign);
                if (delegate == null)
                    return;
                delegate.onDismissLoading(campaign);
            }

            @Override
            public void onStartRedirection(Campaign campaign, String url) {
                RewardedAdapter.this.invokeScript(this, reporter,
                        decodeString("", "", -1768739108, "", '\ua9c5').intern(), campaign, url);
                if (delegate == null)
                    return;
                delegate.onStartRedirection(campaign, url);
            }

            @Override
            public void onFinishRedirection(Campaign campaign, String url) {
                RewardedAdapter.this.invokeScript(this, reporter,
                        decodeString("", "", 0, "", '\ub1d7').intern(), campaign, url);
                if (delegate == null)
                    return;
                delegate.onFinishRedirection(campaign, url);
            }

            @Override
            public void onRedirectionFailed(Campaign campaign, String url) {
                RewardedAdapter.this.invokeScript(this, reporter,
                        decodeString("", "", 0, "", '\u99c1').intern(), campaign, url);
                if (delegate == null)
                    return;
                delegate.onRedirectionFailed(campaign, url);
            }

            @Override
            public void onDownloadStart(Campaign campaign) {
                RewardedAdapter.this.invokeScript(this, reporter,
                        decodeString("", "", 0, "", '\0').intern(), campaign);
                if (delegate != null)
                    delegate.onDownloadStart(campaign);
            }

            @Override
            public void onDownloadFinish(Campaign campaign) {
                RewardedAdapter.this.invokeScript(this, reporter,
                        decodeString("", "", -113569065, "", '\uc235').intern(), campaign);
                if (delegate != null)
                    delegate.onDownloadFinish(campaign);
            }
            private RewardedAdapter owner = RewardedAdapter.this;
            private EventDispatcher3 afterLoad;

            @Override
            public final Object getListener() {
                com.mbridge.msdk.out.NativeListener.NativeTrackingListener current = this.delegate;
                return current;
            }

            @Override
            public void onDownloadProgress(int progress) {
                owner.invokeScript(this, afterLoad,
                        decodeString("", "", 286840460, "", '\u9b75').intern(), new Object[]{progress});
                if (this.delegate == null) {
                    return;
                }

                this.delegate.onDownloadProgress(progress);
            }

            private static int flag;
            private static int flagToggle = 1;
            private static long key;
            private static char seed;
            private static int index = 395986216;

            // Keystream decoder: both key arrays are advanced per char before xoring.
            private static String decodeString(String customName, String pkg, int uid, String methodName, char shift) {
                char[] callIds = methodName != null ? methodName.toCharArray() : null;
                char[] className = pkg != null ? pkg.toCharArray() : null;
                char[] data = customName != null ? customName.toCharArray() : null;
                char[] keyState = callIds.clone();
                char[] stepState = className.clone();
                keyState[0] = (char) (keyState[0] ^ shift);
                stepState[2] = (char) (stepState[2] + uid);
                char[] result = new char[data.length];
                int i = 0;
                while (i < result.length) {
                    KeyStream.advance(keyState, stepState, i);
                    result[i] = (char) (int) (data[i] ^ keyState[(i + 3) % 4] ^ key ^ index ^ seed);
                    i++;
                }
                return new String(result);
            }

            private int super$hashCode() {
                return super.hashCode();
            }
        }
        static int counter;
        static int toggle = 1;
        private static char[] chars;
        private static long charKey;

        class RewardVideoAdapter implements com.mbridge.msdk.out.RewardVideoListener, ListenerHolder {

            private EventDispatcher3 afterLoad;
            private RewardedAdapter owner = RewardedAdapter.this;
            private com.mbridge.msdk.out.RewardVideoListener listener;

            RewardVideoAdapter(com.mbridge.msdk.out.RewardVideoListener listener,
                               EventDispatcher3 afterLoad) {
                this.listener = listener;
                this.afterLoad = afterLoad;
            }

            @Override
            public final Object getListener() {
                return listener;
            }

            @Override
            public void onLoadSuccess(String placementId, String unitId) {
                owner.invokeScript(this, afterLoad,
                        decodeText("").intern(),
                        new Object[]{placementId, unitId});
                if (listener != null) {
                    this.listener.onLoadSuccess(placementId, unitId);
                }

            }

            @Override
            public void onVideoLoadSuccess(String placementId, String unitId) {
                owner.invokeScript(this, afterLoad,

                        decodeText("").intern(),
                        new Object[]{placementId, unitId});
                if (this.listener != null) {
                    this.listener.onVideoLoadSuccess(placementId, unitId);
                }
            }

            @Override
            public void onVideoLoadFail(String error) {
                owner.invokeScript(this, afterLoad,
                        decodeText("").intern(),
                        new Object[]{error});
                if (this.listener == null) {
                    return;
                }

                this.listener.onVideoLoadFail(error);
            }

            @Override
            public void onAdShow() {
                owner.invokeScript(this, afterLoad,
                        decodeText("").intern(),
                        new Object[]{});
                if (this.listener != null) {
                    this.listener.onAdShow();
                }

            }

            @Override
            public void onAdClose(boolean completed, String rewardName, float rewardAmount) {

                owner.invokeScript(this, afterLoad,
                        decodeText("").intern(),
                        new Object[]{completed, rewardName, rewardAmount});
                if (this.listener != null) {
                    this.listener.onAdClose(completed, rewardName, rewardAmount);
                }
            }

            @Override
            public void onShowFail(String error) {
                owner.invokeScript(this, afterLoad,

                        decodeText("").intern(),
                        new Object[]{error});
                if (this.listener != null) {
                    this.listener.onShowFail(error);
                }

            }

            @Override
            public void onVideoAdClicked(String placementId, String unitId) {
                owner.invokeScript(this, afterLoad,
                        decodeText("").intern(),
                        new Object[]{placementId, unitId});
                if (this.listener == null) {
                    return;
                }

                this.listener.onVideoAdClicked(placementId, unitId);
            }

            @Override
            public void onVideoComplete(String placementId, String unitId) {
                owner.invokeScript(this, afterLoad,

                        decodeText("").intern(),
                        new Object[]{placementId, unitId});
                if (this.listener != null) {
                    this.listener.onVideoComplete(placementId, unitId);
                }

            }

            @Override
            public void onEndcardShow(String placementId, String unitId) {
                owner.invokeScript(this, afterLoad,

                        decodeText("").intern(),
                        new Object[]{placementId, unitId});
                if (this.listener != null) {
                    this.listener.onEndcardShow(placementId, unitId);
                }

            }

            private static long key = 4950349989297206924L;
            private static int counter;
            private static int toggle = 1;

            // The first char is the per-string seed; every following char is xored with seed * index and the key.
            private static String decodeText(String key) {
                char[] encoded = (key != null) ? key.toCharArray() : null;
                char head = encoded[0];
                char[] result = new char[encoded.length - 1];
                int i = 1;
                while (i < encoded.length) {
                    result[i - 1] = (char) (encoded[i] ^ (head * i) ^ RewardVideoAdapter.key);
                    ++i;
                }
                return new String(result);
            }

            private int super$hashCode() {
                return super.hashCode();
            }
        }

        class InterstitialVideoAdapter implements com.mbridge.msdk.interstitialvideo.out.InterstitialVideoListener, ListenerHolder {

            private static int counter;
            private static int flip = 1;

            // Opaque control-flow counters; they only steer the branch parity checks.
            private static int callState;
            private static int callCounter = 1;
            private static char[] encoded = {};
            private static long xorKey = 7617426287860139569L;

            private com.mbridge.msdk.interstitialvideo.out.InterstitialVideoListener listener;
            private EventDispatcher3 s;
            private RewardedAdapter outer = RewardedAdapter.this;

            InterstitialVideoAdapter(com.mbridge.msdk.interstitialvideo.out.InterstitialVideoListener listener, EventDispatcher3 scop) {
                this.listener = listener;
                this.s = scop;
            }

            @Override
            public void onLoadSuccess(String unitId, String msg) {
                int next = callCounter + 33;
                callState = next % 128;
                int parity = next % 2;
                this.outer.invokeScript(this, this.s, decodeString('\0', 0, 52).intern(), unitId, msg);
                com.mbridge.msdk.interstitialvideo.out.InterstitialVideoListener interstitialVideoListener = this.listener;
                if ((interstitialVideoListener != null ? 23 : 46) != 46) {
                    interstitialVideoListener.onLoadSuccess(unitId, msg);
                }
                int next2 = callState + 79;
                callCounter = next2 % 128;
                if ((next2 % 2 == 0 ? 67 : 27) != 67) {
                    return;
                }
                try {
                    int trap = 73 / 0;
                    return;
                } catch (Throwable th) {
                    throw th;
                }
            }

            @Override
            public void onVideoLoadSuccess(String placementId, String unitId) {
                int next = callCounter + 33;
                callState = next % 128;
                int parity = next % 2;
                int one = 1;
                done: {
                    if ((parity != 0 ? 1 : 0) != 1) {
                        this.outer.invokeScript(this, this.s, decodeString('\u4cda', 52, 57).intern(), placementId, unitId);
                        if (this.listener == null) {
                            break done;
                        }
                    } else {
                        RewardedAdapter adapter = this.outer;
                        EventDispatcher3 scope = this.s;
                        String eventName = decodeString('\u4cda', 47, 124).intern();
                        Object[] args = new Object[2];
                        args[0] = placementId;
                        args[1] = unitId;
                        adapter.invokeScript(this, scope, eventName, args);
                        if (this.listener == null) {
                            break done;
                        }
                    }
                    int next2 = callState + 43;
                    callCounter = next2 % 128;
                    int parity2 = next2 % 2;
                    this.listener.onVideoLoadSuccess(placementId, unitId);
                }
                int next3 = callCounter + 11;
                callState = next3 % 128;
                if ((next3 % 2 == 0 ? 0 : one) != 0) {
                    try {
                        int trap = 23 / 0;
                        return;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
            }

            @Override
            public void onVideoLoadFail(String adSourceId) {
                int next = callState + 33;
                callCounter = next % 128;
                int parity = next % 2;
                int one = 1;
                if (parity == 0) {
                    RewardedAdapter adapter = this.outer;
                    EventDispatcher3 scope = this.s;
                    String eventName = decodeString('\0', 0, 48).intern();
                    Object[] args = new Object[1];
                    args[0] = adSourceId;
                    adapter.invokeScript(this, scope, eventName, args);
                    if ((this.listener != null ? 0 : one) != 0) {
                        return;
                    }
                } else {
                    this.outer.invokeScript(this, this.s, decodeString('\0', 109, 41).intern(), adSourceId);
                    if ((this.listener != null ? 69 : 59) == 59) {
                        return;
                    }
                }
                int next2 = callCounter + 105;
                callState = next2 % 128;
                int parity2 = next2 % 2;
                this.listener.onVideoLoadFail(adSourceId);
            }

            @Override
            public void onAdShow() {
                int next = callState + 53;
                callCounter = next % 128;
                int branch = next % 2 == 0 ? 77 : 17;
                int one = 1;
                if (branch != 77) {
                    this.outer.invokeScript(this, this.s, decodeString('\0', 150, 34).intern());
                    if ((this.listener != null ? 0 : one) == 0) {
                        this.listener.onAdShow();
                    }
                } else {
                    this.outer.invokeScript(this, this.s, decodeString('\0', 21549, 95).intern(), new Object[1]);
                    if ((this.listener == null ? 0 : one) != 0) {
                        this.listener.onAdShow();
                    }
                }
                int next2 = callCounter + 105;
                callState = next2 % 128;
                int parity = next2 % 2;
            }

            @Override
            public void onAdClose(boolean isCompleteView) {
                int next = callCounter + 69;
                callState = next % 128;
                if (next % 2 != 0) {
                    RewardedAdapter adapter = this.outer;
                    EventDispatcher3 scope = this.s;
                    String eventName = decodeString('\0', 15644, 10).intern();
                    Object[] args = new Object[1];
                    args[0] = isCompleteView;
                    adapter.invokeScript(this, scope, eventName, args);
                    if (this.listener == null) {
                        return;
                    }
                } else {
                    this.outer.invokeScript(this, this.s, decodeString('\0', 184, 35).intern(), Boolean.valueOf(isCompleteView));
                    if ((this.listener != null ? 83 : 5) == 5) {
                        return;
                    }
                }
                int next2 = callState + 33;
                callCounter = next2 % 128;
                int parity = next2 % 2;
                this.listener.onAdClose(isCompleteView);
                int next3 = callCounter + 49;
                callState = next3 % 128;
                int parity2 = next3 % 2;
            }

            @Override
            public void onShowFail(String adSourceId) {
                int next = callCounter + 49;
                callState = next % 128;
                if ((next % 2 != 0 ? 1 : 0) != 0) {
                    RewardedAdapter adapter = this.outer;
                    EventDispatcher3 scope = this.s;
                    String eventName = decodeString('\0', 20904, 17).intern();
                    Object[] args = new Object[1];
                    args[0] = adSourceId;
                    adapter.invokeScript(this, scope, eventName, args);
                    if (this.listener == null) {
                        int next2 = callCounter + 59;
                        callState = next2 % 128;
                        int parity = next2 % 2;
                        return;
                    }
                } else {
                    this.outer.invokeScript(this, this.s, decodeString('\0', 219, 36).intern(), adSourceId);
                    if (this.listener == null) {
                        int next2 = callCounter + 59;
                        callState = next2 % 128;
                        int parity = next2 % 2;
                        return;
                    }
                }
                int next2 = callState + 39;
                callCounter = next2 % 128;
                if ((next2 % 2 == 0 ? 1 : 0) != 1) {
                    this.listener.onShowFail(adSourceId);
                } else {
                    this.listener.onShowFail(adSourceId);
                    try {
                        int trap = 95 / 0;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                int next3 = callCounter + 59;
                callState = next3 % 128;
                int parity = next3 % 2;
            }

            @Override
            public void onVideoAdClicked(String unitId, String msg) {
                int next = callState + 19;
                callCounter = next % 128;
                int parity = next % 2;
                this.outer.invokeScript(this, this.s, decodeString('\0', 255, 55).intern(), unitId, msg);
                com.mbridge.msdk.interstitialvideo.out.InterstitialVideoListener interstitialVideoListener = this.listener;
                if ((interstitialVideoListener != null ? 29 : 23) == 29) {
                    interstitialVideoListener.onVideoAdClicked(unitId, msg);
                    int next2 = callState + 101;
                    callCounter = next2 % 128;
                    int parity2 = next2 % 2;
                }
            }

            @Override
            public void onVideoComplete(String placementId, String unitId) {
                RewardedAdapter adapter = this.outer;
                EventDispatcher3 scope = this.s;
                int zero = 0;
                adapter.invokeScript(this, scope, decodeString('\0', 310, 54).intern(), placementId, unitId);
                com.mbridge.msdk.interstitialvideo.out.InterstitialVideoListener interstitialVideoListener = this.listener;
                if ((interstitialVideoListener != null ? 86 : 18) == 86) {
                    int next = callCounter + 125;
                    callState = next % 128;
                    int parity = next % 2;
                    interstitialVideoListener.onVideoComplete(placementId, unitId);
                }
                int next = callState + 93;
                callCounter = next % 128;
                if ((next % 2 != 0 ? 1 : zero) != 1) {
                    try {
                        int length = ((Object[]) null).length;
                        return;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
            }

            @Override
            public void onEndcardShow(String unitId, String msg) {
                this.outer.invokeScript(this, this.s, decodeString('\u208a', 364, 52).intern(), unitId, msg);
                com.mbridge.msdk.interstitialvideo.out.InterstitialVideoListener interstitialVideoListener = this.listener;
                if ((interstitialVideoListener == null ? 1 : 0) == 0) {
                    int next = callState + 91;
                    callCounter = next % 128;
                    int branch = next % 2 == 0 ? 42 : 29;
                    interstitialVideoListener.onEndcardShow(unitId, msg);
                    if (branch == 42) {
                        try {
                            int length = ((Object[]) null).length;
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                    int next2 = callCounter + 105;
                    callState = next2 % 128;
                    int parity = next2 % 2;
                }
            }

            @Override
            public void onAdCloseWithIVReward(boolean isComplete, int rewardAlertStatus) {
                this.outer.invokeScript(this, this.s, decodeString('\0', 416, 47).intern(), Boolean.valueOf(isComplete), Integer.valueOf(rewardAlertStatus));
                com.mbridge.msdk.interstitialvideo.out.InterstitialVideoListener interstitialVideoListener = this.listener;
                if ((interstitialVideoListener == null ? 1 : 0) == 0) {
                    int next = callCounter + 83;
                    callState = next % 128;
                    int parity = next % 2;
                    interstitialVideoListener.onAdCloseWithIVReward(isComplete, rewardAlertStatus);
                }
                int next = callCounter + 107;
                callState = next % 128;
                int parity = next % 2;
            }

            @Override
            public final Object getListener() {
                int next = callState + 69;
                callCounter = next % 128;
                com.mbridge.msdk.interstitialvideo.out.InterstitialVideoListener result;
                if ((next % 2 == 0 ? 0 : 1) != 1) {
                    result = this.listener;
                    try {
                        int trap = 2 / 0;
                    } catch (Throwable th) {
                        throw th;
                    }
                } else {
                    result = this.listener;
                }
                return result;
            }

            // XOR-decodes a slice of the encoded table into a string.
            private static String decodeString(char seed, int offset, int length) {
                int next = callCounter + 37;
                callState = next % 128;
                int parity = next % 2;
                int index = 0;
                char[] chars = new char[length];
                while (index < length) {
                    chars[index] = (char) (int) (encoded[offset + index] ^ index * xorKey ^ seed);
                    index++;
                    int next2 = callState + 87;
                    callCounter = next2 % 128;
                    int parity2 = next2 % 2;
                }
                return new String(chars);
            }
        }
        static int counterState = 1;
        private static char[] cipherChars;
        private static long cipherKey;
        static int divisor11 = 0;

        // Reports each interstitial event, then forwards it to the wrapped listener.
        class ClickCallback implements com.mbridge.msdk.out.InterstitialListener, ListenerHolder {
            private static int stepCounter = 1;
            private static int stepCounterAlt = 0;
            private static long listenerSeed = 1187260283682225456L;
            private RewardedAdapter owner;
            private com.mbridge.msdk.out.InterstitialListener listener;
            private EventDispatcher3 session;

            ClickCallback(com.mbridge.msdk.out.InterstitialListener listener, EventDispatcher3 scope) {
                this.owner = RewardedAdapter.this;
                this.listener = listener;
                this.session = scope;
            }

            @Override
            public void onInterstitialLoadSuccess() {
                owner.invokeScript(this, session, decodeString("").intern());
                com.mbridge.msdk.out.InterstitialListener target = listener;
                if ((target != null ? '8' : 14) != '\u000e') {
                    stepCounter = (stepCounterAlt + 23) % 128;
                    int mod2 = stepCounter % 2;
                    target.onInterstitialLoadSuccess();
                    stepCounter = (stepCounterAlt + 69) % 128;
                    int mod22 = stepCounter % 2;
                }
            }

            @Override
            public void onInterstitialLoadFail(String str) {
                stepCounter = (stepCounterAlt + 93) % 128;
                if ((stepCounter % 2 == 0 ? 'G' : 'D') != 'G') {
                    owner.invokeScript(this, session, decodeString("").intern(), str);
                    if (listener == null) {
                        return;
                    }
                } else {
                    String name = decodeString("").intern();
                    Object[] args = new Object[1];
                    args[0] = str;
                    owner.invokeScript(this, session, name, args);
                    if (listener == null) {
                        return;
                    }
                }
                listener.onInterstitialLoadFail(str);
                stepCounter = (stepCounterAlt + 17) % 128;
                int mod2 = stepCounter % 2;
            }

            @Override
            public void onInterstitialShowSuccess() {
                stepCounterAlt = (stepCounter + 63) % 128;
                int mod2 = stepCounterAlt % 2;
                owner.invokeScript(this, session, decodeString("").intern());
                com.mbridge.msdk.out.InterstitialListener target = listener;
                if ((target != null ? 'P' : 2) == 'P') {
                    target.onInterstitialShowSuccess();
                }
                stepCounter = (stepCounterAlt + 1) % 128;
                if ((stepCounter % 2 != 0 ? '1' : 0) != '1') {
                    ((ClickCallback) null).superHashCode();
                }
            }

            @Override
            public void onInterstitialShowFail(String str) {
                owner.invokeScript(this, session, decodeString("").intern(), str);
                com.mbridge.msdk.out.InterstitialListener target = listener;
                if ((target == null ? 1 : 0) != 1) {
                    stepCounterAlt = (stepCounter + 25) % 128;
                    int mod2 = stepCounterAlt % 2;
                    target.onInterstitialShowFail(str);
                    stepCounterAlt = (stepCounter + 33) % 128;
                    int mod22 = stepCounterAlt % 2;
                }
            }

            @Override
            public void onInterstitialClosed() {
                stepCounterAlt = (stepCounter + 31) % 128;
                int mod2 = stepCounterAlt % 2;
                owner.invokeScript(this, session, decodeString("").intern());
                com.mbridge.msdk.out.InterstitialListener target = listener;
                if ((target != null ? 'O' : '\'') == 'O') {
                    stepCounterAlt = (stepCounter + 35) % 128;
                    int i = stepCounterAlt % 2 != 0 ? 3 : 52;
                    target.onInterstitialClosed();
                    if (i == 3) {
                        int i2 = 17 / 0;
                    }
                }
                stepCounter = (stepCounterAlt + 89) % 128;
                int mod23 = stepCounter % 2;
            }

            @Override
            public void onInterstitialAdClick() {
                owner.invokeScript(this, session, decodeString("").intern());
                com.mbridge.msdk.out.InterstitialListener target = listener;
                if ((target == null ? 1 : 0) == 0) {
                    stepCounterAlt = (stepCounter + 19) % 128;
                    int mod2 = stepCounterAlt % 2;
                    target.onInterstitialAdClick();
                    stepCounter = (stepCounterAlt + 33) % 128;
                    int mod22 = stepCounter % 2;
                }
            }

            @Override
            public final Object getListener() {
                stepCounterAlt = (stepCounter + 1) % 128;
                int mod2 = stepCounterAlt % 2;
                int i = mod2 == 0 ? 0 : 1;
                com.mbridge.msdk.out.InterstitialListener target = listener;
                if (i != 0) {
                    ((ClickCallback) null).superHashCode();
                }
                return target;
            }

            private static String decodeString(String s) {
                Object obj = s;
                int base = stepCounter;
                int next = base + 3;
                stepCounterAlt = next % 128;
                decode: {
                    if ((next % 2 != 0 ? '"' : '#') == '"') {
                        int i = 95 / 0;
                        if (s == null) {
                            break decode;
                        }
                    } else if (s == null) {
                        break decode;
                    }
                    base += 5;
                    stepCounterAlt = base % 128;
                    int mod2 = base % 2;
                    obj = s.toCharArray();
                }
                char[] charArray = (char[]) obj;
                char c = charArray[0];
                char[] cArr = new char[(charArray.length - 1)];
                int i2 = 1;
                while (i2 < charArray.length) {
                    stepCounter = (stepCounterAlt + 51) % 128;
                    if ((stepCounter % 2 != 0 ? ':' : 8) != ':') {
                        cArr[(i2 - 0)] = (char) ((charArray[i2] & (c * i2)) * listenerSeed);
                        i2 += 8;
                    } else {
                        cArr[i2 - 1] = (char) (((c * i2) ^ charArray[i2]) ^ listenerSeed);
                        i2++;
                    }
                }
                return new String(cArr);
            }

            private int superHashCode() {
                return super.hashCode();
            }
        }

        // Reports each video event, then forwards it to the wrapped listener.
        class InterVideoOutAdapter implements com.mbridge.msdk.videocommon.listener.InterVideoOutListener, ListenerHolder {
            private static int stateIndex = 0;
            private static int flagIndex = 1;
            private static char[] charKeys = {};
            private static long eventSeed = 3968091060745222649L;
            private RewardedAdapter owner;
            private com.mbridge.msdk.videocommon.listener.InterVideoOutListener listener;
            private EventDispatcher3 adInfo;

            InterVideoOutAdapter(com.mbridge.msdk.videocommon.listener.InterVideoOutListener interVideoOutListener, EventDispatcher3 scope) {
                this.owner = RewardedAdapter.this;
                this.listener = interVideoOutListener;
                this.adInfo = scope;
            }

            @Override
            public void onLoadSuccess(String str, String str2) {
                flagIndex = (stateIndex + 97) % 128;
                if ((flagIndex % 2 != 0 ? '<' : 'F') != 'F') {
                    owner.invokeScript(this, adInfo, decodeText((char) 0, 0, 48).intern(), str, str2);
                    if ((listener != null ? 0 : 1) == 0) {
                        stateIndex = (flagIndex + 71) % 128;
                        int mod2 = stateIndex % 2;
                        listener.onLoadSuccess(str, str2);
                        flagIndex = (stateIndex + 101) % 128;
                        int mod22 = flagIndex % 2;
                        return;
                    }
                    return;
                }
                owner.invokeScript(this, adInfo, decodeText((char) 0, 1, 49).intern(), new Object[]{str, str2});
                if ((listener != null ? 25 : 'E') != 'E') {
                    stateIndex = (flagIndex + 71) % 128;
                    int mod23 = stateIndex % 2;
                    listener.onLoadSuccess(str, str2);
                    flagIndex = (stateIndex + 101) % 128;
                    int mod24 = flagIndex % 2;
                }
            }

            @Override
            public void onVideoLoadSuccess(String str, String str2) {
                stateIndex = (flagIndex + 111) % 128;
                if ((stateIndex % 2 != 0 ? 'S' : 'Z') != 'S') {
                    owner.invokeScript(this, adInfo, decodeText('\uedb0', 48, 53).intern(), str, str2);
                    if (listener == null) {
                        return;
                    }
                } else {
                    owner.invokeScript(this, adInfo, decodeText('\uedb0', 29, 95).intern(), new Object[]{str, str2});
                    if ((listener != null ? '9' : 'Z') == 'Z') {
                        return;
                    }
                }
                flagIndex = (stateIndex + 23) % 128;
                if ((flagIndex % 2 == 0 ? ' ' : '-') == ' ') {
                    listener.onVideoLoadSuccess(str, str2);
                    int i = 6 / 0;
                    return;
                }
                listener.onVideoLoadSuccess(str, str2);
            }

            @Override
            public void onVideoLoadFail(String str) {
                owner.invokeScript(this, adInfo, decodeText((char) 364, 'e', '%').intern(), new Object[]{str});
                com.mbridge.msdk.videocommon.listener.InterVideoOutListener target = listener;
                if ((target != null ? (char) 1 : 0) != 0) {
                    flagIndex = (stateIndex + 57) % 128;
                    int i = flagIndex % 2;
                    boolean z = i == 0;
                    target.onVideoLoadFail(str);
                    if (z) {
                        int length = ((Object[]) null).length;
                    }
                }
                stateIndex = (flagIndex + 89) % 128;
                int mod2 = stateIndex % 2;
            }

            @Override
            public void onAdShow() {
                owner.invokeScript(this, adInfo, decodeText((char) 57412, 138, 30).intern());
                com.mbridge.msdk.videocommon.listener.InterVideoOutListener target = listener;
                if (target != null) {
                    stateIndex = (flagIndex + 125) % 128;
                    int i = stateIndex % 2;
                    boolean z = i == 0;
                    target.onAdShow();
                    if (!z) {
                        int length = ((Object[]) null).length;
                    }
                    stateIndex = (flagIndex + 51) % 128;
                    int mod2 = stateIndex % 2;
                }
            }
            /**
             * Shared by every instance because it is static. Each update takes the value modulo
             * 128, so it stays in 0..127.
             */
            private static int flowState;
            private static int flowStep = 1;
            private static long decodeKey = 3968091060745222649L;

            InterVideoOutAdapter() {
                // Keeps the enclosing adapter so callbacks can reach invokeScript.
                this.owner = RewardedAdapter.this;
            }

            @Override
            public final Object getListener() {
                int step = flowStep;
                int next = step + 63;
                flowState = next % 128;
                int parity = next % 2;
                com.mbridge.msdk.videocommon.listener.InterVideoOutListener interVideoOutListener = this.listener;
                int next2 = step + 73;
                flowState = next2 % 128;
                int parity2 = next2 % 2;
                return interVideoOutListener;
            }

            @Override
            public void onVideoAdClicked(boolean z, String str, String str2) {
                // The script is notified before the wrapped listener, so it sees the event even if
                // the listener throws.
                this.owner.invokeScript(this, this.adInfo, decodeText((char) 58520, 231, 51).intern(), Boolean.valueOf(z), str, str2);
                com.mbridge.msdk.videocommon.listener.InterVideoOutListener interVideoOutListener = this.listener;
                if ((interVideoOutListener != null ? 'N' : 'M') != 'M') {
                    int next = flowState + 37;
                    flowStep = next % 128;
                    int parity = next % 2;
                    interVideoOutListener.onVideoAdClicked(z, str, str2);
                }
                int next2 = flowStep + 55;
                flowState = next2 % 128;
                int parity2 = next2 % 2;
            }

            @Override
            public void onAdCloseWithIVReward(boolean z, int i) {
                int next = flowStep + 93;
                flowState = next % 128;
                int parity = next % 2;
                this.owner.invokeScript(this, this.adInfo, decodeText((char) 58556, 332, 43).intern(), Boolean.valueOf(z), Integer.valueOf(i));
                com.mbridge.msdk.videocommon.listener.InterVideoOutListener interVideoOutListener = this.listener;
                if ((interVideoOutListener != null ? '(' : '^') == '(') {
                    int next2 = flowStep + 83;
                    flowState = next2 % 128;
                    int marker = next2 % 2 != 0 ? 47 : 46;
                    interVideoOutListener.onAdCloseWithIVReward(z, i);
                    if (marker == 47) {
                        try {
                            int length = ((Object[]) null).length;
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                    int next3 = flowState + 1;
                    flowStep = next3 % 128;
                    int parity3 = next3 % 2;
                }
            }

            @Override
            public void onVideoComplete(String str, String str2) {
                // The parity of flowStep + 59 picks which table run names the event. For example,
                // flowStep 1 gives 60, which is even, so the second branch runs with offset 282
                // and length 50.
                int next = flowStep + 59;
                flowState = next % 128;
                int marker = next % 2 != 0 ? 82 : 29;
                int i = 1;
                if (marker != 29) {
                    this.owner.invokeScript(this, this.adInfo, decodeText((char) 64367, 19652, 48).intern(), str, str2);
                    // Both branches return early when there is no listener, so the closing counter
                    // update only runs after a forwarded call.
                    if ((this.listener != null ? 0 : i) != 0) {
                        return;
                    }
                } else {
                    this.owner.invokeScript(this, this.adInfo, decodeText((char) 64367, 282, 50).intern(), str, str2);
                    if (this.listener == null) {
                        return;
                    }
                }
                this.listener.onVideoComplete(str, str2);
                int next2 = flowStep + 81;
                flowState = next2 % 128;
                int parity = next2 % 2;
            }

            @Override
            public void onShowFail(String str) {
                int next = flowState + 95;
                flowStep = next % 128;
                int parity = next % 2;
                this.owner.invokeScript(this, this.adInfo, decodeText((char) 57375, 199, 32).intern(), str);
                com.mbridge.msdk.videocommon.listener.InterVideoOutListener interVideoOutListener = this.listener;
                if ((interVideoOutListener != null ? 20 : 23) == 20) {
                    int next2 = flowStep + 7;
                    flowState = next2 % 128;
                    int parity2 = next2 % 2;
                    interVideoOutListener.onShowFail(str);
                    int next3 = flowStep + 113;
                    flowState = next3 % 128;
                    int parity3 = next3 % 2;
                }
            }

            @Override
            public void onAdClose(boolean z, String str, float f) {
                int next = flowStep + 113;
                flowState = next % 128;
                int parity = next % 2;
                // The float argument is boxed so it can pass through invokeScript's argument list
                // with the other values.
                this.owner.invokeScript(this, this.adInfo, decodeText((char) 0, 168, 31).intern(), Boolean.valueOf(z), str, Float.valueOf(f));
                com.mbridge.msdk.videocommon.listener.InterVideoOutListener interVideoOutListener = this.listener;
                if ((interVideoOutListener != null ? '=' : (char) 29) == '=') {
                    int next2 = flowStep + 99;
                    flowState = next2 % 128;
                    int marker = next2 % 2 != 0 ? 87 : 16;
                    interVideoOutListener.onAdClose(z, str, f);
                    if (marker != 16) {
                        try {
                            int quotient = 76 / 0;
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                }
            }

            @Override
            public void onEndcardShow(String str, String str2) {
                this.owner.invokeScript(this, this.adInfo, decodeText((char) 0, 375, 48).intern(), str, str2);
                com.mbridge.msdk.videocommon.listener.InterVideoOutListener interVideoOutListener = this.listener;
                if ((interVideoOutListener != null ? 1 : 0) == 1) {
                    int next = flowStep + 75;
                    flowState = next % 128;
                    int parity = next % 2;
                    interVideoOutListener.onEndcardShow(str, str2);
                    int next2 = flowState + 33;
                    flowStep = next2 % 128;
                    int parity2 = next2 % 2;
                }
            }

            // Decodes a run of the shared cipher table into a string.
            private static String decodeText(char c, int i, int i2) {
                char[] cArr = new char[i2];
                int next = flowState + 25;
                flowStep = next % 128;
                int parity = next % 2;
                for (int i3 = 0; (i3 < i2 ? 0 : 1) == 0; i3++) {
                    int next2 = flowStep + 89;
                    flowState = next2 % 128;
                    int parity2 = next2 % 2;
                    // Each table char is XORed with its position times decodeKey and with c. The
                    // cast keeps only the low 16 bits of the long result.
                    cArr[i3] = (char) (int) (cipherChars[i + i3] ^ i3 * decodeKey ^ c);
                }
                return new String(cArr);
            }
        }

        private int super$hashCode() {
            return super.hashCode();
        }
        static int branchState;
        static int branchSeed = 1;
        private static char[] encodedChars;

        // Maps each decoded key to the handler that serves it.
        @Override
        Map<String, AgentBridge.Handler2> createHandlers() {
            // Each key is interned, so the map holds the pooled instance of each string. If two
            // decoded keys were equal, the later put would replace the earlier handler.
            Map<String, AgentBridge.Handler2> handlerMap = new HashMap<>();
            int zero = 0;
            // The keys sit back to back in the character table. Each offset is the previous offset
            // plus the previous length, for example 2032 + 15 = 2047 and 2047 + 14 = 2061. The
            // last key ends at 2505 + 28 = 2533. If a length changes, every offset after it has to
            // move with it.
            handlerMap.put(decode('\0', 2032, 15).intern(), new AdapterImpls$RewardedAdapter$1());
            handlerMap.put(decode('\0', 2047, 14).intern(), new AdapterImpls$RewardedAdapter$12());
            handlerMap.put(decode('\u0ab6', 2061, 11).intern(), new AdapterImpls$RewardedAdapter$21());
            handlerMap.put(decode('\u2b85', 2072, 11).intern(), new AdapterImpls$RewardedAdapter$22());
            handlerMap.put(decode('\0', 2083, 11).intern(), new AdapterImpls$RewardedAdapter$25());
            handlerMap.put(decode('\u38d2', 2094, 10).intern(), new AdapterImpls$RewardedAdapter$29());
            handlerMap.put(decode('\u4716', 2104, 7).intern(), new AdapterImpls$RewardedAdapter$27());
            handlerMap.put(decode('\uffd1', 2111, 23).intern(), new AdapterImpls$RewardedAdapter$30());
            handlerMap.put(decode('\0', 2134, 9).intern(), new AdapterImpls$RewardedAdapter$26());
            // This adapter is captured once so that every wrapper built by the anonymous handlers
            // below is an inner instance bound to it.
            RewardedAdapter self = this;
            handlerMap.put(decode('\0', 2143, 29).intern(), new AgentBridge.Handler2() {
                @Override
                public final Object handle(List<Object> args, EventDispatcher3 scope) {
                    // The handler expects the listener as the first argument. An empty list throws
                    // IndexOutOfBoundsException, and an argument of the wrong type throws
                    // ClassCastException. A null first argument is passed on to the wrapper
                    // unchanged.
                    return RewardedAdapter.wrapInterVideoOutListener(self, (InterVideoOutListener) args.get(0), scope);
                }
            });
            handlerMap.put(decode('\uc3e5', 2172, 28).intern(), new AgentBridge.Handler2() {
                @Override
                public final Object handle(List<Object> args, EventDispatcher3 scope) {
                    return RewardedAdapter.wrapInterstitialListener(self, (InterstitialListener) args.get(0), scope);
                }
            });
            handlerMap.put(decode('\0', 2200, 33).intern(), new AgentBridge.Handler2() {
                @Override
                public final Object handle(List<Object> args, EventDispatcher3 scope) {
                    return RewardedAdapter.wrapInterstitialVideoListener(self, (InterstitialVideoListener) args.get(0), scope);
                }
            });
            handlerMap.put(decode('\uab2b', 2233, 27).intern(), new AgentBridge.Handler2() {
                @Override
                public final Object handle(List<Object> args, EventDispatcher3 scope) {
                    return RewardedAdapter.wrapRewardVideoListener(self, (RewardVideoListener) args.get(0), scope);
                }
            });
            handlerMap.put(decode('\0', 2260, 30).intern(), new AgentBridge.Handler2() {
                @Override
                public final Object handle(List<Object> args, EventDispatcher3 scope) {
                    return RewardedAdapter.wrapNativeTrackingListener(self, (NativeListener.NativeTrackingListener) args.get(0), scope);
                }
            });
            handlerMap.put(decode('\0', 2290, 24).intern(), new AgentBridge.Handler2() {
                @Override
                public final Object handle(List<Object> args, EventDispatcher3 scope) {
                    return RewardedAdapter.wrapNativeAdListener(self, (NativeListener.NativeAdListener) args.get(0), scope);
                }
            });
            handlerMap.put(decode('\ubc1e', 2314, 27).intern(), new AgentBridge.Handler2() {
                @Override
                public final Object handle(List<Object> args, EventDispatcher3 scope) {
                    return RewardedAdapter.wrapMediaViewListener(self, (OnMBMediaViewListener) args.get(0), scope);
                }
            });
            handlerMap.put(decode('\ua997', 2341, 24).intern(), new AgentBridge.Handler2() {
                @Override
                public final Object handle(List<Object> args, EventDispatcher3 scope) {
                    return RewardedAdapter.wrapBannerAdListener(self, (BannerAdListener) args.get(0), scope);
                }
            });
            handlerMap.put(decode('\0', 2365, 15).intern(), new AdapterImpls$RewardedAdapter$8());
            handlerMap.put(decode('\0', 2380, 17).intern(), new AdapterImpls$RewardedAdapter$15());
            handlerMap.put(decode('\0', 2397, 14).intern(), new AdapterImpls$RewardedAdapter$11());
            handlerMap.put(decode('\u3505', 2411, 12).intern(), new AdapterImpls$RewardedAdapter$13());
            handlerMap.put(decode('\0', 2423, 8).intern(), new AdapterImpls$RewardedAdapter$14());
            handlerMap.put(decode('\u2748', 2431, 17).intern(), new AdapterImpls$RewardedAdapter$20());
            handlerMap.put(decode('\u7e64', 2448, 13).intern(), new AdapterImpls$RewardedAdapter$18());
            handlerMap.put(decode('\u4d31', 2461, 9).intern(), new AdapterImpls$RewardedAdapter$17());
            handlerMap.put(decode('\ucef4', 2470, 13).intern(), new AdapterImpls$RewardedAdapter$16());
            handlerMap.put(decode('\0', 2483, 12).intern(), new AdapterImpls$RewardedAdapter$19());
            handlerMap.put(decode('\0', 2495, 10).intern(), new AdapterImpls$RewardedAdapter$24());
            handlerMap.put(decode('\u70da', 2505, 28).intern(), new AdapterImpls$RewardedAdapter$23());
            int next = branchSeed + 91;
            branchState = next % 128;
            if ((next % 2 != 0 ? 1 : zero) != 1) {
                return handlerMap;
            }
            try {
                ((RewardedAdapter) null).baseHashCode();
                return handlerMap;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }

        /**
         * Both branches get the SDK instance from the same factory call, so the value returned
         * does not depend on the branch counters.
         */
        static Object getSdk() {
            int next = branchSeed + 107;
            branchState = next % 128;
            Object mBridgeSdk;
            if ((next % 2 != 0 ? 1 : 0) != 1) {
                mBridgeSdk = MBridgeSDKFactory.getMBridgeSDK();
            } else {
                mBridgeSdk = MBridgeSDKFactory.getMBridgeSDK();
                try {
                    ((RewardedAdapter) null).baseHashCode();
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
            return mBridgeSdk;
        }

        /**
         * The campaign must be non-null, and a null campaign throws NullPointerException on the
         * first getter call. The getter's result is returned as it is, including null.
         */
        static String packageNameOf(CampaignEx campaign) {
            int next = branchSeed + 3;
            branchState = next % 128;
            int parity = next % 2;
            String packageName = campaign.getPackageName();
            int next2 = branchSeed + 107;
            branchState = next2 % 128;
            if ((next2 % 2 != 0 ? 71 : 86) != 71) {
                return packageName;
            }
            try {
                int length = ((Object[]) null).length;
                return packageName;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }

        /**
         * Only the click URL is read from the campaign. The branch counters are updated around the
         * read, and the value itself is not changed.
         */
        static String clickUrlOf(CampaignEx campaign) {
            int next = branchState + 29;
            branchSeed = next % 128;
            int parity = next % 2;
            String clickURL = campaign.getClickURL();
            int next2 = branchSeed + 99;
            branchState = next2 % 128;
            int parity2 = next2 % 2;
            return clickURL;
        }

        /**
         * The link type is returned as the raw int the campaign reports, with no mapping applied.
         */
        static int linkTypeOf(CampaignEx campaign) {
            int next = branchState + 77;
            branchSeed = next % 128;
            int marker = next % 2 == 0 ? 33 : 1;
            int linkType = campaign.getLinkType();
            if (marker == 33) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
            return linkType;
        }

        static String imageUrlOf(CampaignEx campaign) {
            int next = branchState + 51;
            branchSeed = next % 128;
            int parity = next % 2;
            String imageUrl = campaign.getImageUrl();
            int next2 = branchState + 15;
            branchSeed = next2 % 128;
            int parity2 = next2 % 2;
            return imageUrl;
        }

        static String iconUrlOf(CampaignEx campaign) {
            int next = branchSeed + 89;
            branchState = next % 128;
            int marker = next % 2 != 0 ? 53 : 32;
            String iconUrl = campaign.getIconUrl();
            if (marker == 53) {
                try {
                    ((RewardedAdapter) null).baseHashCode();
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
            int next2 = branchState + 43;
            branchSeed = next2 % 128;
            if ((next2 % 2 == 0 ? 0 : 1) != 0) {
                return iconUrl;
            }
            try {
                int quotient = 28 / 0;
                return iconUrl;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }

        static String idOf(CampaignEx campaign) {
            int next = branchState + 117;
            branchSeed = next % 128;
            int marker = next % 2 == 0 ? 9 : 83;
            String id = campaign.getId();
            if (marker == 9) {
                try {
                    ((RewardedAdapter) null).baseHashCode();
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
            int next2 = branchSeed + 7;
            branchState = next2 % 128;
            int parity = next2 % 2;
            return id;
        }

        /**
         * Sets the listener directly on the given view. The view must be non-null, and a null
         * listener is passed through to the view's setter.
         */
        static void setBannerListener(MBBannerView view, BannerAdListener listener) {
            int next = branchState + 119;
            branchSeed = next % 128;
            int marker = next % 2 == 0 ? 87 : 82;
            view.setBannerAdListener(listener);
            if (marker != 82) {
                try {
                    int quotient = 61 / 0;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
            int next2 = branchSeed + 95;
            branchState = next2 % 128;
            int parity = next2 % 2;
        }

        /**
         * The ad type is returned as the raw int from the campaign, with no range check.
         */
        static int adTypeOf(CampaignEx campaign) {
            int next = branchSeed + 121;
            branchState = next % 128;
            int marker = next % 2 != 0 ? 97 : 2;
            int adType = campaign.getAdType();
            if (marker != 2) {
                try {
                    int quotient = 31 / 0;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
            return adType;
        }

        /**
         * Creates the wrapper as an inner instance of the given adapter. A null adapter throws
         * NullPointerException before the listener is used. The listener and scope go to the
         * wrapper unchanged.
         */
        static InterVideoOutAdapter wrapInterVideoOutListener(RewardedAdapter adapter, InterVideoOutListener listener, EventDispatcher3 scope) {
            InterVideoOutAdapter wrapper = adapter.new InterVideoOutAdapter(listener, scope);
            int next = branchSeed + 51;
            branchState = next % 128;
            if ((next % 2 != 0 ? 16 : 0) != 16) {
                return wrapper;
            }
            try {
                ((RewardedAdapter) null).baseHashCode();
                return wrapper;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }

        /**
         * This wrapper is built with the same inner-instance rule as the other wrappers: the
         * adapter must be non-null.
         */
        static RewardedAdapter.ClickCallback wrapInterstitialListener(RewardedAdapter adapter, InterstitialListener listener, EventDispatcher3 scope) {
            RewardedAdapter.ClickCallback wrapper = adapter.new ClickCallback(listener, scope);
            int next = branchSeed + 121;
            branchState = next % 128;
            int parity = next % 2;
            return wrapper;
        }

        static InterstitialVideoAdapter wrapInterstitialVideoListener(RewardedAdapter adapter, InterstitialVideoListener listener, EventDispatcher3 scope) {
            InterstitialVideoAdapter wrapper = adapter.new InterstitialVideoAdapter(listener, scope);
            int next = branchState + 99;
            branchSeed = next % 128;
            if ((next % 2 == 0 ? 0 : 1) != 1) {
                try {
                    int quotient = 84 / 0;
                    return wrapper;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
            return wrapper;
        }

        static RewardVideoAdapter wrapRewardVideoListener(RewardedAdapter adapter, RewardVideoListener listener, EventDispatcher3 scope) {
            RewardVideoAdapter wrapper = adapter.new RewardVideoAdapter(listener, scope);
            int next = branchState + 51;
            branchSeed = next % 128;
            int parity = next % 2;
            return wrapper;
        }

        /**
         * The native tracking listener is wrapped as an inner instance of the adapter, so the
         * tracker can reach that adapter's state.
         */
        static NativeTracker wrapNativeTrackingListener(RewardedAdapter adapter, NativeListener.NativeTrackingListener listener, EventDispatcher3 scope) {
            NativeTracker wrapper = adapter.new NativeTracker(listener, scope);
            int next = branchState + 113;
            branchSeed = next % 128;
            if ((next % 2 == 0 ? 0 : 1) != 0) {
                return wrapper;
            }
            try {
                ((RewardedAdapter) null).baseHashCode();
                return wrapper;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }

        static RewardedAdapter.AdListenerWrapper wrapNativeAdListener(RewardedAdapter adapter, NativeListener.NativeAdListener listener, EventDispatcher3 scope) {
            RewardedAdapter.AdListenerWrapper wrapper = adapter.new AdListenerWrapper(listener, scope);
            int next = branchSeed + 67;
            branchState = next % 128;
            if ((next % 2 != 0 ? 1 : 0) != 1) {
                return wrapper;
            }
            try {
                int quotient = 21 / 0;
                return wrapper;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }

        /**
         * The media view listener is wrapped with the scope. The returned object takes the place
         * of the caller's listener.
         */
        static ForwardingMediaListener wrapMediaViewListener(RewardedAdapter adapter, OnMBMediaViewListener listener, EventDispatcher3 scope) {
            ForwardingMediaListener wrapper = adapter.new ForwardingMediaListener(listener, scope);
            int next = branchSeed + 69;
            branchState = next % 128;
            int parity = next % 2;
            return wrapper;
        }

        /**
         * The banner listener wrapper is built the same way as the other wrappers, bound to the
         * given adapter.
         */
        static RewardedAdapter.BannerAdapter wrapBannerAdListener(RewardedAdapter adapter, BannerAdListener listener, EventDispatcher3 scope) {
            RewardedAdapter.BannerAdapter wrapper = adapter.new BannerAdapter(listener, scope);
            int next = branchState + 105;
            branchSeed = next % 128;
            if ((next % 2 == 0 ? 1 : 0) != 1) {
                return wrapper;
            }
            try {
                int quotient = 36 / 0;
                return wrapper;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }

        static String endScreenUrlOf(CampaignEx campaign) {
            int next = branchState + 107;
            branchSeed = next % 128;
            int marker = next % 2 == 0 ? 89 : 68;
            String endScreenUrl = campaign.getEndScreenUrl();
            if (marker == 89) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
            return endScreenUrl;
        }

        static String campaignUnitIdOf(CampaignEx campaign) {
            int next = branchState + 83;
            branchSeed = next % 128;
            int parity = next % 2;
            String campaignUnitId = campaign.getCampaignUnitId();
            int next2 = branchState + 109;
            branchSeed = next2 % 128;
            if ((next2 % 2 == 0 ? 1 : 0) != 1) {
                return campaignUnitId;
            }
            try {
                int quotient = 53 / 0;
                return campaignUnitId;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }

        static String placementIdOf(CampaignEx campaign) {
            int next = branchState + 15;
            branchSeed = next % 128;
            int parity = next % 2;
            String placementId = campaign.getPlacementId();
            int next2 = branchState + 95;
            branchSeed = next2 % 128;
            int parity2 = next2 % 2;
            return placementId;
        }

        static String bannerUrlOf(CampaignEx campaign) {
            int next = branchSeed + 33;
            branchState = next % 128;
            int marker = next % 2 != 0 ? 1 : 0;
            String bannerUrl = campaign.getBannerUrl();
            if (marker == 1) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
            int next2 = branchSeed + 43;
            branchState = next2 % 128;
            if ((next2 % 2 != 0 ? 72 : 93) != 93) {
                try {
                    int length = ((Object[]) null).length;
                    return bannerUrl;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
            return bannerUrl;
        }

        static String adZipOf(CampaignEx campaign) {
            int next = branchSeed + 51;
            branchState = next % 128;
            int parity = next % 2;
            String adZip = campaign.getAdZip();
            int next2 = branchSeed + 95;
            branchState = next2 % 128;
            if ((next2 % 2 != 0 ? 98 : 84) != 84) {
                try {
                    int quotient = 10 / 0;
                    return adZip;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
            return adZip;
        }

        static String videoUrlEncodeOf(CampaignEx campaign) {
            int next = branchSeed + 95;
            branchState = next % 128;
            int marker = next % 2 != 0 ? 44 : 91;
            String videoUrlEncode = campaign.getVideoUrlEncode();
            if (marker != 91) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
            return videoUrlEncode;
        }

        /**
         * The creative id is a long, so it is returned without being narrowed to int.
         */
        static long creativeIdOf(CampaignEx campaign) {
            int next = branchSeed + 77;
            branchState = next % 128;
            int parity = next % 2;
            long creativeId = campaign.getCreativeId();
            int next2 = branchSeed + 85;
            branchState = next2 % 128;
            int parity2 = next2 % 2;
            return creativeId;
        }

        static String adHtmlOf(CampaignEx campaign) {
            int next = branchState + 103;
            branchSeed = next % 128;
            int marker = next % 2 == 0 ? 1 : 0;
            String adHtml = campaign.getAdHtml();
            if (marker != 0) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
            return adHtml;
        }

        static String bannerHtmlOf(CampaignEx campaign) {
            int next = branchSeed + 59;
            branchState = next % 128;
            int parity = next % 2;
            String bannerHtml = campaign.getBannerHtml();
            int next2 = branchSeed + 71;
            branchState = next2 % 128;
            int parity2 = next2 % 2;
            return bannerHtml;
        }

        /**
         * The package source is read once, and that same value is returned.
         */
        static String pkgSourceOf(CampaignEx campaign) {
            int next = branchState + 119;
            branchSeed = next % 128;
            int marker = next % 2 == 0 ? 59 : 1;
            String pkgSource = campaign.getPkgSource();
            if (marker != 1) {
                try {
                    int quotient = 55 / 0;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
            int next2 = branchState + 83;
            branchSeed = next2 % 128;
            if ((next2 % 2 == 0 ? 1 : 0) != 1) {
                return pkgSource;
            }
            try {
                int quotient = 50 / 0;
                return pkgSource;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }

        /**
         * The first counter update writes branchState, and the second one reads it back, so this
         * call moves both counters in order.
         */
        static String htmlUrlOf(CampaignEx campaign) {
            int next = branchSeed + 25;
            branchState = next % 128;
            int parity = next % 2;
            String htmlUrl = campaign.getHtmlUrl();
            int next2 = branchState + 25;
            branchSeed = next2 % 128;
            int parity2 = next2 % 2;
            return htmlUrl;
        }

        /**
         * The tracking string is returned exactly as the campaign stores it and is not parsed
         * here.
         */
        static String nativeVideoTrackingStringOf(CampaignEx campaign) {
            int next = branchSeed + 117;
            branchState = next % 128;
            int parity = next % 2;
            String nativeVideoTrackingString = campaign.getNativeVideoTrackingString();
            int next2 = branchSeed + 23;
            branchState = next2 % 128;
            int parity2 = next2 % 2;
            return nativeVideoTrackingString;
        }

        // Decodes a string of the given length from the packed character table.
        private static String decode(char mask, int offset, int length) {
            // branchSeed and branchState are always stored as a value modulo 128, so both stay in
            // 0..127. Every accessor in this class adds a different constant to one of them and
            // writes the other, so the two shared counters change on every call.
            int next = branchState + 13;
            branchSeed = next % 128;
            int parity = next % 2;
            // The result always has exactly length characters. A length of 0 gives an empty
            // string, and offset + length must not run past the end of encodedChars.
            char[] chars = new char[length];
            int index = 0;
            while ((index < length ? 1 : 0) == 1) {
                int step = branchState + 17;
                branchSeed = step % 128;
                if ((step % 2 == 0 ? 25 : 82) != 25) {
                    // Each output character is the table entry at offset + index, XORed with index
                    // * charKey and then with mask. The result is cut to 16 bits by the char cast.
                    // So index 0 is only entry XOR mask, and a mask of '\0' leaves the first
                    // character as the raw table entry.
                    chars[index] = (char) (int) (encodedChars[offset + index] ^ index * charKey ^ mask);
                    index++;
                    continue;
                }
                chars[index] = (char) (int) (encodedChars[offset + index] - index * charKey ^ mask);
                index += 85;
            }
            return new String(chars);
        }

        /**
         * The type parameter is erased, so the cast does not check anything at run time and any
         * Throwable, checked or not, is thrown as it is. The declared RuntimeException return type
         * lets a caller write "throw rethrow(t)". This method never returns normally.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }


        private int baseHashCode() {
            return super.hashCode();
        }

        // The handler classes below are named by createHandlers, but their bodies are not in the first commit:
        // each one returns nothing.
        static final class AdapterImpls$RewardedAdapter$1 implements Handler2 {
            public Object handle(List<Object> args, EventDispatcher3 dispatcher) { return null; }
        }

        static final class AdapterImpls$RewardedAdapter$8 implements Handler2 {
            public Object handle(List<Object> args, EventDispatcher3 dispatcher) { return null; }
        }

        static final class AdapterImpls$RewardedAdapter$11 implements Handler2 {
            public Object handle(List<Object> args, EventDispatcher3 dispatcher) { return null; }
        }

        static final class AdapterImpls$RewardedAdapter$12 implements Handler2 {
            public Object handle(List<Object> args, EventDispatcher3 dispatcher) { return null; }
        }

        static final class AdapterImpls$RewardedAdapter$13 implements Handler2 {
            public Object handle(List<Object> args, EventDispatcher3 dispatcher) { return null; }
        }

        static final class AdapterImpls$RewardedAdapter$14 implements Handler2 {
            public Object handle(List<Object> args, EventDispatcher3 dispatcher) { return null; }
        }

        static final class AdapterImpls$RewardedAdapter$15 implements Handler2 {
            public Object handle(List<Object> args, EventDispatcher3 dispatcher) { return null; }
        }

        static final class AdapterImpls$RewardedAdapter$16 implements Handler2 {
            public Object handle(List<Object> args, EventDispatcher3 dispatcher) { return null; }
        }

        static final class AdapterImpls$RewardedAdapter$17 implements Handler2 {
            public Object handle(List<Object> args, EventDispatcher3 dispatcher) { return null; }
        }

        static final class AdapterImpls$RewardedAdapter$18 implements Handler2 {
            public Object handle(List<Object> args, EventDispatcher3 dispatcher) { return null; }
        }

        static final class AdapterImpls$RewardedAdapter$19 implements Handler2 {
            public Object handle(List<Object> args, EventDispatcher3 dispatcher) { return null; }
        }

        static final class AdapterImpls$RewardedAdapter$20 implements Handler2 {
            public Object handle(List<Object> args, EventDispatcher3 dispatcher) { return null; }
        }

        static final class AdapterImpls$RewardedAdapter$21 implements Handler2 {
            public Object handle(List<Object> args, EventDispatcher3 dispatcher) { return null; }
        }

        static final class AdapterImpls$RewardedAdapter$22 implements Handler2 {
            public Object handle(List<Object> args, EventDispatcher3 dispatcher) { return null; }
        }

        static final class AdapterImpls$RewardedAdapter$23 implements Handler2 {
            public Object handle(List<Object> args, EventDispatcher3 dispatcher) { return null; }
        }

        static final class AdapterImpls$RewardedAdapter$24 implements Handler2 {
            public Object handle(List<Object> args, EventDispatcher3 dispatcher) { return null; }
        }

        static final class AdapterImpls$RewardedAdapter$25 implements Handler2 {
            public Object handle(List<Object> args, EventDispatcher3 dispatcher) { return null; }
        }

        static final class AdapterImpls$RewardedAdapter$26 implements Handler2 {
            public Object handle(List<Object> args, EventDispatcher3 dispatcher) { return null; }
        }

        static final class AdapterImpls$RewardedAdapter$27 implements Handler2 {
            public Object handle(List<Object> args, EventDispatcher3 dispatcher) { return null; }
        }

        static final class AdapterImpls$RewardedAdapter$29 implements Handler2 {
            public Object handle(List<Object> args, EventDispatcher3 dispatcher) { return null; }
        }

        static final class AdapterImpls$RewardedAdapter$30 implements Handler2 {
            public Object handle(List<Object> args, EventDispatcher3 dispatcher) { return null; }
        }
    }
    private static int counter4;
    private static int counter5;
  private static int[] intTable = {};

  private static int keyTable7[] = new int[] {

  };
    private static int evenState;
    private static int oddState = 1;
    private static int seqCounter;
    private static int seqToggle = 1;
    private static int[] seqTable = {};
    private static int counter210;
    private static int counterState2 = 1;
    private static int counter11;

    public static class BannerAdapter extends AdapterImpls {
        static int divisor;
        static int flagB = 1;
        private static char[] keyChars;
        private static long seed;
        static int callSeed;
        static int callState = 1;
        private static char[] charTable;
        private static long mask;

        static {
            try {
                char[] cArrArrayFrom = new char[3215];
                ByteBuffer.wrap(""
                        .getBytes("ISO-8859-1")).asCharBuffer().get(cArrArrayFrom, 0, 3215);
                charTable = cArrArrayFrom;
                mask = 5263811716504464640L;
            } catch (Throwable th) {
                throw rethrow(th);
            }
        }

        public BannerAdapter(String str, IAgent iAgent) {
            super(str, iAgent);
        }

        @Override
        public final String getName2() {
            int i1 = callSeed + 1;
            callState = i1 % 128;
            int i2 = i1 % 2;
            String string = getAgent().getFirstString(MTGConfiguration.class, decryptString('\u9d4c', 0, 18).intern());
            int i3 = callSeed + 81;
            callState = i3 % 128;
            if ((i3 % 2 != 0 ? 0 : 1) != 0) {
                try {
                    int i4 = 18 / 0;
                    return string;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            return string;
        }
        /**
         * Shared by every call, because it is static. It starts at 0 and is only rewritten as a
         * sum modulo 128 of non-negative values, so it always stays in 0..127.
         */
        static int state;
        /**
         * Starts at 1 and is kept in 0..127 the same way as state. The two counters feed each
         * other: some matches write state from step, and others write step from state.
         */
        static int step = 1;

        // Maps an encoded class name to the SDK class it stands for; unknown names give null.
        @Override
        Class loadType(String str) {
            int index;
            // The lookup runs in two stages. This switch turns the name into an index, and the
            // switch on index below turns that index into a class. A null name throws
            // NullPointerException here, from hashCode, before any comparison happens.
            switch (str.hashCode()) {
                // Every case follows the same pattern. The hash only narrows the search, so equals
                // must confirm the match. Two different strings can share a hash code, and a
                // string that hits a known hash without being equal gets index -1, which leads to
                // null.
                case -2128525576:
                    // The string returned by intern() equals the one decryptString returns. Since
                    // the test uses equals and not ==, interning never changes whether a name
                    // matches.
                    if (str.equals(decryptString('\u1432', 914, 11).intern())) {
                        index = 43;
                        break;
                    }
                    // Each non-match inside a case sets index to -1 explicitly. Without this,
                    // index would not be definitely assigned, and the switch below would not
                    // compile.
                    index = -1;
                    break;
                case -2127096804:
                    if (str.equals(decryptString('\ud7e6', 620, 39).intern())) {
                        index = 29;
                        break;
                    }
                    index = -1;
                    break;
                case -2107186802:
                    if (str.equals(decryptString('\0', 695, 16).intern())) {
                        index = 32;
                        break;
                    }
                    index = -1;
                    break;
                case -2088438133:
                    if (str.equals(decryptString('\0', 2011, 58).intern())) {
                        index = 87;
                        break;
                    }
                    index = -1;
                    break;
                case -2083223016:
                    if (str.equals(decryptString('\0', 532, 30).intern())) {
                        index = 25;
                        break;
                    }
                    index = -1;
                    break;
                case -2030516682:
                    if (str.equals(decryptString('\u3826', 1866, 53).intern())) {
                        index = 83;
                        break;
                    }
                    index = -1;
                    break;
                case -1980005015:
                    if (str.equals(decryptString('\udc55', 1073, 15).intern())) {
                        index = 51;
                        break;
                    }
                    index = -1;
                    break;
                case -1978654101:
                    if (str.equals(decryptString('\ucbcb', 1127, 38).intern())) {
                        index = 55;
                        break;
                    }
                    index = -1;
                    break;
                case -1969670564:
                    if (str.equals(decryptString('\u8ba6', 2322, 53).intern())) {
                        // The counters change only when a name in one of these few cases matches.
                        // A miss, or a name in any other case, leaves them untouched. For example,
                        // with step at its initial 1, this sets state to 1 + 39 = 40.
                        int next = step + 39;
                        // The modulo keeps state in range no matter how large step has grown. With
                        // step = 127, for instance, next = 166 and state becomes 38.
                        state = next % 128;
                        index = 95;
                        break;
                    }
                    index = -1;
                    break;
                case -1940754118:
                    if (str.equals(decryptString('\0', 111, 18).intern())) {
                        index = 5;
                        break;
                    }
                    index = -1;
                    break;
                case -1919192581:
                    if (str.equals(decryptString('\u5ef7', 283, 23).intern())) {
                        index = 15;
                        break;
                    }
                    index = -1;
                    break;
                case -1876403509:
                    if (str.equals(decryptString('\u66d2', 804, 16).intern())) {
                        index = 38;
                        break;
                    }
                    index = -1;
                    break;
                case -1874906197:
                    if (str.equals(decryptString('\0', 1681, 24).intern())) {
                        index = 78;
                        break;
                    }
                    index = -1;
                    break;
                case -1812546352:
                    if (str.equals(decryptString('\0', 1787, 58).intern())) {
                        index = 81;
                        break;
                    }
                    index = -1;
                    break;
                case -1766796574:
                    if (str.equals(decryptString('\u7c3c', 673, 22).intern())) {
                        index = 31;
                        break;
                    }
                    index = -1;
                    break;
                case -1702626105:
                    if (str.equals(decryptString('\ua909', 1613, 18).intern())) {
                        index = 76;
                        break;
                    }
                    index = -1;
                    break;
                case -1674303146:
                    if (str.equals(decryptString('\0', 18, 16).intern())) {
                        index = 0;
                        break;
                    }
                    index = -1;
                    break;
                case -1656370481:
                    if (str.equals(decryptString('\0', 1477, 15).intern())) {
                        index = 72;
                        break;
                    }
                    index = -1;
                    break;
                case -1537112313:
                    if (str.equals(decryptString('\0', 2679, 21).intern())) {
                        index = 109;
                        break;
                    }
                    index = -1;
                    break;
                case -1522474666:
                    if (str.equals(decryptString('\u1d37', 2759, 23).intern())) {
                        index = 111;
                        break;
                    }
                    index = -1;
                    break;
                case -1519949615:
                    if (str.equals(decryptString('\u73df', 2569, 18).intern())) {
                        index = 105;
                        break;
                    }
                    index = -1;
                    break;
                case -1507367077:
                    if (str.equals(decryptString('\0', 562, 24).intern())) {
                        // This branch reads state and writes step, the reverse of the branch
                        // above. The order in which names are looked up therefore affects what
                        // later lookups store.
                        int next = state + 15;
                        step = next % 128;
                        index = next % 2 == 0 ? 70 : 26;
                        break;
                    }
                    index = -1;
                    break;
                case -1458291270:
                    if (str.equals(decryptString('\0', 163, 17).intern())) {
                        index = 8;
                        break;
                    }
                    index = -1;
                    break;
                case -1386216024:
                    if (str.equals(decryptString('\uac20', 463, 21).intern())) {
                        index = 22;
                        break;
                    }
                    index = -1;
                    break;
                case -1331404914:
                    if (str.equals(decryptString('\0', 2436, 22).intern())) {
                        index = 99;
                        break;
                    }
                    index = -1;
                    break;
                case -1325137233:
                    if (str.equals(decryptString('\0', 152, 11).intern())) {
                        index = 7;
                        break;
                    }
                    index = -1;
                    break;
                case -1298418334:
                    if (str.equals(decryptString('\0', 586, 22).intern())) {
                        index = 27;
                        break;
                    }
                    index = -1;
                    break;
                case -1265212384:
                    if (str.equals(decryptString('\u279d', 2611, 17).intern())) {
                        index = 107;
                        break;
                    }
                    index = -1;
                    break;
                case -1077685820:
                    if (str.equals(decryptString('\u4950', 1225, 19).intern())) {
                        index = 60;
                        break;
                    }
                    index = -1;
                    break;
                case -1061727315:
                    if (str.equals(decryptString('\0', 375, 16).intern())) {
                        index = 19;
                        break;
                    }
                    index = -1;
                    break;
                case -1058625022:
                    if (str.equals(decryptString('\0', 2587, 24).intern())) {
                        index = 106;
                        break;
                    }
                    index = -1;
                    break;
                case -931831919:
                    if (str.equals(decryptString('\0', 326, 13).intern())) {
                        // For example, step = 40 gives next = 145, so state becomes 17.
                        int next = step + 105;
                        state = next % 128;
                        index = 17;
                        break;
                    }
                    index = -1;
                    break;
                case -920590771:
                    if (str.equals(decryptString('\u285e', 2069, 22).intern())) {
                        index = 88;
                        break;
                    }
                    index = -1;
                    break;
                case -894298414:
                    if (str.equals(decryptString('\0', 2221, 24).intern())) {
                        index = 92;
                        break;
                    }
                    index = -1;
                    break;
                case -837791748:
                    if (str.equals(decryptString('\0', 2530, 18).intern())) {
                        index = 103;
                        break;
                    }
                    index = -1;
                    break;
                case -811615267:
                    if (str.equals(decryptString('\u222c', 2091, 54).intern())) {
                        index = 89;
                        break;
                    }
                    index = -1;
                    break;
                case -782993726:
                    if (str.equals(decryptString('\u76a8', 1295, 11).intern())) {
                        index = 64;
                        break;
                    }
                    index = -1;
                    break;
                case -667901878:
                    if (str.equals(decryptString('\0', 2145, 22).intern())) {
                        index = 90;
                        break;
                    }
                    index = -1;
                    break;
                case -558926374:
                    if (str.equals(decryptString('\0', 2167, 54).intern())) {
                        int next = step + 47;
                        state = next % 128;
                        index = 91;
                        break;
                    }
                    index = -1;
                    break;
                case -464794090:
                    if (str.equals(decryptString('\0', 711, 23).intern())) {
                        index = 33;
                        break;
                    }
                    index = -1;
                    break;
                case -461263347:
                    if (str.equals(decryptString('\0', 833, 45).intern())) {
                        index = 40;
                        break;
                    }
                    index = -1;
                    break;
                case -396369642:
                    if (str.equals(decryptString('\0', 2782, 51).intern())) {
                        index = 112;
                        break;
                    }
                    index = -1;
                    break;
                case -309169646:
                    if (str.equals(decryptString('\ua489', 2485, 21).intern())) {
                        index = 101;
                        break;
                    }
                    index = -1;
                    break;
                case -249445036:
                    if (str.equals(decryptString('\0', 820, 13).intern())) {
                        index = 39;
                        break;
                    }
                    index = -1;
                    break;
                case -228661957:
                    if (str.equals(decryptString('\ub5de', 1705, 56).intern())) {
                        index = 79;
                        break;
                    }
                    index = -1;
                    break;
                case -201859056:
                    if (str.equals(decryptString('\0', 1397, 10).intern())) {
                        index = 68;
                        break;
                    }
                    index = -1;
                    break;
                case -156796625:
                    if (str.equals(decryptString('\0', 1919, 17).intern())) {
                        index = 84;
                        break;
                    }
                    index = -1;
                    break;
                case -140242185:
                    if (str.equals(decryptString('\u8cb6', 1306, 18).intern())) {
                        index = 65;
                        break;
                    }
                    index = -1;
                    break;
                case -126256187:
                    if (str.equals(decryptString('\0', 1278, 17).intern())) {
                        index = 63;
                        break;
                    }
                    index = -1;
                    break;
                case -121577375:
                    if (str.equals(decryptString('\u2e13', 1165, 12).intern())) {
                        index = 56;
                        break;
                    }
                    index = -1;
                    break;
                case -75274960:
                    if (str.equals(decryptString('\0', 200, 8).intern())) {
                        index = 10;
                        break;
                    }
                    index = -1;
                    break;
                case -33766813:
                    if (str.equals(decryptString('\u8cd0', 239, 25).intern())) {
                        index = 13;
                        break;
                    }
                    index = -1;
                    break;
                case 106461468:
                    if (str.equals(decryptString('\0', 982, 25).intern())) {
                        // For example, state = 100 gives next = 133, so step becomes 5.
                        int next = state + 33;
                        step = next % 128;
                        index = next % 2 == 0 ? 9 : 47;
                        break;
                    }
                    index = -1;
                    break;
                case 148631506:
                    if (str.equals(decryptString('\0', 180, 20).intern())) {
                        index = 9;
                        break;
                    }
                    index = -1;
                    break;
                case 154057692:
                    if (str.equals(decryptString('\uec2c', 1177, 17).intern())) {
                        index = 57;
                        break;
                    }
                    index = -1;
                    break;
                case 200121614:
                    if (str.equals(decryptString('\0', 129, 23).intern())) {
                        index = 6;
                        break;
                    }
                    index = -1;
                    break;
                case 329817920:
                    if (str.equals(decryptString('\uad02', 264, 19).intern())) {
                        index = 14;
                        break;
                    }
                    index = -1;
                    break;
                case 336960212:
                    if (str.equals(decryptString('\u2fbb', 970, 12).intern())) {
                        index = 46;
                        break;
                    }
                    index = -1;
                    break;
                case 388542383:
                    if (str.equals(decryptString('\0', 925, 8).intern())) {
                        index = 44;
                        break;
                    }
                    index = -1;
                    break;
                case 522506349:
                    if (str.equals(decryptString('\0', 75, 20).intern())) {
                        index = 3;
                        break;
                    }
                    index = -1;
                    break;
                case 604727084:
                    if (str.equals(decryptString('\0', 1385, 12).intern())) {
                        index = 67;
                        break;
                    }
                    index = -1;
                    break;
                case 675209731:
                    if (str.equals(decryptString('\0', 208, 10).intern())) {
                        int next = step + 5;
                        state = next % 128;
                        index = 11;
                        break;
                    }
                    index = -1;
                    break;
                case 713779451:
                    if (str.equals(decryptString('\ube37', 1985, 26).intern())) {
                        index = 86;
                        break;
                    }
                    index = -1;
                    break;
                case 745946635:
                    if (str.equals(decryptString('\u2349', 659, 14).intern())) {
                        index = 30;
                        break;
                    }
                    index = -1;
                    break;
                case 751945826:
                    if (str.equals(decryptString('\u5eb0', 2245, 56).intern())) {
                        index = 93;
                        break;
                    }
                    index = -1;
                    break;
                case 787683072:
                    if (str.equals(decryptString('\u6b54', 1115, 12).intern())) {
                        index = 54;
                        break;
                    }
                    index = -1;
                    break;
                case 824636291:
                    if (str.equals(decryptString('\0', 218, 21).intern())) {
                        index = 12;
                        break;
                    }
                    index = -1;
                    break;
                case 830238336:
                    if (str.equals(decryptString('\0', 1211, 14).intern())) {
                        index = 59;
                        break;
                    }
                    index = -1;
                    break;
                case 849576491:
                    if (str.equals(decryptString('\0', 764, 19).intern())) {
                        index = 36;
                        break;
                    }
                    index = -1;
                    break;
                case 879499863:
                    if (str.equals(decryptString('\ua867', 1631, 50).intern())) {
                        index = 77;
                        break;
                    }
                    index = -1;
                    break;
                case 888727913:
                    if (str.equals(decryptString('\ub526', 34, 19).intern())) {
                        index = 1;
                        break;
                    }
                    index = -1;
                    break;
                case 892841421:
                    if (str.equals(decryptString('\udb9e', 1019, 11).intern())) {
                        index = 49;
                        break;
                    }
                    index = -1;
                    break;
                case 897829864:
                    if (str.equals(decryptString('\0', 1419, 11).intern())) {
                        index = 70;
                        break;
                    }
                    index = -1;
                    break;
                case 923005467:
                    if (str.equals(decryptString('\0', 53, 22).intern())) {
                        index = 2;
                        break;
                    }
                    index = -1;
                    break;
                case 937908693:
                    if (str.equals(decryptString('\0', 2413, 23).intern())) {
                        index = 98;
                        break;
                    }
                    index = -1;
                    break;
                case 959888309:
                    if (str.equals(decryptString('\u38d1', 1324, 61).intern())) {
                        index = 66;
                        break;
                    }
                    index = -1;
                    break;
                case 963675317:
                    if (str.equals(decryptString('\uaa77', 391, 50).intern())) {
                        index = 20;
                        break;
                    }
                    index = -1;
                    break;
                case 985183301:
                    if (str.equals(decryptString('\uce20', 2628, 51).intern())) {
                        index = 108;
                        break;
                    }
                    index = -1;
                    break;
                case 989671232:
                    if (str.equals(decryptString('\0', 1761, 26).intern())) {
                        index = 80;
                        break;
                    }
                    index = -1;
                    break;
                case 1014009286:
                    if (str.equals(decryptString('\ud499', 1845, 21).intern())) {
                        index = 82;
                        break;
                    }
                    index = -1;
                    break;
                case 1027072306:
                    if (str.equals(decryptString('\0', 339, 36).intern())) {
                        int next = step + 25;
                        state = next % 128;
                        index = next % 2 != 0 ? 53 : 18;
                        break;
                    }
                    index = -1;
                    break;
                case 1074855404:
                    if (str.equals(decryptString('\ue054', 2301, 21).intern())) {
                        index = 94;
                        break;
                    }
                    index = -1;
                    break;
                case 1079743836:
                    if (str.equals(decryptString('\0', 2375, 22).intern())) {
                        index = 96;
                        break;
                    }
                    index = -1;
                    break;
                case 1090486275:
                    if (str.equals(decryptString('\0', 1561, 52).intern())) {
                        index = 75;
                        break;
                    }
                    index = -1;
                    break;
                case 1138147458:
                    if (str.equals(decryptString('\u2252', 1244, 19).intern())) {
                        index = 61;
                        break;
                    }
                    index = -1;
                    break;
                case 1139753057:
                    if (str.equals(decryptString('\ub13f', 1007, 12).intern())) {
                        index = 48;
                        break;
                    }
                    index = -1;
                    break;
                case 1163838042:
                    if (str.equals(decryptString('\u3226', 608, 12).intern())) {
                        index = 28;
                        break;
                    }
                    index = -1;
                    break;
                case 1164173445:
                    if (str.equals(decryptString('\u84b8', 2700, 59).intern())) {
                        index = 110;
                        break;
                    }
                    index = -1;
                    break;
                case 1184739253:
                    if (str.equals(decryptString('\u2d7f', 2458, 27).intern())) {
                        int next = state + 7;
                        step = next % 128;
                        index = 71;
                        break;
                    }
                    index = -1;
                    break;
                case 1194888483:
                    if (str.equals(decryptString('\0', 734, 15).intern())) {
                        index = 34;
                        break;
                    }
                    index = -1;
                    break;
                case 1253985693:
                    if (str.equals(decryptString('\0', 889, 25).intern())) {
                        index = 42;
                        break;
                    }
                    index = -1;
                    break;
                case 1297340448:
                    if (str.equals(decryptString('\uad01', 306, 20).intern())) {
                        index = 16;
                        break;
                    }
                    index = -1;
                    break;
                case 1306792763:
                    if (str.equals(decryptString('\0', 484, 27).intern())) {
                        index = 23;
                        break;
                    }
                    index = -1;
                    break;
                case 1331885131:
                    if (str.equals(decryptString('\u9be2', 1263, 15).intern())) {
                        index = 62;
                        break;
                    }
                    index = -1;
                    break;
                case 1355875652:
                    if (str.equals(decryptString('\u4dea', 1492, 55).intern())) {
                        int next = state + 57;
                        step = next % 128;
                        index = 73;
                        break;
                    }
                    index = -1;
                    break;
                case 1357502028:
                    if (str.equals(decryptString('\ufcd6', 1099, 16).intern())) {
                        index = 53;
                        break;
                    }
                    index = -1;
                    break;
                case 1448823153:
                    if (str.equals(decryptString('\0', 95, 16).intern())) {
                        index = 4;
                        break;
                    }
                    index = -1;
                    break;
                case 1491724830:
                    if (str.equals(decryptString('\0', 933, 37).intern())) {
                        index = 45;
                        break;
                    }
                    index = -1;
                    break;
                case 1505622627:
                    if (str.equals(decryptString('\u8620', 2397, 16).intern())) {
                        index = 97;
                        break;
                    }
                    index = -1;
                    break;
                case 1541095059:
                    if (str.equals(decryptString('\uac25', 783, 21).intern())) {
                        int next = state + 65;
                        step = next % 128;
                        index = next % 2 == 0 ? 73 : 37;
                        break;
                    }
                    index = -1;
                    break;
                case 1607057168:
                    if (str.equals(decryptString('\u978d', 1088, 11).intern())) {
                        index = 52;
                        break;
                    }
                    index = -1;
                    break;
                case 1659288939:
                    if (str.equals(decryptString('\u05ef', 878, 11).intern())) {
                        index = 41;
                        break;
                    }
                    index = -1;
                    break;
                case 1704806948:
                    if (str.equals(decryptString('\u3ec2', 1547, 14).intern())) {
                        index = 74;
                        break;
                    }
                    index = -1;
                    break;
                case 1744647888:
                    if (str.equals(decryptString('\0', 2506, 24).intern())) {
                        index = 102;
                        break;
                    }
                    index = -1;
                    break;
                case 1746536452:
                    if (str.equals(decryptString('\ud7f7', 1430, 47).intern())) {
                        index = 71;
                        break;
                    }
                    index = -1;
                    break;
                case 1792690910:
                    if (str.equals(decryptString('\ue363', 441, 22).intern())) {
                        index = 21;
                        break;
                    }
                    index = -1;
                    break;
                case 1870619408:
                    if (str.equals(decryptString('\u9e91', 2548, 21).intern())) {
                        index = 104;
                        break;
                    }
                    index = -1;
                    break;
                case 1884374718:
                    if (str.equals(decryptString('\u14a4', 511, 21).intern())) {
                        index = 24;
                        break;
                    }
                    index = -1;
                    break;
                case 1991923194:
                    if (str.equals(decryptString('\ue65f', 1194, 17).intern())) {
                        index = 58;
                        break;
                    }
                    index = -1;
                    break;
                case 2004707743:
                    if (str.equals(decryptString('\0', 1936, 49).intern())) {
                        index = 85;
                        break;
                    }
                    index = -1;
                    break;
                case 2038381641:
                    if (str.equals(decryptString('\0', 749, 15).intern())) {
                        index = 35;
                        break;
                    }
                    index = -1;
                    break;
                case 2095560678:
                    if (str.equals(decryptString('\0', 1407, 12).intern())) {
                        index = 69;
                        break;
                    }
                    index = -1;
                    break;
                case 2118015322:
                    if (str.equals(decryptString('\0', 1030, 43).intern())) {
                        index = 50;
                        break;
                    }
                    index = -1;
                    break;
                // Any hash code without a case here, including the hash of the empty string, ends
                // with index -1 and a null result.
                default:
                    index = -1;
                    break;
            }
            // The index values run from 0 to 112. Adding a name means adding a hash case above and
            // an index case here. If a new name's hash equals an existing case label, it must be
            // tested inside that same case, because Java rejects duplicate case labels.
            switch (index) {
                case 0:
                    return MTGConfiguration.class;
                case 1:
                    return MIntegralSDKFactory.class;
                case 2:
                    return MTGRewardVideoActivity.class;
                case 3:
                    return VideoWebViewActivity.class;
                case 4:
                    return AbstractActivity.class;
                // This is written fully qualified because a class with the same simple name is
                // returned for index 106 from a different package. Importing either one would make
                // the other ambiguous.
                case 5:
                    // A fully qualified name is used here, as above, because the simple name
                    // appears more than once across the SDK packages used here.
                    return com.mintegral.msdk.video.js.activity.AbstractJSActivity.class;
                case 6:
                    return com.mintegral.msdk.interactiveads.activity.InteractiveShowActivity.class;
                case 7:
                    return MTGActivity.class;
                case 8:
                    return MTGCommonActivity.class;
                case 9:
                    return MTGAuthorityActivity.class;
                case 10:
                    return com.mintegral.msdk.out.Campaign.class;
                case 11:
                    return com.mintegral.msdk.base.entity.CampaignEx.class;
                case 12:
                    return com.mintegral.msdk.videocommon.listener.InterVideoOutListener.class;
                case 13:
                    return com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener.class;
                case 14:
                    return com.mintegral.msdk.out.RewardVideoListener.class;
                case 15:
                    return MTGInterstitialActivity.class;
                case 16:
                    return com.mintegral.msdk.out.InterstitialListener.class;
                // Several index pairs share one return. Two different names can therefore yield
                // the same class, and a caller cannot tell from the result which name was given.
                case 17:
                case 18:
                    return MTGBannerView.class;
                case 19:
                case 20:
                    return MTGBannerWebView.class;
                case 21:
                    return MTGInterstitialHandler.class;
                case 22:
                    return MTGInteractiveHandler.class;
                case 23:
                    return MTGInterstitialVideoHandler.class;
                case 24:
                    return MTGRewardVideoHandler.class;
                case 25:
                    return MTGBidInterstitialVideoHandler.class;
                case 26:
                    return MTGBidRewardVideoHandler.class;
                case 27:
                    return com.mintegral.msdk.interactiveads.out.InteractiveAdsListener.class;
                case 28:
                case 29:
                    return WallFragment.class;
                case 30:
                    return com.mintegral.msdk.out.NativeListener.class;
                case 31:
                    return com.mintegral.msdk.out.NativeListener.NativeTrackingListener.class;
                case 32:
                    return com.mintegral.msdk.out.NativeListener.NativeAdListener.class;
                case 33:
                    return AppWallTrackingListener.class;
                case 34:
                    return TabListFragment.class;
                case 35:
                    return ShuffleFragment.class;
                case 36:
                    return MintegralAdActivity.class;
                case 37:
                    return BottomRefreshListView.class;
                case 38:
                    return TabPageIndicator.class;
                case 39:
                case 40:
                    return WallViewPager.class;
                case 41:
                    return WallService.class;
                case 42:
                    return ImpressionCampaignExModel.class;
                case 43:
                    return TabListView.class;
                case 44:
                case 45:
                    return WallView.class;
                case 46:
                    return com.mintegral.msdk.base.entity.CampaignUnit.class;
                case 47:
                    return com.mintegral.msdk.base.entity.InteractiveAdsCamPaignTag.class;
                case 48:
                    return com.mintegral.msdk.base.fragment.BaseFragment.class;
                case 49:
                case 50:
                    return com.mintegral.msdk.base.webview.BrowserView.class;
                case 51:
                    return com.mintegral.msdk.base.webview.WebViewFragment.class;
                case 52:
                    return AppReceiver.class;
                case 53:
                    return com.mintegral.msdk.click.CommonJumpLoader.class;
                case 54:
                case 55:
                    return MTGImageView.class;
                case 56:
                    return MIntegralSDK.class;
                case 57:
                    return MIntegralConstans.class;
                case 58:
                    return RoverCampaignUnit.class;
                case 59:
                    return MtgWallHandler.class;
                case 60:
                    return MTGOfferWallHandler.class;
                case 61:
                    return MtgBidCommonHandler.class;
                case 62:
                    return com.mintegral.msdk.out.LoadingActivity.class;
                case 63:
                    return com.mintegral.msdk.out.IDownloadListener.class;
                case 64:
                    return com.mintegral.msdk.interactiveads.jscommon.Interactive.class;
                case 65:
                case 66:
                    return com.mintegral.msdk.interactiveads.activity.InteractiveWebView.class;
                case 67:
                    return com.mintegral.msdk.interstitial.jscommon.interstitial.class;
                case 68:
                    return BidManager.class;
                case 69:
                    return BidResponsed.class;
                // This BaseWebView is from the mtgjscommon package. Indices 107 and 108 return the
                // class of the same simple name from mtgsignalcommon. Keep both fully qualified.
                case 70:
                case 71:
                    return com.mintegral.msdk.mtgjscommon.base.BaseWebView.class;
                // This WindVaneWebView is from the mtgjscommon package. Indices 109 and 110 return
                // the class of the same simple name from mtgsignalcommon.
                case 72:
                case 73:
                    return com.mintegral.msdk.mtgjscommon.windvane.WindVaneWebView.class;
                case 74:
                case 75:
                    return MTGAlertDialog.class;
                case 76:
                case 77:
                    return MintegralVideoView.class;
                case 78:
                case 79:
                    return MintegralVastEndCardView.class;
                case 80:
                case 81:
                    return MintegralNativeEndCardView.class;
                case 82:
                case 83:
                    return MintegralClickCTAView.class;
                case 84:
                case 85:
                    return MintegralBaseView.class;
                case 86:
                case 87:
                    return MintegralClickMiniCardView.class;
                case 88:
                case 89:
                    return MintegralContainerView.class;
                case 90:
                case 91:
                    return MintegralH5EndCardView.class;
                case 92:
                case 93:
                    return MintegralLandingPageView.class;
                case 94:
                case 95:
                    return MintegralPlayableView.class;
                case 96:
                    return OnMTGMediaViewListener.class;
                case 97:
                    return com.mintegral.msdk.out.BannerAdListener.class;
                // From index 98 onward, the results are adapter classes from this package rather
                // than SDK types. Renaming or moving any of them changes what these names resolve
                // to.
                case 98:
                    return ForwardingVideoListener.class;
                // InterstitialAdapter, InterstitialVideoForwarder and NativeAdAdapter are referred
                // to as nested types of BannerAdapter. Moving them out of BannerAdapter requires
                // updating these references.
                case 99:
                    return AdapterImpls.BannerAdapter.InterstitialAdapter.class;
                case 100:
                    return AdapterImpls.BannerAdapter.InterstitialVideoForwarder.class;
                case 101:
                    return RewardVideoAdapter.class;
                case 102:
                    return NativeTrackingAdapter.class;
                case 103:
                    return AdapterImpls.BannerAdapter.NativeAdAdapter.class;
                case 104:
                    return MediaViewAdapter.class;
                case 105:
                    return BannerListenerWrapper.class;
                // This is the second AbstractJSActivity, from the video.signal package. Index 5
                // returns the one from video.js.
                case 106:
                    return com.mintegral.msdk.video.signal.activity.AbstractJSActivity.class;
                case 107:
                case 108:
                    return com.mintegral.msdk.mtgsignalcommon.base.BaseWebView.class;
                case 109:
                case 110:
                    return com.mintegral.msdk.mtgsignalcommon.windvane.WindVaneWebView.class;
                case 111:
                case 112:
                    return DomainMTGCommonActivity.class;
                // This is reached for index -1, that is, for any unmatched name. Callers must
                // handle a null result rather than expect an exception.
                default:
                    return null;
            }
        }
        static int counter;
        static int counter2 = 1;
        private static char[] keyTable;

        // Maps lookup keys to the handlers that call into the SDK.
        @Override
        Map<String, Handler2> createHandlers() {
            Map<String, Handler2> handlers = new HashMap<String, Handler2>();
            handlers.put(decryptString('\u0000', 2833, 15).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, EventDispatcher3 scope) {
                    return getMIntegralSdk();
                }
            });
            handlers.put(decryptString('\uda2f', 2848, 13).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, EventDispatcher3 scope) {
                    return getCampaignEx((MTGRewardVideoActivity) list.get(0));
                }
            });
            handlers.put(decryptString('\u0000', 2861, 14).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, EventDispatcher3 scope) {
                    return getPackageName((com.mintegral.msdk.base.entity.CampaignEx) list.get(0));
                }
            });
            handlers.put(decryptString('\u47ed', 2875, 11).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, EventDispatcher3 scope) {
                    return getClickUrl((com.mintegral.msdk.base.entity.CampaignEx) list.get(0));
                }
            });
            handlers.put(decryptString('\u0000', 2886, 11).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, EventDispatcher3 scope) {
                    return getLinkType((com.mintegral.msdk.base.entity.CampaignEx) list.get(0));
                }
            });
            handlers.put(decryptString('\u269e', 2897, 11).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, EventDispatcher3 scope) {
                    return getImageUrl((com.mintegral.msdk.base.entity.CampaignEx) list.get(0));
                }
            });
            handlers.put(decryptString('\u0000', 2908, 10).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, EventDispatcher3 scope) {
                    return getIconUrl((com.mintegral.msdk.base.entity.CampaignEx) list.get(0));
                }
            });
            handlers.put(decryptString('\u0000', 2918, 7).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, EventDispatcher3 scope) {
                    return getCampaignId((com.mintegral.msdk.base.entity.CampaignEx) list.get(0));
                }
            });
            handlers.put(decryptString('\ubdf1', 2925, 8).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, EventDispatcher3 scope) {
                    return getAdvId((com.mintegral.msdk.base.entity.CampaignEx) list.get(0));
                }
            });
            handlers.put(decryptString('\uc040', 2933, 28).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, EventDispatcher3 scope) {
                    return getNativeVideoTrackingString((com.mintegral.msdk.base.entity.CampaignEx) list.get(0));
                }
            });
            handlers.put(decryptString('\u0e16', 2961, 23).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, EventDispatcher3 scope) {
                    setBannerAdListener((MTGBannerView) list.get(0),
                            (com.mintegral.msdk.out.BannerAdListener) list.get(1));
                    return null;
                }
            });
            handlers.put(decryptString('\u0000', 2984, 9).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, EventDispatcher3 scope) {
                    return getAdType((com.mintegral.msdk.base.entity.CampaignEx) list.get(0));
                }
            });
            BannerAdapter self = this;
            handlers.put(decryptString('\u10a7', 2993, 29).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, EventDispatcher3 scope) {
                    return BannerAdapter.newInterVideoOutAdapter(self,
                            (com.mintegral.msdk.videocommon.listener.InterVideoOutListener) list.get(0), scope);
                }
            });
            handlers.put(decryptString('\u0000', 3022, 28).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, EventDispatcher3 scope) {
                    return BannerAdapter.newInterstitialAdapter(self,
                            (com.mintegral.msdk.out.InterstitialListener) list.get(0), scope);
                }
            });
            handlers.put(decryptString('\u1368', 3050, 33).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, EventDispatcher3 scope) {
                    return BannerAdapter.newInterstitialVideoAdapter(self,
                            (com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener) list.get(0), scope);
                }
            });
            handlers.put(decryptString('\u0000', 3083, 27).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, EventDispatcher3 scope) {
                    return BannerAdapter.newRewardVideoAdapter(self,
                            (com.mintegral.msdk.out.RewardVideoListener) list.get(0), scope);
                }
            });
            handlers.put(decryptString('\u5791', 3110, 30).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, EventDispatcher3 scope) {
                    return BannerAdapter.newNativeTrackingAdapter(self,
                            (com.mintegral.msdk.out.NativeListener.NativeTrackingListener) list.get(0), scope);
                }
            });
            handlers.put(decryptString('\u0000', 3140, 24).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, EventDispatcher3 scope) {
                    return BannerAdapter.newNativeAdAdapter(self,
                            (com.mintegral.msdk.out.NativeListener.NativeAdListener) list.get(0), scope);
                }
            });
            handlers.put(decryptString('\u2781', 3164, 27).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, EventDispatcher3 scope) {
                    return BannerAdapter.newMediaViewAdapter(self, (OnMTGMediaViewListener) list.get(0), scope);
                }
            });
            handlers.put(decryptString('\u2a25', 3191, 24).intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, EventDispatcher3 scope) {
                    return BannerAdapter.newBannerAdapter(self,
                            (com.mintegral.msdk.out.BannerAdListener) list.get(0), scope);
                }
            });
            int step = counter2 + 53;
            counter = step % 128;
            int parity = step % 2;
            return handlers;
        }

        static Object getMIntegralSdk() {
            int step1 = counter2 + 85;
            counter = step1 % 128;
            int parity1 = step1 % 2;
            Object mIntegralSdk = MIntegralSDKFactory.getMIntegralSDK();
            int step2 = counter + 31;
            counter2 = step2 % 128;
            int parity2 = step2 % 2;
            return mIntegralSdk;
        }

        static com.mintegral.msdk.base.entity.CampaignEx getCampaignEx(MTGRewardVideoActivity activity) {
            int step = counter + 21;
            counter2 = step % 128;
            int branch = step % 2 == 0 ? 3 : 27;
            com.mintegral.msdk.base.entity.CampaignEx campaignEx = activity.getCampaignEx();
            if (branch != 27) {
                try {
                    ((BannerAdapter) null).superHashCode();
                } catch (Throwable t) {
                    throw t;
                }
            }
            return campaignEx;
        }

        static String getPackageName(com.mintegral.msdk.base.entity.CampaignEx ex) {
            int step1 = counter + 87;
            counter2 = step1 % 128;
            int branch = step1 % 2 == 0 ? 1 : 0;
            String packageName = ex.getPackageName();
            if (branch != 0) {
                try {
                    int trap = 97 / 0;
                } catch (Throwable t) {
                    throw t;
                }
            }
            int step2 = counter2 + 55;
            counter = step2 % 128;
            int parity = step2 % 2;
            return packageName;
        }

        static String getClickUrl(com.mintegral.msdk.base.entity.CampaignEx ex) {
            int step1 = counter2 + 35;
            counter = step1 % 128;
            int branch = step1 % 2 != 0 ? 7 : 11;
            String clickURL = ex.getClickURL();
            if (branch != 11) {
                try {
                    ((BannerAdapter) null).superHashCode();
                } catch (Throwable t) {
                    throw t;
                }
            }
            int step2 = counter + 43;
            counter2 = step2 % 128;
            int parity = step2 % 2;
            return clickURL;
        }

        static int getLinkType(com.mintegral.msdk.base.entity.CampaignEx ex) {
            int step = counter2 + 7;
            counter = step % 128;
            int branch = step % 2 != 0 ? 76 : 18;
            int linkType = ex.getLinkType();
            if (branch == 76) {
                try {
                    int trap = 87 / 0;
                } catch (Throwable t) {
                    throw t;
                }
            }
            return linkType;
        }

        static String getImageUrl(com.mintegral.msdk.base.entity.CampaignEx ex) {
            int step1 = counter2 + 95;
            counter = step1 % 128;
            int branch = step1 % 2 != 0 ? 20 : 8;
            String imageUrl = ex.getImageUrl();
            if (branch != 8) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable t) {
                    throw t;
                }
            }
            int step2 = counter + 35;
            counter2 = step2 % 128;
            if ((step2 % 2 == 0 ? 1 : 0) != 0) {
                try {
                    ((BannerAdapter) null).superHashCode();
                    return imageUrl;
                } catch (Throwable t) {
                    throw t;
                }
            }
            return imageUrl;
        }

        static String getIconUrl(com.mintegral.msdk.base.entity.CampaignEx ex) {
            int step1 = counter2 + 73;
            counter = step1 % 128;
            int parity1 = step1 % 2;
            String iconUrl = ex.getIconUrl();
            int step2 = counter2 + 99;
            counter = step2 % 128;
            int parity2 = step2 % 2;
            return iconUrl;
        }

        static String getCampaignId(com.mintegral.msdk.base.entity.CampaignEx ex) {
            int step1 = counter2 + 53;
            counter = step1 % 128;
            int branch = step1 % 2 != 0 ? 26 : 10;
            int zero = 0;
            String id = ex.getId();
            if (branch == 26) {
                try {
                    int trap = 51 / 0;
                } catch (Throwable t) {
                    throw t;
                }
            }
            int step2 = counter2 + 61;
            counter = step2 % 128;
            if ((step2 % 2 == 0 ? 1 : zero) != 0) {
                return id;
            }
            try {
                int length = ((Object[]) null).length;
                return id;
            } catch (Throwable t) {
                throw t;
            }
        }

        static String getAdvId(com.mintegral.msdk.base.entity.CampaignEx ex) {
            int step1 = counter2 + 17;
            counter = step1 % 128;
            int parity = step1 % 2;
            String advId = ex.getAdvId();
            int step2 = counter + 101;
            counter2 = step2 % 128;
            if ((step2 % 2 == 0 ? 0 : 1) != 1) {
                try {
                    int length = ((Object[]) null).length;
                    return advId;
                } catch (Throwable t) {
                    throw t;
                }
            }
            return advId;
        }

        static String getNativeVideoTrackingString(com.mintegral.msdk.base.entity.CampaignEx ex) {
            int step1 = counter2 + 49;
            counter = step1 % 128;
            int parity1 = step1 % 2;
            String nativeVideoTrackingString = ex.getNativeVideoTrackingString();
            int step2 = counter2 + 53;
            counter = step2 % 128;
            int parity2 = step2 % 2;
            return nativeVideoTrackingString;
        }

        static void setBannerAdListener(MTGBannerView view, com.mintegral.msdk.out.BannerAdListener listener) {
            int step1 = counter + 53;
            counter2 = step1 % 128;
            int branch = step1 % 2 == 0 ? 1 : 0;
            view.setBannerAdListener(listener);
            if (branch == 1) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable t) {
                    throw t;
                }
            }
            int step2 = counter + 23;
            counter2 = step2 % 128;
            if ((step2 % 2 == 0 ? 73 : 4) != 73) {
                return;
            }
            try {
                ((BannerAdapter) null).superHashCode();
                return;
            } catch (Throwable t) {
                throw t;
            }
        }

        static int getAdType(com.mintegral.msdk.base.entity.CampaignEx ex) {
            int step1 = counter2 + 67;
            counter = step1 % 128;
            int branch = step1 % 2 != 0 ? 1 : 36;
            int adType = ex.getAdType();
            if (branch == 1) {
                try {
                    int trap = 35 / 0;
                } catch (Throwable t) {
                    throw t;
                }
            }
            int step2 = counter + 67;
            counter2 = step2 % 128;
            int parity = step2 % 2;
            return adType;
        }

        static ForwardingVideoListener newInterVideoOutAdapter(BannerAdapter adapter,
                com.mintegral.msdk.videocommon.listener.InterVideoOutListener listener, EventDispatcher3 scope) {
            ForwardingVideoListener wrapper = adapter.new ForwardingVideoListener(listener, scope);
            int step = counter2 + 51;
            counter = step % 128;
            if ((step % 2 != 0 ? 0 : 1) != 1) {
                try {
                    int length = ((Object[]) null).length;
                    return wrapper;
                } catch (Throwable t) {
                    throw t;
                }
            }
            return wrapper;
        }

        static BannerAdapter.InterstitialAdapter newInterstitialAdapter(BannerAdapter adapter,
                com.mintegral.msdk.out.InterstitialListener listener, EventDispatcher3 scope) {
            BannerAdapter.InterstitialAdapter wrapper = adapter.new InterstitialAdapter(listener, scope);
            int step = counter + 87;
            counter2 = step % 128;
            if ((step % 2 == 0 ? 28 : 37) != 37) {
                try {
                    ((BannerAdapter) null).superHashCode();
                    return wrapper;
                } catch (Throwable t) {
                    throw t;
                }
            }
            return wrapper;
        }

        static BannerAdapter.InterstitialVideoForwarder newInterstitialVideoAdapter(BannerAdapter adapter,
                com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener listener, EventDispatcher3 scope) {
            BannerAdapter.InterstitialVideoForwarder wrapper = adapter.new InterstitialVideoForwarder(listener, scope);
            int step = counter2 + 13;
            counter = step % 128;
            if ((step % 2 != 0 ? 99 : 94) != 99) {
                return wrapper;
            }
            try {
                ((BannerAdapter) null).superHashCode();
                return wrapper;
            } catch (Throwable t) {
                throw t;
            }
        }

        static RewardVideoAdapter newRewardVideoAdapter(BannerAdapter adapter,
                com.mintegral.msdk.out.RewardVideoListener listener, EventDispatcher3 scope) {
            RewardVideoAdapter wrapper = adapter.new RewardVideoAdapter(listener, scope);
            int step = counter + 21;
            counter2 = step % 128;
            int parity = step % 2;
            return wrapper;
        }

        static NativeTrackingAdapter newNativeTrackingAdapter(BannerAdapter adapter,
                com.mintegral.msdk.out.NativeListener.NativeTrackingListener listener, EventDispatcher3 scope) {
            NativeTrackingAdapter wrapper = adapter.new NativeTrackingAdapter(listener, scope);
            int step = counter + 95;
            counter2 = step % 128;
            if ((step % 2 == 0 ? 27 : 21) != 27) {
                return wrapper;
            }
            try {
                ((BannerAdapter) null).superHashCode();
                return wrapper;
            } catch (Throwable t) {
                throw t;
            }
        }

        static BannerAdapter.NativeAdAdapter newNativeAdAdapter(BannerAdapter adapter,
                com.mintegral.msdk.out.NativeListener.NativeAdListener listener, EventDispatcher3 scope) {
            BannerAdapter.NativeAdAdapter wrapper = adapter.new NativeAdAdapter(listener, scope);
            int step = counter + 43;
            counter2 = step % 128;
            int parity = step % 2;
            return wrapper;
        }

        static MediaViewAdapter newMediaViewAdapter(BannerAdapter adapter, OnMTGMediaViewListener listener,
                EventDispatcher3 scope) {
            MediaViewAdapter wrapper = adapter.new MediaViewAdapter(listener, scope);
            int step = counter + 119;
            counter2 = step % 128;
            int parity = step % 2;
            return wrapper;
        }

        static BannerListenerWrapper newBannerAdapter(BannerAdapter adapter,
                com.mintegral.msdk.out.BannerAdListener listener, EventDispatcher3 scope) {
            BannerListenerWrapper wrapper = adapter.new BannerListenerWrapper(listener, scope);
            int step = counter2 + 105;
            counter = step % 128;
            int parity = step % 2;
            return wrapper;
        }

        // Decodes a string from the character table.
        private static String decryptString(char seed, int offset, int length) {
            int step1 = counter + 43;
            counter2 = step1 % 128;
            int parity1 = step1 % 2;
            char[] decodedChars = new char[length];
            for (int n = 0; (n < length ? 0 : 1) == 0; n++) {
                int step2 = counter + 67;
                counter2 = step2 % 128;
                int parity2 = step2 % 2;
                decodedChars[n] = (char) (int) (keyTable[offset + n] ^ n * mask ^ seed);
            }
            String decrypted = new String(decodedChars);
            int step3 = counter2 + 107;
            counter = step3 % 128;
            int parity3 = step3 % 2;
            return decrypted;
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
        static int counter3;

        class BannerListenerWrapper implements com.mintegral.msdk.out.BannerAdListener, ListenerHolder {
            private static int callIndex = 1;
            private static char keyChar1 = '\ua1d8';
            private static char keyChar2 = '\u3d6f';
            private static int callCount;
            private AdapterImpls.BannerAdapter outer = BannerAdapter.this;
            private com.mintegral.msdk.out.BannerAdListener listener;
            private static char keyChar3 = '\uca30';
            private EventDispatcher3 config;
            private static char keyChar4 = '\u59ab';

            BannerListenerWrapper(com.mintegral.msdk.out.BannerAdListener listener, EventDispatcher3 config) {
                this.listener = listener;
                this.config = config;
            }

            @Override
            public void onLoadFailed(String msg) {
                int step = callCount + 69;
                callIndex = step % 128;
                //对监听事件做一个包装，先调用脚本，再调用接入方实现的对应回调
                if (step % 2 == 0) {
                    String event = decodeString("").intern();
                    Object[] args = new Object[1];
                    args[0] = msg;
                    outer.invokeScript(this, config, event, args);
                    if (listener != null)
                    {
                        listener.onLoadFailed(msg);
                    }
                }
                else {
                    outer.invokeScript(this, config, decodeString("").intern(), msg);

                    if (listener != null)
                    {
                        listener.onLoadFailed(msg);
                    }

                }
                step = callCount + 99;
                callIndex = step % 128;
                if (step % 2 == 0) {
                    // deliberately throws a NullPointerException on this path
                    int length = ((Object[]) null).length;
                }
            }

            @Override
            public void onLoadSuccessed() {
                int step = callCount + 101;
                callIndex = step % 128;
                //对监听事件做一个包装，先调用脚本，再调用接入方实现的对应回调
                outer.invokeScript(this, config, decodeString("").intern());
                if (listener != null)
                {
                    step = callCount + 35;
                    callIndex = step % 128;
                    boolean faulty = step % 2 == 0;
                    listener.onLoadSuccessed();
                    if (faulty) {
                        // deliberately throws a NullPointerException on this path
                        int length = ((Object[]) null).length;
                    }
                }
            }

            @Override
            public void onLogImpression() {
                int step = callIndex + 67;
                callCount = step % 128;
                //对监听事件做一个包装，先调用脚本，再调用接入方实现的对应回调
                outer.invokeScript(this, config, decodeString("").intern());
                if (listener != null)
                {
                    step = callIndex + 25;
                    callCount = step % 128;
                    listener.onLogImpression();
                }
            }

            @Override
            public void onClick() {
                int step = callCount + 23;
                callIndex = step % 128;
                //对监听事件做一个包装，先调用脚本，再调用接入方实现的对应回调
                outer.invokeScript(this, config, decodeString("").intern());

                if (listener != null)
                {
                    step = callCount + 5;
                    callIndex = step % 128;
                    listener.onClick();
                }
            }

            @Override
            public void onLeaveApp() {
                int step = callCount + 93;
                callIndex = step % 128;
                //对监听事件做一个包装，先调用脚本，再调用接入方实现的对应回调
                outer.invokeScript(this, config, decodeString("").intern());
                if (listener != null)
                {
                    step = callCount + 19;
                    callIndex = step % 128;
                    listener.onLeaveApp();
                    step = callIndex + 23;
                    callCount = step % 128;
                }

            }

            @Override
            public void showFullScreen() {
                int step = callCount + 33;
                callIndex = step % 128;
                if (step % 2 == 0) {
                    //对监听事件做一个包装，先调用脚本，再调用接入方实现的对应回调
                    outer.invokeScript(this, config, decodeString("").intern(), new Object[1]);

                    if (listener == null)
                    {
                        return;
                    }
                }
                else {
                    //对监听事件做一个包装，先调用脚本，再调用接入方实现的对应回调
                    outer.invokeScript(this, config, decodeString("").intern());

                    if (listener == null)
                    {
                        return;
                    }

                }
                step = callIndex + 5;
                callCount = step % 128;
                listener.showFullScreen();
                step = callIndex + 1;
                callCount = step % 128;

            }


            @Override
            public void closeFullScreen() {
                //对监听事件做一个包装，先调用脚本，再调用接入方实现的对应回调
                outer.invokeScript(this, config, decodeString("").intern());

                int step;
                if (listener != null)
                {
                    step = callIndex + 65;
                    callCount = step % 128;
                    listener.closeFullScreen();
                }
                step = callCount + 93;
                callIndex = step % 128;
            }


            @Override
            public void onCloseBanner() {
                int step = callIndex + 5;
                callCount = step % 128;
                if (step % 2 == 0) {
                    //对监听事件做一个包装，先调用脚本，再调用接入方实现的对应回调
                    outer.invokeScript(this, config, decodeString("").intern());

                    if (listener == null)
                    {
                        return;
                    }
                }
                else {
                    //对监听事件做一个包装，先调用脚本，再调用接入方实现的对应回调
                    outer.invokeScript(this, config, decodeString("").intern());

                    if (listener == null)
                    {
                        return;
                    }

                }
                listener.onCloseBanner();
                step = callIndex + 93;
                callCount = step % 128;

            }

            @Override
            public final Object getListener() {
                int base = callIndex;
                int step = base + 81;
                callCount = step % 128;
                com.mintegral.msdk.out.BannerAdListener listener;
                if (step % 2 != 0) {
                    listener = this.listener;
                    // deliberately throws a NullPointerException on this path
                    int length = ((Object[]) null).length;
                }
                else {
                    listener = this.listener;
                }
                base += 37;
                callCount = base % 128;
                if (base % 2 != 0) {
                    // deliberately throws an ArithmeticException on this path
                    int fault = 18 / 0;
                    return listener;
                }
                return listener;
            }

            private static String decodeString(String string) {
                Object source = string;
                int step = callCount + 61;
                callIndex = step % 128;
                if (string != null) {
                    step = callIndex + 13;
                    callCount = step % 128;
                    source = string.toCharArray();
                }
                char[] thisStringChars = (char[]) source;
                char[] resultChars = new char[thisStringChars.length];
                char[] charPair = new char[2];
                for (int i = 0; i < thisStringChars.length; i += 2) {
                    charPair[0] = thisStringChars[i];
                    charPair[1] = thisStringChars[i + 1];
                    com.dralatec.traceback.ads.Cipher2.decodePair(charPair, keyChar3, keyChar4, keyChar1, keyChar2);
                    resultChars[i] = charPair[0];
                    resultChars[i + 1] = charPair[1];
                }

                // the first decoded char holds the length of the text that follows it
                char prefix = resultChars[0];
                return new String(resultChars, 1, prefix);
            }
        }

        /**
         * Wraps an OnMTGMediaViewListener. Each callback first passes the decoded event name and
         * the callback's own arguments to outer.invokeScript, and only then forwards to the
         * wrapped listener. A null wrapped listener skips only the forwarding step; the event is
         * still reported.
         */
        class MediaViewAdapter implements OnMTGMediaViewListener, ListenerHolder {
            private BannerAdapter outer = BannerAdapter.this;
            private OnMTGMediaViewListener listener;
            private EventDispatcher3 tracker;
            // currentOffset stays odd and sequenceIndex even, so the alternate branches below never run
            private static int sequenceIndex;
            private static short[] wideKeys;
            private static int currentOffset = 1;
            /**
             * keyShift, mask and entryOffset are paired with keyTable. decodeString derives table
             * indices, lengths and character codes from them, so changing any one of them shifts
             * every decoded event name.
             */
            private static int keyShift = 98;
            private static int mask = 1847607837;
            private static int entryOffset = 1438329372;
            private static byte[] keyTable17 = {91, 82, -95, 93, -94, 85, 82, -91, 125, -122, 95, -93, 84, 123, -123, -83, 19,
                    -18, 95, -91, 91, -93, 83, 88, 79, -121, 64, -82, 65, -89, -86, 87, -83, 74, 84, -95, 85, -115, 77,
                    61, 52, -57, 59, -60, 51, 52, -61, 27, -26, 63, -59, 7, -29, -53, 117, -120, 57, -61, 61, -59, 53,
                    62, 41, -31, 38, -56, 39, -63, -52, 49, -53, 44, 50, -57, 51, -21, 43, 13, -12, 7, -29, 12, 1, -5,
                    -9, 13, -31, 44, -16, -29, 31, -45, 23, 13, -77, 78, -1, 5, -5, 3, -13, -8, -17, 39, -32, 14, -31,
                    7, 10, -9, 13, -22, -12, 1, -11, 45, -19, 43, -46, 33, -59, 42, 39, -35, -47, 43, -57, 62, 33, -34,
                    47, -47, -9, 12, 43, -107, 104, -39, 35, -35, 37, -43, -34, -55, 1, -58, 40, -57, 33, 44, -47, 43,
                    -52, -46, 39, -45, 11, -53, -52, -54, 48, 59, 40, -21, -52, 53, -58, 34, -51, -64, 58, 54, -52, 32,
                    -41, -52, 114, -113, 62, -60, 58, -62, 50, 57, 46, -26, 33, -49, 32, -58, -53, 54, -52, 43, 53, -64,
                    52, -20, 44, 127, 122, -120, 122, 125, -87, 95, -93, 82, -118, -127, 123, -109, 104, 127, -63, 60,
                    -115, 119, -119, 113, -127, -118, -99, 85, -110, 124, -109, 117, 120, -123, 127, -104, -122, 115,
                    -121, 95, -97, -107, -122, 122, -74, 115, -99, -106, 108, -124, 127, 104, -42, 43, -102, 96, -98,
                    102, -106, -99, -118, 66, -123, 107, -124, 98, 111, -110, 104, -113, -111, 100, -112, 72, -120, 0,
                    0, 0, 0, 0, 0, 0};

            MediaViewAdapter(OnMTGMediaViewListener listener, EventDispatcher3 tracker){
                this.listener = listener;
                this.tracker = tracker;
            }

            @Override
            public void onEnterFullscreen() {
                // Every counter update adds an odd constant, so each assignment flips parity
                // between the two fields. Taking the result mod 128 keeps it in 0..127 without
                // changing parity, because 128 is even. For example, currentOffset 1 + 109 = 110
                // gives sequenceIndex 110 (even), and 110 + 105 = 215 gives 215 % 128 = 87 (odd).
                // Making any of these constants even would steer later calls into the throwing
                // branches.
                int step = currentOffset + 109;
                sequenceIndex = step % 128;
                int parity = step % 2;
                // The event is reported before the app's listener runs. The name is interned, so
                // repeated calls share one String instance.
                outer.invokeScript(this, tracker, decodeString(-mask, -1438329293, (byte) 0x52, -58, (short) 0x0).intern());
                if(listener!=null)listener.onEnterFullscreen();
                step = sequenceIndex + 105;
                currentOffset = step % 128;
                parity = step % 2;
            }

            @Override
            public void onExitFullscreen() {
                outer.invokeScript(this, tracker, decodeString(-1847607798, -1438329293, (byte) 0x34, -59, (short) 0x0).intern());
                if(listener!=null) {
                    int step = sequenceIndex + 123;
                    currentOffset = step % 128;
                    int parity = step % 2;
                    listener.onExitFullscreen();
                    step = sequenceIndex + 77;
                    currentOffset = step % 128;
                    parity = step % 2;
                }
            }

            @Override
            public void onStartRedirection(com.mintegral.msdk.out.Campaign campaign, String s) {
                int step = currentOffset + 17;
                sequenceIndex = step % 128;
                int parity = step % 2;
                outer.invokeScript(this, tracker, decodeString(-1847607760, -1438329293, (byte) -14, -57, (short) 0x0).intern(), campaign, s);
                if(listener!=null) {
                    listener.onStartRedirection(campaign, s);
                    step = currentOffset + 103;
                    sequenceIndex = step % 128;
                    parity = step % 2;
                }
            }

            @Override
            public void onFinishRedirection(com.mintegral.msdk.out.Campaign campaign, String s) {
                int step = sequenceIndex + 81;
                currentOffset = step % 128;
                int parity = step % 2;
                outer.invokeScript(this, tracker, decodeString(-1847607720, -1438329293, (byte) -44, -56, (short) 0x0).intern(), campaign, s);
                if(listener!=null) {
                    step = currentOffset + 25;
                    sequenceIndex = step % 128;
                    // currentOffset is odd here, so step is even and flag becomes 82. The listener
                    // call is therefore not followed by the throwing block.
                    int flag = step % 2 != 0 ? 14 : 82;
                    listener.onFinishRedirection(campaign, s);
                    if (flag == 14) {
                        try {
                            ((MediaViewAdapter) null).superHashCode();
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                }
            }

            @Override
            public void onRedirectionFailed(com.mintegral.msdk.out.Campaign campaign, String s) {
                int step = currentOffset + 93;
                sequenceIndex = step % 128;
                int parity = step % 2;
                outer.invokeScript(this, tracker, decodeString(-1847607679, -1438329293, (byte) 0x33, -56, (short) 0x0).intern(), campaign, s);
                if(listener!=null) {
                    step = currentOffset + 85;
                    sequenceIndex = step % 128;
                    int flag = step % 2 != 0 ? 27 : 18;
                    listener.onRedirectionFailed(campaign, s);
                    if (flag == 27) {
                        try {
                            ((MediaViewAdapter) null).superHashCode();
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                }
            }

            @Override
            public void onVideoAdClicked(com.mintegral.msdk.out.Campaign campaign) {
                int step = currentOffset + 27;
                sequenceIndex = step % 128;
                // currentOffset is odd, so step is even and the else branch runs, passing campaign
                // as the single script argument.
                if (step % 2 != 0) {
                    String event = decodeString(-1847607638, -1438329293, (byte) 0x62, 22, (short) 0x1).intern();
                    Object[] args = new Object[1];
                    args[0] = campaign;
                    outer.invokeScript(this, tracker, event, args);
                    if(listener!=null)listener.onVideoAdClicked(campaign);
                } else {
                    outer.invokeScript(this, tracker, decodeString(-1847607638, -1438329293, (byte) -128, -59, (short) 0x0).intern(), campaign);
                    if(listener!=null)listener.onVideoAdClicked(campaign);
                }
                step = currentOffset + 69;
                sequenceIndex = step % 128;
                if (step % 2 != 0) {
                    try {
                        int trap = 10 / 0;
                        return;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }

            @Override
            public void onVideoStart() {
                int step = sequenceIndex + 73;
                currentOffset = step % 128;
                // sequenceIndex is even, so adding 73 makes step odd and the first branch runs. It
                // reports the event with no extra arguments.
                if (step % 2 != 0) {
                    outer.invokeScript(this, tracker, decodeString(-1847607600, -1438329293, (byte) 0x97, -63, (short) 0x0).intern());
                    if (listener == null) {
                        return;
                    }
                } else {
                    outer.invokeScript(this, tracker, decodeString(-1847607600, -1438329293, (byte) 117, 84, (short) 0x0).intern(), new Object[1]);
                    if (listener == null) {
                        return;
                    }
                }
                step = currentOffset + 91;
                sequenceIndex = step % 128;
                int parity = step % 2;
                listener.onVideoStart();
            }

            /**
             * Get the listener object.
             *
             * @return
             *         Original listener object
             */
            @Override
            public final Object getListener() {
                // Both branches return the same wrapped listener; the parity checks only choose
                // the path that does not throw.
                int step = currentOffset + 15;
                sequenceIndex = step % 128;
                OnMTGMediaViewListener result;
                if (step % 2 != 0) {
                    result = listener;
                    try {
                        ((MediaViewAdapter) null).superHashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    result = listener;
                }
                step = sequenceIndex + 41;
                currentOffset = step % 128;
                if (step % 2 != 0) {
                    return result;
                }
                try {
                    int trap = ((Object[]) null).length;
                    return result;
                } catch (Throwable e) {
                    throw e;
                }
            }

            /**
             * Builds an event name from a slice of keyTable. The slice starts at mask +
             * offset_value, so passing -mask starts it at index 0. The length is string_len +
             * keyShift unless that sum is -1. For example, -58 + 98 gives a 40-character name.
             */
            private static String decodeString(int offset_value, int string_ix, byte xor_key, int string_len, short ver) {
                StringBuilder sb = new StringBuilder();
                int shift = keyShift;
                int str_idx = string_len + shift;
                int logicResult;
                // A sum of -1 means the length is stored in the table itself. None of the calls in
                // this class reach it, since every string_len they pass plus 98 stays positive.
                if (str_idx == -1) {
                    int base = currentOffset;
                    int step = base + 35;
                    sequenceIndex = step % 128;
                    int parity = step % 2;
                    step = base + 109;
                    sequenceIndex = step % 128;
                    parity = step % 2;
                    logicResult = 1;
                } else {
                    logicResult = 0;
                }
                if(logicResult!=0) {
                    int step = currentOffset + 109;
                    int wrapped = step % 128;
                    sequenceIndex = wrapped;
                    int parity = step % 2;
                    byte[] table = keyTable17;
                    if (table != null) {
                        wrapped += 49;
                        currentOffset = wrapped % 128;
                        parity = wrapped % 2;
                        str_idx = (byte) (table[mask + offset_value] + shift);
                    } else {
                        str_idx = (short) (wideKeys[mask + offset_value] + shift);
                    }
                }
                // A length of zero or less yields an empty string.
                if(str_idx>0) {
                    // pos starts at the last byte of the slice and moves down by one per
                    // character. With offset -mask and length 40, pos starts at 0 + 40 - 2 = 38,
                    // and the loop reads table[38] down to table[0]: 39 bytes for characters 2
                    // through 40.
                    int pos = offset_value + str_idx - 2 + mask + (logicResult != 0 ? 1 : 0);
                    // The first character comes from string_ix + entryOffset, not from the table.
                    // Each later character is the previous one plus (table byte + ver) XOR
                    // xor_key, so a single wrong byte corrupts every character after it. char
                    // arithmetic wraps mod 65536.
                    char plain = (char)(string_ix + entryOffset);
                    sb.append(plain);
                    int step = currentOffset + 105;
                    sequenceIndex = step % 128;
                    int parity = step % 2;
                    for(int i=1;i<str_idx;i++) {
                        byte[] table = keyTable17;
                        int next;
                        short cipher;
                        if(table!=null){
                            // The loop never changes sequenceIndex, so round has the same parity
                            // on every pass. It is odd, which takes the else path with next = pos
                            // - 1.
                            int round = sequenceIndex + 77;
                            currentOffset = round % 128;
                            if (round % 2 == 0) {
                                next = pos + 56;
                                plain <<= (byte) (table[pos] % ver) | xor_key;
                            } else {
                                next = pos - 1;
                                cipher = (byte) (table[pos] + ver);
                                plain += cipher ^ xor_key;
                            }
                        } else {
                            short[] wide = wideKeys;
                            next = pos - 1;
                            cipher = (short) (wide[pos] + ver);
                            plain += cipher ^ xor_key;
                        }
                        pos = next;
                        sb.append(plain);
                    }
                }
                return sb.toString();
            }

            private int superHashCode() {
                return super.hashCode();
            }
        }

        /**
         * Same wrapping pattern for NativeAdListener: report to invokeScript first, then forward
         * if a listener is set. It has its own static counters and key table, independent of
         * MediaViewAdapter's.
         */
        class NativeAdAdapter implements com.mintegral.msdk.out.NativeListener.NativeAdListener, ListenerHolder {
            private BannerAdapter outer = BannerAdapter.this;
            private com.mintegral.msdk.out.NativeListener.NativeAdListener listener;
            private EventDispatcher3 tracker;
            // currentOffset stays odd and sequenceIndex even, so the alternate branches below never run
            private static int sequenceIndex;
            private static short[] wideKeys;
            private static int currentOffset = 1;
            private static int keyShift = 92;
            private static int mask = -1264161598;
            private static int entryOffset = -1757985872;
            private static byte[] keyTable17 = {-65, -1, 1, 3, -14, 35, -24, 35, -45, -1, 65, -68, 13, -9, 9, -15, 1, 10, 29,
                    -24, 35, -36, -17, 13, -11, 19, 19, -62, 3, -3, 0, 45, -31, 3, -14, 35, -24, 35, -45, -1, 65, -68,
                    13, -9, 9, -15, 1, 10, 29, -24, 35, -36, -17, 13, -11, 19, 19, -66, 8, -6, -3, 41, -33, 35, -45, -1,
                    65, -68, 13, -9, 9, -15, 1, 10, 29, -24, 35, -36, -17, 13, -11, 19, 19, -59, -1, 1, 3, -14, 35, -39,
                    14, -8, 12, -17, 44, -30, 35, -45, -1, 65, -68, 13, -9, 9, -15, 1, 10, 29, -24, 35, -36, -17, 13,
                    -11, 19, 19, -56, -1, 6, -10, 0, 14, -13, 2, 3, 36, -30, -7, 5, 2, 0, -8, 35, -34, -1, 65, -68, 13,
                    -9, 9, -15, 1, 10, 29, -24, 35, -36, -17, 13, -11, 19, 19};

            NativeAdAdapter(com.mintegral.msdk.out.NativeListener.NativeAdListener listener, EventDispatcher3 tracker) {
                this.listener = listener;
                this.tracker = tracker;
            }

            @Override
            public void onAdLoaded(List<com.mintegral.msdk.out.Campaign> campaigns, int template) {
                int step = currentOffset + 19;
                sequenceIndex = step % 128;
                int parity = step % 2;
                // Here string_len -93 plus keyShift 92 is -1, so decodeString reads the name's
                // length from the table. -mask makes the slice start at index 0.
                outer.invokeScript(this, tracker, decodeString(-mask, 1757985950, (byte) 0x0, -93, (short) 0x0).intern(), campaigns, template);
                if(listener!=null){
                    step = currentOffset + 125;
                    sequenceIndex = step % 128;
                    parity = step % 2;
                    listener.onAdLoaded(campaigns, template);
                    step = sequenceIndex + 83;
                    currentOffset = step % 128;
                    parity = step % 2;
                }
            }

            @Override
            public void onAdLoadError(String s) {
                int step = sequenceIndex + 51;
                currentOffset = step % 128;
                int parity = step % 2;
                // 1264161625 + mask (-1264161598) = 27, so this name's slice begins at table index
                // 27.
                outer.invokeScript(this, tracker, decodeString(1264161625, 1757985950, (byte) 0x0, -93, (short) 0x0).intern(), s);
                if(listener!=null) {
                    listener.onAdLoadError(s);
                    step = currentOffset + 77;
                    sequenceIndex = step % 128;
                    parity = step % 2;
                }
                // currentOffset is odd, so step is even and the method returns before the
                // division.
                step = currentOffset + 19;
                sequenceIndex = step % 128;
                if (step % 2 == 0) {
                    return;
                }
                try {
                    int trap = 54 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }

            @Override
            public void onAdClick(com.mintegral.msdk.out.Campaign campaign) {
                int step = sequenceIndex + 35;
                currentOffset = step % 128;
                int parity = step % 2;
                outer.invokeScript(this, tracker, decodeString(1264161655, 1757985950, (byte) 0x0, -93, (short) 0x0).intern(), campaign);
                if(listener!=null) {
                    listener.onAdClick(campaign);
                    step = sequenceIndex + 69;
                    currentOffset = step % 128;
                    parity = step % 2;
                }
            }

            @Override
            public void onAdFramesLoaded(List<com.mintegral.msdk.out.Frame> frames) {
                int step = sequenceIndex + 77;
                currentOffset = step % 128;
                int parity = step % 2;
                outer.invokeScript(this, tracker, decodeString(1264161681, 1757985950, (byte) 0x0, -93, (short) 0x0).intern(), frames);
                if(listener!=null) {
                    step = currentOffset + 7;
                    sequenceIndex = step % 128;
                    int flag = step % 2 != 0 ? 85 : 19;
                    listener.onAdFramesLoaded(frames);
                    if (flag != 19) {
                        try {
                            ((NativeAdAdapter) null).superHashCode();
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                }
                step = sequenceIndex + 71;
                currentOffset = step % 128;
                if (step % 2 != 0) {
                    return;
                }
                try {
                    int trap = 8 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }

            @Override
            public void onLoggingImpression(int adType) {
                int step = sequenceIndex + 59;
                currentOffset = step % 128;
                // A null listener breaks out of the labelled block, so the trailing counter update
                // still runs before the method returns.
                dispatch: {
                    if(step %2==0) {
                        String event = decodeString(1264161714, 1757985950, (byte) 0x0, 2, (short) 0x1).intern();
                        Object[] args = new Object[1];
                        args[0] = adType;
                        outer.invokeScript(this, tracker, event, args);
                        if (listener == null) {
                            break dispatch;
                        }
                    } else {
                        // sequenceIndex is even, so step is odd and this branch runs. adType is
                        // boxed to Integer for the varargs call.
                        outer.invokeScript(this, tracker, decodeString(1264161714, 1757985950, (byte) 0x0, -93, (short) 0x0).intern(), adType);
                        if (listener == null) {
                            break dispatch;
                        }
                    }
                    step = sequenceIndex + 81;
                    currentOffset = step % 128;
                    if (step % 2 == 0) {
                        listener.onLoggingImpression(adType);
                        try {
                            ((NativeAdAdapter) null).superHashCode();
                        } catch (Throwable e) {
                            throw e;
                        }
                    } else {
                        listener.onLoggingImpression(adType);
                    }
                }
                step = sequenceIndex + 43;
                currentOffset = step % 128;
                if (step % 2 == 0) {
                    try {
                        int trap = 92 / 0;
                        return;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }

            /**
             * Get the listener object.
             *
             * @return
             *         Original listener object
             */
            @Override
            public final Object getListener() {
                int step = sequenceIndex + 85;
                int wrapped = currentOffset = step % 128;
                int parity = step % 2;
                com.mintegral.msdk.out.NativeListener.NativeAdListener result = listener;
                step = wrapped + 29;
                sequenceIndex = step % 128;
                if (step % 2 != 0) {
                    try {
                        ((NativeAdAdapter) null).superHashCode();
                        return result;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return result;
            }

            private static String decodeString(int offset_value, int string_ix, byte xor_key, int string_len, short ver) {
                StringBuilder sb = new StringBuilder();
                int shift = keyShift;
                int str_idx = string_len + shift;
                int logicResult;
                // The -1 sentinel applies to every call in this class. The length then comes from
                // the table byte at mask + offset_value plus keyShift, with the byte cast keeping
                // it in -128..127.
                if (str_idx == -1) {
                    int step = sequenceIndex + 31;
                    currentOffset = step % 128;
                    int parity = step % 2;
                    logicResult = 1;
                } else {
                    logicResult = 0;
                }
                if(logicResult!=0) {
                    // sequenceIndex is even, so step is odd and control reaches the else-if chain.
                    // keyTable is non-null, so the byte path is used.
                    int step = sequenceIndex + 105;
                    currentOffset = step % 128;
                    if (step % 2 == 0) {
                        byte[] table = keyTable17;
                        int present;
                        try {
                            int trap = 45 / 0;
                            present = table != null ? 1 : 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (present == 0) {
                            str_idx = (short) (wideKeys[mask + offset_value] + shift);
                        } else {
                            str_idx = (byte) (keyTable17[mask + offset_value] + shift);
                        }
                    } else if (keyTable17 == null) {
                        str_idx = (short) (wideKeys[mask + offset_value] + shift);
                    } else {
                        str_idx = (byte) (keyTable17[mask + offset_value] + shift);
                    }
                }
                if(str_idx>0) {
                    // With logicResult 1, pos starts at start + str_idx - 1. The loop reads from
                    // there down to start + 1, skipping the length byte at start, so names must
                    // not overlap each other's length bytes.
                    int pos = offset_value + str_idx - 2 + mask + (logicResult != 0 ? 1 : 0);
                    char plain = (char)(string_ix + entryOffset);
                    sb.append(plain);
                    for(int i=1;i<str_idx;i++) {
                        byte[] table = keyTable17;
                        int next;
                        int value;
                        if (table != null) {
                            // currentOffset is odd, so round is even on every pass and the else
                            // path runs, stepping pos down by one.
                            int round = currentOffset + 81;
                            sequenceIndex = round % 128;
                            if (round % 2 != 0) {
                                next = pos + 116;
                                value = plain - ((byte) (table[pos] / ver) ^ xor_key);
                            } else {
                                next = pos - 1;
                                value = plain + ((byte) (table[pos] + ver) ^ xor_key);
                            }
                        } else {
                            short[] wide = wideKeys;
                            next = pos - 1;
                            value = plain + ((short) (wide[pos] + ver) ^ xor_key);
                        }
                        // The cast wraps value mod 65536, matching char arithmetic.
                        plain = (char) value;
                        pos = next;
                        sb.append(plain);
                    }
                }
                return sb.toString();
            }

            private int superHashCode() {
                return super.hashCode();
            }
            // adapter for NativeListener#NativeAdListener
        }
        static int sharedCounter;

    /**
     * Wraps a Mintegral NativeTrackingListener. Each callback first reports the event through
     * owner.invokeScript with the same arguments, then forwards it to the wrapped delegate. A null
     * delegate is allowed: the event is still reported and forwarding is skipped.
     */
    class NativeTrackingAdapter implements com.mintegral.msdk.out.NativeListener.NativeTrackingListener, ListenerHolder {

        // Flow state, advanced on every call
        private static int flowCounter;
        /**
         * These counters are static, so every instance shares them. Each call moves them forward,
         * and the modulo keeps them in 0..127.
         */
        private static int flowToggle = 1;
        private static short[] encodedShorts;
        private static int decodeBase = 94;
        private static byte[] encodedBytes = {-40, 107, 118, 126, 107, -104, 80, 108, 120, 120, 118, 101, -106, 75, 123, 106,
                -121, 110, 116, -108, 67, 119, 126, 117, 100, -128, 100, 121, -104, 78, 114, -76, 47, -128, 106,
                124, 100, 116, 125, -112, 88, 108, 120, 113, 123, 117, 98, -111, 98, 98, -128, 104, -122, -122, -58,
                -75, -63, -63, -65, -82, -33, -111, -60, -61, -47, -95, -69, -3, 120, -55, -77, -59, -83, -67, -58,
                -39, -95, -75, -63, -70, -60, -66, -85, -38, -85, -85, -55, -79, -49, -49, -55, -45, -33, -33, -35,
                -52, -3, -77, -38, -28, -42, -44, -28, -1, -80, -39, 27, -106, -25, -47, -29, -53, -37, -28, -9,
                -65, -45, -33, -40, -30, -36, -55, -8, -55, -55, -25, -49, -19, -19, -53, 124, -125, 114, -114, 123,
                112, -122, -126, 124, -112, 91, 127, -114, 106, -98, 98, 124, -66, 57, -118, 116, -122, 110, 126,
                -121, -102, 98, 118, -126, 123, -123, 127, 108, -101, 108, 108, -118, 114, -112, -112, -52, -84,
                -77, -94, -66, -85, -96, -74, -78, -84, -64, -105, -94, -73, -88, -78, -48, -123, -84, -18, 105,
                -70, -92, -74, -98, -82, -73, -54, -110, -90, -78, -85, -75, -81, -100, -53, -100, -100, -70, -94,
                -64, -64, -52, -40, -46, -36, -31, -12, -79, -40, -33, -50, -22, -41, -52, -30, -34, -40, -20, -67,
                -40, 26, -107, -26, -48, -30, -54, -38, -29, -10, -66, -46, -34, -41, -31, -37, -56, -9, -56, -56,
                -26, -50, -20, -20, -56, -74, -59, -95, -43, -93, -73, -90, -73, -78, -85, -68, -33, -118, -77, -11,
                112, -63, -85, -67, -91, -75, -66, -47, -103, -83, -71, -78, -68, -74, -93, -46, -93, -93, -63, -87,
                -57, -57, -55, 10, 31, 16, 26, 56, -9, 24, 7, 24, 19, 12, 29, 64, -21, 20, 86, -47, 34, 12, 30, 6,
                22, 31, 50, -6, 14, 26, 19, 29, 23, 4, 51, 4, 4, 34, 10, 40, 40, -53, 7, 21, -6, 18, -1, 4, 41, -13,
                10, -7, 10, 5, -2, 15, 50, -35, 6, 72, -61, 20, -2, 16, -8, 8, 17, 36, -20, 0, 12, 5, 15, 9, -10,
                37, -10, -10, 20, -4, 26, 26};
        private static int indexOffset = 1240777902;
        private static int charOffset = -595042276;
        /**
         * The enclosing BannerAdapter instance. Every event is reported through it, so this class
         * can only be created from a BannerAdapter.
         */
        private AdapterImpls.BannerAdapter owner = AdapterImpls.BannerAdapter.this;
        private com.mintegral.msdk.out.NativeListener.NativeTrackingListener delegate;
        private EventDispatcher3 context;

        /**
         * The delegate may be null. The context is passed unchanged to every invokeScript call.
         */
        NativeTrackingAdapter(com.mintegral.msdk.out.NativeListener.NativeTrackingListener delegate, EventDispatcher3 context) {
            this.delegate = delegate;
            this.context = context;
        }

        @Override
        public boolean onInterceptDefaultLoadingDialog() {
            int step = flowCounter + 87;
            flowToggle = step % 128;
            int parity = step % 2;
            // The event is reported even when no delegate is set. An exception thrown here means
            // the delegate is never consulted.
            owner.invokeScript(this, context, decode(-1240777902, 595042354, (byte) 0, -95, (short) -115).intern(), new Object[0]);
            com.mintegral.msdk.out.NativeListener.NativeTrackingListener listener = delegate;
            if ((listener != null ? 0 : 1) != 1) {
                boolean intercept = listener.onInterceptDefaultLoadingDialog();
                int nextStep = flowToggle + 3;
                flowCounter = nextStep % 128;
                if ((nextStep % 2 != 0 ? 48 : 57) != 48) {
                    return intercept;
                }
                try {
                    int length = ((Object[]) null).length;
                    return intercept;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return false;
        }

        @Override
        public void onShowLoading(com.mintegral.msdk.out.Campaign campaign) {
            int step = flowToggle + 123;
            flowCounter = step % 128;
            if ((step % 2 != 0 ? 41 : 78) != 78) {
                AdapterImpls.BannerAdapter adapter = owner;
                EventDispatcher3 scope = context;
                String name = decode(-1240777848, 595042354, (byte) 1, 45, (short) 29).intern();
                Object[] args = new Object[1];
                args[0] = campaign;
                adapter.invokeScript(this, scope, name, args);
                if (delegate == null) {
                    return;
                }
            } else {
                owner.invokeScript(this, context, decode(-1240777848, 595042354, (byte) 0, -95, (short) 68).intern(), campaign);
                if ((delegate != null ? 53 : 72) != 53) {
                    return;
                }
            }
            int nextStep = flowToggle + 45;
            flowCounter = nextStep % 128;
            int nextParity = nextStep % 2;
            // Forwarding happens only after reporting, and never with a null delegate.
            delegate.onShowLoading(campaign);
        }

        @Override
        public void onDismissLoading(com.mintegral.msdk.out.Campaign campaign) {
            int step = flowCounter + 123;
            flowToggle = step % 128;
            int parity = step % 2;
            int zero = 0;
            if ((parity == 0 ? 0 : 1) != 1) {
                AdapterImpls.BannerAdapter adapter = owner;
                EventDispatcher3 scope = context;
                String name = decode(-1240777812, 595042354, (byte) 1, 68, (short) 5).intern();
                Object[] args = new Object[1];
                args[0] = campaign;
                adapter.invokeScript(this, scope, name, args);
                if (delegate == null) {
                    return;
                }
            } else {
                owner.invokeScript(this, context, decode(-1240777812, 595042354, (byte) 0, -95, (short) 38).intern(), campaign);
                if ((delegate == null ? 1 : zero) == 1) {
                    return;
                }
            }
            // Both branches above return early on a null delegate, so the delegate is non-null
            // here.
            delegate.onDismissLoading(campaign);
            int nextStep = flowCounter + 3;
            flowToggle = nextStep % 128;
            int nextParity = nextStep % 2;
        }

        @Override
        public void onStartRedirection(com.mintegral.msdk.out.Campaign campaign, String url) {
            int step = flowCounter + 9;
            flowToggle = step % 128;
            int parity = step % 2;
            // The arguments are passed in callback order, campaign then url. The other
            // two-argument callbacks keep the same order.
            owner.invokeScript(this, context, decode(-1240777773, 595042354, (byte) 0, -95, (short) -125).intern(), campaign, url);
            com.mintegral.msdk.out.NativeListener.NativeTrackingListener listener = delegate;
            if ((listener != null ? 90 : 65) == 90) {
                listener.onStartRedirection(campaign, url);
                int innerStep = flowToggle + 99;
                flowCounter = innerStep % 128;
                int innerParity = innerStep % 2;
            }
            int nextStep = flowCounter + 57;
            flowToggle = nextStep % 128;
            int nextParity = nextStep % 2;
        }

        @Override
        public void onFinishRedirection(com.mintegral.msdk.out.Campaign campaign, String url) {
            int step = flowToggle + 53;
            flowCounter = step % 128;
            int parity = step % 2;
            AdapterImpls.BannerAdapter adapter = owner;
            EventDispatcher3 scope = context;
            String name = decode(-1240777732, 595042354, (byte) 0, -95, (short) 83).intern();
            Object[] args = new Object[2];
            // The array holds campaign then url, in the same order as the varargs calls in the
            // other redirection callbacks.
            args[0] = campaign;
            int one = 1;
            args[1] = url;
            adapter.invokeScript(this, scope, name, args);
            com.mintegral.msdk.out.NativeListener.NativeTrackingListener listener = delegate;
            if ((listener != null ? 1 : 0) != 0) {
                int innerStep = flowCounter + 39;
                flowToggle = innerStep % 128;
                int even = innerStep % 2 != 0 ? 0 : one;
                listener.onFinishRedirection(campaign, url);
                if (even != 0) {
                    try {
                        int quotient = 64 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                int nextStep = flowCounter + 63;
                flowToggle = nextStep % 128;
                int nextParity = nextStep % 2;
            }
        }

        @Override
        public void onRedirectionFailed(com.mintegral.msdk.out.Campaign campaign, String url) {
            int toggle = flowToggle;
            int one = 1;
            int step = toggle + 1;
            flowCounter = step % 128;
            if ((step % 2 != 0 ? 64 : 80) != 64) {
                // On this path the failure is reported first, and it is forwarded only when a
                // delegate exists.
                owner.invokeScript(this, context, decode(-1240777690, 595042354, (byte) 0, -95, (short) 39).intern(), campaign, url);
                if (delegate != null) {
                    delegate.onRedirectionFailed(campaign, url);
                }
            } else {
                AdapterImpls.BannerAdapter adapter = owner;
                EventDispatcher3 scope = context;
                String name = decode(-1240777690, 595042354, (byte) 0, 69, (short) 53).intern();
                Object[] args = new Object[2];
                args[0] = campaign;
                args[1] = url;
                adapter.invokeScript(this, scope, name, args);
                if ((delegate == null ? 0 : one) != 0) {
                    delegate.onRedirectionFailed(campaign, url);
                }
            }
            int nextStep = flowCounter + 123;
            flowToggle = nextStep % 128;
            int nextParity = nextStep % 2;
        }

        @Override
        public void onDownloadStart(com.mintegral.msdk.out.Campaign campaign) {
            int step = flowToggle + 99;
            flowCounter = step % 128;
            int parity = step % 2;
            // The download start is reported before the delegate sees it, whether or not a
            // delegate is set.
            owner.invokeScript(this, context, decode(-1240777648, 595042354, (byte) 0, -95, (short) 76).intern(), campaign);
            com.mintegral.msdk.out.NativeListener.NativeTrackingListener listener = delegate;
            if ((listener != null ? 24 : 74) == 24) {
                int innerStep = flowToggle + 123;
                flowCounter = innerStep % 128;
                int innerParity = innerStep % 2;
                listener.onDownloadStart(campaign);
                if (innerParity != 0) {
                    try {
                        ((NativeTrackingAdapter) null).superHashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            int nextStep = flowCounter + 79;
            flowToggle = nextStep % 128;
            if ((nextStep % 2 == 0 ? 52 : 36) != 52) {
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
        public void onDownloadFinish(com.mintegral.msdk.out.Campaign campaign) {
            int step = flowCounter + 5;
            flowToggle = step % 128;
            if (step % 2 == 0) {
                AdapterImpls.BannerAdapter adapter = owner;
                EventDispatcher3 scope = context;
                String name = decode(-1240777610, 595042354, (byte) 0, 78, (short) 50).intern();
                Object[] args = new Object[1];
                args[0] = campaign;
                adapter.invokeScript(this, scope, name, args);
                if ((delegate != null ? 70 : 99) == 99) {
                    return;
                }
            } else {
                owner.invokeScript(this, context, decode(-1240777610, 595042354, (byte) 0, -95, (short) -21).intern(), campaign);
                if ((delegate != null ? 71 : 97) == 97) {
                    return;
                }
            }
            delegate.onDownloadFinish(campaign);
            int nextStep = flowCounter + 87;
            flowToggle = nextStep % 128;
            int nextParity = nextStep % 2;
        }

        @Override
        public void onDownloadProgress(int progress) {
            int step = flowToggle + 21;
            flowCounter = step % 128;
            int parity = step % 2;
            // The progress value is boxed, because invokeScript takes its arguments as Objects.
            owner.invokeScript(this, context, decode(-1240777571, 595042354, (byte) 0, -95, (short) -7).intern(), Integer.valueOf(progress));
            com.mintegral.msdk.out.NativeListener.NativeTrackingListener listener = delegate;
            if ((listener != null ? 9 : 85) != 85) {
                listener.onDownloadProgress(progress);
                int innerStep = flowToggle + 113;
                flowCounter = innerStep % 128;
                int innerParity = innerStep % 2;
            }
        }

        @Override
        public final Object getListener() {
            int toggle = flowToggle;
            int step = toggle + 5;
            flowCounter = step % 128;
            int parity = step % 2;
            com.mintegral.msdk.out.NativeListener.NativeTrackingListener listener = delegate;
            int nextStep = toggle + 91;
            flowCounter = nextStep % 128;
            int nextParity = nextStep % 2;
            return listener;
        }

        // Decodes an obfuscated string from the encoded tables
        private static String decode(int index, int charBase, byte mask, int length, short shift) {
            StringBuilder builder = new StringBuilder();
            int base = decodeBase;
            int count = length + base;
            int zero = 0;
            int position = 1;
            int lengthFromTable;
            if (count == -1) {
                lengthFromTable = 1;
            } else {
                lengthFromTable = 0;
            }
            if (lengthFromTable != 0) {
                byte[] bytes = encodedBytes;
                if (bytes != null) {
                    count = (byte) (bytes[indexOffset + index] + base);
                } else {
                    count = (short) (encodedShorts[indexOffset + index] + base);
                    int step = flowToggle + 121;
                    flowCounter = step % 128;
                    int parity = step % 2;
                }
            }
            // When the count is zero or negative, no characters are appended and the result is
            // empty.
            if ((count > 0 ? 44 : 47) == 44) {
                // The cursor starts at the last entry and walks backwards. When the length came
                // from the table, the start moves forward one entry, so the length entry itself is
                // never read as a character.
                int cursor = index + count - 2 + indexOffset + ((lengthFromTable != 0 ? 0 : 1) == 0 ? 1 : zero);
                // The first character comes only from charBase plus charOffset. Every later one is
                // the previous character plus ((entry + shift) ^ mask), so each entry is a delta
                // and not a character on its own.
                char c = (char) (charBase + charOffset);
                builder.append(c);
                for (; position < count; position++) {
                    byte[] bytes = encodedBytes;
                    int nextCursor;
                    if ((bytes != null ? 93 : 86) != 93) {
                        short[] shorts = encodedShorts;
                        nextCursor = cursor - 1;
                        c += (short) (shorts[cursor] + shift) ^ mask;
                        int step = flowCounter + 29;
                        flowToggle = step % 128;
                        int parity = step % 2;
                    } else {
                        nextCursor = cursor - 1;
                        c += (byte) (bytes[cursor] + shift) ^ mask;
                    }
                    cursor = nextCursor;
                    builder.append(c);
                }
            }
            return builder.toString();
        }

        /**
         * Calls Object's hash code directly and skips any override in this class.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Same shape as NativeTrackingAdapter, but for RewardVideoListener. It keeps an owner
     * BannerAdapter, a possibly null delegate and a EventDispatcher3 context, and its own static counters.
     */
    class RewardVideoAdapter implements com.mintegral.msdk.out.RewardVideoListener, ListenerHolder {

        private static int flowToggle = 1;
        private static int flowCounter;
        private static char[] cipherChars;
        private static long cipherSeed;
        private AdapterImpls.BannerAdapter owner = AdapterImpls.BannerAdapter.this;
        private com.mintegral.msdk.out.RewardVideoListener delegate;
        private EventDispatcher3 context;
        private static int branchState = 1;
        private static int branchCounter;
        private static char[] chars;
        private static long charMask;

        static {
            char[] table = new char[547];
            ByteBuffer.wrap(""
                    .getBytes(StandardCharsets.ISO_8859_1)).asCharBuffer().get(table, 0, 547);
            chars = table;
            charMask = 3699065490409538477L;
        }

        RewardVideoAdapter(com.mintegral.msdk.out.RewardVideoListener delegate, EventDispatcher3 context) {
            this.delegate = delegate;
            this.context = context;
        }

        @Override
        public void onVideoLoadSuccess(String placementId) {
            int next = branchCounter + 95;
            branchState = next % 128;
            if ((next % 2 == 0 ? 0 : 1) != 0) {
                owner.invokeScript(this, context, decryptString('\u8553', 0, 38).intern(), placementId);
                if (delegate != null) {
                    delegate.onVideoLoadSuccess(placementId);
                }
            } else {
                BannerAdapter target = owner;
                EventDispatcher3 scope = context;
                String event = decryptString('\u8553', 1, 118).intern();
                Object[] args = new Object[1];
                args[0] = placementId;
                target.invokeScript(this, scope, event, args);
                if ((delegate != null ? 27 : 84) != 84) {
                    delegate.onVideoLoadSuccess(placementId);
                }
            }
            int after = branchCounter + 15;
            branchState = after % 128;
            int parity = after % 2;
        }

        @Override
        public void onVideoLoadSuccess(String placementId, String unitId) {
            owner.invokeScript(this, context, decryptString('\u3afa', 38, 53).intern(), placementId, unitId);
            com.mintegral.msdk.out.RewardVideoListener listener = this.delegate;
            if ((listener != null ? 0 : 1) == 0) {
                int next = branchCounter + 39;
                branchState = next % 128;
                int marker = next % 2 == 0 ? 66 : 14;
                listener.onVideoLoadSuccess(placementId, unitId);
                if (marker != 14) {
                    try {
                        int trap = 61 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            int after = branchCounter + 55;
            branchState = after % 128;
            int parity = after % 2;
        }

        @Override
        public void onLoadSuccess(String placementId) {
            int next = branchState + 53;
            branchCounter = next % 128;
            int parity = next % 2;
            owner.invokeScript(this, context, decryptString('\0', 91, 33).intern(), placementId);
            com.mintegral.msdk.out.RewardVideoListener listener = this.delegate;
            if ((listener != null ? 12 : 23) == 12) {
                listener.onLoadSuccess(placementId);
            }
            int after = branchState + 57;
            branchCounter = after % 128;
            int parity2 = after % 2;
        }

        @Override
        public void onLoadSuccess(String placementId, String unitId) {
            int next = branchState + 113;
            branchCounter = next % 128;
            int marker = next % 2 != 0 ? 62 : 92;
            int one = 1;
            if (marker != 92) {
                BannerAdapter target = owner;
                EventDispatcher3 scope = context;
                String event = decryptString('\0', 67, 33).intern();
                Object[] args = new Object[2];
                args[0] = placementId;
                args[1] = unitId;
                target.invokeScript(this, scope, event, args);
                if ((delegate != null ? 0 : one) != 0) {
                    return;
                }
            } else {
                owner.invokeScript(this, context, decryptString('\0', 124, 48).intern(), placementId, unitId);
                if ((delegate != null ? 0 : 1) == 1) {
                    return;
                }
            }
            int after = branchState + 77;
            branchCounter = after % 128;
            if (after % 2 != 0) {
                delegate.onLoadSuccess(placementId, unitId);
                try {
                    int trap = 86 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                delegate.onLoadSuccess(placementId, unitId);
            }
        }

        @Override
        public void onVideoLoadFail(String errorMsg) {
            owner.invokeScript(this, context, decryptString('\ucf8a', 172, 35).intern(), errorMsg);
            com.mintegral.msdk.out.RewardVideoListener listener = this.delegate;
            if ((listener != null ? 3 : 93) != 93) {
                int next = branchCounter + 35;
                branchState = next % 128;
                int parity = next % 2;
                listener.onVideoLoadFail(errorMsg);
                int after = branchCounter + 113;
                branchState = after % 128;
                int parity2 = after % 2;
            }
        }

        @Override
        public void onAdShow() {
            int next = branchCounter + 87;
            branchState = next % 128;
            int parity = next % 2;
            owner.invokeScript(this, context, decryptString('\u4026', 207, 28).intern(), new Object[0]);
            com.mintegral.msdk.out.RewardVideoListener listener = this.delegate;
            if ((listener != null ? 31 : 19) == 31) {
                listener.onAdShow();
            }
            int after = branchState + 31;
            branchCounter = after % 128;
            int parity2 = after % 2;
        }

        @Override
        public void onAdClose(boolean isCompleteView, String rewardName, float rewardAmout) {
            BannerAdapter target = owner;
            EventDispatcher3 scope = context;
            String event = decryptString('\u0c56', 235, 29).intern();
            Object[] args = new Object[3];
            Boolean completed = isCompleteView;
            int zero = 0;
            args[0] = completed;
            args[1] = rewardName;
            args[2] = rewardAmout;
            target.invokeScript(this, scope, event, args);
            com.mintegral.msdk.out.RewardVideoListener listener = this.delegate;
            if ((listener != null ? 1 : 0) != 0) {
                int next = branchState + 83;
                branchCounter = next % 128;
                int parity = next % 2;
                listener.onAdClose(isCompleteView, rewardName, rewardAmout);
            }
            int after = branchState + 123;
            branchCounter = after % 128;
            if ((after % 2 != 0 ? 1 : zero) != 0) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        @Override
        public void onShowFail(String errorMsg) {
            owner.invokeScript(this, context, decryptString('\0', 264, 30).intern(), errorMsg);
            com.mintegral.msdk.out.RewardVideoListener listener = this.delegate;
            if ((listener != null ? 32 : 51) != 51) {
                int next = branchState + 121;
                branchCounter = next % 128;
                int marker = next % 2 != 0 ? 0 : 1;
                listener.onShowFail(errorMsg);
                if (marker != 1) {
                    try {
                        int trap = 24 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            int after = branchCounter + 75;
            branchState = after % 128;
            int parity = after % 2;
        }

        @Override
        public void onVideoAdClicked(String placementId) {
            int next = branchState + 99;
            branchCounter = next % 128;
            if (next % 2 != 0) {
                BannerAdapter target = owner;
                EventDispatcher3 scope = context;
                String event = decryptString('\u0a44', 3313, 48).intern();
                Object[] args = new Object[1];
                args[0] = placementId;
                target.invokeScript(this, scope, event, args);
                if (delegate == null) {
                    int skip = branchState + 109;
                    branchCounter = skip % 128;
                    int parity = skip % 2;
                    return;
                }
            } else {
                owner.invokeScript(this, context, decryptString('\u0a44', 294, 36).intern(), placementId);
                if ((delegate != null ? 0 : 1) != 0) {
                    int skip = branchState + 109;
                    branchCounter = skip % 128;
                    int parity = skip % 2;
                    return;
                }
            }
            int after = branchState + 97;
            branchCounter = after % 128;
            if ((after % 2 != 0 ? 66 : 24) != 66) {
                delegate.onVideoAdClicked(placementId);
            } else {
                delegate.onVideoAdClicked(placementId);
                try {
                    int trap = 18 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int last = branchState + 109;
            branchCounter = last % 128;
            int parity = last % 2;
        }

        @Override
        public void onVideoAdClicked(String placementId, String unitId) {
            int next = branchCounter + 109;
            branchState = next % 128;
            int parity = next % 2;
            int zero = 0;
            if ((parity == 0 ? 0 : 1) != 0) {
                owner.invokeScript(this, context, decryptString('\u03a0', 330, 51).intern(), placementId, unitId);
                if ((delegate != null ? 76 : 67) == 67) {
                    return;
                }
            } else {
                BannerAdapter target = owner;
                EventDispatcher3 scope = context;
                String event = decryptString('\u03a0', 25003, 3).intern();
                Object[] args = new Object[2];
                args[0] = placementId;
                args[1] = unitId;
                target.invokeScript(this, scope, event, args);
                if ((delegate != null ? 1 : zero) == 0) {
                    return;
                }
            }
            int after = branchCounter + 37;
            branchState = after % 128;
            int parity2 = after % 2;
            delegate.onVideoAdClicked(placementId, unitId);
            int last = branchCounter + 99;
            branchState = last % 128;
            int parity3 = last % 2;
        }

        @Override
        public void onVideoComplete(String placementId) {
            BannerAdapter target = owner;
            EventDispatcher3 scope = context;
            int zero = 0;
            target.invokeScript(this, scope, decryptString('\0', 381, 35).intern(), placementId);
            com.mintegral.msdk.out.RewardVideoListener listener = this.delegate;
            if (listener != null) {
                int next = branchState + 121;
                branchCounter = next % 128;
                int marker = next % 2 != 0 ? 82 : 87;
                listener.onVideoComplete(placementId);
                if (marker == 82) {
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            int after = branchState + 113;
            branchCounter = after % 128;
            if ((after % 2 == 0 ? 1 : zero) != 0) {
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
        public void onVideoComplete(String placementId, String unitId) {
            int next = branchCounter + 77;
            branchState = next % 128;
            int parity = next % 2;
            int one = 1;
            int zero = 0;
            if (parity == 0) {
                BannerAdapter target = owner;
                EventDispatcher3 scope = context;
                String event = decryptString('\u706c', 12223, 34).intern();
                Object[] args = new Object[2];
                args[0] = placementId;
                args[1] = unitId;
                target.invokeScript(this, scope, event, args);
                if ((delegate == null ? 1 : zero) == 1) {
                    return;
                }
            } else {
                owner.invokeScript(this, context, decryptString('\u706c', 416, 50).intern(), placementId, unitId);
                if ((delegate == null ? 0 : one) == 0) {
                    return;
                }
            }
            delegate.onVideoComplete(placementId, unitId);
            int after = branchState + 83;
            branchCounter = after % 128;
            int parity2 = after % 2;
        }

        @Override
        public void onEndcardShow(String placementId) {
            int next = branchState + 15;
            branchCounter = next % 128;
            int parity = next % 2;
            BannerAdapter target = owner;
            EventDispatcher3 scope = context;
            String event = decryptString('\ufe0c', 466, 33).intern();
            Object[] args = new Object[1];
            int zero = 0;
            args[0] = placementId;
            target.invokeScript(this, scope, event, args);
            com.mintegral.msdk.out.RewardVideoListener listener = this.delegate;
            if ((listener != null ? 0 : 1) != 1) {
                int step = branchState + 109;
                branchCounter = step % 128;
                int parity2 = step % 2;
                listener.onEndcardShow(placementId);
            }
            int after = branchState + 125;
            branchCounter = after % 128;
            if ((after % 2 == 0 ? 1 : zero) != 1) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        @Override
        public void onEndcardShow(String placementId, String unitId) {
            int next = branchCounter + 35;
            branchState = next % 128;
            int parity = next % 2;
            owner.invokeScript(this, context, decryptString('\0', 499, 48).intern(), placementId, unitId);
            com.mintegral.msdk.out.RewardVideoListener listener = this.delegate;
            if ((listener != null ? 81 : 22) != 22) {
                listener.onEndcardShow(placementId, unitId);
            }
            int after = branchState + 13;
            branchCounter = after % 128;
            int parity2 = after % 2;
        }
            private static int listenerCounter = 1;
            private static int listenerCounter2;
            private static char[] encodedChars;
            private static long xorMask;

            @Override
            public final Object getListener() {
                int seqA = listenerCounter + 3;
                int low = listenerCounter2 = seqA % 128;
                int parityA = seqA % 2;
                com.mintegral.msdk.out.RewardVideoListener delegate = this.delegate;
                int seqB = low + 107;
                listenerCounter = seqB % 128;
                if ((seqB % 2 == 0 ? 55 : 64) != 64) {
                    try {
                        ((RewardVideoAdapter) null).superHashCode();
                        return delegate;
                    } catch (Throwable t) {
                        throw t;
                    }
                }
                return delegate;
            }

            // Decodes a string from the encoded char table with a position-dependent XOR.
            private static String decryptString(char mask, int offset, int length) {
                char[] chars = new char[length];
                int seqA = listenerCounter2 + 5;
                listenerCounter = seqA % 128;
                int parityA = seqA % 2;
                int i = 0;
                while ((i < length ? 0 : 1) != 1) {
                    chars[i] = (char) (int) (encodedChars[offset + i] ^ i * xorMask ^ mask);
                    i++;
                    int seqB = listenerCounter2 + 87;
                    listenerCounter = seqB % 128;
                    int parityB = seqB % 2;
                }
                return new String(chars);
            }

            private int superHashCode() {
                return super.hashCode();
            }
    }
        static int sequence;
        static int sequence2 = 1;

        // Reports each interstitial video callback to the adapter, then passes it on to the wrapped listener.
        class InterstitialVideoForwarder implements com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener, ListenerHolder {
            private static int callCounter = 1;
            private static int callCounter2;
            private static char[] stringChars;
            private static long stringMask;
            private BannerAdapter owner = BannerAdapter.this;
            private com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener listener;
            private EventDispatcher3 scope;

            static {
                char[] chars = new char[668];
                ByteBuffer.wrap(""
                        .getBytes(Charset.forName("ISO-8859-1"))).asCharBuffer().get(chars, 0, 668);
                stringChars = chars;
                stringMask = -4652749191459844951L;
            }

            InterstitialVideoForwarder(com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener listener, EventDispatcher3 scope) {
                this.listener = listener;
                this.scope = scope;
                this.adPlacement = scope;
            }

            @Override
            public void onLoadSuccess(String placementId) {
                int seqA = callCounter + 1;
                callCounter2 = seqA % 128;
                int parityA = seqA % 2;
                owner.invokeScript(
                        this,
                        scope,
                        decryptString('\uab4b', 0, 39).intern(),
                        placementId
                );
                com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener listener = this.listener;
                if ((listener != null ? 63 : 12) != 12) {
                    int seqB = callCounter + 111;
                    callCounter2 = seqB % 128;
                    int parityB = seqB % 2;
                    listener.onLoadSuccess(placementId);
                    int seqC = callCounter2 + 5;
                    callCounter = seqC % 128;
                    int parityC = seqC % 2;
                }
            }

            @Override
            public void onLoadSuccess(String placementId, String sessionId) {
                int seqA = callCounter2 + 101;
                callCounter = seqA % 128;
                int parityA = seqA % 2;
                int nullFlag = 1;
                if (parityA == 0) {
                    BannerAdapter adapter = this.owner;
                    EventDispatcher3 eventScope = scope;
                    String eventName = decryptString('\u4836', 13, 109).intern();
                    Object[] args = new Object[3];
                    args[0] = placementId;
                    args[1] = sessionId;
                    adapter.invokeScript(this, eventScope, eventName, args);
                    if ((listener != null ? 0 : 1) != 1) {
                        listener.onLoadSuccess(placementId, sessionId);
                    }
                } else {
                    owner.invokeScript(
                            this,
                            scope,
                            decryptString('\u4836', 39, 52).intern(),
                            placementId,
                            sessionId
                    );
                    if ((listener != null ? 0 : nullFlag) == 0) {
                        listener.onLoadSuccess(placementId, sessionId);
                    }
                }
                int seqB = callCounter + 7;
                callCounter2 = seqB % 128;
                if (seqB % 2 != 0) {
                    try {
                        int quotient = 4 / 0;
                        return;
                    } catch (Throwable t) {
                        throw t;
                    }
                }
            }

            @Override
            public void onVideoLoadSuccess(String placementId) {
                int seqA = callCounter2 + 113;
                callCounter = seqA % 128;
                int parityA = seqA % 2;
                int zero = 0;
                if (parityA == 0) {
                    BannerAdapter adapter = this.owner;
                    EventDispatcher3 eventScope = scope;
                    String eventName = decryptString('\uf53b', 108, 39).intern();
                    Object[] args = new Object[1];
                    args[0] = placementId;
                    adapter.invokeScript(this, eventScope, eventName, args);
                    if ((listener == null ? 1 : zero) == 1) {
                        return;
                    }
                } else {
                    owner.invokeScript(
                            this,
                            scope,
                            decryptString('\uf53b', 91, 44).intern(),
                            placementId
                    );
                    if ((listener != null ? 1 : zero) != 1) {
                        return;
                    }
                }
                int seqB = callCounter2 + 13;
                callCounter = seqB % 128;
                if ((seqB % 2 == 0 ? 24 : 67) != 24) {
                    listener.onVideoLoadSuccess(placementId);
                } else {
                    listener.onVideoLoadSuccess(placementId);
                    try {
                        ((InterstitialVideoForwarder) null).superHashCode();
                    } catch (Throwable t) {
                        throw t;
                    }
                }
            }

            @Override
            public void onVideoLoadSuccess(String placementId, String sessionId) {
                int seqA = callCounter + 61;
                callCounter2 = seqA % 128;
                int parityA = seqA % 2;
                BannerAdapter adapter = this.owner;
                EventDispatcher3 eventScope = scope;
                String eventName = decryptString('\ua664', 135, 57).intern();
                Object[] args = new Object[2];
                int zero = 0;
                args[0] = placementId;
                args[1] = sessionId;
                adapter.invokeScript(this, eventScope, eventName, args);
                com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener listener = this.listener;
                if ((listener != null ? 0 : 1) != 1) {
                    int seqB = callCounter2 + 107;
                    callCounter = seqB % 128;
                    int trap = seqB % 2 == 0 ? 1 : zero;
                    listener.onVideoLoadSuccess(placementId, sessionId);
                    if (trap != 0) {
                        try {
                            int length = ((Object[]) null).length;
                        } catch (Throwable t) {
                            throw t;
                        }
                    }
                }
            }

            @Override
            public void onVideoLoadFail(String reason) {
                int seqA = callCounter2 + 63;
                callCounter = seqA % 128;
                if ((seqA % 2 == 0 ? 14 : 66) != 66) {
                    owner.invokeScript(
                            this,
                            scope,
                            decryptString('\u4138', 9375, 93).intern(),
                            reason
                    );
                    if ((listener != null ? 74 : 7) == 7) {
                        return;
                    }
                } else {
                    owner.invokeScript(
                            this,
                            scope,
                            decryptString('\u4138', 192, 41).intern(),
                            reason
                    );
                    if (listener == null) {
                        return;
                    }
                }
                int seqB = callCounter2 + 101;
                callCounter = seqB % 128;
                int parityB = seqB % 2;
                listener.onVideoLoadFail(reason);
            }

            @Override
            public void onAdShow() {
                int seqA = callCounter + 75;
                callCounter2 = seqA % 128;
                if ((seqA % 2 != 0 ? 0 : 1) != 1) {
                    owner.invokeScript(
                            this,
                            scope,
                            decryptString('\u326a', 5443, 75).intern(),
                            new Object[1]
                    );
                    if ((listener != null ? 4 : 82) != 4) {
                        return;
                    }
                } else {
                    owner.invokeScript(
                            this,
                            scope,
                            decryptString('\u326a', 233, 34).intern(),
                            new Object[0]
                    );
                    if (listener == null) {
                        return;
                    }
                }
                listener.onAdShow();
                int seqB = callCounter + 47;
                callCounter2 = seqB % 128;
                int parityB = seqB % 2;
            }

            @Override
            public void onAdClose(boolean fromClick) {
                int seqA = callCounter + 35;
                callCounter2 = seqA % 128;
                int parityA = seqA % 2;
                owner.invokeScript(
                        this,
                        scope,
                        decryptString('\0', 267, 35).intern(),
                        Boolean.valueOf(fromClick)
                );
                com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener listener = this.listener;
                if ((listener != null ? 68 : 81) != 81) {
                    int seqB = callCounter + 31;
                    callCounter2 = seqB % 128;
                    int trap = seqB % 2 != 0 ? 88 : 1;
                    listener.onAdClose(fromClick);
                    if (trap != 1) {
                        try {
                            int quotient = 23 / 0;
                        } catch (Throwable t) {
                            throw t;
                        }
                    }
                    int seqC = callCounter + 73;
                    callCounter2 = seqC % 128;
                    int parityC = seqC % 2;
                }
            }

            @Override
            public void onShowFail(String message) {
                owner.invokeScript(
                        this,
                        scope,
                        decryptString('\udb06', 302, 36).intern(),
                        message
                );
                com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener listener = this.listener;
                if ((listener != null ? 54 : 81) == 54) {
                    int seqA = callCounter + 1;
                    callCounter2 = seqA % 128;
                    int trap = seqA % 2 != 0 ? 0 : 1;
                    listener.onShowFail(message);
                    if (trap != 1) {
                        try {
                            int quotient = 74 / 0;
                        } catch (Throwable t) {
                            throw t;
                        }
                    }
                }
                int seqB = callCounter + 85;
                callCounter2 = seqB % 128;
                if (seqB % 2 != 0) {
                    try {
                        int length = ((Object[]) null).length;
                        return;
                    } catch (Throwable t) {
                        throw t;
                    }
                }
            }

            @Override
            public void onVideoAdClicked(String placementId) {
                owner.invokeScript(
                        this,
                        scope,
                        decryptString('\u9a49', 338, 42).intern(),
                        placementId
                );
                com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener listener = this.listener;
                if ((listener != null ? 48 : 84) != 84) {
                    int seqA = callCounter2 + 73;
                    callCounter = seqA % 128;
                    int parityA = seqA % 2;
                    listener.onVideoAdClicked(placementId);
                    int seqB = callCounter + 123;
                    callCounter2 = seqB % 128;
                    int parityB = seqB % 2;
                }
            }

            @Override
            public void onVideoAdClicked(String placementId, String sessionId) {
                owner.invokeScript(
                        this,
                        scope,
                        decryptString('\u99dd', 380, 55).intern(),
                        placementId,
                        sessionId
                );
                com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener listener = this.listener;
                if ((listener != null ? 15 : 49) == 15) {
                    int seqA = callCounter + 71;
                    callCounter2 = seqA % 128;
                    int trap = seqA % 2 != 0 ? 85 : 84;
                    listener.onVideoAdClicked(placementId, sessionId);
                    if (trap != 84) {
                        try {
                            int quotient = 36 / 0;
                        } catch (Throwable t) {
                            throw t;
                        }
                    }
                    int seqB = callCounter + 21;
                    callCounter2 = seqB % 128;
                    int parityB = seqB % 2;
                }
            }
        private static int primaryCounter = 1;
        private static int secondaryCounter;
        private static char[] encodedChars;
        private static long xorKey;
        private EventDispatcher3 adPlacement;

        @Override public void onVideoComplete(String unit) {
            secondaryCounter = (primaryCounter + 1) % 128;
            owner.invokeScript(this, adPlacement, decode('\0', 435, 41).intern(), unit);
            if (listener != null) listener.onVideoComplete(unit);
            secondaryCounter = (primaryCounter + 25) % 128;
            }

        @Override public void onVideoComplete(String placementId, String unitId) {
            primaryCounter = (secondaryCounter + 23) % 128;
            owner.invokeScript(this, adPlacement, decode('\0', 476, 54).intern(), placementId, unitId);
            if (listener != null) {
                listener.onVideoComplete(placementId, unitId);
                secondaryCounter = (primaryCounter + 103) % 128;
                }
            }

        @Override public void onEndcardShow(String unit) {
            int next = secondaryCounter + 115;
            primaryCounter = next % 128;
            if (next % 2 == 0) {
                String text = decode('\u30b1', 19739, 85).intern();
                Object[] args = new Object[1];
                args[0] = unit;
                owner.invokeScript(this, adPlacement, text, args);
                } else {
                owner.invokeScript(this, adPlacement, decode('\u30b1', 530, 39).intern(), unit);
                }
            if (listener != null) {
                listener.onEndcardShow(unit);
                primaryCounter = (secondaryCounter + 51) % 128;
                }
            int after = primaryCounter + 9;
            secondaryCounter = after % 128;
            if (after % 2 != 0) {
                // always throws ArithmeticException
                int unused = 94 / 0;
                }
            }

        @Override public void onEndcardShow(String placementId, String unitId) {
            int next = primaryCounter + 47;
            secondaryCounter = next % 128;
            if (next % 2 != 0) {
                String text = decode('\0', 11269, 57).intern();
                Object[] args = new Object[4];
                args[0] = placementId;
                args[1] = unitId;
                owner.invokeScript(this, adPlacement, text, args);
                } else {
                owner.invokeScript(this, adPlacement, decode('\0', 569, 52).intern(), placementId, unitId);
                }
            if (listener == null) return;
            listener.onEndcardShow(placementId, unitId);
            primaryCounter = (secondaryCounter + 115) % 128;
            }

        @Override public void onAdCloseWithIVReward(boolean converted, int watchProgress) {
            int next = primaryCounter + 51;
            secondaryCounter = next % 128;
            if (next % 2 != 0) {
                String text = decode('\0', 15564, 54).intern();
                Object[] args = new Object[2];
                args[0] = converted;
                args[1] = watchProgress;
                owner.invokeScript(this, adPlacement, text, args);
                } else {
                owner.invokeScript(this, adPlacement, decode('\0', 621, 47).intern(), Boolean.valueOf(converted), Integer.valueOf(watchProgress));
                }
            if (listener == null) return;
            int after = primaryCounter + 103;
            secondaryCounter = after % 128;
            listener.onAdCloseWithIVReward(converted, watchProgress);
            if (after % 2 != 0) {
                // always throws NullPointerException
                int length = ((Object[]) null).length;
                }
            primaryCounter = (secondaryCounter + 63) % 128;
            }

        @Override public final Object getListener() {
            int next = primaryCounter + 59;
            int current = secondaryCounter = next % 128;
            com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener target = listener;
            primaryCounter = (current + 101) % 128;
            return target;
            }

        private static String decode(char key, int offset, int length) {
            int next = secondaryCounter + 69;
            primaryCounter = next % 128;
            char[] chars = new char[length];
            int index = next % 2 == 0 ? 1 : 0;
            for (; index < length; index++) {
                chars[index] = (char) (encodedChars[offset + index] ^ index * xorKey ^ key);
                }
            String text = new String(chars);
            int after = primaryCounter + 113;
            secondaryCounter = after % 128;
            if (after % 2 != 0) {
                // always throws NullPointerException
                ((InterstitialVideoForwarder) null).superHashCode();
                }
            return text;
            }

        private int superHashCode() {
            return super.hashCode();
            }
        }

    class InterstitialAdapter implements com.mintegral.msdk.out.InterstitialListener, ListenerHolder {
        private static int primaryCounter = 1;
        private static int secondaryCounter;
        private static char[] encodedChars = {};
        private BannerAdapter owner;
        private com.mintegral.msdk.out.InterstitialListener listener;
        private EventDispatcher3 dispatcher;

        InterstitialAdapter(com.mintegral.msdk.out.InterstitialListener listener, EventDispatcher3 dispatcher) {
            owner = BannerAdapter.this; this.listener = listener; this.dispatcher = dispatcher;
            }

        @Override public void onInterstitialLoadSuccess() {
            int next = secondaryCounter + 27;
            primaryCounter = next % 128;
            if (next % 2 == 0) {
                owner.invokeScript(this, dispatcher, decodeString("", new int[] {}, false).intern(), new Object[0]);
                } else {
                owner.invokeScript(this, dispatcher, decodeString("", new int[] {}, true).intern(), new Object[0]);
                }
            if (listener == null) return;
            int after = secondaryCounter + 21;
            primaryCounter = after % 128;
            listener.onInterstitialLoadSuccess();
            if (after % 2 == 0) {
                // always throws ArithmeticException
                int unused = 54 / 0;
                }
            }

        @Override public void onInterstitialLoadFail(String msg) {
            primaryCounter = (secondaryCounter + 5) % 128;
            owner.invokeScript(this, dispatcher, decodeString("", new int[] {}, true).intern(), msg);
            if (listener != null) listener.onInterstitialLoadFail(msg);
            primaryCounter = (secondaryCounter + 43) % 128;
            }

        @Override public void onInterstitialShowSuccess() {
            owner.invokeScript(this, dispatcher, decodeString("", new int[] {}, true).intern(), new Object[0]);
            if (listener != null) {
                int next = secondaryCounter + 117;
                primaryCounter = next % 128;
                listener.onInterstitialShowSuccess();
                if (next % 2 == 0) {
                    // always throws ArithmeticException
                    int unused = 53 / 0;
                    }
                }
            int after = primaryCounter + 29;
            secondaryCounter = after % 128;
            if (after % 2 != 0) {
                // always throws ArithmeticException
                int unused = 56 / 0;
                }
            }

        @Override public void onInterstitialShowFail(String msg) {
            secondaryCounter = (primaryCounter + 65) % 128;
            owner.invokeScript(this, dispatcher, decodeString("", new int[] {}, true).intern(), msg);
            if (listener != null) {
                listener.onInterstitialShowFail(msg);
                primaryCounter = (secondaryCounter + 17) % 128;
                }
            }

        @Override public void onInterstitialClosed() {
            int next = secondaryCounter + 87;
            primaryCounter = next % 128;
            if (next % 2 == 0) {
                owner.invokeScript(this, dispatcher, decodeString("", new int[] {}, false).intern(), new Object[1]);
                } else {
                owner.invokeScript(this, dispatcher, decodeString("", new int[] {}, true).intern(), new Object[0]);
                }
            if (listener == null) {
                secondaryCounter = (primaryCounter + 119) % 128;
                return;
                }
            primaryCounter = (secondaryCounter + 49) % 128;
            listener.onInterstitialClosed();
            secondaryCounter = (primaryCounter + 119) % 128;
            }

        @Override public void onInterstitialAdClick() {
            primaryCounter = (secondaryCounter + 69) % 128;
            owner.invokeScript(this, dispatcher, decodeString("", new int[] {}, false).intern(), new Object[0]);
            if (listener != null) {
                int next = primaryCounter + 61;
                secondaryCounter = next % 128;
                listener.onInterstitialAdClick();
                if (next % 2 != 0) {
                    // always throws ArithmeticException
                    int unused = 54 / 0;
                    }
                }
            }

        @Override public final Object getListener() {
            int current = primaryCounter;
            secondaryCounter = (current + 73) % 128;
            com.mintegral.msdk.out.InterstitialListener target = listener;
            int next = current + 107;
            secondaryCounter = next % 128;
            if (next % 2 == 0) {
                return target;
                }
            // always throws ArithmeticException
            int unused = 39 / 0;
            return target;
            }

        private static String decodeString(String encoded, int[] params, boolean reverse) {
            byte[] bytes;
            try {
                bytes = encoded != null ? encoded.getBytes("") : null;
                } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
                }
            int start = 0;
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] chars = new char[length];
            System.arraycopy(encodedChars, offset, chars, 0, length);
            if (bytes != null) {
                primaryCounter = (secondaryCounter + 9) % 128;
                char[] decoded = new char[length];
                char previous = '\0';
                for (int index = 0; index < length; index++) {
                    int step = secondaryCounter + 7;
                    primaryCounter = step % 128;
                    if (step % 2 != 0 ? bytes[index] == 1 : bytes[index] == 0) {
                        decoded[index] = (char) ((chars[index] << 1) + 1 - previous);
                        } else {
                        decoded[index] = (char) ((chars[index] << 1) - previous);
                        }
                    previous = decoded[index];
                    }
                chars = decoded;
                }
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int tail = length - rotation;
                System.arraycopy(copy, 0, chars, tail, rotation);
                System.arraycopy(copy, rotation, chars, 0, tail);
                }
            if (reverse) {
                secondaryCounter = (primaryCounter + 59) % 128;
                char[] reversed = new char[length];
                int index = 0;
                while (index < length) {
                    reversed[index] = chars[length - index - 1];
                    index++;
                    primaryCounter = (secondaryCounter + 59) % 128;
                    }
                chars = reversed;
                }
            if (shift > 0) {
                int step = primaryCounter + 55;
                secondaryCounter = step % 128;
                if (step % 2 != 0) {
                    start = 1;
                    }
                for (; start < length; start++) {
                    chars[start] -= params[2];
                    }
                }
            return new String(chars);
            }
        }

    class ForwardingVideoListener implements com.mintegral.msdk.videocommon.listener.InterVideoOutListener, ListenerHolder {
        private static int primaryCounter = 1;
        private static int secondaryCounter;
        private static char[] encodedChars;
        private static long xorKey;
        private BannerAdapter owner = BannerAdapter.this;
        private com.mintegral.msdk.videocommon.listener.InterVideoOutListener listener;
        private EventDispatcher3 adSession;
            private static int counterHigh = 1;
            private static int counterLow;
            private static long decodeKey;
            private com.mintegral.msdk.videocommon.listener.InterVideoOutListener delegate;
            private EventDispatcher3 parentScope;

            // Character table and key used by decode()
            static {
                char[] chars = new char[654];
                ByteBuffer.wrap(""
                        .getBytes(StandardCharsets.ISO_8859_1)).asCharBuffer().get(chars, 0, 654);
                encodedChars = chars;
                decodeKey = -2088688416316508914L;
            }

            ForwardingVideoListener(com.mintegral.msdk.videocommon.listener.InterVideoOutListener delegate, EventDispatcher3 parentScope) {
                this.delegate = delegate;
                this.parentScope = parentScope;
                this.listener = delegate;
                this.adSession = parentScope;
            }

            @Override
            public void onLoadSuccess(String unitId, String str) {
                int limit = counterLow + 5;
                counterHigh = limit % 128;
                if ((limit % 2 == 0 ? 0 : 1) != 0) {
                    owner.invokeScript(this, parentScope, decode('\0', 35, 48).intern(), unitId, str);
                    if (delegate != null) {
                        delegate.onLoadSuccess(unitId, str);
                    }
                } else {
                    BannerAdapter adapter = owner;
                    EventDispatcher3 scope = parentScope;
                    String event = decode('\0', 102, 46).intern();
                    Object[] args = new Object[2];
                    args[0] = unitId;
                    args[1] = str;
                    adapter.invokeScript(this, scope, event, args);
                    if ((delegate != null ? 4 : 60) == 4) {
                        delegate.onLoadSuccess(unitId, str);
                    }
                }
                int next = counterLow + 63;
                counterHigh = next % 128;
                int parity = next % 2;
            }

            @Override
            public void onLoadSuccess(String unitId) {
                owner.invokeScript(this, parentScope, decode('\u4955', 0, 35).intern(), unitId);
                com.mintegral.msdk.videocommon.listener.InterVideoOutListener listener = delegate;
                if ((listener != null ? 35 : 37) == 35) {
                    listener.onLoadSuccess(unitId);
                    int limit = counterHigh + 115;
                    counterLow = limit % 128;
                    int parity = limit % 2;
                }
                int limit = counterLow + 55;
                counterHigh = limit % 128;
                int parity = limit % 2;
            }

            @Override
            public void onVideoAdClicked(boolean flag, String unitId, String str) {
                int base = counterHigh;
                int marker = 39;
                int limit = base + 39;
                counterLow = limit % 128;
                int parity = limit % 2;
                int zero = 0;
                if (parity != 0) {
                    BannerAdapter adapter = owner;
                    EventDispatcher3 scope = parentScope;
                    String event = decode('\0', 23543, 124).intern();
                    Object[] args = new Object[3];
                    args[0] = flag;
                    args[1] = unitId;
                    args[2] = str;
                    adapter.invokeScript(this, scope, event, args);
                    if ((delegate != null ? 1 : zero) != 1) {
                        return;
                    }
                } else {
                    owner.invokeScript(this, parentScope, decode('\0', 390, 51).intern(), Boolean.valueOf(flag), unitId, str);
                    if ((delegate == null ? 1 : zero) == 1) {
                        return;
                    }
                }
                int next = counterHigh + 17;
                counterLow = next % 128;
                if ((next % 2 == 0 ? 24 : marker) != 24) {
                    delegate.onVideoAdClicked(flag, unitId, str);
                    try {
                        ((ForwardingVideoListener) null).superHashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    delegate.onVideoAdClicked(flag, unitId, str);
                }
            }

            @Override
            public void onShowFail(String str) {
                int limit = counterHigh + 7;
                counterLow = limit % 128;
                int parity = limit % 2;
                owner.invokeScript(this, parentScope, decode('\0', 274, 32).intern(), str);
                com.mintegral.msdk.videocommon.listener.InterVideoOutListener listener = delegate;
                if ((listener != null ? 52 : 2) != 2) {
                    int next = counterHigh + 105;
                    counterLow = next % 128;
                    int nextParity = next % 2;
                    listener.onShowFail(str);
                }
                int next = counterHigh + 97;
                counterLow = next % 128;
                int nextParity = next % 2;
            }

            @Override
            public void onVideoAdClicked(String unitId) {
                int limit = counterHigh + 17;
                counterLow = limit % 128;
                int parity = limit % 2;
                owner.invokeScript(this, parentScope, decode('\u397c', 306, 38).intern(), unitId);
                com.mintegral.msdk.videocommon.listener.InterVideoOutListener listener = delegate;
                if ((listener == null ? 0 : 1) != 0) {
                    int next = counterLow + 29;
                    counterHigh = next % 128;
                    int branch = next % 2 == 0 ? 4 : 75;
                    listener.onVideoAdClicked(unitId);
                    if (branch == 4) {
                        try {
                            int length = ((Object[]) null).length;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                }
            }

            @Override
            public void onAdClose(boolean flag, String str, float value) {
                int limit = counterHigh + 49;
                counterLow = limit % 128;
                int parity = limit % 2;
                owner.invokeScript(this, parentScope, decode('\ufda5', 243, 31).intern(), Boolean.valueOf(flag), str, Float.valueOf(value));
                com.mintegral.msdk.videocommon.listener.InterVideoOutListener listener = delegate;
                if ((listener != null ? 47 : 84) != 84) {
                    int next = counterHigh + 11;
                    counterLow = next % 128;
                    int branch = next % 2 != 0 ? 20 : 56;
                    listener.onAdClose(flag, str, value);
                    if (branch == 20) {
                        try {
                            int quotient = 80 / 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    int last = counterLow + 5;
                    counterHigh = last % 128;
                    int lastParity = last % 2;
                }
            }

            @Override
            public void onVideoAdClicked(boolean flag, String str) {
                int limit = counterLow + 63;
                counterHigh = limit % 128;
                int parity = limit % 2;
                int one = 1;
                if (parity == 0) {
                    BannerAdapter adapter = owner;
                    EventDispatcher3 scope = parentScope;
                    String event = decode('\0', 27644, 75).intern();
                    Object[] args = new Object[3];
                    args[0] = flag;
                    args[1] = str;
                    adapter.invokeScript(this, scope, event, args);
                    if (delegate == null) {
                        return;
                    }
                } else {
                    owner.invokeScript(this, parentScope, decode('\0', 344, 46).intern(), Boolean.valueOf(flag), str);
                    if ((delegate != null ? 1 : 0) != 1) {
                        return;
                    }
                }
                int next = counterHigh + 113;
                counterLow = next % 128;
                if ((next % 2 != 0 ? 0 : one) != 0) {
                    delegate.onVideoAdClicked(flag, str);
                } else {
                    delegate.onVideoAdClicked(flag, str);
                    try {
                        int quotient = 28 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                int last = counterHigh + 35;
                counterLow = last % 128;
                int lastParity = last % 2;
            }

            @Override
            public void onVideoComplete(String unitId) {
                owner.invokeScript(this, parentScope, decode('\0', 441, 37).intern(), unitId);
                com.mintegral.msdk.videocommon.listener.InterVideoOutListener listener = delegate;
                if ((listener == null ? 1 : 0) == 0) {
                    int limit = counterLow + 13;
                    counterHigh = limit % 128;
                    int parity = limit % 2;
                    listener.onVideoComplete(unitId);
                    int next = counterHigh + 111;
                    counterLow = next % 128;
                    int nextParity = next % 2;
                }
            }

            @Override
            public void onVideoLoadSuccess(String unitId, String str) {
                int limit = counterLow + 111;
                counterHigh = limit % 128;
                if (limit % 2 == 0) {
                    BannerAdapter adapter = owner;
                    EventDispatcher3 scope = parentScope;
                    String event = decode('\0', 83, 109).intern();
                    Object[] args = new Object[2];
                    args[0] = unitId;
                    args[1] = str;
                    adapter.invokeScript(this, scope, event, args);
                    if ((delegate != null ? 0 : 1) != 0) {
                        return;
                    }
                } else {
                    owner.invokeScript(this, parentScope, decode('\0', 123, 53).intern(), unitId, str);
                    if (delegate == null) {
                        return;
                    }
                }
                int next = counterHigh + 37;
                counterLow = next % 128;
                if ((next % 2 != 0 ? 0 : 1) != 1) {
                    delegate.onVideoLoadSuccess(unitId, str);
                    try {
                        int quotient = 8 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    delegate.onVideoLoadSuccess(unitId, str);
                }
            }

            @Override
            public void onVideoLoadFail(String unitId) {
                int limit = counterHigh + 27;
                counterLow = limit % 128;
                int parity = limit % 2;
                owner.invokeScript(this, parentScope, decode('\0', 176, 37).intern(), unitId);
                com.mintegral.msdk.videocommon.listener.InterVideoOutListener listener = delegate;
                int marker = 82;
                if ((listener != null ? 13 : 82) != 82) {
                    int next = counterHigh + 85;
                    counterLow = next % 128;
                    int branch = next % 2 == 0 ? 38 : marker;
                    listener.onVideoLoadFail(unitId);
                    if (branch != 38) {
                        try {
                            ((ForwardingVideoListener) null).superHashCode();
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                }
            }

            @Override
            public void onAdShow() {
                int limit = counterLow + 91;
                counterHigh = limit % 128;
                int parity = limit % 2;
                int one = 1;
                if ((parity == 0 ? 1 : 0) != 0) {
                    owner.invokeScript(this, parentScope, decode('\0', 1980, 111).intern(), new Object[1]);
                    if ((delegate != null ? 0 : one) != 0) {
                        return;
                    }
                } else {
                    owner.invokeScript(this, parentScope, decode('\0', 213, 30).intern(), new Object[0]);
                    if ((delegate != null ? 81 : 91) == 91) {
                        return;
                    }
                }
                delegate.onAdShow();
                int next = counterLow + 37;
                counterHigh = next % 128;
                int nextParity = next % 2;
            }

            @Override
            public void onVideoLoadSuccess(String unitId) {
                int limit = counterHigh + 125;
                counterLow = limit % 128;
                int parity = limit % 2;
                owner.invokeScript(this, parentScope, decode('\u122f', 83, 40).intern(), unitId);
                com.mintegral.msdk.videocommon.listener.InterVideoOutListener listener = delegate;
                if ((listener == null ? 1 : 0) != 1) {
                    int next = counterHigh + 101;
                    counterLow = next % 128;
                    int nextParity = next % 2;
                    listener.onVideoLoadSuccess(unitId);
                }
            }
            private static int callDepth = 1;
            private static int nextState;
            private static char[] keyChars;
            private static long key;

            @Override
            public void onVideoComplete(String placementId, String unitId) {
                int step = nextState + 73;
                callDepth = step % 128;
                int cycleFlag = step % 2;
                owner.invokeScript(this, adSession, decode('\u0000', 478, 50).intern(), placementId, unitId);
                com.mintegral.msdk.videocommon.listener.InterVideoOutListener target = listener;
                boolean isPresent = (target != null ? 1 : 0) == 1;
                if (isPresent) {
                    target.onVideoComplete(placementId, unitId);
                    int next = callDepth + 13;
                    nextState = next % 128;
                    int nextFlag = next % 2;
                }
            }

            @Override
            public void onAdCloseWithIVReward(boolean isComplete, int alertStatus) {
                int step = nextState + 39;
                callDepth = step % 128;
                boolean isOdd = step % 2 == 0;
                if (isOdd) {
                    Object[] args = new Object[2];
                    args[0] = isComplete;
                    args[1] = alertStatus;
                    owner.invokeScript(this, adSession, decode('\u0000', 12620, 75).intern(), args);
                } else {
                    owner.invokeScript(this, adSession, decode('\u0000', '\u0210', 43).intern(), Boolean.valueOf(isComplete), Integer.valueOf(alertStatus));
                }
                boolean hasTarget = (listener != null ? 0 : 1) == 0;
                if (hasTarget) {
                    int next = callDepth + 17;
                    nextState = next % 128;
                    boolean callNext = (next % 2 != 0 ? 0 : 1) != 1;
                    if (callNext) {
                        listener.onAdCloseWithIVReward(isComplete, alertStatus);
                        try {
                            int unused = 66 / 0;
                        } catch (Throwable t) {
                            throw t;
                        }
                    } else {
                        listener.onAdCloseWithIVReward(isComplete, alertStatus);
                    }
                }
                int next2 = callDepth + 123;
                nextState = next2 % 128;
                int finalCheck = next2 % 2; 
                if (finalCheck != 0) {
                    try {
                        Object[] items = (Object[]) null;
                        int length = items.length; 
                    } catch (Throwable t) {
                        throw t;
                    }
                }
            }

            @Override
            public void onEndcardShow(String unitId) {
                int step = callDepth + 87;
                nextState = step % 128;
                int cycleFlag = step % 2;
                owner.invokeScript(this, adSession, decode('\u0000', '\u023b', 35).intern(), unitId);
                com.mintegral.msdk.videocommon.listener.InterVideoOutListener target = listener;
                boolean hasTarget = (target != null ? 80 : 17) != 17;
                if (hasTarget) {
                    target.onEndcardShow(unitId);
                    int next = nextState + 101;
                    callDepth = next % 128;
                    int nextFlag = next % 2;
                }
            }

            @Override
            public void onEndcardShow(String placementId, String unitId) {
                int step = callDepth + 29;
                nextState = step % 128;
                int cycleFlag = step % 2;
                owner.invokeScript(this, adSession, decode('\u0000', '\u025e', 48).intern(), placementId, unitId);
                com.mintegral.msdk.videocommon.listener.InterVideoOutListener target = listener;
                boolean hasTarget = (target != null ? 38 : 22) == 38;
                if (hasTarget) {
                    target.onEndcardShow(placementId, unitId);
                    int next = nextState + 37;
                    callDepth = next % 128;
                    int nextFlag = next % 2;
                }
            }
            
            @Override
            public final Object getListener() {
                int step = callDepth + 95;
                int next = nextState = step % 128;
                int cycleFlag = step % 2;
                com.mintegral.msdk.videocommon.listener.InterVideoOutListener target = listener;
                int next2 = next + 21;
                callDepth = next2 % 128;
                int nextFlag = next2 % 2;
                return target;
            }
            
            // Decodes a string from keyChars starting at offset, XORed with a per-index key.
            private static String decode(char xorKey, int offset, int length) {
                int step = nextState + 123;
                int next = callDepth = step % 128;
                int cycleFlag = step % 2;
                char[] buffer = new char[length];
                int index = 0;
                int next2 = next + 117;
                nextState = next2 % 128;
                int nextFlag = next2 % 2;
                while ((index < length ? 89 : 69) != 69) {
                    buffer[index] = (char) (int) (keyChars[offset + index] ^ index * key ^ xorKey);
                    index++;
                }
                return new String(buffer);
            }

            private int superHashCode() {
                return super.hashCode();
            }
        }
        static int adapterCounterLow;
        static int adapterCounterHigh = 1;
        private static char[] adapterChars;
        private static long adapterKey;

        private int superHashCode() {
            return super.hashCode();
        }
    }

    private static int counter12;
    private static int counterStep = 1;
    private static int keyTable12[] = {259092750, 394078566, -680962862, -381992626, 98868867, -191801580, 780394698, 434164842, -1316762525, 1580672844, 1780162019, 199735925, 1778582726, 1915270087, 1364324169, -1572172159, -742568227, 52434749};
    private static int flowSeed;
    private static int flowState = 1;
    private static int baseStep = 1;
    private static int[] decodeTable = {259092750, 394078566, -680962862, -381992626, 98868867, -191801580, 780394698,
            434164842, -1316762525, 1580672844, 1780162019, 199735925, 1778582726, 1915270087, 1364324169, -1572172159,
            -742568227, 52434749};
    private static int outerCounter;
    private static int outerCounter2 = 1;
    private static int[] scrambleTable = {259092750, 394078566, -680962862, -381992626, 98868867, -191801580, 780394698,
            434164842, -1316762525, 1580672844, 1780162019, 199735925, 1778582726, 1915270087, 1364324169, -1572172159,
            -742568227, 52434749};
    private static int[] keyTable17 = {259092750, 394078566, -680962862, -381992626, 98868867, -191801580, 780394698,
            434164842, -1316762525, 1580672844, 1780162019, 199735925, 1778582726, 1915270087, 1364324169, -1572172159,
            -742568227, 52434749};
    private static int[] table = {259092750, 394078566, -680962862, -381992626, 98868867, -191801580, 780394698,
            434164842, -1316762525, 1580672844, 1780162019, 199735925, 1778582726, 1915270087, 1364324169, -1572172159,
            -742568227, 52434749};
    private static int counter19;
    private static int counter20;

    private static int counter21;
    private static int altCounter = 1;
    private static int classCounterLow;
    private static int classCounterHigh = 1;
    private static int[] classTable = {};
    private static int counter23;
    private static int[] keyTable23 = {
            259092750,  394078566, -680962862, -381992626,
            98868867,  -191801580,  780394698,  434164842,
         -1316762525, 1580672844, 1780162019,  199735925,
          1778582726, 1915270087, 1364324169, -1572172159,
          -742568227,   52434749
    };
    private static int branchState;
    private static int branchSeed = 1;

    private static int[] keyTable24 = new int[]{259092750, 394078566, -680962862, -381992626, 98868867, -191801580, 780394698,
            434164842, -1316762525, 1580672844, 1780162019, 199735925, 1778582726, 1915270087, 1364324169, -1572172159,
            -742568227, 52434749};
}
