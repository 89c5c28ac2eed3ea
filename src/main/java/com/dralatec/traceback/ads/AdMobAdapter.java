package com.dralatec.traceback.ads;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.Correlator;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.doubleclick.AppEventListener;
import com.google.android.gms.ads.doubleclick.CustomRenderedAd;
import com.google.android.gms.ads.doubleclick.OnCustomRenderedAdLoadedListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.android.gms.ads.formats.AdChoicesView;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAdView;
import com.google.android.gms.ads.formats.NativeAdViewHolder;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.ads.formats.NativeCustomTemplateAd;
import com.google.android.gms.ads.formats.OnPublisherAdViewLoadedListener;
import com.google.android.gms.ads.formats.PublisherAdViewOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdAssetNames;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.instream.InstreamAd;
import com.google.android.gms.ads.instream.InstreamAdView;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.dralatec.traceback.IAgent;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AdMobAdapter extends JsBridge {

    static int counter;
    static int position = 1;

    private static long key = 8996063662146117693L;

    // Packed character table that all encoded strings of this class are read from.
    private static char[] table;

    static {
        String source = "";
        char[] chars = new char[2643];
        try {
            ByteBuffer.wrap(source.getBytes("")).asCharBuffer().get(chars, 0, chars.length);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
        table = chars;
    }

    static Object access$3600(List list, Class type) {
        int entry = position + 71;
        counter = entry % 128;
        int entryParity = entry % 2;
        Object result = findElement(list, 0, type);
        int exit = counter + 35;
        position = exit % 128;
        if ((exit % 2 == 0 ? 32 : 71) != 71) {
            int length = ((Object[]) null).length;
        }
        return result;
    }

    static Object access$6000(List list, Class type) {
        int entry = counter + 21;
        position = entry % 128;
        if (entry % 2 == 0) {}
        return findElement(list, 0, type);
    }

    static Object access$6100(List list, Class type) {
        int entry = counter + 39;
        position = entry % 128;
        if (entry % 2 == 0) {}
        Object result = findElement(list, 1, type);
        int exit = counter + 75;
        position = exit % 128;
        int exitParity = exit % 2;
        return result;
    }

    static Object access$6200(List list, Class type) {
        int entry = position + 61;
        counter = entry % 128;
        if (entry % 2 != 0) {}
        Object result = findElement(list, 0, type);
        int exit = counter + 93;
        position = exit % 128;
        if ((exit % 2 == 0 ? 1 : 0) != 0) {
            int length = ((Object[]) null).length;
        }
        return result;
    }

    static Object access$6300(List list, Class type) {
        int entry = counter + 37;
        position = entry % 128;
        if (entry % 2 == 0) {}
        Object result = findElement(list, 0, type);
        int exit = counter + 115;
        position = exit % 128;
        int exitParity = exit % 2;
        return result;
    }

    static Object access$6400(List list, Class type) {
        int entry = counter + 23;
        position = entry % 128;
        if (entry % 2 == 0) {}
        return findElement(list, 0, type);
    }

    static Object access$6500(List list, Class type) {
        int entry = counter + 45;
        position = entry % 128;
        int entryParity = entry % 2;
        Object result = findElement(list, 0, type);
        int exit = position + 67;
        counter = exit % 128;
        if ((exit % 2 != 0 ? 9 : 42) != 42) {
            int quotient = 29 / 0;
        }
        return result;
    }

    static Object access$6600(List list, Class type) {
        int entry = counter + 9;
        position = entry % 128;
        if (entry % 2 == 0) {}
        Object result = findElement(list, 0, type);
        int exit = counter + 15;
        position = exit % 128;
        int exitParity = exit % 2;
        return result;
    }

    static Object access$6700(List list, Class type) {
        int entry = counter + 17;
        position = entry % 128;
        int entryParity = entry % 2;
        Object result = findElement(list, 0, type);
        int exit = counter + 109;
        position = exit % 128;
        if ((exit % 2 == 0 ? 36 : 59) != 36) {
            return result;
        }
        int quotient = 22 / 0;
        return result;
    }

    static Object access$6800(List list, Class type) {
        int entry = counter + 37;
        position = entry % 128;
        int entryParity = entry % 2;
        Object result = findElement(list, 0, type);
        int exit = counter + 77;
        position = exit % 128;
        if ((exit % 2 == 0 ? 42 : 37) != 42) {
            return result;
        }
        int length = ((Object[]) null).length;
        return result;
    }

    static Object access$6900(List list, Class type) {
        int entry = counter + 83;
        position = entry % 128;
        int entryParity = entry % 2;
        Object result = findElement(list, 0, type);
        int exit = counter + 67;
        position = exit % 128;
        int exitParity = exit % 2;
        return result;
    }

    static Object access$7000(List list, Class type) {
        int entry = counter + 43;
        position = entry % 128;
        return (entry % 2 == 0 ? 1 : 0) != 1 ? findElement(list, 0, type) : findElement(list, 1, type);
    }

    static Object access$7100(List list, Class type) {
        int entry = counter + 123;
        position = entry % 128;
        int entryParity = entry % 2;
        int zero = 0;
        Object result;
        if ((entryParity == 0 ? 1 : 0) != 0) {
            result = findElement(list, 1, type);
        } else {
            result = findElement(list, 0, type);
        }
        int exit = position + 123;
        counter = exit % 128;
        if ((exit % 2 == 0 ? 1 : zero) != 1) {
            int length = ((Object[]) null).length;
        }
        return result;
    }

    static Object access$7200(List list, Class type) {
        int entry = counter + 27;
        position = entry % 128;
        int entryParity = entry % 2;
        Object result = findElement(list, 0, type);
        int exit = counter + 81;
        position = exit % 128;
        int exitParity = exit % 2;
        return result;
    }

    static Object access$7300(List list, Class type) {
        int entry = position + 21;
        counter = entry % 128;
        Object result = (entry % 2 != 0 ? 1 : 0) != 1 ? findElement(list, 0, type) : findElement(list, 1, type);
        int exit = position + 59;
        counter = exit % 128;
        int exitParity = exit % 2;
        return result;
    }

    static Object access$7400(List list, Class type) {
        int entry = position + 89;
        counter = entry % 128;
        Object result = (entry % 2 != 0 ? 0 : 1) != 0 ? findElement(list, 0, type) : findElement(list, 1, type);
        int exit = counter + 67;
        position = exit % 128;
        int exitParity = exit % 2;
        return result;
    }

    static Object access$7500(List list, Class type) {
        int entry = position + 95;
        counter = entry % 128;
        if (entry % 2 != 0) {}
        return findElement(list, 0, type);
    }

    static Object access$7600(List list, Class type) {
        int entry = counter + 113;
        position = entry % 128;
        int entryParity = entry % 2;
        Object result = findElement(list, 0, type);
        int exit = position + 91;
        counter = exit % 128;
        if ((exit % 2 != 0 ? 1 : 0) != 1) {
            return result;
        }
        ((AdMobAdapter) null).super$hashCode();
        return result;
    }

    static Object access$7700(List list, Class type) {
        int entry = counter + 107;
        position = entry % 128;
        if (entry % 2 == 0) {}
        Object result = findElement(list, 0, type);
        int exit = counter + 69;
        position = exit % 128;
        if ((exit % 2 == 0 ? 48 : 18) != 48) {
            return result;
        }
        int quotient = 76 / 0;
        return result;
    }

    static Object access$7800(List list, Class type) {
        int entry = position + 49;
        counter = entry % 128;
        int entryParity = entry % 2;
        Object result = findElement(list, 0, type);
        int exit = position + 87;
        counter = exit % 128;
        if ((exit % 2 == 0 ? 1 : 0) != 1) {
            ((AdMobAdapter) null).super$hashCode();
        }
        return result;
    }

    static Object access$7900(List list, Class type) {
        int entry = position + 107;
        counter = entry % 128;
        return findElement(list, (entry % 2 != 0 ? 15 : 19) != 19 ? 1 : 0, type);
    }

    static Object access$8000(List list, Class type) {
        int entry = position + 77;
        counter = entry % 128;
        int entryParity = entry % 2;
        Object result = findElement(list, 0, type);
        int exit = position + 89;
        counter = exit % 128;
        if ((exit % 2 != 0 ? 0 : 1) != 0) {
            return result;
        }
        int quotient = 79 / 0;
        return result;
    }

    static Object access$8100(List list, Class type) {
        int entry = counter + 105;
        position = entry % 128;
        if (entry % 2 == 0) {}
        Object result = findElement(list, 0, type);
        int exit = counter + 99;
        position = exit % 128;
        if ((exit % 2 == 0 ? 72 : 79) != 72) {
            return result;
        }
        int length = ((Object[]) null).length;
        return result;
    }

    static Object access$8200(List list, Class type) {
        int entry = counter + 35;
        position = entry % 128;
        int entryParity = entry % 2;
        Object result = findElement(list, 0, type);
        int exit = position + 35;
        counter = exit % 128;
        int exitParity = exit % 2;
        return result;
    }

    static Object access$8300(List list, Class type) {
        int entry = position + 37;
        counter = entry % 128;
        int branch = entry % 2 != 0 ? 78 : 65;
        int one = 1;
        Object result;
        if (branch != 65) {
            result = findElement(list, 1, type);
        } else {
            result = findElement(list, 0, type);
        }
        int exit = position + 97;
        counter = exit % 128;
        if ((exit % 2 == 0 ? 0 : one) != 0) {
            int quotient = 53 / 0;
        }
        return result;
    }

    static Object access$8400(List list, Class type) {
        int entry = position + 21;
        counter = entry % 128;
        int entryParity = entry % 2;
        Object result = findElement(list, 0, type);
        int exit = counter + 123;
        position = exit % 128;
        int exitParity = exit % 2;
        return result;
    }

    static Object access$8500(List list, Class type) {
        int entry = position + 23;
        counter = entry % 128;
        int entryParity = entry % 2;
        Object result = findElement(list, 0, type);
        int exit = counter + 69;
        position = exit % 128;
        int exitParity = exit % 2;
        return result;
    }

    static Object access$8600(List list, Class type) {
        int entry = position + 77;
        counter = entry % 128;
        Object result;
        if ((entry % 2 != 0 ? 1 : 0) != 1) {
            result = findElement(list, 0, type);
        } else {
            result = findElement(list, 1, type);
        }
        int exit = position + 19;
        counter = exit % 128;
        if ((exit % 2 != 0 ? 18 : 90) != 90) {
            ((AdMobAdapter) null).super$hashCode();
        }
        return result;
    }

    static Object access$8700(List list, Class type) {
        int entry = counter + 31;
        position = entry % 128;
        int entryParity = entry % 2;
        Object result = findElement(list, 0, type);
        int exit = position + 63;
        counter = exit % 128;
        if ((exit % 2 == 0 ? 1 : 0) != 0) {
            return result;
        }
        ((AdMobAdapter) null).super$hashCode();
        return result;
    }

    static Object access$8800(List list, Class type) {
        int entry = position + 123;
        counter = entry % 128;
        if (entry % 2 != 0) {}
        return findElement(list, 0, type);
    }

    static Object access$8900(List list, Class type) {
        int entry = position + 105;
        counter = entry % 128;
        int entryParity = entry % 2;
        Object result = findElement(list, 0, type);
        int exit = counter + 7;
        position = exit % 128;
        if ((exit % 2 == 0 ? 1 : 0) != 0) {
            ((AdMobAdapter) null).super$hashCode();
        }
        return result;
    }

    static Object access$9000(List list, Class type) {
        int entry = position + 51;
        counter = entry % 128;
        if (entry % 2 != 0) {}
        Object result = findElement(list, 0, type);
        int exit = position + 79;
        counter = exit % 128;
        int exitParity = exit % 2;
        return result;
    }

    static Object access$9100(List list, Class type) {
        int entry = position + 117;
        counter = entry % 128;
        int entryParity = entry % 2;
        Object result = findElement(list, 0, type);
        int exit = position + 61;
        counter = exit % 128;
        if ((exit % 2 != 0 ? 56 : 39) != 56) {
            return result;
        }
        ((AdMobAdapter) null).super$hashCode();
        return result;
    }

    static Object access$9200(List list, Class type) {
        int entry = counter + 93;
        position = entry % 128;
        if (entry % 2 == 0) {}
        Object result = findElement(list, 0, type);
        int exit = counter + 39;
        position = exit % 128;
        if ((exit % 2 == 0 ? 87 : 70) != 70) {
            int length = ((Object[]) null).length;
        }
        return result;
    }

    static Object access$9300(List list, Class type) {
        int entry = position + 19;
        counter = entry % 128;
        Object result = (entry % 2 != 0 ? 0 : 1) != 0 ? findElement(list, 0, type) : findElement(list, 1, type);
        int exit = counter + 97;
        position = exit % 128;
        int exitParity = exit % 2;
        return result;
    }

    static Object access$9400(List list, Class type) {
        int entry = position + 111;
        counter = entry % 128;
        Object result;
        if ((entry % 2 != 0 ? 14 : 33) != 33) {
            result = findElement(list, 0, type);
        } else {
            result = findElement(list, 1, type);
        }
        int exit = position + 65;
        counter = exit % 128;
        if ((exit % 2 != 0 ? 66 : 0) != 66) {
            return result;
        }
        int quotient = 19 / 0;
        return result;
    }

    static Object access$9500(List list, Class type) {
        int entry = counter + 37;
        position = entry % 128;
        int entryParity = entry % 2;
        Object result = findElement(list, 0, type);
        int exit = position + 109;
        counter = exit % 128;
        if ((exit % 2 != 0 ? 32 : 76) != 32) {
            return result;
        }
        int length = ((Object[]) null).length;
        return result;
    }

    static Object access$9600(List list, Class type) {
        int entry = position + 23;
        counter = entry % 128;
        Object result = (entry % 2 != 0 ? 1 : 0) != 0 ? findElement(list, 1, type) : findElement(list, 0, type);
        int exit = counter + 39;
        position = exit % 128;
        int exitParity = exit % 2;
        return result;
    }

    static Object access$9700(List list, Class type) {
        int entry = position + 41;
        counter = entry % 128;
        if (entry % 2 != 0) {}
        return findElement(list, 0, type);
    }

    static Object access$9800(List list, Class type) {
        int entry = counter + 111;
        position = entry % 128;
        int entryParity = entry % 2;
        Object result = findElement(list, 0, type);
        int exit = position + 73;
        counter = exit % 128;
        if ((exit % 2 != 0 ? 65 : 2) != 65) {
            return result;
        }
        int length = ((Object[]) null).length;
        return result;
    }

    static Object access$9900(List list, Class type) {
        int entry = position + 81;
        counter = entry % 128;
        Object result = findElement(list, (entry % 2 != 0 ? 34 : 14) != 34 ? 0 : 1, type);
        int exit = counter + 121;
        position = exit % 128;
        int exitParity = exit % 2;
        return result;
    }

    static Object access$10000(List list, Class type) {
        int entry = position + 63;
        counter = entry % 128;
        int entryParity = entry % 2;
        Object result = findElement(list, 0, type);
        int exit = counter + 37;
        position = exit % 128;
        int exitParity = exit % 2;
        return result;
    }

    static Object access$10100(List list, Class type) {
        int entry = position + 23;
        counter = entry % 128;
        return (entry % 2 != 0 ? 1 : 0) != 0 ? findElement(list, 1, type) : findElement(list, 0, type);
    }

    static Object access$10200(List list, Class type) {
        int entry = position + 95;
        counter = entry % 128;
        if (entry % 2 != 0) {}
        return findElement(list, 1, type);
    }

    static Object access$10300(List list, Class type) {
        int entry = position + 57;
        counter = entry % 128;
        return findElement(list, (entry % 2 != 0 ? 99 : 29) != 29 ? 1 : 0, type);
    }

    static Object access$10400(List list, Class type) {
        int entry = position + 87;
        counter = entry % 128;
        int branch = entry % 2 != 0 ? 55 : 18;
        int one = 1;
        Object result;
        if (branch != 18) {
            result = findElement(list, 1, type);
        } else {
            result = findElement(list, 0, type);
        }
        int exit = counter + 95;
        position = exit % 128;
        if ((exit % 2 == 0 ? 0 : one) != 0) {
            return result;
        }
        int quotient = 73 / 0;
        return result;
    }

    static Object access$10500(List list, Class type) {
        int entry = counter + 59;
        position = entry % 128;
        int entryParity = entry % 2;
        int zero = 0;
        Object result;
        if ((entryParity == 0 ? 1 : 0) != 1) {
            result = findElement(list, 0, type);
        } else {
            result = findElement(list, 1, type);
        }
        int exit = counter + 7;
        position = exit % 128;
        if ((exit % 2 == 0 ? 1 : zero) != 1) {
            return result;
        }
        int length = ((Object[]) null).length;
        return result;
    }

    static Object access$10600(List list, Class type) {
        int entry = position + 55;
        counter = entry % 128;
        if (entry % 2 != 0) {}
        return findElement(list, 0, type);
    }

    static Object access$10700(List list, Class type) {
        int entry = position + 105;
        counter = entry % 128;
        int entryParity = entry % 2;
        Object result = findElement(list, 0, type);
        int exit = counter + 91;
        position = exit % 128;
        if ((exit % 2 == 0 ? 1 : 0) != 1) {
            return result;
        }
        int length = ((Object[]) null).length;
        return result;
    }

    static Object access$10800(List list, Class type) {
        int entry = counter + 103;
        position = entry % 128;
        int entryParity = entry % 2;
        Object result = findElement(list, 1, type);
        int exit = position + 91;
        counter = exit % 128;
        int exitParity = exit % 2;
        return result;
    }

    static Object access$10900(List list, Class type) {
        int entry = counter + 65;
        position = entry % 128;
        int entryParity = entry % 2;
        Object result = findElement(list, 0, type);
        int exit = counter + 105;
        position = exit % 128;
        if ((exit % 2 == 0 ? 75 : 29) != 75) {
            return result;
        }
        int length = ((Object[]) null).length;
        return result;
    }

    static Object access$11000(List list, Class type) {
        int entry = counter + 103;
        position = entry % 128;
        int branch = entry % 2 == 0 ? 7 : 66;
        int zero = 0;
        Object result;
        if (branch != 66) {
            result = findElement(list, 1, type);
        } else {
            result = findElement(list, 0, type);
        }
        int exit = position + 85;
        counter = exit % 128;
        if ((exit % 2 == 0 ? 1 : zero) != 0) {
            return result;
        }
        ((AdMobAdapter) null).super$hashCode();
        return result;
    }

    static Object access$11100(List list, Class type) {
        int entry = position + 119;
        counter = entry % 128;
        int entryParity = entry % 2;
        Object result = findElement(list, 0, type);
        int exit = counter + 71;
        position = exit % 128;
        int exitParity = exit % 2;
        return result;
    }

    static Object access$11200(List list, Class type) {
        int entry = position + 33;
        counter = entry % 128;
        return (entry % 2 != 0 ? 1 : 0) != 1 ? findElement(list, 0, type) : findElement(list, 1, type);
    }

    public AdMobAdapter(String jsImplementationSource, IAgent traceBack) {
        super(jsImplementationSource, traceBack);
    }

    // Resolves an encoded SDK class name to the class bundled with the app.
    @Override
    final Class findClassInternal(String name) {
        int hashCode = name.hashCode();
        int index = 12;
        int zero = 0;
        match: {
            switch (hashCode) {
                case -2053609852:
                    if (name.equals(decodeString3(276, '\0', 15).intern())) {
                        index = 20;
                        break match;
                    }
                    break;
                case -1844074954:
                    if (name.equals(decodeString3(57, '\0', 8).intern())) {
                        int step = position + 27;
                        counter = step % 128;
                        int stepParity = step % 2;
                        index = 3;
                        break match;
                    }
                    break;
                case -1836618638:
                    if (name.equals(decodeString3(0, '\u9a97', 10).intern())) {
                        index = 0;
                        break match;
                    }
                    break;
                case -1833847803:
                    index = 26;
                    if (name.equals(decodeString3(418, '\u5b5f', 15).intern())) {
                        break match;
                    }
                    break;
                case -1802090343:
                    if (name.equals(decodeString3(339, '\u898e', 22).intern())) {
                        int step = counter + 77;
                        position = step % 128;
                        index = 24;
                        break match;
                    }
                    break;
                case -1714595807:
                    if (name.equals(decodeString3(726, '\0', 32).intern())) {
                        index = 38;
                        break match;
                    }
                    break;
                case -1685705975:
                    if (name.equals(decodeString3(1371, '\uf925', 12).intern())) {
                        index = 64;
                        break match;
                    }
                    break;
                case -1666698098:
                    if (name.equals(decodeString3(143, '\0', 9).intern())) {
                        index = 10;
                        break match;
                    }
                    break;
                case -1662939813:
                    if (name.equals(decodeString3(1383, '\u79df', 45).intern())) {
                        index = 65;
                        break match;
                    }
                    break;
                case -1585374524:
                    if (name.equals(decodeString3(213, '\ub760', 23).intern())) {
                        index = 15;
                        break match;
                    }
                    break;
                case -1582185333:
                    if (name.equals(decodeString3(1350, '\0', 21).intern())) {
                        index = 63;
                        break match;
                    }
                    break;
                case -1560815060:
                    if (name.equals(decodeString3(581, '\uca23', 15).intern())) {
                        index = 32;
                        break match;
                    }
                    break;
                case -1516937499:
                    if (name.equals(decodeString3(506, '\0', 22).intern())) {
                        index = 29;
                        break match;
                    }
                    break;
                case -1423359538:
                    if ((name.equals(decodeString3(86, '\0', 33).intern()) ? 26 : 15) != 26) {
                        break;
                    }
                    index = 7;
                    break match;
                case -1361464557:
                    if (name.equals(decodeString3(985, '\0', 23).intern())) {
                        index = 49;
                        break match;
                    }
                    break;
                case -1232310845:
                    if (name.equals(decodeString3(186, '\u4038', 12).intern())) {
                        int step = counter + 59;
                        position = step % 128;
                        if (step % 2 == 0) {
                            index = 56;
                            break match;
                        }
                        index = 13;
                        break match;
                    }
                    break;
                case -1204391573:
                    if (name.equals(decodeString3(845, '\uc7b5', 23).intern())) {
                        index = 42;
                        break match;
                    }
                    break;
                case -1155082166:
                    if (name.equals(decodeString3(433, '\0', 19).intern())) {
                        index = 27;
                        break match;
                    }
                    break;
                case -1138076343:
                    if (name.equals(decodeString3(119, '\0', 10).intern())) {
                        index = 8;
                        break match;
                    }
                    break;
                case -1089508755:
                    if ((name.equals(decodeString3(1302, '\u9791', 48).intern()) ? 74 : 72) != 74) {
                        break;
                    }
                    index = 62;
                    break match;
                case -957596542:
                    if (name.equals(decodeString3(1438, '\ub545', 13).intern())) {
                        index = 67;
                        break match;
                    }
                    break;
                case -921146360:
                    if (name.equals(decodeString3(1170, '\u5fb8', 10).intern())) {
                        index = 56;
                        break match;
                    }
                    break;
                case -909742738:
                    if (name.equals(decodeString3(868, '\0', 9).intern())) {
                        index = 43;
                        break match;
                    }
                    break;
                case -838208757:
                    if (name.equals(decodeString3(303, '\uc3df', 18).intern())) {
                        index = 22;
                        break match;
                    }
                    break;
                case -796191954:
                    if ((name.equals(decodeString3(1507, '\0', 14).intern()) ? 77 : 86) != 77) {
                        break;
                    }
                    index = 70;
                    break match;
                case -750705548:
                    if (name.equals(decodeString3(246, '\u06b8', 13).intern())) {
                        int step = counter + 49;
                        position = step % 128;
                        int stepParity = step % 2;
                        index = 17;
                        break match;
                    }
                    break;
                case -711408129:
                    if (name.equals(decodeString3(1287, '\u7b7e', 15).intern())) {
                        index = 61;
                        break match;
                    }
                    break;
                case -630683932:
                    if (name.equals(decodeString3(1116, '\0', 35).intern())) {
                        index = 54;
                        break match;
                    }
                    break;
                case -613689744:
                    if ((name.equals(decodeString3(758, '\0', 18).intern()) ? 1 : 15) != 1) {
                        break;
                    }
                    index = 39;
                    break match;
                case -610604286:
                    if (name.equals(decodeString3(236, '\0', 10).intern())) {
                        index = 16;
                        break match;
                    }
                    break;
                case -609786639:
                    if (name.equals(decodeString3(1428, '\0', 10).intern())) {
                        index = 66;
                        break match;
                    }
                    break;
                case -572702516:
                    if (name.equals(decodeString3(65, '\0', 9).intern())) {
                        index = 4;
                        break match;
                    }
                    break;
                case -543102915:
                    if (name.equals(decodeString3(1451, '\0', 22).intern())) {
                        index = 68;
                        break match;
                    }
                    break;
                case -488370215:
                    if (name.equals(decodeString3(877, '\0', 21).intern())) {
                        int step = counter + 57;
                        position = step % 128;
                        int stepParity = step % 2;
                        index = 44;
                        break match;
                    }
                    break;
                case -475749390:
                    if (name.equals(decodeString3(1026, '\uabc3', 15).intern())) {
                        index = 51;
                        break match;
                    }
                    break;
                case -473979458:
                    if (name.equals(decodeString3(528, '\0', 31).intern())) {
                        index = 30;
                        break match;
                    }
                    break;
                case -467386952:
                    if (name.equals(decodeString3(10, '\0', 37).intern())) {
                        index = 1;
                        break match;
                    }
                    break;
                case -443364764:
                    if (name.equals(decodeString3(776, '\0', 15).intern())) {
                        index = 40;
                        break match;
                    }
                    break;
                case -427212412:
                    if (name.equals(decodeString3(596, '\0', 25).intern())) {
                        index = 33;
                        break match;
                    }
                    break;
                case -375097813:
                    if (name.equals(decodeString3(923, '\uafdf', 23).intern())) {
                        index = 46;
                        break match;
                    }
                    break;
                case -329974567:
                    if (name.equals(decodeString3(640, '\u7557', 54).intern())) {
                        index = 35;
                        break match;
                    }
                    break;
                case -249438719:
                    if (name.equals(decodeString3(152, '\uf718', 19).intern())) {
                        index = 11;
                        break match;
                    }
                    break;
                case -150492023:
                    if ((name.equals(decodeString3(259, '\uaab5', 9).intern()) ? 28 : 47) != 28) {
                        break;
                    }
                    index = 18;
                    break match;
                case -105717264:
                    if (name.equals(decodeString3(198, '\0', 15).intern())) {
                        index = 14;
                        break match;
                    }
                    break;
                case 36061767:
                    if (name.equals(decodeString3(791, '\0', 54).intern())) {
                        index = 41;
                        break match;
                    }
                    break;
                case 60955002:
                    if ((name.equals(decodeString3(1261, '\u65e2', 26).intern()) ? 64 : 50) != 50) {
                        index = 60;
                        break match;
                    }
                    break;
                case 320151695:
                    if (name.equals(decodeString3(129, '\0', 14).intern())) {
                        index = 9;
                        break match;
                    }
                    break;
                case 501334569:
                    if (name.equals(decodeString3(710, '\0', 16).intern())) {
                        index = 37;
                        break match;
                    }
                    break;
                case 731105901:
                    if ((name.equals(decodeString3(1151, '\0', 19).intern()) ? 1 : zero) != 1) {
                        break;
                    }
                    index = 55;
                    break match;
                case 759931860:
                    if (name.equals(decodeString3(321, '\u28f0', 18).intern())) {
                        index = 23;
                        break match;
                    }
                    break;
                case 770485104:
                    if (name.equals(decodeString3(1194, '\0', 50).intern())) {
                        index = 58;
                        break match;
                    }
                    break;
                case 783849221:
                    if (name.equals(decodeString3(973, '\u28e7', 12).intern())) {
                        index = 48;
                        break match;
                    }
                    break;
                case 871099991:
                    if (name.equals(decodeString3(171, '\0', 15).intern())) {
                        break match;
                    }
                    break;
                case 911527523:
                    if ((!name.equals(decodeString3(898, '\0', 25).intern()) ? 1 : zero) != 1) {
                        index = 45;
                        break match;
                    }
                    break;
                case 983558690:
                    if (name.equals(decodeString3(1008, '\u8c7b', 18).intern())) {
                        index = 50;
                        break match;
                    }
                    break;
                case 1165508119:
                    if (name.equals(decodeString3(47, '\0', 10).intern())) {
                        index = 2;
                        break match;
                    }
                    break;
                case 1213576625:
                    if (name.equals(decodeString3(361, '\ub954', 57).intern())) {
                        index = 25;
                        break match;
                    }
                    break;
                case 1321847848:
                    if (name.equals(decodeString3(1473, '\0', 34).intern())) {
                        index = 69;
                        break match;
                    }
                    break;
                case 1376752369:
                    if (name.equals(decodeString3(621, '\0', 19).intern())) {
                        index = 34;
                        break match;
                    }
                    break;
                case 1431624953:
                    if (name.equals(decodeString3(1093, '\u30bd', 23).intern())) {
                        index = 53;
                        break match;
                    }
                    break;
                case 1433158194:
                    if ((name.equals(decodeString3(452, '\0', 54).intern()) ? 94 : 26) != 94) {
                        break;
                    }
                    index = 28;
                    break match;
                case 1784787471:
                    if (name.equals(decodeString3(1244, '\u87aa', 17).intern())) {
                        index = 59;
                        break match;
                    }
                    break;
                case 1816828826:
                    if (name.equals(decodeString3(559, '\0', 22).intern())) {
                        int step = counter + 89;
                        position = step % 128;
                        int stepParity = step % 2;
                        index = 31;
                        break match;
                    }
                    break;
                case 1872484045:
                    if (name.equals(decodeString3(1180, '\ua5d9', 14).intern())) {
                        int step = counter + 17;
                        position = step % 128;
                        int stepParity = step % 2;
                        index = 57;
                        break match;
                    }
                    break;
                case 1883459112:
                    if (name.equals(decodeString3(1041, '\uc7d0', 52).intern())) {
                        index = 52;
                        break match;
                    }
                    break;
                case 1955824356:
                    if (name.equals(decodeString3(74, '\0', 6).intern())) {
                        index = 5;
                        break match;
                    }
                    break;
                case 1955913096:
                    {
                        if ((name.equals(decodeString3(80, '\0', 6).intern()) ? 36 : 75) != 36) {
                            break;
                        }
                        int step = counter + 61;
                        position = step % 128;
                        int stepParity = step % 2;
                        index = 6;
                        break match;
                    }
                case 1965398253:
                    if (name.equals(decodeString3(694, '\u0c19', 16).intern())) {
                        index = 36;
                        break match;
                    }
                    break;
                case 2035668095:
                    if (name.equals(decodeString3(291, '\0', 12).intern())) {
                        int step = counter + 31;
                        position = step % 128;
                        int stepParity = step % 2;
                        index = 21;
                        break match;
                    }
                    break;
                case 2110329530:
                    if (name.equals(decodeString3(268, '\u3579', 8).intern())) {
                        index = 19;
                        break match;
                    }
                    break;
                case 2130033589:
                    if (name.equals(decodeString3(946, '\u6421', 27).intern())) {
                        index = 47;
                        break match;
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
                return AdActivity.class;
            case 2:
                return AdListener.class;
            case 3:
                return AdLoader.class;
            case 4:
                return AdRequest.class;
            case 5:
                return AdSize.class;
            case 6:
            case 7:
                return AdView.class;
            case 8:
                return Correlator.class;
            case 9:
                return InterstitialAd.class;
            case 10:
                return MobileAds.class;
            case 11:
                return NativeExpressAdView.class;
            case 12:
                return VideoController.class;
            case 13:
                return VideoOptions.class;
            case 14:
                return RewardedVideoAd.class;
            case 15:
                return RewardedVideoAdListener.class;
            case 16:
                return RewardItem.class;
            case 17:
                return AdChoicesView.class;
            case 18:
                return MediaView.class;
            case 19:
                return NativeAd.class;
            case 20:
                return NativeAdOptions.class;
            case 21:
                return NativeAdView.class;
            case 22:
                return NativeAdViewHolder.class;
            case 23:
                return NativeAppInstallAd.class;
            case 24:
            case 25:
                return NativeAppInstallAdView.class;
            case 26:
                return NativeContentAd.class;
            case 27:
            case 28:
                return NativeContentAdView.class;
            case 29:
                return NativeCustomTemplateAd.class;
            case 30:
                return OnPublisherAdViewLoadedListener.class;
            case 31:
                return PublisherAdViewOptions.class;
            case 32:
                return UnifiedNativeAd.class;
            case 33:
                return UnifiedNativeAdAssetNames.class;
            case 34:
            case 35:
                return UnifiedNativeAdView.class;
            case 36:
                return AppEventListener.class;
            case 37:
                return CustomRenderedAd.class;
            case 38:
                return OnCustomRenderedAdLoadedListener.class;
            case 39:
                return PublisherAdRequest.class;
            case 40:
            case 41:
                return PublisherAdView.class;
            case 42:
                return PublisherInterstitialAd.class;
            case 43:
                return AppOpenAd.class;
            case 44:
                return AppOpenAd.AppOpenAdLoadCallback.class;
            case 45:
                return FullScreenContentCallback.class;
            case 46:
                return AppOpenLoadListener.class;
            case 47:
                return FullScreenListener.class;
            case 48:
                return AdListenerWrapper.class;
            case 49:
                return RewardedVideoListener2.class;
            case 50:
                return AdManagerAdRequest.class;
            case 51:
            case 52:
                return AdManagerAdView.class;
            case 53:
                return AdManagerInterstitialAd.class;
            case 54:
                return AdManagerInterstitialAdLoadCallback.class;
            case 55:
                return com.google.android.gms.ads.admanager.AppEventListener.class;
            case 56:
                return InstreamAd.class;
            case 57:
            case 58:
                return InstreamAdView.class;
            case 59:
                {
                    int step = position + 95;
                    counter = step % 128;
                    if (step % 2 != 0) {
                        ((AdMobAdapter) null).super$hashCode();
                        return com.google.android.gms.ads.interstitial.InterstitialAd.class;
                    }
                    return com.google.android.gms.ads.interstitial.InterstitialAd.class;
                }
            case 60:
                return InterstitialAdLoadCallback.class;
            case 61:
            case 62:
                return com.google.android.gms.ads.nativead.NativeAdView.class;
            case 63:
                return com.google.android.gms.ads.nativead.NativeAdViewHolder.class;
            case 64:
            case 65:
                return com.google.android.gms.ads.nativead.MediaView.class;
            case 66:
                return RewardedAd.class;
            case 67:
                return com.google.android.gms.ads.rewarded.RewardItem.class;
            case 68:
                return RewardedInterstitialAd.class;
            case 69:
                return RewardedInterstitialAdLoadCallback.class;
            case 70:
                return AdLoadCallback.class;
            default:
                return null;
        }
    }

    // Maps encoded handler names to the factories that wrap SDK callbacks.
    @Override
    final Map<String, Function> createHandlers() {
        Map<String, Function> handlers = new HashMap<String, Function>();
        handlers.put(decodeString3(1521, '\u691f', 26).intern(), new AdMobAdapter$2());
        handlers.put(decodeString3(1547, '\u4a51', 26).intern(), new AdMobAdapter$13());
        handlers.put(decodeString3(1573, '\0', 26).intern(), new AdMobAdapter$21());
        handlers.put(decodeString3(1599, '\u614b', 26).intern(), new AdMobAdapter$31());
        handlers.put(decodeString3(1625, '\0', 29).intern(), new Function() {
            @Override
            public final Object apply(List<Object> args, CallContext context) {
                return new RewardedVideoListener2((RewardedVideoAdListener) AdMobAdapter.access$10400(args, RewardedVideoAdListener.class), context);
            }
        });
        handlers.put(decodeString3(1654, '\0', 17).intern(), new AdMobAdapter$48());
        handlers.put(decodeString3(1671, '\0', 19).intern(), new AdMobAdapter$49());
        handlers.put(decodeString3(1690, '\u66c7', 24).intern(), new AdMobAdapter$46());
        handlers.put(decodeString3(1714, '\u3e6a', 15).intern(), new AdMobAdapter$50());
        handlers.put(decodeString3(1729, '\0', 17).intern(), new AdMobAdapter$4());
        handlers.put(decodeString3(1746, '\0', 19).intern(), new AdMobAdapter$1());
        handlers.put(decodeString3(1765, '\ufcbf', 19).intern(), new AdMobAdapter$5());
        handlers.put(decodeString3(1784, '\0', 24).intern(), new Function() {
            @Override
            public final Object apply(final List<Object> args, final CallContext context) {
                return new AdListenerWrapper((AdListener) AdMobAdapter.access$10000(args, AdListener.class), context);
            }
        });
        handlers.put(decodeString3(1808, '\0', 33).intern(), new AdMobAdapter$6());
        handlers.put(decodeString3(1841, '\uf7fc', 24).intern(), new AdMobAdapter$9());
        handlers.put(decodeString3(1865, '\0', 26).intern(), new AdMobAdapter$7());
        handlers.put(decodeString3(1891, '\u8cbe', 28).intern(), new AdMobAdapter$8());
        handlers.put(decodeString3(1919, '\u0d6d', 28).intern(), new AdMobAdapter$10());
        handlers.put(decodeString3(1947, '\uaab6', 26).intern(), new AdMobAdapter$15());
        handlers.put(decodeString3(1973, '\u9b5b', 18).intern(), new AdMobAdapter$14());
        handlers.put(decodeString3(1991, '\0', 22).intern(), new AdMobAdapter$12());
        handlers.put(decodeString3(2013, '\u0c07', 18).intern(), new AdMobAdapter$11());
        handlers.put(decodeString3(2031, '\u5ee0', 19).intern(), new AdMobAdapter$18());
        handlers.put(decodeString3(2050, '\ufc28', 19).intern(), new AdMobAdapter$17());
        handlers.put(decodeString3(2069, '\0', 19).intern(), new AdMobAdapter$19());
        handlers.put(decodeString3(2088, '\ud1a6', 19).intern(), new AdMobAdapter$20());
        handlers.put(decodeString3(2107, '\0', 24).intern(), new AdMobAdapter$16());
        handlers.put(decodeString3(2131, '\0', 25).intern(), new AdMobAdapter$23());
        handlers.put(decodeString3(2156, '\ue7cc', 17).intern(), new AdMobAdapter$25());
        handlers.put(decodeString3(2173, '\0', 21).intern(), new AdMobAdapter$22());
        handlers.put(decodeString3(2194, '\u4af3', 17).intern(), new AdMobAdapter$24());
        handlers.put(decodeString3(2211, '\0', 18).intern(), new AdMobAdapter$27());
        handlers.put(decodeString3(2229, '\u6fab', 23).intern(), new AdMobAdapter$30());
        handlers.put(decodeString3(2252, '\0', 18).intern(), new AdMobAdapter$28());
        handlers.put(decodeString3(2270, '\u4be8', 25).intern(), new AdMobAdapter$29());
        handlers.put(decodeString3(2295, '\0', 17).intern(), new AdMobAdapter$26());
        handlers.put(decodeString3(2312, '\u54f9', 21).intern(), new AdMobAdapter$35());
        handlers.put(decodeString3(2333, '\ua550', 17).intern(), new AdMobAdapter$32());
        handlers.put(decodeString3(2350, '\ue002', 18).intern(), new AdMobAdapter$34());
        handlers.put(decodeString3(2368, '\u5c8c', 18).intern(), new AdMobAdapter$33());
        handlers.put(decodeString3(2386, '\ucd59', 18).intern(), new AdMobAdapter$38());
        handlers.put(decodeString3(2404, '\u01d0', 18).intern(), new AdMobAdapter$40());
        handlers.put(decodeString3(2422, '\u062c', 23).intern(), new AdMobAdapter$39());
        handlers.put(decodeString3(2445, '\0', 23).intern(), new AdMobAdapter$37());
        handlers.put(decodeString3(2468, '\u8e58', 24).intern(), new AdMobAdapter$36());
        handlers.put(decodeString3(2492, '\0', 29).intern(), new Function() {
            @Override
            public final Object apply(final List<Object> args, final CallContext context) {
                return new AppOpenLoadListener((AppOpenAd.AppOpenAdLoadCallback) AdMobAdapter.access$6700(args,
                        AppOpenAd.AppOpenAdLoadCallback.class), context);
            }
        });
        handlers.put(decodeString3(2521, '\0', 33).intern(), new Function() {
            @Override
            public final Object apply(final List<Object> args, final CallContext context) {
                return new FullScreenListener((FullScreenContentCallback) AdMobAdapter.access$6500(args, FullScreenContentCallback.class), context);
            }
        });
        handlers.put(decodeString3(2554, '\u3b88', 26).intern(), new AdMobAdapter$44());
        handlers.put(decodeString3(2580, '\0', 28).intern(), new AdMobAdapter$42());
        handlers.put(decodeString3(2608, '\0', 28).intern(), new AdMobAdapter$47());
        int exit = position + 121;
        counter = exit % 128;
        if ((exit % 2 != 0 ? 58 : 71) != 71) {
            int length = ((Object[]) null).length;
        }
        return handlers;
    }

    @Override
    public final String getDefaultName() {
        int entry = counter + 31;
        position = entry % 128;
        int offset;
        int length;
        if ((entry % 2 == 0 ? 22 : 99) != 99) {
            offset = 8653;
            length = 33;
        } else {
            offset = 2636;
            length = 7;
        }
        return decodeString3(offset, '\u63d5', length).intern();
    }

    // Decodes a string from the packed table: each char is XORed with its index times the key and the salt.
    private static String decodeString3(int offset, char salt, int length) {
        int entry = counter + 87;
        position = entry % 128;
        int entryParity = entry % 2;
        int index = 0;
        char[] text;
        if ((entryParity == 0 ? 1 : 0) != 0) {
            text = new char[length];
            index = 1;
        } else {
            text = new char[length];
        }
        for (; (index < length ? 98 : 99) == 98; index++) {
            int step = position + 57;
            counter = step % 128;
            int stepParity = step % 2;
            text[index] = (char) (int) (table[offset + index] ^ index * key ^ salt);
        }
        return new String(text);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    class FullScreenListener extends FullScreenContentCallback implements AdEventSink {
        private static int counter = 1;
        private static int position;
        private static char mask = '\u0006';
        private static char[] charTable = {};
        private AdMobAdapter outer;
        private FullScreenContentCallback delegate;
        private CallContext context;

        public FullScreenListener(FullScreenContentCallback delegate, CallContext context) {
            super();
            outer = AdMobAdapter.this;
            this.delegate = delegate;
            this.context = context;
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            int entry = counter + 19;
            position = entry % 128;
            if ((entry % 2 != 0 ? 53 : 88) != 53) {
                outer.invokeCallback(this, context,
                        decodeText("",
                        59, (byte) 115).intern(), adError);
                if (delegate == null) {
                    return;
                }
            } else {
                AdMobAdapter adapter = outer;
                CallContext callContext = context;
                String event = decodeText("",
                        90, (byte) 10).intern();
                Object[] args = new Object[1];
                args[0] = adError;
                adapter.invokeCallback(this, callContext, event, args);
                if ((delegate != null ? 98 : 63) == 63) {
                    return;
                }
            }
            delegate.onAdFailedToShowFullScreenContent(adError);
            int exit = counter + 57;
            position = exit % 128;
            int exitParity = exit % 2;
        }

        @Override
        public void onAdShowedFullScreenContent() {
            int entry = counter + 41;
            position = entry % 128;
            if (entry % 2 != 0) {
                outer.invokeCallback(this, context,
                        decodeText("",
                        41, (byte) 104).intern());
                if (delegate != null) {
                    delegate.onAdShowedFullScreenContent();
                }
            } else {
                outer.invokeCallback(this, context,
                        decodeText("",
                        53, (byte) 118).intern());
                if ((delegate != null ? 1 : 0) != 0) {
                    delegate.onAdShowedFullScreenContent();
                }
            }
            int exit = position + 51;
            counter = exit % 128;
            if ((exit % 2 == 0 ? 1 : 0) != 1) {
                return;
            }
            int quotient = 21 / 0;
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            int entry = counter + 31;
            position = entry % 128;
            int entryParity = entry % 2;
            AdMobAdapter adapter = outer;
            CallContext callContext = context;
            String event = decodeText("",
                    56, (byte) 39).intern();
            int zero = 0;
            adapter.invokeCallback(this, callContext, event);
            FullScreenContentCallback fullScreenContentCallback = this.delegate;
            if ((fullScreenContentCallback != null ? 98 : 39) == 98) {
                int step = position + 75;
                counter = step % 128;
                int stepParity = step % 2;
                fullScreenContentCallback.onAdDismissedFullScreenContent();
            }
            int exit = position + 81;
            counter = exit % 128;
            if ((exit % 2 != 0 ? 1 : zero) != 1) {
                int length = ((Object[]) null).length;
            }
        }

        @Override
        public void onAdImpression() {
            int entry = counter + 31;
            position = entry % 128;
            int entryParity = entry % 2;
            int one = 1;
            notify: {
                if (entryParity != 0) {
                    outer.invokeCallback(this, context,
                            decodeText("",
                            72, (byte) 8).intern(), new Object[1]);
                    if ((delegate != null ? 42 : 45) != 42) {
                        break notify;
                    }
                } else {
                    outer.invokeCallback(this, context,
                            decodeText("",
                            40, (byte) 42).intern());
                    if ((delegate != null ? 0 : one) != 0) {
                        break notify;
                    }
                }
                delegate.onAdImpression();
                int step = position + 67;
                counter = step % 128;
                int stepParity = step % 2;
            }
            int exit = position + 57;
            counter = exit % 128;
            if (exit % 2 == 0) {
                int quotient = 43 / 0;
            }
        }

        @Override
        public final Object getListener() {
            int start = counter;
            int entry = start + 11;
            position = entry % 128;
            FullScreenContentCallback fullScreenContentCallback;
            if ((entry % 2 != 0 ? 99 : 56) != 99) {
                fullScreenContentCallback = this.delegate;
            } else {
                fullScreenContentCallback = this.delegate;
                int quotient = 47 / 0;
            }
            int exit = start + 99;
            position = exit % 128;
            int exitParity = exit % 2;
            return fullScreenContentCallback;
        }

        // Decodes a string pair by pair through the character grid.
        private static String decodeText(String str, int length, byte shift) {
            Object data = str;
            int step = position;
            int entry = step + 117;
            counter = entry % 128;
            convert: {
                if (entry % 2 == 0) {
                    int nullLength = ((Object[]) null).length;
                    if (str == null) {
                        break convert;
                    }
                } else if ((str != null ? 0 : 1) == 1) {
                    break convert;
                }
                step += 3;
                counter = step % 128;
                if (step % 2 == 0) {
                    data = str.toCharArray();
                    int nullLength = ((Object[]) null).length;
                } else {
                    data = str.toCharArray();
                }
            }
            char[] chars = (char[]) data;
            char[] grid = charTable;
            char gridMask = mask;
            char[] result = new char[length];
            if ((length % 2 != 0 ? 55 : 72) != 72) {
                length--;
                result[length] = (char) (chars[length] - shift);
            }
            if (length > 1) {
                int loopStep = counter + 105;
                position = loopStep % 128;
                int loopParity = loopStep % 2;
                for (int index = 0; (index < length ? 1 : 0) == 1; index += 2) {
                    int pairStep = counter + 25;
                    position = pairStep % 128;
                    char first;
                    char second;
                    if ((pairStep % 2 != 0 ? 1 : 0) != 1) {
                        first = chars[index];
                        second = chars[index + 1];
                        if (first == second) {
                            result[index] = (char) (first - shift);
                            result[index + 1] = (char) (second - shift);
                            continue;
                        }
                    } else {
                        first = chars[index];
                        second = chars[index + 1];
                        if ((first == second ? 0 : 1) != 1) {
                            result[index] = (char) (first - shift);
                            result[index + 1] = (char) (second - shift);
                            continue;
                        }
                    }
                    int firstRow = PairCipher.rowOf(first, gridMask);
                    int firstCol = PairCipher.colOf(first, gridMask);
                    int secondRow = PairCipher.rowOf(second, gridMask);
                    int secondCol = PairCipher.colOf(second, gridMask);
                    if (firstCol == secondCol) {
                        int firstWrapped = PairCipher.wrap(firstRow, gridMask);
                        int secondWrapped = PairCipher.wrap(secondRow, gridMask);
                        int firstIndex = PairCipher.combine(firstWrapped, firstCol, gridMask);
                        int secondIndex = PairCipher.combine(secondWrapped, secondCol, gridMask);
                        result[index] = grid[firstIndex];
                        result[index + 1] = grid[secondIndex];
                    } else if (firstRow == secondRow) {
                        int firstWrapped = PairCipher.wrap(firstCol, gridMask);
                        int secondWrapped = PairCipher.wrap(secondCol, gridMask);
                        int firstIndex = PairCipher.combine(firstRow, firstWrapped, gridMask);
                        int secondIndex = PairCipher.combine(secondRow, secondWrapped, gridMask);
                        result[index] = grid[firstIndex];
                        result[index + 1] = grid[secondIndex];
                        int tailStep = position + 49;
                        counter = tailStep % 128;
                        int tailParity = tailStep % 2;
                    } else {
                        int firstIndex = PairCipher.combine(firstRow, secondCol, gridMask);
                        int secondIndex = PairCipher.combine(secondRow, firstCol, gridMask);
                        result[index] = grid[firstIndex];
                        result[index + 1] = grid[secondIndex];
                    }
                }
            }
            return new String(result);
        }
    }

    class AppOpenLoadListener extends AppOpenAd.AppOpenAdLoadCallback implements AdEventSink {
        private static int counter = 1;
        private static int position;
        private static int[] table = {};
        private AdMobAdapter outer;
        private AppOpenAd.AppOpenAdLoadCallback delegate;
        private CallContext context;

        @Override
        public void onAdLoaded(AppOpenAd appOpenAd) {
            int entry = counter + 103;
            position = entry % 128;
            if ((entry % 2 != 0 ? 47 : 17) != 17) {
                AdMobAdapter adapter = outer;
                CallContext callContext = context;
                String event = decodeText(new int[]{}, 65).intern();
                Object[] args = new Object[1];
                args[0] = appOpenAd;
                adapter.invokeCallback(this, callContext, event, args);
                if ((delegate != null ? 57 : 30) != 57) {
                    int step = counter + 99;
                    position = step % 128;
                    int stepParity = step % 2;
                    return;
                }
            } else {
                outer.invokeCallback(this, context,
                        decodeText(new int[]{}, 32).intern(), appOpenAd);
                if (delegate == null) {
                    int step = counter + 99;
                    position = step % 128;
                    int stepParity = step % 2;
                    return;
                }
            }
            delegate.onAdLoaded(appOpenAd);
            int exit = counter + 51;
            position = exit % 128;
            int exitParity = exit % 2;
            int tail = counter + 99;
            position = tail % 128;
            int tailParity = tail % 2;
        }

        public AppOpenLoadListener(AppOpenAd.AppOpenAdLoadCallback delegate, CallContext context) {
            super();
            outer = AdMobAdapter.this;
            this.delegate = delegate;
            this.context = context;
        }

        @Override
        public void onAppOpenAdLoaded(AppOpenAd appOpenAd) {
            int entry = counter + 57;
            position = entry % 128;
            if (entry % 2 != 0) {
                outer.invokeCallback(this, context,
                        decodeText(new int[]{}, 52).intern(), appOpenAd);
                if ((delegate != null ? 2 : 38) != 38) {
                    delegate.onAppOpenAdLoaded(appOpenAd);
                }
            } else {
                outer.invokeCallback(this, context,
                        decodeText(new int[]{}, 39).intern(), appOpenAd);
                if ((delegate != null ? 14 : 4) != 4) {
                    delegate.onAppOpenAdLoaded(appOpenAd);
                }
            }
            int exit = counter + 87;
            position = exit % 128;
            if ((exit % 2 != 0 ? 9 : 56) != 9) {
                return;
            }
            ((AppOpenLoadListener) null).super$hashCode();
        }

        @Override
        public void onAppOpenAdFailedToLoad(int errorCode) {
            outer.invokeCallback(this, context,
                    decodeText(new int[]{}, 45).intern(), Integer.valueOf(errorCode));
            AppOpenAd.AppOpenAdLoadCallback appOpenAdLoadCallback = delegate;
            if ((appOpenAdLoadCallback != null ? 1 : 69) == 1) {
                int step = counter + 7;
                position = step % 128;
                int stepParity = step % 2;
                appOpenAdLoadCallback.onAppOpenAdFailedToLoad(errorCode);
            }
            int exit = counter + 87;
            position = exit % 128;
            int exitParity = exit % 2;
        }

        @Override
        public void onAppOpenAdFailedToLoad(LoadAdError error) {
            int entry = counter + 9;
            position = entry % 128;
            if ((entry % 2 != 0 ? 0 : 1) != 0) {
                outer.invokeCallback(this, context,
                        decodeText(new int[]{}, 54).intern(), error);
                if (delegate == null) {
                    return;
                }
            } else {
                AdMobAdapter adapter = outer;
                CallContext callContext = context;
                String event = decodeText(new int[]{}, 119).intern();
                Object[] args = new Object[1];
                args[0] = error;
                adapter.invokeCallback(this, callContext, event, args);
                if ((delegate != null ? 48 : 31) != 48) {
                    return;
                }
            }
            delegate.onAppOpenAdFailedToLoad(error);
            int exit = counter + 49;
            position = exit % 128;
            int exitParity = exit % 2;
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            outer.invokeCallback(this, context,
                    decodeText(new int[]{}, 38).intern(), error);
            AppOpenAd.AppOpenAdLoadCallback appOpenAdLoadCallback = delegate;
            if ((appOpenAdLoadCallback != null ? 12 : 70) != 70) {
                int step = counter + 75;
                position = step % 128;
                int stepParity = step % 2;
                appOpenAdLoadCallback.onAdFailedToLoad(error);
                int tail = position + 47;
                counter = tail % 128;
                int tailParity = tail % 2;
            }
        }

        @Override
        public final Object getListener() {
            int entry = counter + 119;
            int next = entry % 128;
            position = next;
            AppOpenAd.AppOpenAdLoadCallback appOpenAdLoadCallback;
            if ((entry % 2 != 0 ? 75 : 85) != 85) {
                appOpenAdLoadCallback = delegate;
                int quotient = 52 / 0;
            } else {
                appOpenAdLoadCallback = delegate;
            }
            next += 115;
            counter = next % 128;
            int exitParity = next % 2;
            return appOpenAdLoadCallback;
        }

        // Decodes a string by running each block of four chars through the block cipher.
        private static String decodeText(int[] data, int length) {
            char[] buffer = new char[4];
            char[] result = new char[data.length << 1];
            int[] localTable = table.clone();
            int index = 0;
            while ((index < data.length ? 0 : 1) != 1) {
                int step = counter + 89;
                position = step % 128;
                int stepParity = step % 2;
                buffer[0] = (char) (data[index] >> 16);
                buffer[1] = (char) data[index];
                int next = index + 1;
                buffer[2] = (char) (data[next] >> 16);
                buffer[3] = (char) data[next];
                BlockCipher.transform(buffer, localTable, false);
                int offset = index << 1;
                result[offset] = buffer[0];
                result[offset + 1] = buffer[1];
                result[offset + 2] = buffer[2];
                result[offset + 3] = buffer[3];
                index += 2;
                int tail = position + 5;
                counter = tail % 128;
                int tailParity = tail % 2;
            }
            return new String(result, 0, length);
        }

        private int super$hashCode() {
            return super.hashCode();
        }
    }

    class RewardedVideoListener2 implements RewardedVideoAdListener, AdEventSink {
        private static int counter;
        private static int position = 1;
        private static char[] table = {};
        private static long key = 1153122662450169497L;
        private AdMobAdapter outer = AdMobAdapter.this;
        private RewardedVideoAdListener delegate;
        private CallContext context;

        public RewardedVideoListener2(RewardedVideoAdListener delegate, CallContext context) {
            this.delegate = delegate;
            this.context = context;
        }

        @Override
        public void onRewardedVideoAdLoaded() {
            outer.invokeCallback(this, context, decodeText(0, '\0', 47).intern());
            RewardedVideoAdListener rewardedVideoAdListener = delegate;
            if ((rewardedVideoAdListener != null ? 1 : 0) == 1) {
                int step = counter + 67;
                position = step % 128;
                int branch = step % 2 == 0 ? 34 : 43;
                rewardedVideoAdListener.onRewardedVideoAdLoaded();
                if (branch != 43) {
                    ((RewardedVideoListener2) null).super$hashCode();
                }
            }
            int exit = counter + 95;
            position = exit % 128;
            int exitParity = exit % 2;
        }

        @Override
        public void onRewardedVideoAdOpened() {
            int entry = position + 47;
            counter = entry % 128;
            int entryParity = entry % 2;
            outer.invokeCallback(this, context, decodeText(47, '\u2ae8', 47).intern());
            RewardedVideoAdListener rewardedVideoAdListener = delegate;
            if ((rewardedVideoAdListener != null ? 0 : 1) != 1) {
                rewardedVideoAdListener.onRewardedVideoAdOpened();
            }
            int exit = position + 119;
            counter = exit % 128;
            if ((exit % 2 != 0 ? 23 : 69) != 23) {
                return;
            }
            int quotient = 18 / 0;
        }

        @Override
        public void onRewardedVideoStarted() {
            int entry = counter + 93;
            position = entry % 128;
            int entryParity = entry % 2;
            outer.invokeCallback(this, context, decodeText(94, '\0', 46).intern());
            RewardedVideoAdListener rewardedVideoAdListener = delegate;
            int one = 1;
            if ((rewardedVideoAdListener != null ? 1 : 0) == 1) {
                int step = counter + 19;
                position = step % 128;
                int branch = step % 2 != 0 ? 48 : one;
                rewardedVideoAdListener.onRewardedVideoStarted();
                if (branch != 48) {
                    int length = ((Object[]) null).length;
                }
            }
        }

        @Override
        public void onRewardedVideoAdClosed() {
            int entry = counter + 39;
            position = entry % 128;
            int entryParity = entry % 2;
            outer.invokeCallback(this, context, decodeText(140, '\u6c88', 47).intern());
            RewardedVideoAdListener rewardedVideoAdListener = delegate;
            if ((rewardedVideoAdListener != null ? 86 : 35) != 35) {
                rewardedVideoAdListener.onRewardedVideoAdClosed();
                int step = counter + 7;
                position = step % 128;
                int stepParity = step % 2;
            }
        }

        @Override
        public void onRewarded(RewardItem rewardItem) {
            int entry = counter + 101;
            position = entry % 128;
            int entryParity = entry % 2;
            int zero = 0;
            if ((entryParity == 0 ? 0 : 1) != 0) {
                outer.invokeCallback(this, context, decodeText(187, '\0', 34).intern(), rewardItem);
                if ((delegate == null ? 1 : zero) == 1) {
                    return;
                }
            } else {
                AdMobAdapter adapter = outer;
                CallContext callContext = context;
                String event = decodeText(21545, '\0', 19).intern();
                Object[] args = new Object[1];
                args[0] = rewardItem;
                adapter.invokeCallback(this, callContext, event, args);
                if ((delegate != null ? 83 : 20) == 20) {
                    return;
                }
            }
            delegate.onRewarded(rewardItem);
            int exit = counter + 9;
            position = exit % 128;
            int exitParity = exit % 2;
        }

        @Override
        public void onRewardedVideoAdLeftApplication() {
            int entry = counter + 19;
            position = entry % 128;
            if (entry % 2 == 0) {
                outer.invokeCallback(this, context, decodeText(25676, '\u475a', 87).intern());
                if (delegate != null) {
                    delegate.onRewardedVideoAdLeftApplication();
                }
            } else {
                outer.invokeCallback(this, context, decodeText(221, '\u475a', 56).intern());
                if ((delegate != null ? 65 : 15) == 65) {
                    delegate.onRewardedVideoAdLeftApplication();
                }
            }
            int exit = counter + 125;
            position = exit % 128;
            if ((exit % 2 == 0 ? 0 : 1) != 0) {
                return;
            }
            int quotient = 62 / 0;
        }

        @Override
        public void onRewardedVideoAdFailedToLoad(int errorCode) {
            outer.invokeCallback(this, context, decodeText(277, '\u7962', 53).intern());
            RewardedVideoAdListener rewardedVideoAdListener = delegate;
            if ((rewardedVideoAdListener != null ? 1 : 0) != 0) {
                int step = position + 33;
                counter = step % 128;
                int stepParity = step % 2;
                rewardedVideoAdListener.onRewardedVideoAdFailedToLoad(errorCode);
                if (stepParity != 0) {
                    int quotient = 69 / 0;
                }
            }
            int exit = position + 95;
            counter = exit % 128;
            if ((exit % 2 != 0 ? 13 : 57) != 57) {
                int quotient = 12 / 0;
            }
        }

        @Override
        public void onRewardedVideoCompleted() {
            int entry = counter + 49;
            position = entry % 128;
            int entryParity = entry % 2;
            int one = 1;
            if ((entryParity == 0 ? 1 : 0) != 0) {
                outer.invokeCallback(this, context, decodeText(848, '\0', 120).intern());
                if ((delegate != null ? 0 : one) != 0) {
                    return;
                }
            } else {
                outer.invokeCallback(this, context, decodeText(330, '\0', 48).intern());
                if (delegate == null) {
                    return;
                }
            }
            delegate.onRewardedVideoCompleted();
            int exit = counter + 19;
            position = exit % 128;
            int exitParity = exit % 2;
        }

        @Override
        public final Object getListener() {
            int entry = counter + 117;
            position = entry % 128;
            RewardedVideoAdListener rewardedVideoAdListener;
            if ((entry % 2 == 0 ? 62 : 74) != 62) {
                rewardedVideoAdListener = delegate;
            } else {
                rewardedVideoAdListener = delegate;
                int length = ((Object[]) null).length;
            }
            return rewardedVideoAdListener;
        }

        private static String decodeText(int offset, char salt, int length) {
            char[] value = new char[length];
            int index = 0;
            while ((index < length ? 60 : 23) == 60) {
                int step = counter + 5;
                position = step % 128;
                if ((step % 2 == 0 ? 77 : 99) != 99) {
                    value[index] = (char) (int) (table[offset % index] | index * key | salt);
                    index += 127;
                    continue;
                }
                value[index] = (char) (int) (table[offset + index] ^ index * key ^ salt);
                index++;
            }
            String str = new String(value);
            int exit = counter + 49;
            position = exit % 128;
            int exitParity = exit % 2;
            return str;
        }

        private int super$hashCode() {
            return super.hashCode();
        }
    }

    class AdListenerWrapper extends AdListener implements AdEventSink {
        private static int counter = 1;
        private static long key = 4795042304225741679L;
        private static int index;
        private AdMobAdapter outer;
        private AdListener delegate;
        private CallContext context;

        public AdListenerWrapper(AdListener delegate, CallContext context) {
            super();
            outer = AdMobAdapter.this;
            this.delegate = delegate;
            this.context = context;
        }

        @Override
        public void onAdClosed() {
            int entry = counter + 59;
            index = entry % 128;
            int entryParity = entry % 2;
            outer.invokeCallback(this, context,
                    decodeText("")
                    .intern());
            AdListener adListener = delegate;
            if ((adListener != null ? 1 : 0) != 0) {
                int step = counter + 33;
                index = step % 128;
                int stepParity = step % 2;
                adListener.onAdClosed();
            }
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            int start = counter;
            int miss = 17;
            int entry = start + 17;
            index = entry % 128;
            int branch = entry % 2 != 0 ? 57 : 33;
            int zero = 0;
            if (branch != 33) {
                outer.invokeCallback(this, context,
                        decodeText("")
                        .intern(), Integer.valueOf(errorCode));
                if ((delegate != null ? 1 : zero) != 0) {
                    delegate.onAdFailedToLoad(errorCode);
                }
            } else {
                outer.invokeCallback(this, context,
                        decodeText("")
                        .intern(), Integer.valueOf(errorCode));
                if ((delegate != null ? 44 : miss) == 44) {
                    delegate.onAdFailedToLoad(errorCode);
                }
            }
            int exit = index + 53;
            counter = exit % 128;
            int exitParity = exit % 2;
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            int entry = counter + 71;
            index = entry % 128;
            int entryParity = entry % 2;
            outer.invokeCallback(this, context,
                    decodeText("")
                    .intern(), error);
            AdListener adListener = delegate;
            if ((adListener != null ? 11 : 61) == 11) {
                int step = counter + 53;
                index = step % 128;
                int branch = step % 2 != 0 ? 36 : 27;
                adListener.onAdFailedToLoad(error);
                if (branch != 27) {
                    int quotient = 23 / 0;
                }
            }
        }

        @Override
        public void onAdLeftApplication() {
            outer.invokeCallback(this, context,
                    decodeText("")
                    .intern());
            AdListener adListener = delegate;
            if ((adListener != null ? 49 : 80) != 80) {
                int step = counter + 125;
                index = step % 128;
                int stepParity = step % 2;
                adListener.onAdLeftApplication();
            }
            int exit = counter + 83;
            index = exit % 128;
            int exitParity = exit % 2;
        }

        @Override
        public void onAdOpened() {
            int entry = counter + 113;
            index = entry % 128;
            notify: {
                if (entry % 2 != 0) {
                    outer.invokeCallback(this, context,
                            decodeText("")
                            .intern(), new Object[1]);
                    if ((delegate != null ? 31 : 48) != 31) {
                        break notify;
                    }
                } else {
                    outer.invokeCallback(this, context,
                            decodeText("")
                            .intern());
                    if ((delegate != null ? 0 : 1) == 1) {
                        break notify;
                    }
                }
                delegate.onAdOpened();
                int step = index + 87;
                counter = step % 128;
                int stepParity = step % 2;
            }
            int exit = counter + 65;
            index = exit % 128;
            if ((exit % 2 != 0 ? 1 : 0) != 0) {
                int quotient = 1 / 0;
            }
        }

        @Override
        public void onAdLoaded() {
            AdMobAdapter adapter = outer;
            CallContext callContext = this.context;
            String event = decodeText("")
                    .intern();
            int zero = 0;
            adapter.invokeCallback(this, callContext, event);
            AdListener adListener = delegate;
            if ((adListener != null ? 4 : 24) != 24) {
                int step = counter + 15;
                index = step % 128;
                int branch = step % 2 == 0 ? 1 : zero;
                adListener.onAdLoaded();
                if (branch == 0) {
                    int length = ((Object[]) null).length;
                }
            }
            int exit = index + 35;
            counter = exit % 128;
            int exitParity = exit % 2;
        }

        @Override
        public void onAdImpression() {
            int entry = counter + 59;
            index = entry % 128;
            int entryParity = entry % 2;
            outer.invokeCallback(this, context,
                    decodeText("")
                    .intern());
            AdListener adListener = delegate;
            if ((adListener == null ? 1 : 0) == 0) {
                adListener.onAdImpression();
                int step = index + 45;
                counter = step % 128;
                int stepParity = step % 2;
            }
        }

        @Override
        public final Object getListener() {
            int entry = index + 103;
            int next = counter = entry % 128;
            int entryParity = entry % 2;
            AdListener adListener = delegate;
            int exit = next + 57;
            index = exit % 128;
            if ((exit % 2 != 0 ? 1 : 0) != 1) {
                return adListener;
            }
            int quotient = 30 / 0;
            return adListener;
        }

        // The first char is the seed; each following char is XORed with its position times the seed and the key.
        private static String decodeText(String str) {
            Object data = str;
            if ((str != null ? 92 : 5) != 5) {
                int step = index + 101;
                counter = step % 128;
                int stepParity = step % 2;
                data = str.toCharArray();
            }
            char[] chars = (char[]) data;
            int zero = 0;
            char seed = chars[0];
            char[] result = new char[chars.length - 1];
            int cursor = 1;
            while (true) {
                if ((cursor < chars.length ? 42 : 74) != 42) {
                    String text = new String(result);
                    int exit = index + 47;
                    counter = exit % 128;
                    if ((exit % 2 != 0 ? 1 : zero) != 0) {
                        return text;
                    }
                    int length = ((Object[]) null).length;
                    return text;
                }
                int step = counter + 59;
                index = step % 128;
                int stepParity = step % 2;
                result[cursor - 1] = (char) (int) (chars[cursor] ^ cursor * seed ^ key);
                cursor++;
            }
        }
    }

    private int super$hashCode() {
        return super.hashCode();
    }

    // The handler classes below are named by createHandlers, but their bodies are not in the first commit:
    // each one returns nothing.
    static final class AdMobAdapter$1 implements Function {
        public Object apply(List<Object> args, CallContext context) { return null; }
    }

    static final class AdMobAdapter$2 implements Function {
        public Object apply(List<Object> args, CallContext context) { return null; }
    }

    static final class AdMobAdapter$4 implements Function {
        public Object apply(List<Object> args, CallContext context) { return null; }
    }

    static final class AdMobAdapter$5 implements Function {
        public Object apply(List<Object> args, CallContext context) { return null; }
    }

    static final class AdMobAdapter$6 implements Function {
        public Object apply(List<Object> args, CallContext context) { return null; }
    }

    static final class AdMobAdapter$7 implements Function {
        public Object apply(List<Object> args, CallContext context) { return null; }
    }

    static final class AdMobAdapter$8 implements Function {
        public Object apply(List<Object> args, CallContext context) { return null; }
    }

    static final class AdMobAdapter$9 implements Function {
        public Object apply(List<Object> args, CallContext context) { return null; }
    }

    static final class AdMobAdapter$10 implements Function {
        public Object apply(List<Object> args, CallContext context) { return null; }
    }

    static final class AdMobAdapter$11 implements Function {
        public Object apply(List<Object> args, CallContext context) { return null; }
    }

    static final class AdMobAdapter$12 implements Function {
        public Object apply(List<Object> args, CallContext context) { return null; }
    }

    static final class AdMobAdapter$13 implements Function {
        public Object apply(List<Object> args, CallContext context) { return null; }
    }

    static final class AdMobAdapter$14 implements Function {
        public Object apply(List<Object> args, CallContext context) { return null; }
    }

    static final class AdMobAdapter$15 implements Function {
        public Object apply(List<Object> args, CallContext context) { return null; }
    }

    static final class AdMobAdapter$16 implements Function {
        public Object apply(List<Object> args, CallContext context) { return null; }
    }

    static final class AdMobAdapter$17 implements Function {
        public Object apply(List<Object> args, CallContext context) { return null; }
    }

    static final class AdMobAdapter$18 implements Function {
        public Object apply(List<Object> args, CallContext context) { return null; }
    }

    static final class AdMobAdapter$19 implements Function {
        public Object apply(List<Object> args, CallContext context) { return null; }
    }

    static final class AdMobAdapter$20 implements Function {
        public Object apply(List<Object> args, CallContext context) { return null; }
    }

    static final class AdMobAdapter$21 implements Function {
        public Object apply(List<Object> args, CallContext context) { return null; }
    }

    static final class AdMobAdapter$22 implements Function {
        public Object apply(List<Object> args, CallContext context) { return null; }
    }

    static final class AdMobAdapter$23 implements Function {
        public Object apply(List<Object> args, CallContext context) { return null; }
    }

    static final class AdMobAdapter$24 implements Function {
        public Object apply(List<Object> args, CallContext context) { return null; }
    }

    static final class AdMobAdapter$25 implements Function {
        public Object apply(List<Object> args, CallContext context) { return null; }
    }

    static final class AdMobAdapter$26 implements Function {
        public Object apply(List<Object> args, CallContext context) { return null; }
    }

    static final class AdMobAdapter$27 implements Function {
        public Object apply(List<Object> args, CallContext context) { return null; }
    }

    static final class AdMobAdapter$28 implements Function {
        public Object apply(List<Object> args, CallContext context) { return null; }
    }

    static final class AdMobAdapter$29 implements Function {
        public Object apply(List<Object> args, CallContext context) { return null; }
    }

    static final class AdMobAdapter$30 implements Function {
        public Object apply(List<Object> args, CallContext context) { return null; }
    }

    static final class AdMobAdapter$31 implements Function {
        public Object apply(List<Object> args, CallContext context) { return null; }
    }

    static final class AdMobAdapter$32 implements Function {
        public Object apply(List<Object> args, CallContext context) { return null; }
    }

    static final class AdMobAdapter$33 implements Function {
        public Object apply(List<Object> args, CallContext context) { return null; }
    }

    static final class AdMobAdapter$34 implements Function {
        public Object apply(List<Object> args, CallContext context) { return null; }
    }

    static final class AdMobAdapter$35 implements Function {
        public Object apply(List<Object> args, CallContext context) { return null; }
    }

    static final class AdMobAdapter$36 implements Function {
        public Object apply(List<Object> args, CallContext context) { return null; }
    }

    static final class AdMobAdapter$37 implements Function {
        public Object apply(List<Object> args, CallContext context) { return null; }
    }

    static final class AdMobAdapter$38 implements Function {
        public Object apply(List<Object> args, CallContext context) { return null; }
    }

    static final class AdMobAdapter$39 implements Function {
        public Object apply(List<Object> args, CallContext context) { return null; }
    }

    static final class AdMobAdapter$40 implements Function {
        public Object apply(List<Object> args, CallContext context) { return null; }
    }

    static final class AdMobAdapter$42 implements Function {
        public Object apply(List<Object> args, CallContext context) { return null; }
    }

    static final class AdMobAdapter$44 implements Function {
        public Object apply(List<Object> args, CallContext context) { return null; }
    }

    static final class AdMobAdapter$46 implements Function {
        public Object apply(List<Object> args, CallContext context) { return null; }
    }

    static final class AdMobAdapter$47 implements Function {
        public Object apply(List<Object> args, CallContext context) { return null; }
    }

    static final class AdMobAdapter$48 implements Function {
        public Object apply(List<Object> args, CallContext context) { return null; }
    }

    static final class AdMobAdapter$49 implements Function {
        public Object apply(List<Object> args, CallContext context) { return null; }
    }

    static final class AdMobAdapter$50 implements Function {
        public Object apply(List<Object> args, CallContext context) { return null; }
    }
}
