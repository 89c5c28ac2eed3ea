package com.dralatec.traceback.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.AbstractAdapter;
import com.ironsource.mediationsdk.BannerCallbackThrottler;
import com.ironsource.mediationsdk.BannerManager;
import com.ironsource.mediationsdk.BannerSmash;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.IronSourceObject;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.BannerAdapterApi;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.BannerSmashListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoApi;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoManagerListener;
import com.ironsource.mediationsdk.utils.IronSourceUtils;
import com.ironsource.mediationsdk.utils.RewardedVideoHelper;
import com.ironsource.sdk.ISNAdView.ISNAdView;
import com.ironsource.sdk.controller.ControllerActivity;
import com.ironsource.sdk.controller.InterstitialActivity;
import com.ironsource.sdk.controller.IronSourceWebView;
import com.ironsource.sdk.controller.OpenUrlActivity;
import com.ironsource.sdk.controller.WebController;
import com.dralatec.traceback.IAgent;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public abstract class IronSourceProxy extends AgentBridge
{
    public IronSourceProxy(String className, IAgent agent)
    {
        super(className, agent);
    }

    public static final class ImpressionDataProxy extends IronSourceSdkProxy
    {
        private static final int MIX_INT = 0;
        private static final long MIX_LONG = 0L;
        private static final char MIX_CHAR = '\uaf9e';

        public ImpressionDataProxy(String className, IAgent agent)
        {
            super(className, agent);
        }

        @Override
        public final Class loadType(String kind)
        {
            switch (kind.hashCode())
            {
                case -2059796683:
                    if (kind.equals(decode("", "", 0, "", '\0').intern()))
                        return ImpressionListenerProxy.class;
                    break;
                case -1276273849:
                    if (kind.equals(decode("", "", 0, "", '\0').intern()))
                        return ImpressionDataListener.class;
                    break;
                case -1115843213:
                    if (kind.equals(decode("", "", 0, "", '\u50a2').intern()))
                        return ImpressionData.class;
                    break;
            }
            return super.loadType(kind);
        }

        @Override
        final Map<String, AgentBridge.Handler2> createHandlers()
        {
            Map<String, AgentBridge.Handler2> out = super.createHandlers();

            out.put(decode("", "", -967110507, "", '\0').intern(), (args, scope)->
            {
                addImpressionDataListener((ImpressionDataListener) args.get(0));
                return null;
            });
            out.put(decode("", "", -2114311374, "", '\0').intern(), (args, scope)->
            {
                return getAllData((ImpressionData) args.get(0));
            });
            out.put(decode("", "", 0, "", '\u9591').intern(), (args, scope)->
            {
                removeImpressionDataListener((ImpressionDataListener) args.get(0));
                return null;
            });
            out.put(decode("", "", 0, "", '\u56dc').intern(), (args, scope)->
            {
                return new ImpressionListenerProxy(scope);
            });
            return out;
        }

        private static JSONObject getAllData(ImpressionData data)
        {
            return data.getAllData();
        }

        private static void addImpressionDataListener(ImpressionDataListener listener)
        {
            IronSource.addImpressionDataListener(listener);
        }

        private static void removeImpressionDataListener(ImpressionDataListener listener)
        {
            IronSource.removeImpressionDataListener(listener);
        }

        // Decodes an obfuscated string literal.
        private static String decode(String text, String state, int stateOffset, String seed, char seedMask)
        {
            char[] seedChars = seed != null ? seed.toCharArray() : null;
            char[] stateChars = state != null ? state.toCharArray() : null;
            char[] textChars = text != null ? text.toCharArray() : null;
            char[] seedCopy = seedChars.clone();
            char[] stateCopy = stateChars.clone();
            seedCopy[0] = (char) (seedMask ^ seedCopy[0]);
            stateCopy[2] += (char) stateOffset;
            int length = textChars.length;
            char[] out = new char[length];
            for (int index = 0; index < length; index++)
            {
                KeyStream.advance(seedCopy, stateCopy, index);
                out[index] = (char) (textChars[index] ^ seedCopy[(index + 3) % 4] ^ MIX_LONG ^ MIX_INT ^ MIX_CHAR);
            }
            return new String(out);
        }

        class ImpressionListenerProxy implements ImpressionDataListener, ListenerHolder
        {
            private static final int KEY = 55;

            ImpressionListenerProxy(EventDispatcher3 scope)
            {
                this.scope = scope;
            }

            @Override
            public final Object getListener()
            {
                return null;
            }

            private ImpressionDataProxy owner = ImpressionDataProxy.this;
            private EventDispatcher3 scope;

            @Override
            public void onImpressionSuccess(ImpressionData impressionData)
            {
                owner.invokeScript(this, scope, decode("", true, 29, 158, 42).intern(), impressionData);
            }

            // Decodes an obfuscated string literal.
            private static String decode(String text, boolean reverse, int shift, int offset, int length)
            {
                char[] in = text != null ? text.toCharArray() : null;
                char[] out = new char[length];
                for (int index = 0; index < length; index++)
                {
                    out[index] = (char) (in[index] + offset);
                    out[index] -= KEY;
                }
                if (shift > 0)
                {
                    char[] copy = new char[length];
                    System.arraycopy(out, 0, copy, 0, length);
                    int rest = length - shift;
                    System.arraycopy(copy, 0, out, rest, shift);
                    System.arraycopy(copy, shift, out, 0, rest);
                }
                if (reverse)
                {
                    char[] reversed = new char[length];
                    for (int index = 0; index < length; index++)
                    {
                        reversed[index] = out[length - index - 1];
                    }
                    out = reversed;
                }
                return new String(out);
            }
        }
    }

    public static class IronSourceSdkProxy extends IronSourceProxy
    {
        private static char[] encodedChars;
        private static long charKey;

        // Loads the encoded character table used by decode().
        static
        {
            try
            {
                char[] chars = new char[949];
                ByteBuffer.wrap("".getBytes("")).asCharBuffer().get(chars, 0, 949);
                encodedChars = chars;
                charKey = -6752909808921861433L;
            }
            catch (Throwable thrown)
            {
                throw sneakyThrow(thrown);
            }
        }

        public IronSourceSdkProxy(String kind, IAgent agent)
        {
            super(kind, agent);
        }

        @Override
        public final String getKind()
        {
            return IronSourceUtils.getSDKVersion();
        }

        @Override
        public Class loadType(String kind)
        {
            switch (kind.hashCode())
            {
                case -2009063700:
                    if (kind.equals(decode('\u1e6d', 432, 9).intern()))
                        return ISNAdView.class;
                    break;
                case -1831359017:
                    if (kind.equals(decode('\0', 409, 23).intern()))
                        return BannerCallbackThrottler.class;
                    break;
                case -1704786309:
                    if (kind.equals(decode('\0', 141, 20).intern()))
                        return InterstitialActivity.class;
                    break;
                case -1678289205:
                    if (kind.equals(decode('\0', 93, 48).intern()))
                        return ControllerActivity.class;
                    break;
                case -1627944928:
                    if (kind.equals(decode('\ua9df', 441, 14).intern()))
                        return BannerListener.class;
                    break;
                case -1474736959:
                    if (kind.equals(decode('\u381a', 527, 21).intern()))
                        return RewardedVideoListener.class;
                    break;
                case -1406023077:
                    if (kind.equals(decode('\u64d2', 161, 50).intern()))
                        return InterstitialActivity.class;
                    break;
                case -1361464557:
                    if (kind.equals(decode('\u1a13', 617, 23).intern()))
                        return RewardedVideoListenerProxy.class;
                    break;
                case -1338888511:
                    if (kind.equals(decode('\0', 373, 13).intern()))
                        return BannerManager.class;
                    break;
                case -1331404914:
                    if (kind.equals(decode('\0', 576, 22).intern()))
                        return InterstitialListenerProxy.class;
                    break;
                case -1323215337:
                    if (kind.equals(decode('\uf0a2', 397, 12).intern()))
                        return ISBannerSize.class;
                    break;
                case -1275452944:
                    if (kind.equals(decode('\u955e', 228, 13).intern()))
                        return WebController.class;
                    break;
                case -848971250:
                    if (kind.equals(decode('\u665b', 640, 16).intern()))
                        return BannerListenerProxy.class;
                    break;
                case -755171110:
                    if (kind.equals(decode('\uc7a9', 510, 17).intern()))
                        return OfferwallListener.class;
                    break;
                case -643050252:
                    if (kind.equals(decode('\u89aa', 256, 45).intern()))
                        return OpenUrlActivity.class;
                    break;
                case -498060603:
                    if (kind.equals(decode('\u5436', 31, 9).intern()))
                        return Placement.class;
                    break;
                case -250254864:
                    if (kind.equals(decode('\0', 386, 11).intern()))
                        return BannerSmash.class;
                    break;
                case -184312970:
                    if (kind.equals(decode('\ue35e', 211, 17).intern()))
                        return IronSourceWebView.class;
                    break;
                case -58630100:
                    if (kind.equals(decode('\u0258', 598, 19).intern()))
                        return OfferwallListenerProxy.class;
                    break;
                case 149942051:
                    if (kind.equals(decode('\u7ffb', 677, 10).intern()))
                        return IronSource.class;
                    break;
                case 316692546:
                    if (kind.equals(decode('\u2fbe', 15, 16).intern()))
                        return IronSourceObject.class;
                    break;
                case 545913556:
                    if (kind.equals(decode('\ube72', 548, 28).intern()))
                        return RewardedVideoManagerListener.class;
                    break;
                case 663296747:
                    if (kind.equals(decode('\u4c70', 75, 18).intern()))
                        return ControllerActivity.class;
                    break;
                case 779287609:
                    if (kind.equals(decode('\u525a', 301, 22).intern()))
                        return IronSourceBannerLayout.class;
                    break;
                case 1017732589:
                    if (kind.equals(decode('\0', 40, 16).intern()))
                        return RewardedVideoApi.class;
                    break;
                case 1180349927:
                    if (kind.equals(decode('\u3ed0', 323, 50).intern()))
                        return IronSourceBannerLayout.class;
                    break;
                case 1271231894:
                    if (kind.equals(decode('\ucad5', 656, 21).intern()))
                        return InterVideoAdapter.class;
                    break;
                case 1287862011:
                    if (kind.equals(decode('\0', 56, 19).intern()))
                        return RewardedVideoHelper.class;
                    break;
                case 1297340448:
                    if (kind.equals(decode('\0', 490, 20).intern()))
                        return InterstitialListener.class;
                    break;
                case 1304950957:
                    if (kind.equals(decode('\u2a97', 0, 15).intern()))
                        return AbstractAdapter.class;
                    break;
                case 1382613175:
                    if (kind.equals(decode('\u248d', 455, 16).intern()))
                        return BannerAdapterApi.class;
                    break;
                case 1517126868:
                    if (kind.equals(decode('\0', 241, 15).intern()))
                        return OpenUrlActivity.class;
                    break;
                case 1910219460:
                    if (kind.equals(decode('\u9888', 471, 19).intern()))
                        return BannerSmashListener.class;
                    break;
            }
            return null;
        }

        static String getAppKey()
        {
            String appKey = null;
            try
            {
                appKey = IronSourceSdkProxy.getIronSource().getIronSourceAppKey();
            }
            catch (Throwable exc)
            {
            }
            return appKey;
        }

        static Object findAdapter(String kind)
        {
            Object adapter = null;
            try
            {
                adapter = IronSourceSdkProxy.getIronSource().getExistingAdapter(kind);
            }
            catch (Throwable exc)
            {
            }
            return adapter;
        }

        static IronSourceObject getIronSource()
        {
            IronSourceObject instance = null;
            try
            {
                instance = IronSourceObject.getInstance();
            }
            catch (Throwable exc)
            {
            }
            return instance;
        }

        private static String getRewardedVideoPlacementName(RewardedVideoHelper helper)
        {
            if (helper == null)
                return null;
            return helper.getPlacementName();
        }

        private static String getPlacementName(Placement placement)
        {
            if (placement == null)
                return null;
            return placement.getPlacementName();
        }

        private static String getAdvertiserId(Context context)
        {
            return IronSourceObject.getInstance().getAdvertiserId(context);
        }

        private static String getBannerPlacementName(IronSourceBannerLayout layout)
        {
            return layout.getPlacementName();
        }

        @Override
        Map<String, AgentBridge.Handler2> createHandlers()
        {
            Map<String, AgentBridge.Handler2> out = new HashMap<>();
            out.put(decode('\u71ef', 687, 19).intern(), (args, scope)->
            {
                return getAppKey();
            });
            out.put(decode('\u3578', 706, 8).intern(), (args, scope)->
            {
                return getRewardedVideoPlacementName((RewardedVideoHelper) args.get(0));
            });
            out.put(decode('\0', 714, 10).intern(), (args, scope)->
            {
                return findAdapter((String) args.get(0));
            });
            out.put(decode('\u8b8a', 724, 16).intern(), (args, scope)->
            {
                return getPlacementName((Placement) args.get(0));
            });
            out.put(decode('\u11d9', 740, 35).intern(), (args, scope)->
            {
                return getAdvertiserId((Context) args.get(0));
            });
            out.put(decode('\0', 775, 15).intern(), (args, scope)->
            {
                return getBannerPlacementName((IronSourceBannerLayout) args.get(0));
            });
            out.put(decode('\0', 790, 28).intern(), (args, scope)->
            {
                return getIronSource();
            });
            out.put(decode('\u04d7', 818, 28).intern(), (args, scope)->
            {
                return new InterstitialListenerProxy((InterstitialListener) args.get(0), scope);
            });
            out.put(decode('\0', 846, 25).intern(), (args, scope)->
            {
                return new OfferwallListenerProxy((OfferwallListener) args.get(0), scope);
            });
            out.put(decode('\ue43c', 871, 29).intern(), (args, scope)->
            {
                return new RewardedVideoListenerProxy((RewardedVideoListener) args.get(0), scope);
            });
            out.put(decode('\0', 900, 22).intern(), (args, scope)->
            {
                return new BannerListenerProxy((BannerListener) args.get(0), scope);
            });
            out.put(decode('\ucd13', 922, 27).intern(), (args, scope)->
            {
                return new InterVideoAdapter((BannerSmashListener) args.get(0), scope);
            });
            return out;
        }

        // Decodes an obfuscated string literal from the encoded character table.
        private static String decode(char mask, int offset, int length)
        {
            char[] out = new char[length];
            for (int index = 0; index < length; index++)
            {
                out[index] = (char) (encodedChars[offset + index] ^ index * charKey ^ mask);
            }
            return new String(out);
        }

        // Rethrows any throwable without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
        {
            throw (T) thrown;
        }

        class InterstitialListenerProxy implements InterstitialListener, ListenerHolder
        {
            private static final int[] KEY = {};

            InterstitialListenerProxy(InterstitialListener listener, EventDispatcher3 scope)
            {
                this.listener = listener;
                this.scope = scope;
            }

            @Override
            public final Object getListener()
            {
                return listener;
            }

            private IronSourceSdkProxy owner = IronSourceSdkProxy.this;
            private EventDispatcher3 scope;

            private InterstitialListener listener;

            @Override
            public void onInterstitialAdReady()
            {
                owner.invokeScript(this, scope, decode(new int[]{}, 42).intern());
                if (listener != null)
                    listener.onInterstitialAdReady();
            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError)
            {
                owner.invokeScript(this, scope, decode(new int[]{}, 47).intern(), ironSourceError);
                if (listener != null)
                    listener.onInterstitialAdLoadFailed(ironSourceError);
            }

            @Override
            public void onInterstitialAdOpened()
            {
                owner.invokeScript(this, scope, decode(new int[]{}, 43).intern());
                if (listener != null)
                    listener.onInterstitialAdOpened();
            }

            @Override
            public void onInterstitialAdClosed()
            {
                owner.invokeScript(this, scope, decode(new int[]{}, 43).intern());
                if (listener != null)
                    listener.onInterstitialAdClosed();
            }

            @Override
            public void onInterstitialAdShowSucceeded()
            {
                owner.invokeScript(this, scope, decode(new int[]{}, 50).intern());
                if (listener != null)
                    listener.onInterstitialAdShowSucceeded();
            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError)
            {
                owner.invokeScript(this, scope, decode(new int[]{}, 47).intern(), ironSourceError);
                if (listener != null)
                    listener.onInterstitialAdShowFailed(ironSourceError);
            }

            @Override
            public void onInterstitialAdClicked()
            {
                owner.invokeScript(this, scope, decode(new int[]{}, 44).intern());
                if (listener != null)
                    listener.onInterstitialAdClicked();
            }

            // Decodes an obfuscated string literal.
            private static String decode(int[] data, int length)
            {
                char[] block = new char[4];
                char[] out = new char[data.length << 1];
                int[] key = KEY.clone();
                for (int index = 0; index < data.length; index += 2)
                {
                    block[0] = (char) (data[index] >> 16);
                    block[1] = (char) data[index];
                    block[2] = (char) (data[index + 1] >> 16);
                    block[3] = (char) data[index + 1];
                    BlockCipher.transform(block, key, false);
                    int position = index << 1;
                    out[position] = block[0];
                    out[position + 1] = block[1];
                    out[position + 2] = block[2];
                    out[position + 3] = block[3];
                }
                return new String(out, 0, length);
            }
        }


        class OfferwallListenerProxy implements OfferwallListener, ListenerHolder
        {
            private static final char KEY_1 = '\u9241';
            private static final char KEY_2 = '\u522c';
            private static final char KEY_3 = '\u7cac';
            private static final char KEY_4 = '\u8f12';

            OfferwallListenerProxy(OfferwallListener listener, EventDispatcher3 scope)
            {
                this.listener = listener;
                this.scope = scope;
            }

            @Override
            public final Object getListener()
            {
                return listener;
            }

            private IronSourceSdkProxy owner = IronSourceSdkProxy.this;
            private EventDispatcher3 scope;

            private OfferwallListener listener;

            @Override
            public void onOfferwallAvailable(boolean b)
            {
                owner.invokeScript(this, scope, decode("").intern(), b);
                if (listener != null)
                    listener.onOfferwallAvailable(b);
            }

            @Override
            public void onOfferwallOpened()
            {
                owner.invokeScript(this, scope, decode("").intern());
                if (listener != null)
                    listener.onOfferwallOpened();
            }

            @Override
            public void onOfferwallShowFailed(IronSourceError ironSourceError)
            {
                owner.invokeScript(this, scope, decode("").intern(), ironSourceError);
                if (listener != null)
                    listener.onOfferwallShowFailed(ironSourceError);
            }

            @Override
            public boolean onOfferwallAdCredited(int i, int i1, boolean b)
            {
                owner.invokeScript(this, scope, decode("").intern(), i, i1, b);
                if (listener != null)
                    return listener.onOfferwallAdCredited(i, i1, b);
                return false;
            }

            @Override
            public void onGetOfferwallCreditsFailed(IronSourceError ironSourceError)
            {
                owner.invokeScript(this, scope, decode("").intern(), ironSourceError);
                if (listener != null)
                    listener.onGetOfferwallCreditsFailed(ironSourceError);
            }

            @Override
            public void onOfferwallClosed()
            {
                owner.invokeScript(this, scope, decode("").intern());
                if (listener != null)
                    listener.onOfferwallClosed();
            }

            // Decodes an obfuscated string literal; the first decoded char holds the length.
            private static String decode(String text)
            {
                char[] in = text != null ? text.toCharArray() : null;
                char[] out = new char[in.length];
                char[] pair = new char[2];
                for (int index = 0; index < in.length; index += 2)
                {
                    pair[0] = in[index];
                    pair[1] = in[index + 1];
                    PairCipher.decrypt(pair, KEY_1, KEY_2, KEY_3, KEY_4);
                    out[index] = pair[0];
                    out[index + 1] = pair[1];
                }
                return new String(out, 1, out[0]);
            }
        }


        class RewardedVideoListenerProxy implements RewardedVideoListener, ListenerHolder
        {
            private static final int KEY = 128;

            RewardedVideoListenerProxy(RewardedVideoListener listener, EventDispatcher3 scope)
            {
                this.listener = listener;
                this.scope = scope;
            }

            @Override
            public final Object getListener()
            {
                return listener;
            }

            private IronSourceSdkProxy owner = IronSourceSdkProxy.this;
            private EventDispatcher3 scope;
            private RewardedVideoListener listener;

            @Override
            public void onRewardedVideoAdOpened()
            {
                owner.invokeScript(this, scope, decode("", false, 27, 228, 45).intern());
                if (listener != null)
                    listener.onRewardedVideoAdOpened();
            }

            @Override
            public void onRewardedVideoAdClosed()
            {
                owner.invokeScript(this, scope, decode("", false, 28, 228, 45).intern());
                if (listener != null)
                    listener.onRewardedVideoAdClosed();
            }

            @Override
            public void onRewardedVideoAvailabilityChanged(boolean b)
            {
                owner.invokeScript(this, scope, decode("", true, 23, 229, 56).intern(), b);
                if (listener != null)
                    listener.onRewardedVideoAvailabilityChanged(b);
            }

            @Override
            public void onRewardedVideoAdStarted()
            {
                owner.invokeScript(this, scope, decode("", true, 44, 228, 46).intern());
                if (listener != null)
                    listener.onRewardedVideoAdStarted();
            }

            @Override
            public void onRewardedVideoAdEnded()
            {
                owner.invokeScript(this, scope, decode("", true, 43, 227, 44).intern());
                if (listener != null)
                    listener.onRewardedVideoAdEnded();
            }

            @Override
            public void onRewardedVideoAdRewarded(Placement placement)
            {
                owner.invokeScript(this, scope, decode("", true, 37, 228, 47).intern(), placement);
                if (listener != null)
                    listener.onRewardedVideoAdRewarded(placement);
            }

            @Override
            public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError)
            {
                owner.invokeScript(this, scope, decode("", true, 37, 228, 49).intern(), ironSourceError);
                if (listener != null)
                    listener.onRewardedVideoAdShowFailed(ironSourceError);
            }

            @Override
            public void onRewardedVideoAdClicked(Placement placement)
            {
                owner.invokeScript(this, scope, decode("", false, 2, 227, 46).intern(), placement);
                if (listener != null)
                    listener.onRewardedVideoAdClicked(placement);
            }

            // Decodes an obfuscated string literal.
            private static String decode(String text, boolean reverse, int shift, int offset, int length)
            {
                char[] in = text != null ? text.toCharArray() : null;
                char[] out = new char[length];
                for (int index = 0; index < length; index++)
                {
                    out[index] = (char) (in[index] + offset);
                    out[index] -= KEY;
                }
                if (shift > 0)
                {
                    char[] copy = new char[length];
                    System.arraycopy(out, 0, copy, 0, length);
                    int rest = length - shift;
                    System.arraycopy(copy, 0, out, rest, shift);
                    System.arraycopy(copy, shift, out, 0, rest);
                }
                if (reverse)
                {
                    char[] reversed = new char[length];
                    for (int index = 0; index < length; index++)
                    {
                        reversed[index] = out[length - index - 1];
                    }
                    out = reversed;
                }
                return new String(out);
            }
        }

        class BannerListenerProxy implements BannerListener, ListenerHolder
        {
            private static final long KEY = 2440059503568843417L;

            BannerListenerProxy(BannerListener listener, EventDispatcher3 scope)
            {
                this.listener = listener;
                this.scope = scope;
            }

            @Override
            public final Object getListener()
            {
                return listener;
            }

            private IronSourceSdkProxy owner = IronSourceSdkProxy.this;
            private EventDispatcher3 scope;
            private BannerListener listener;

            @Override
            public void onBannerAdLoaded() {
                owner.invokeScript(this, scope, decode("").intern());
                if (listener != null)
                    listener.onBannerAdLoaded();
            }

            @Override
            public void onBannerAdLoadFailed(IronSourceError ironSourceError)
            {
                owner.invokeScript(this, scope, decode("").intern(), ironSourceError);
                if (listener != null)
                    listener.onBannerAdLoadFailed(ironSourceError);
            }

            @Override
            public void onBannerAdClicked()
            {
                owner.invokeScript(this, scope, decode("").intern());
                if (listener != null)
                    listener.onBannerAdClicked();
            }

            @Override
            public void onBannerAdScreenPresented()
            {
                owner.invokeScript(this, scope, decode("").intern());
                if (listener != null)
                    listener.onBannerAdScreenPresented();
            }

            @Override
            public void onBannerAdScreenDismissed()
            {
                owner.invokeScript(this, scope, decode("").intern());
                if (listener != null)
                    listener.onBannerAdScreenDismissed();
            }

            @Override
            public void onBannerAdLeftApplication()
            {
                owner.invokeScript(this, scope, decode("").intern());
                if (listener != null)
                    listener.onBannerAdLeftApplication();
            }

            // Decodes an obfuscated string literal; the first four chars are the seed.
            private static String decode(String text)
            {
                char[] in = text != null ? text.toCharArray() : null;
                char[] out = SeedCipher.apply(KEY, in);
                for (int index = 4; index < out.length; index++)
                {
                    out[index] = (char) (out[index] ^ out[index % 4] ^ (index - 4) * KEY);
                }
                return new String(out, 4, out.length - 4);
            }
        }

        class InterVideoAdapter implements BannerSmashListener, ListenerHolder
        {
            private static final char GRID_KEY = '\u0006';
            private static final char[] ALPHABET = {};

            InterVideoAdapter(BannerSmashListener listener, EventDispatcher3 scope)
            {
                this.listener = listener;
                this.scope = scope;
            }

            @Override
            public final Object getListener()
            {
                return listener;
            }

            private IronSourceSdkProxy owner = IronSourceSdkProxy.this;
            private EventDispatcher3 scope;
            private BannerSmashListener listener;

            @Override
            public void onBannerInitSuccess()
            {
                owner.invokeScript(this, scope, decode(39, "", (byte) 105).intern());
                if (listener != null)
                    listener.onBannerInitSuccess();
            }

            @Override
            public void onBannerInitFailed(IronSourceError ironSourceError)
            {
                owner.invokeScript(this, scope, decode(38, "", (byte) 16).intern(), ironSourceError);
                if (listener != null)
                    listener.onBannerInitFailed(ironSourceError);
            }

            @Override
            public void onBannerAdLoaded(View view, FrameLayout.LayoutParams layoutParams)
            {
                owner.invokeScript(this, scope, decode(36, "", (byte) 19).intern(), view, layoutParams);
                if (listener != null)
                    listener.onBannerAdLoaded(view, layoutParams);
            }

            @Override
            public void onBannerAdLoadFailed(IronSourceError ironSourceError)
            {
                owner.invokeScript(this, scope, decode(40, "", (byte) 78).intern(), ironSourceError);
                if (listener != null)
                    listener.onBannerAdLoadFailed(ironSourceError);
            }

            @Override
            public void onBannerAdClicked()
            {
                owner.invokeScript(this, scope, decode(37, "", (byte) 96).intern());
                if (listener != null)
                    listener.onBannerAdClicked();
            }

            @Override
            public void onBannerAdScreenPresented()
            {
                owner.invokeScript(this, scope, decode(45, "", (byte) 41).intern());
                if (listener != null)
                    listener.onBannerAdScreenPresented();
            }

            @Override
            public void onBannerAdScreenDismissed()
            {
                owner.invokeScript(this, scope, decode(45, "", (byte) 65).intern());
                if (listener != null)
                    listener.onBannerAdScreenDismissed();
            }

            @Override
            public void onBannerAdLeftApplication()
            {
                owner.invokeScript(this, scope, decode(45, "", (byte) 59).intern());
                if (listener != null)
                    listener.onBannerAdLeftApplication();
            }

            @Override
            public void onBannerAdShown()
            {
                owner.invokeScript(this, scope, decode(35, "", (byte) 49).intern());
                if (listener != null)
                    listener.onBannerAdShown();
            }

            // Decodes an obfuscated string literal, two chars at a time through a letter grid.
            private static String decode(int length, String text, byte offset)
            {
                char[] in = text != null ? text.toCharArray() : null;
                char[] alphabet = ALPHABET;
                char key = GRID_KEY;
                char[] out = new char[length];
                if (length % 2 != 0)
                {
                    length--;
                    out[length] = (char) (in[length] - offset);
                }
                if (length > 1)
                {
                    for (int index = 0; index < length; index += 2)
                    {
                        char first = in[index];
                        char second = in[index + 1];
                        if (first == second)
                        {
                            out[index] = (char) (first - offset);
                            out[index + 1] = (char) (second - offset);
                            continue;
                        }
                        int firstColumn = GridCipher.column(first, key);
                        int firstRow = GridCipher.row(first, key);
                        int secondColumn = GridCipher.column(second, key);
                        int secondRow = GridCipher.row(second, key);
                        if (firstRow == secondRow)
                        {
                            int nextFirstColumn = GridCipher.next(firstColumn, key);
                            int nextSecondColumn = GridCipher.next(secondColumn, key);
                            out[index] = alphabet[GridCipher.cell(nextFirstColumn, firstRow, key)];
                            out[index + 1] = alphabet[GridCipher.cell(nextSecondColumn, secondRow, key)];
                        }
                        else if (firstColumn == secondColumn)
                        {
                            int nextFirstRow = GridCipher.next(firstRow, key);
                            int nextSecondRow = GridCipher.next(secondRow, key);
                            out[index] = alphabet[GridCipher.cell(firstColumn, nextFirstRow, key)];
                            out[index + 1] = alphabet[GridCipher.cell(secondColumn, nextSecondRow, key)];
                        }
                        else
                        {
                            out[index] = alphabet[GridCipher.cell(firstColumn, secondRow, key)];
                            out[index + 1] = alphabet[GridCipher.cell(secondColumn, firstRow, key)];
                        }
                    }
                }
                return new String(out);
            }
        }
    }
}
