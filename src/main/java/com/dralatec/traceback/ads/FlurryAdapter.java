/*
 * Exposes parts of the Flurry SDK to a host agent through string names. findClassInternal maps a
 * name to a Flurry or wrapper class, and createHandlers maps operation names to Function objects
 * that cast positional arguments and call thin static helpers. Four inner wrapper classes stand in
 * for app-supplied Flurry listeners: each event is first reported through invokeCallback with the
 * CallContext captured at construction, then forwarded to the wrapped listener. Every name is
 * stored encoded and decoded by XOR routines at the point of use. The outer decoder depends on
 * encodedChars and stringKey, which the static initializer sets once when the class loads.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;

import com.flurry.android.AdCreative;
import com.flurry.android.FlurryAdSettings;
import com.flurry.android.FlurryAdSize;
import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryAgentListener;
import com.flurry.android.FlurryBrowserActivity;
import com.flurry.android.FlurryFullscreenTakeoverActivity;
import com.flurry.android.FlurryInstallReceiver;
import com.flurry.android.FlurryTileAdActivity;
import com.flurry.android.ads.FlurryAdBanner;
import com.flurry.android.ads.FlurryAdBannerListener;
import com.flurry.android.ads.FlurryAdErrorType;
import com.flurry.android.ads.FlurryAdInterstitial;
import com.flurry.android.ads.FlurryAdInterstitialListener;
import com.flurry.android.ads.FlurryAdNative;
import com.flurry.android.ads.FlurryAdNativeAsset;
import com.flurry.android.ads.FlurryAdNativeAssetType;
import com.flurry.android.ads.FlurryAdNativeListener;
import com.dralatec.traceback.IAgent;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implementation for the **AdNetworkAdapter** based on the FLURRY ad network API.
 */
public final class FlurryAdapter extends AdNetworkAdapter {

    // Encoded character table and key used by decodeString
    private static char[] encodedChars;
    /**
     * Multiplied by the character index inside decodeString, so each position in a decoded string
     * gets a different mask. Only the low 16 bits of the product survive the cast to char.
     */
    private static long stringKey;

    static {
        // Runs once when the class loads. Any failure is rethrown through sneakyThrow, so it
        // surfaces as a class initialization error and every later use of FlurryAdapter fails with
        // it.
        try {
            // 1037 is the table size, and every offset plus length passed to decodeString must
            // stay within it. For example, the last call, decodeString(1031, '\0', 6), reads
            // entries 1031 through 1036.
            char[] chars = new char[1037];
            // asCharBuffer reads the bytes as big-endian 16-bit chars, two bytes per char, so
            // filling 1037 chars takes 2074 bytes. With fewer bytes, get throws
            // BufferUnderflowException, which the catch below rethrows.
            ByteBuffer.wrap(""
                    .getBytes("")).asCharBuffer().get(chars, 0, 1037);
            encodedChars = chars;
            stringKey = -355669059230429655L;
        } catch (Throwable thrown) {
            // sneakyThrow has a return type so that this line can be written as a throw, which
            // satisfies the compiler's flow analysis. The call itself throws before anything is
            // returned.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Hands both arguments unchanged to the AdNetworkAdapter constructor. No Flurry SDK state is
     * touched here.
     */
    public FlurryAdapter(String callsType, IAgent agent) {
        super(callsType, agent);
    }

    /**
     * Parses the release string from getName against a decoded pattern and returns capture group
     * 1, or null when the pattern does not match. matches() requires the whole string to match,
     * not just a substring.
     */
    @Override
    public final String getDefaultName() {
        String name = getName();
        // The pattern is decoded and compiled again on every call; nothing is cached between
        // calls.
        Pattern pattern = Pattern.compile(decodeString(0, '\u9dbc', 13).intern());
        Matcher matcher = pattern.matcher(name);
        if (!matcher.matches()) {
            return null;
        }
        String version = matcher.group(1);
        // TextUtils.isEmpty also covers a null group 1, which occurs when that group took no part
        // in the match; such a value is returned as is. The digit rewrite runs only when
        // DeviceLocale reports that the locale does not use ASCII digits.
        if (!TextUtils.isEmpty(version) && !DeviceLocale.usesAsciiDigits()) {
            // Replace locale-specific digits by their numeric values
            char[] chars = version.toCharArray();
            StringBuilder builder = new StringBuilder();
            for (int index = 0, len = chars.length; index < len; index++) {
                char c = chars[index];
                // Character.isDigit accepts any Unicode decimal digit, and append(int) writes its
                // value in ASCII. For example, the Arabic-Indic digits '٣' and '٢' give
                // getNumericValue 3 and 2, so "٣.٢" becomes "3.2". Non-digit characters such as
                // '.' pass through unchanged.
                if (Character.isDigit(c)) {
                    builder.append(Character.getNumericValue(c));
                } else {
                    builder.append(c);
                }
            }
            version = builder.toString();
        }
        return version;
    }

    @Override
    public final String getName() {
        // The SDK's own release string; getDefaultName extracts its result from this value.
        return FlurryAgent.getReleaseVersion();
    }

    /**
     * Compares className with decoded names one at a time in a fixed order and returns the class
     * of the first equal name, or null when none match. className must be non-null because equals
     * is called on it. Some classes answer to two different names, and four names resolve to this
     * adapter's own wrapper classes.
     */
    @Override
    final Class findClassInternal(String className) {
        // Each comparison decodes and interns its name anew, so a lookup for an unknown name
        // decodes every entry before returning null.
        if(className.equals(decodeString(254, '\u8830', 14).intern())) {
            return FlurryAdBanner.class;
        }
        if(className.equals(decodeString(538, '\u9b33', 24).intern())) {
            return NativeAdListenerWrapper.class;
        }
        if(className.equals(decodeString(352, '\0', 19).intern())) {
            return FlurryAdNativeAsset.class;
        }
        if(className.equals(decodeString(338, '\0', 14).intern())) {
            return FlurryAdNative.class;
        }
        if(className.equals(decodeString(45, '\u4c3c', 51).intern())) {
            return FlurryFullscreenTakeoverActivity.class;
        }
        if(className.equals(decodeString(394, '\u96cc', 22).intern())) {
            return FlurryAdNativeListener.class;
        }
        if(className.equals(decodeString(96, '\u2a4f', 21).intern())) {
            return FlurryBrowserActivity.class;
        }
        if(className.equals(decodeString(562, '\uc28f', 21).intern())) {
            return FlurryAgentListenerWrapper.class;
        }
        if(className.equals(decodeString(13, '\0', 32).intern())) {
            return FlurryFullscreenTakeoverActivity.class;
        }
        if(className.equals(decodeString(371, '\u15d3', 23).intern())) {
            return FlurryAdNativeAssetType.class;
        }
        if(className.equals(decodeString(484, '\ud046', 24).intern())) {
            return BannerListenerWrapper.class;
        }
        if(className.equals(decodeString(228, '\0', 16).intern())) {
            return FlurryAdSettings.class;
        }
        if(className.equals(decodeString(448, '\u3111', 19).intern())) {
            return FlurryAgentListener.class;
        }
        if(className.equals(decodeString(416, '\u3ae8', 11).intern())) {
            return FlurryAgent.class;
        }
        if(className.equals(decodeString(268, '\u0944', 22).intern())) {
            return FlurryAdBannerListener.class;
        }
        if(className.equals(decodeString(117, '\uf468', 40).intern())) {
            return FlurryBrowserActivity.class;
        }
        if(className.equals(decodeString(508, '\u0657', 30).intern())) {
            return InterstitialListenerWrapper.class;
        }
        if(className.equals(decodeString(157, '\ue6bd', 20).intern())) {
            return FlurryTileAdActivity.class;
        }
        if(className.equals(decodeString(216, '\0', 12).intern())) {
            return FlurryAdSize.class;
        }
        if(className.equals(decodeString(244, '\0', 10).intern())) {
            return AdCreative.class;
        }
        if(className.equals(decodeString(427, '\0', 21).intern())) {
            return FlurryInstallReceiver.class;
        }
        if(className.equals(decodeString(310, '\0', 28).intern())) {
            return FlurryAdInterstitialListener.class;
        }
        if(className.equals(decodeString(177, '\uf31a', 39).intern())) {
            return FlurryTileAdActivity.class;
        }
        if(className.equals(decodeString(290, '\ud43a', 20).intern())) {
            return FlurryAdInterstitial.class;
        }
        if(className.equals(decodeString(467, '\u439c', 17).intern())) {
            return FlurryAdErrorType.class;
        }

        return null;
    }

    /**
     * Builds a new map on each call. Each key is a decoded operation name, and each value is a
     * Function that casts entries of args to the expected Flurry types and calls one helper or
     * constructor. A wrong argument type raises ClassCastException, and too few arguments raise
     * IndexOutOfBoundsException from List.get. Only the four wrapper-building handlers use ctx.
     */
    @Override
    final Map<String, Function> createHandlers() {
        Map<String, Function> handlers = new HashMap<String, Function>();
        handlers.put(decodeString(583, '\0', 19).intern(), new Function() {
            @Override
            public final Object apply(List<Object> args, CallContext ctx) {
                // The boolean from isVideoAd is autoboxed, because Function returns Object.
                return isVideoAd((FlurryAdNative) args.get(0));
            }
        });
        handlers.put(decodeString(602, '\uc122', 17).intern(), new Function() {
            @Override
            public final Object apply(List<Object> args, CallContext ctx) {
                // Yields null for any name toAdSize does not recognise, so callers must handle a
                // null size.
                return toAdSize((String) args.get(0));
            }
        });
        handlers.put(decodeString(619, '\u8435', 16).intern(), new Function() {
            @Override
            public final Object apply(List<Object> args, CallContext ctx) {
                return getCreativeFormat((AdCreative) args.get(0));
            }
        });
        handlers.put(decodeString(635, '\u0fbf', 17).intern(), new Function() {
            @Override
            public final Object apply(List<Object> args, CallContext ctx) {
                return getBannerAdSpace((FlurryAdBanner) args.get(0));
            }
        });
        handlers.put(decodeString(652, '\0', 22).intern(), new Function() {
            @Override
            public final Object apply(List<Object> args, CallContext ctx) {
                // The helper is void, so the handler returns null; callers of setter-style
                // operations always receive null.
                setBannerListener((FlurryAdBanner) args.get(0), (FlurryAdBannerListener) args.get(1));
                return null;
            }
        });
        handlers.put(decodeString(674, '\ue633', 23).intern(), new Function() {
            @Override
            public final Object apply(List<Object> args, CallContext ctx) {
                return getInterstitialAdSpace((FlurryAdInterstitial) args.get(0));
            }
        });
        handlers.put(decodeString(697, '\0', 16).intern(), new Function() {
            @Override
            public final Object apply(List<Object> args, CallContext ctx) {
                setInterstitialListener((FlurryAdInterstitial) args.get(0), (FlurryAdInterstitialListener) args.get(1));
                return null;
            }
        });
        handlers.put(decodeString(713, '\u8bf5', 13).intern(), new Function() {
            @Override
            public final Object apply(List<Object> args, CallContext ctx) {
                return getNativeAdSpace((FlurryAdNative) args.get(0));
            }
        });
        handlers.put(decodeString(726, '\uc974', 17).intern(), new Function() {
            @Override
            public final Object apply(List<Object> args, CallContext ctx) {
                setNativeListener((FlurryAdNative) args.get(0), (FlurryAdNativeListener) args.get(1));
                return null;
            }
        });
        handlers.put(decodeString(743, '\ue062', 18).intern(), new Function() {
            @Override
            public final Object apply(List<Object> args, CallContext ctx) {
                return getAssetList((FlurryAdNative) args.get(0));
            }
        });
        handlers.put(decodeString(761, '\0', 18).intern(), new Function() {
            @Override
            public final Object apply(List<Object> args, CallContext ctx) {
                return getAssetName((FlurryAdNativeAsset) args.get(0));
            }
        });
        handlers.put(decodeString(779, '\uf1d2', 19).intern(), new Function() {
            @Override
            public final Object apply(List<Object> args, CallContext ctx) {
                return getAssetValue((FlurryAdNativeAsset) args.get(0));
            }
        });
        handlers.put(decodeString(798, '\ub9e3', 18).intern(), new Function() {
            @Override
            public final Object apply(List<Object> args, CallContext ctx) {
                return getAssetType((FlurryAdNativeAsset) args.get(0));
            }
        });
        handlers.put(decodeString(816, '\u653f', 22).intern(), new Function() {
            @Override
            public final Object apply(List<Object> args, CallContext ctx) {
                return toAssetType((String) args.get(0));
            }
        });
        handlers.put(decodeString(838, '\ua1b4', 18).intern(), new Function() {
            @Override
            public final Object apply(List<Object> args, CallContext ctx) {
                return toErrorType((String) args.get(0));
            }
        });
        handlers.put(decodeString(856, '\uc03c', 30).intern(), new Function() {
            @Override
            public final Object apply(List<Object> args, CallContext ctx) {
                // Each wrapper keeps the ctx of the call that created it and uses it to report
                // every later event. The Flurry listener argument may be null, in which case
                // events are only reported.
                return new BannerListenerWrapper((FlurryAdBannerListener) args.get(0), ctx);
            }
        });
        handlers.put(decodeString(886, '\0', 36).intern(), new Function() {
            @Override
            public final Object apply(List<Object> args, CallContext ctx) {
                return new InterstitialListenerWrapper((FlurryAdInterstitialListener) args.get(0), ctx);
            }
        });
        handlers.put(decodeString(922, '\u8b17', 30).intern(), new Function() {
            @Override
            public final Object apply(List<Object> args, CallContext ctx) {
                return new NativeAdListenerWrapper((FlurryAdNativeListener) args.get(0), ctx);
            }
        });
        handlers.put(decodeString(952, '\0', 27).intern(), new Function() {
            @Override
            public final Object apply(List<Object> args, CallContext ctx) {
                return new FlurryAgentListenerWrapper((FlurryAgentListener) args.get(0), ctx);
            }
        });

        return handlers;
    }

    /**
     * Delegates directly to the SDK. Unlike the other helpers it is package-private rather than
     * private.
     */
    static boolean isVideoAd(FlurryAdNative fan) {
        return fan.isVideoAd();
    }

    /**
     * Maps a decoded constant name to a FlurryAdSize value by exact, case-sensitive equals. Any
     * other name yields null, and a null name throws NullPointerException.
     */
    private static Enum toAdSize(String name) {
        if (name.equals(decodeString(979, '\u2127', 10).intern())) {
            return FlurryAdSize.BANNER_TOP;
        }
        if (name.equals(decodeString(989, '\0', 13).intern())) {
            return FlurryAdSize.BANNER_BOTTOM;
        }
        if (name.equals(decodeString(1002, '\u0842', 10).intern())) {
            return FlurryAdSize.FULLSCREEN;
        }
        return null;
    }

    private static String getCreativeFormat(AdCreative creative) {
        return creative.getFormat();
    }

    private static String getBannerAdSpace(FlurryAdBanner banner) {
        return banner.getAdSpace();
    }

    private static void setBannerListener(FlurryAdBanner banner, FlurryAdBannerListener listener) {
        banner.setListener(listener);
    }

    private static String getInterstitialAdSpace(FlurryAdInterstitial interstitial) {
        return interstitial.getAdSpace();
    }

    private static void setInterstitialListener(FlurryAdInterstitial interstitial, FlurryAdInterstitialListener listener) {
        interstitial.setListener(listener);
    }

    private static String getNativeAdSpace(FlurryAdNative fan) {
        return fan.getAdSpace();
    }

    private static void setNativeListener(FlurryAdNative fan, FlurryAdNativeListener listener) {
        fan.setListener(listener);
    }

    private static List getAssetList(FlurryAdNative fan) {
        return fan.getAssetList();
    }

    private static String getAssetName(FlurryAdNativeAsset asset) {
        return asset.getName();
    }

    private static String getAssetValue(FlurryAdNativeAsset asset) {
        return asset.getValue();
    }

    private static FlurryAdNativeAssetType getAssetType(FlurryAdNativeAsset asset) {
        return asset.getType();
    }

    /**
     * Follows the same exact-match rule as toAdSize. Only two names are recognised; any other
     * non-null name returns null.
     */
    private static Enum toAssetType(String name) {
        if (name.equals(decodeString(1012, '\u2f60', 5).intern())) {
            return FlurryAdNativeAssetType.IMAGE;
        }
        if (name.equals(decodeString(1017, '\ua296', 4).intern())) {
            return FlurryAdNativeAssetType.TEXT;
        }
        return null;
    }

    /**
     * Recognises three decoded names, one each for CLICK, FETCH and RENDER. Anything else returns
     * null, and a null name throws.
     */
    private static Enum toErrorType(String name) {
        if (name.equals(decodeString(1021, '\uf6c5', 5).intern())) {
            return FlurryAdErrorType.CLICK;
        }
        if (name.equals(decodeString(1026, '\0', 5).intern())) {
            return FlurryAdErrorType.FETCH;
        }
        if (name.equals(decodeString(1031, '\0', 6).intern())) {
            return FlurryAdErrorType.RENDER;
        }
        return null;
    }

    // Decodes a string from the encoded character table
    private static String decodeString(int offset, char key, int length) {
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            // Multiplication binds tighter than ^, so index * stringKey is computed as a long
            // first, and the cast keeps the low 16 bits. At index 0 the product is 0, so the first
            // character is just table XOR key, and with key '\0' it is the table character itself.
            chars[index] = (char) (encodedChars[offset + index] ^ index * stringKey ^ key);
        }
        return new String(chars);
    }

    /**
     * The cast to the type variable T is unchecked and erased, so the original throwable, checked
     * or not, propagates unwrapped without needing a throws clause at the caller. The declared
     * RuntimeException return is never produced.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Wraps an app's banner listener. Each callback reports its event name and arguments through
     * invokeCallback, then forwards to the delegate when one is set. It is a non-static inner
     * class, so each instance is tied to the FlurryAdapter whose handler created it.
     */
    class BannerListenerWrapper implements FlurryAdBannerListener, AdEventSink {

        /**
         * Plays the same role for bannerChars that stringKey plays for the outer table.
         */
        private static final long BANNER_KEY = -7024566587120744126L;
        private final char[] bannerChars = {};
        private CallContext ctx;
        /**
         * May be null; every callback checks it before forwarding.
         */
        private FlurryAdBannerListener delegate;

        public BannerListenerWrapper(FlurryAdBannerListener delegate,
                                     CallContext ctx) {
            this.delegate = delegate;
            this.ctx = ctx;
        }

        @Override
        public void onFetched(FlurryAdBanner flurryAdBanner) {
            // Reporting comes before forwarding. If invokeCallback throws, the delegate never sees
            // the event.
            invokeCallback(this, ctx, decodeBannerString(0, '\uf2fa', 32).intern(), flurryAdBanner);

            if (delegate != null) {
                delegate.onFetched(flurryAdBanner);
            }
        }

        @Override
        public void onRendered(FlurryAdBanner flurryAdBanner) {
            invokeCallback(this, ctx, decodeBannerString(32, '\0', 33).intern(), flurryAdBanner);

            if (delegate != null) {
                delegate.onRendered(flurryAdBanner);
            }
        }

        @Override
        public void onShowFullscreen(FlurryAdBanner flurryAdBanner) {
            invokeCallback(this, ctx, decodeBannerString(65, '\0', 39).intern(), flurryAdBanner);

            if (delegate != null) {
                delegate.onShowFullscreen(flurryAdBanner);
            }
        }

        @Override
        public void onCloseFullscreen(FlurryAdBanner flurryAdBanner) {
            invokeCallback(this, ctx, decodeBannerString(104, '\u1762', 40).intern(), flurryAdBanner);

            if (delegate != null) {
                delegate.onCloseFullscreen(flurryAdBanner);
            }
        }

        @Override
        public void onAppExit(FlurryAdBanner flurryAdBanner) {
            invokeCallback(this, ctx, decodeBannerString(144, '\uefed', 32).intern(), flurryAdBanner);

            if (delegate != null) {
                delegate.onAppExit(flurryAdBanner);
            }
        }

        @Override
        public void onClicked(FlurryAdBanner flurryAdBanner) {
            invokeCallback(this, ctx, decodeBannerString(176, '\u149f', 32).intern(), flurryAdBanner);

            if (delegate != null) {
                delegate.onClicked(flurryAdBanner);
            }
        }

        @Override
        public void onVideoCompleted(FlurryAdBanner flurryAdBanner) {
            invokeCallback(this, ctx, decodeBannerString(208, '\0', 39).intern(), flurryAdBanner);

            if (delegate != null) {
                delegate.onVideoCompleted(flurryAdBanner);
            }
        }

        @Override
        public void onError(FlurryAdBanner flurryAdBanner, FlurryAdErrorType flurryAdErrorType, int i) {
            // Unlike the other callbacks, this one also passes the error type and integer code
            // after the banner, in the same order the SDK supplied them.
            invokeCallback(this, ctx, decodeBannerString(208, '\0', 39).intern(), flurryAdBanner, flurryAdErrorType, i);

            if (delegate != null) {
                delegate.onError(flurryAdBanner, flurryAdErrorType, i);
            }
        }

        @Override
        public final Object getListener() {
            return delegate;
        }

        // Decodes a string from the banner character table
        private String decodeBannerString(int offset, char key, int length) {
            // Follows the same XOR scheme as decodeString, but over bannerChars with BANNER_KEY.
            // Every offset plus length must fit inside bannerChars.
            char[] chars = new char[length];
            for (int index = 0; index < length; index++) {
                chars[index] = (char) (bannerChars[offset + index] ^ index * BANNER_KEY ^ key);
            }
            return new String(chars);
        }
    }

    /**
     * Follows the same report-then-forward pattern as the banner wrapper, for all eight
     * interstitial callbacks. Names are decoded on every event rather than cached.
     */
    class InterstitialListenerWrapper implements FlurryAdInterstitialListener, AdEventSink {

        private static final long INTERSTITIAL_KEY = 7744649688398171817L;
        private CallContext ctx;
        private FlurryAdInterstitialListener delegate;

        public InterstitialListenerWrapper(FlurryAdInterstitialListener delegate,
                                           CallContext ctx) {
            this.delegate = delegate;
            this.ctx = ctx;
        }

        @Override
        public void onFetched(FlurryAdInterstitial flurryAdInterstitial) {
            // The decoded event name identifies the callback to invokeCallback; the interstitial
            // itself is the only extra argument.
            invokeCallback(this, ctx, decodeInterstitialString("")
                    .intern(), flurryAdInterstitial);

            if (delegate != null) {
                delegate.onFetched(flurryAdInterstitial);
            }
        }

        @Override
        public void onRendered(FlurryAdInterstitial flurryAdInterstitial) {
            invokeCallback(this, ctx, decodeInterstitialString("")
                    .intern(), flurryAdInterstitial);

            if (delegate != null) {
                delegate.onRendered(flurryAdInterstitial);
            }
        }

        @Override
        public void onDisplay(FlurryAdInterstitial flurryAdInterstitial) {
            invokeCallback(this, ctx, decodeInterstitialString("")
                    .intern(), flurryAdInterstitial);

            if (delegate != null) {
                delegate.onDisplay(flurryAdInterstitial);
            }
        }

        @Override
        public void onClose(FlurryAdInterstitial flurryAdInterstitial) {
            invokeCallback(this, ctx, decodeInterstitialString("")
                    .intern(), flurryAdInterstitial);

            if (delegate != null) {
                delegate.onClose(flurryAdInterstitial);
            }
        }

        @Override
        public void onAppExit(FlurryAdInterstitial flurryAdInterstitial) {
            invokeCallback(this, ctx, decodeInterstitialString("")
                    .intern(), flurryAdInterstitial);

            if (delegate != null) {
                delegate.onAppExit(flurryAdInterstitial);
            }
        }

        @Override
        public void onClicked(FlurryAdInterstitial flurryAdInterstitial) {
            invokeCallback(this, ctx, decodeInterstitialString("")
                    .intern(), flurryAdInterstitial);

            if (delegate != null) {
                delegate.onClicked(flurryAdInterstitial);
            }
        }

        @Override
        public void onVideoCompleted(FlurryAdInterstitial flurryAdInterstitial) {
            invokeCallback(this, ctx, decodeInterstitialString("")
                    .intern(), flurryAdInterstitial);

            if (delegate != null) {
                delegate.onVideoCompleted(flurryAdInterstitial);
            }
        }

        @Override
        public void onError(FlurryAdInterstitial flurryAdInterstitial, FlurryAdErrorType flurryAdErrorType, int i) {
            // Error events add the error type and code after the interstitial, matching the banner
            // wrapper's argument order.
            invokeCallback(this, ctx, decodeInterstitialString("")
                    .intern(), flurryAdInterstitial, flurryAdErrorType, i);

            if (delegate != null) {
                delegate.onError(flurryAdInterstitial, flurryAdErrorType, i);
            }
        }

        @Override
        public final Object getListener() {
            return delegate;
        }

        // Decodes an encoded string whose first character seeds the key
        private String decodeInterstitialString(String encoded) {
            // The input must hold at least one character, the seed, which is not part of the
            // output. An n-character input decodes to n - 1 characters.
            char[] chars = encoded.toCharArray();
            char seed = chars[0];
            char[] result = new char[chars.length - 1];
            for (int index = 1; index < chars.length; index++) {
                // Output character index - 1 equals input[index] XOR (index * seed) XOR
                // INTERSTITIAL_KEY, truncated to 16 bits. Because index starts at 1, the seed
                // always contributes; for example, the second output character uses 2 * seed.
                result[index - 1] = (char) (chars[index] ^ index * seed ^ INTERSTITIAL_KEY);
            }
            return new String(result);
        }
    }

    /**
     * Follows the same report-then-forward pattern for the nine native-ad callbacks, including
     * impression, expand and collapse events.
     */
    class NativeAdListenerWrapper implements FlurryAdNativeListener, AdEventSink {

        private static final long NATIVE_KEY = -6698569111616809052L;
        private CallContext ctx;
        private FlurryAdNativeListener delegate;

        public NativeAdListenerWrapper(FlurryAdNativeListener delegate,
                                       CallContext ctx) {
            this.delegate = delegate;
            this.ctx = ctx;
        }

        @Override
        public void onFetched(FlurryAdNative flurryAdNative) {
            invokeCallback(this, ctx, decodeNativeString("")
                    .intern(), flurryAdNative);

            if (delegate != null) {
                delegate.onFetched(flurryAdNative);
            }
        }

        @Override
        public void onShowFullscreen(FlurryAdNative flurryAdNative) {
            invokeCallback(this, ctx, decodeNativeString("")
                    .intern(), flurryAdNative);

            if (delegate != null) {
                delegate.onShowFullscreen(flurryAdNative);
            }
        }

        @Override
        public void onCloseFullscreen(FlurryAdNative flurryAdNative) {
            invokeCallback(this, ctx, decodeNativeString("")
                    .intern(), flurryAdNative);

            if (delegate != null) {
                delegate.onCloseFullscreen(flurryAdNative);
            }
        }

        @Override
        public void onAppExit(FlurryAdNative flurryAdNative) {
            invokeCallback(this, ctx, decodeNativeString("")
                    .intern(), flurryAdNative);

            if (delegate != null) {
                delegate.onAppExit(flurryAdNative);
            }
        }

        @Override
        public void onClicked(FlurryAdNative flurryAdNative) {
            invokeCallback(this, ctx, decodeNativeString("")
                    .intern(), flurryAdNative);

            if (delegate != null) {
                delegate.onClicked(flurryAdNative);
            }
        }

        @Override
        public void onImpressionLogged(FlurryAdNative flurryAdNative) {
            invokeCallback(this, ctx, decodeNativeString("")
                    .intern(), flurryAdNative);

            if (delegate != null) {
                delegate.onImpressionLogged(flurryAdNative);
            }
        }

        @Override
        public void onExpanded(FlurryAdNative flurryAdNative) {
            invokeCallback(this, ctx, decodeNativeString("")
                    .intern(), flurryAdNative);

            if (delegate != null) {
                delegate.onExpanded(flurryAdNative);
            }
        }

        @Override
        public void onCollapsed(FlurryAdNative flurryAdNative) {
            invokeCallback(this, ctx, decodeNativeString("")
                    .intern(), flurryAdNative);

            if (delegate != null) {
                delegate.onCollapsed(flurryAdNative);
            }
        }

        @Override
        public void onError(FlurryAdNative flurryAdNative, FlurryAdErrorType flurryAdErrorType, int i) {
            // Error events carry the error type and code after the native ad, in the SDK's order.
            invokeCallback(this, ctx, decodeNativeString("")
                    .intern(), flurryAdNative, flurryAdErrorType, i);

            if (delegate != null) {
                delegate.onError(flurryAdNative, flurryAdErrorType, i);
            }
        }

        @Override
        public final Object getListener() {
            return delegate;
        }

        // Decodes an encoded string; the first four decrypted characters form the key
        private String decodeNativeString(String encoded) {
            // KeyedCipher.decrypt produces the intermediate characters. The first four of them
            // serve only as a repeating key and are not returned.
            char[] chars = KeyedCipher.decrypt(NATIVE_KEY, encoded != null ? encoded.toCharArray() : null);
            for (int index = 4; index < chars.length; index++) {
                // chars[index % 4] always reads one of the first four characters, which the loop
                // never modifies because it starts at 4. For example, index 5 uses chars[1] and
                // multiplier 1, and index 8 uses chars[0] and multiplier 4.
                chars[index] = (char) (chars[index] ^ chars[index % 4] ^ (index - 4) * NATIVE_KEY);
            }
            // Returns everything after the four key characters, so the result length is the
            // decrypted length minus 4.
            return new String(chars, 4, chars.length - 4);
        }
    }

    /**
     * Wraps an app's agent listener. It reports the single session-start event, which carries no
     * arguments, before forwarding it to the delegate.
     */
    class FlurryAgentListenerWrapper implements FlurryAgentListener, AdEventSink {

        private static final char AGENT_KEY_0 = '\u2214';
        private static final char AGENT_KEY_1 = '\ue68d';
        private static final char AGENT_KEY_2 = '\ub0cf';
        private static final char AGENT_KEY_3 = '\ucace';
        private CallContext ctx;
        private FlurryAgentListener delegate;

        public FlurryAgentListenerWrapper(FlurryAgentListener delegate,
                                          CallContext ctx) {
            this.delegate = delegate;
            this.ctx = ctx;
        }

        @Override
        public void onSessionStarted() {
            // Only the decoded event name is passed; there are no SDK objects to forward.
            invokeCallback(this, ctx, decodeAgentString("")
                    .intern());

            if (delegate != null) {
                delegate.onSessionStarted();
            }
        }

        @Override
        public final Object getListener() {
            return delegate;
        }

        // Decodes an encoded string two characters at a time; the first decoded character is the length
        private String decodeAgentString(String encoded) {
            // The input length must be even, because each step reads two characters; an odd length
            // makes chars[index + 1] go out of bounds.
            char[] chars = encoded.toCharArray();
            char[] result = new char[chars.length];
            char[] pair = new char[2];
            for (int index = 0; index < chars.length; index += 2) {
                pair[0] = chars[index];
                pair[1] = chars[index + 1];
                // The four AGENT_KEY constants are passed on every pair. The decoded values are
                // read back from pair after the call.
                PairCipher.decrypt(pair, AGENT_KEY_0, AGENT_KEY_1, AGENT_KEY_2, AGENT_KEY_3);
                result[index] = pair[0];
                result[index + 1] = pair[1];
            }
            // The first decoded character is read as a count. The string is built from the next
            // length characters, so 1 + length must not exceed the decoded array; otherwise new
            // String throws StringIndexOutOfBoundsException.
            char length = result[0];
            return new String(result, 1, length);
        }
    }

}
