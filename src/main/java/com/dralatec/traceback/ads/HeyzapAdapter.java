/*
 * Resolves class names and handler names to types from the Heyzap and Inneractive ad SDKs, and
 * wraps the SDK's listener objects in proxies. findClassInternal switches on the requested name's
 * hashCode and then confirms the match with equals against a string rebuilt by decodeString.
 * createHandlers builds a fresh name-to-Function map, and three of its Functions wrap a
 * caller-supplied listener in a proxy bound to the given CallContext. Each proxy passes every
 * callback to the adapter's invokeCallback first, then forwards it to the wrapped listener if
 * there is one. InneractiveAdapter extends both the class lookup and the handler map with video
 * and in-app browser types.
 */
package com.dralatec.traceback.ads;

import android.view.ViewGroup;

import com.fyber.inneractive.sdk.activities.InneractiveFullscreenAdActivity;
import com.fyber.inneractive.sdk.activities.InneractiveInternalBrowserActivity;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveContentController;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;
import com.fyber.inneractive.sdk.external.VideoContentListener;
import com.heyzap.common.lifecycle.AdImpressionData;
import com.heyzap.house.abstr.AbstractActivity;
import com.heyzap.house.model.AdModel;
import com.heyzap.house.view.InterstitialWebView;
import com.heyzap.internal.Constants;
import com.heyzap.sdk.ads.BannerAdView;
import com.heyzap.sdk.ads.ExchangeAdResponse;
import com.heyzap.sdk.ads.ExchangeAdResponseInneractive;
import com.heyzap.sdk.ads.HeyzapAds;
import com.heyzap.sdk.ads.HeyzapInterstitialActivity;
import com.heyzap.sdk.ads.HeyzapVideoActivity;
import com.heyzap.sdk.ads.IncentivizedAd;
import com.heyzap.sdk.ads.InterstitialAd;
import com.heyzap.sdk.ads.VideoAd;
import com.dralatec.traceback.IAgent;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter for the Heyzap SDK.
 */
public abstract class HeyzapAdapter extends AdNetworkAdapter {

    // Decodes an obfuscated string from the character table
    private static String decodeString(int start, char key, int len) {
        // Builds len chars, taking char i from table[start + i] XORed with i * xor and with key.
        // The long result is cast to char, so only its low 16 bits survive. For i = 0 the product
        // is zero, so the first char is table[start] ^ key, or just table[start] when key is '\0'.
        // Callers must keep start + len within the 517-entry table; the largest call, offset 511
        // with length 6, ends exactly at 517.
        char[] result = new char[len];
        int localstart = start;
        for (int i = 0; i < len; ++i) {
            // Multiplication binds tighter than XOR here, so i * xor is computed as a long first.
            // The whole expression is then narrowed to a char.
            result[i] = (char) (table[localstart + i] ^ i * xor ^ key);
        }
        return new String(result);
    }

    /**
     * Per-index multiplier mixed into every char that decodeString produces in the outer class. It
     * is assigned after the table is filled, in the static block below.
     */
    private static long xor;
    /**
     * Shared by every decodeString call made from the outer class's own methods; the nested
     * proxies declare their own tables.
     */
    private static char[] table;

    static {
        // Any Throwable raised while filling the table or setting xor goes through rethrow, so the
        // failure surfaces during class initialization and stops the class from being used.
        try {
            table = new char[517];
            ByteBuffer.wrap("".getBytes("")).asCharBuffer().get(table, 0, 517);
            xor = 6240277811246910482L;

        } catch (Throwable e) {
            // rethrow never returns normally. The throw keyword only satisfies the language's
            // definite-flow rules.
            throw rethrow(e);
        }
    }

    /**
     * Throws t unchanged, checked or not, without wrapping it. The cast to the type parameter T is
     * unchecked and erased at runtime, so nothing is converted. The declared RuntimeException
     * return type lets callers write "throw rethrow(e)".
     */
    private static RuntimeException rethrow(Throwable t) {
        //noinspection UnusedDeclaration
        class Thrower<T extends Throwable> {
            <T extends Throwable> void thrw(Throwable t) throws T {
                //noinspection unchecked
                throw (T) t;
            }
        }
        new Thrower<RuntimeException>().thrw(t);
        return null; // unreachable
    }

    /**
     * Private, so only classes nested inside HeyzapAdapter can extend it; InneractiveAdapter is
     * the one shown. It hands name and agent straight to AdNetworkAdapter.
     */
    private HeyzapAdapter(String name, IAgent agent) {
        super(name, agent);
    }

    /**
     * Returns the version string reported by HeyzapAds rather than a fixed name. It is final, so
     * InneractiveAdapter reports the same value.
     */
    @Override
    public final String getDefaultName() {
        return HeyzapAds.getVersion();
    }

    /**
     * Either finds a matching case and returns that Class, or returns null. Null comes back both
     * when the hash matches no case and when the hash matches but the decoded text differs.
     */
    @Override
    Class findClassInternal(String className) {
        String k = className;
        // The hash is computed first so that at most one entry is decoded per lookup. A name
        // hashing to 495629478, for example, decodes only the 7 chars at offset 34 before
        // comparing.
        switch (className.hashCode()) {
            case -2052981821:
                // Calling intern() does not change the result, because equals compares contents.
                // The equals check is what guards against two different names that share a
                // hashCode.
                if (k.equals(decodeString(0, '\0', 9).intern())) {
                    return HeyzapAds.class;
                }
                break;
            case -1627944928:
                if (k.equals(decodeString(151, '\ua850', 14).intern())) {
                    return HeyzapAds.BannerListener.class;
                }
                break;
            case -1619671043:
                if (k.equals(decodeString(67, '\0', 19).intern())) {
                    return HeyzapVideoActivity.class;
                }
                break;
            case -1068959744:
                if (k.equals(decodeString(86, '\0', 11).intern())) {
                    return AdImpressionData.PricingType.class;
                }
                break;
            case -989388133:
                if (k.equals(decodeString(165, '\0', 18).intern())) {
                    return AdActionListenerProxy.class;
                }
                break;
            case -929939181:
                if (k.equals(decodeString(183, '\u7b84', 18).intern())) {
                    return StatusListenerProxy.class;
                }
                break;
            case -848971250:
                if (k.equals(decodeString(201, '\0', 16).intern())) {
                    return BannerListenerProxy.class;
                }
                break;
            case 490499190:
                if (k.equals(decodeString(18, '\u4304', 16).intern())) {
                    return AdImpressionData.class;
                }
                break;
            case 495629478:
                if (k.equals(decodeString(34, '\uc44b', 7).intern())) {
                    return AdModel.class;
                }
                break;
            case 981956520:
                if (k.equals(decodeString(41, '\0', 26).intern())) {
                    return HeyzapInterstitialActivity.class;
                }
                break;
            case 1448823153:
                if (k.equals(decodeString(103, '\u7b0f', 16).intern())) {
                    return AbstractActivity.class;
                }
                break;
            case 1581691183:
                if (k.equals(decodeString(9, '\ucdba', 9).intern())) {
                    return Constants.class;
                }
                break;
            case 1955888231:
                if (k.equals(decodeString(97, '\0', 6).intern())) {
                    return Constants.AdUnit.class;
                }
                break;
            case 2036184109:
                if (k.equals(decodeString(119, '\u8732', 16).intern())) {
                    return AbstractActivity.AdActionListener.class;
                }
                break;
            case 2095633061:
                if (k.equals(decodeString(135, '\0', 16).intern())) {
                    return HeyzapAds.OnStatusListener.class;
                }
                break;
            default: {
                return null;
            }
        }
        // Reached only after a case's hash matched but its equals check failed.
        return null;
    }



    /**
     * Allocates a new HashMap on every call, so callers own the returned map. InneractiveAdapter
     * takes this map and adds its own entries on top. Keys are the interned decoded names; if two
     * decoded to the same text, the later put would silently replace the earlier one.
     */
    @Override
    Map<String, Function> createHandlers() {
        Map<String, Function> handlers = new HashMap<String, Function>();

        handlers.put(decodeString(217, '\0', 17).intern(),
                new cb$5());

        handlers.put(decodeString(234, '\uc038', 18).intern(),
                new cb$7());

        handlers.put(decodeString(252, '\u08bf', 19).intern(),
                new cb$6());

        handlers.put(decodeString(271, '\udb1a', 15).intern(),
                new cb$9());

        handlers.put(decodeString(286, '\u1810', 15).intern(),
                new cb$10());

        handlers.put(decodeString(301, '\0', 6).intern(),
                new cb$11());

        handlers.put(decodeString(307, '\u315f', 9).intern(),
                new cb$15());

        handlers.put(decodeString(316, '\0', 14).intern(),
                new cb$14());

        handlers.put(decodeString(330, '\0', 12).intern(),
                new cb$12());

        // The three anonymous Functions below use this local rather than HeyzapAdapter.this. Each
        // returns a proxy that implements the listener interface, so the caller can pass it
        // wherever the original listener type is expected.
        final HeyzapAdapter adapter = this;
        handlers.put(decodeString(342, '\u2cc6', 24).intern(),
                new Function() {
                    @Override
                    public final Object apply(List<Object> args, CallContext context) {
                        // args.get(0) throws IndexOutOfBoundsException on an empty list, and the
                        // cast throws ClassCastException for the wrong type. A null element is
                        // accepted; the proxy then reports events but forwards nothing.
                        AbstractActivity.AdActionListener originalListener = (AbstractActivity.AdActionListener) args.get(0);
                        return adapter.wrapAdActionListener(originalListener, context);
                    }
                });

        handlers.put(decodeString(366, '\uc641', 24).intern(),
                new Function() {
                    @Override
                    public final Object apply(List<Object> args, CallContext context) {
                        HeyzapAds.OnStatusListener originalListener = (HeyzapAds.OnStatusListener) args.get(0);
                        return adapter.wrapStatusListener(originalListener, context);
                    }
                });

        handlers.put(decodeString(390, '\u7814', 22).intern(),
                new Function() {
                    @Override
                    public final Object apply(List<Object> args, CallContext context) {
                        HeyzapAds.BannerListener originalListener = (HeyzapAds.BannerListener) args.get(0);
                        return adapter.wrapBannerListener(originalListener, context);
                    }
                });

        handlers.put(decodeString(412, '\0', 14).intern(), new cb$4());

        handlers.put(decodeString(426, '\u297d', 14).intern(),
                new cb$8());

        return handlers;
    }

    // Maps an ad unit name to its Constants.AdUnit value
    private static Enum parseAdUnit(String value) {
        // Compares against the same hash constants and decode offsets that parseCreativeType uses
        // (461, 467, 491, 497, 506), so five names map to same-named constants in both enums. Any
        // other name, including a hash match whose text differs, yields UNKNOWN rather than null.
        // A null value throws NullPointerException at hashCode.
        switch (value.hashCode()) {
            case -1999289321:
                if (value.equals(decodeString(491, '\ueb3f', 6).intern())) {
                    return Constants.AdUnit.NATIVE;
                }
                break;
            case -1372958932:
                if (value.equals(decodeString(479, '\u6d31', 12).intern())) {
                    return Constants.AdUnit.INTERSTITIAL;
                }
                break;
            case -124225846:
                if (value.equals(decodeString(467, '\0', 12).intern())) {
                    return Constants.AdUnit.INCENTIVIZED;
                }
                break;
            case 81665115:
                if (value.equals(decodeString(506, '\0', 5).intern())) {
                    return Constants.AdUnit.VIDEO;
                }
                break;
            case 437202438:
                if (value.equals(decodeString(497, '\0', 9).intern())) {
                    return Constants.AdUnit.OFFERWALL;
                }
                break;
            case 1951953708:
                if (value.equals(decodeString(461, '\u245b', 6).intern())) {
                    return Constants.AdUnit.BANNER;
                }
                break;
            default:
                break;
        }
        return Constants.AdUnit.UNKNOWN;
    }

    // Maps a pricing type name to its AdImpressionData.PricingType value
    private static Enum parsePricingType(String value) {
        // Recognises only two names. Everything else falls through to PricingType.Unknown.
        switch (value.hashCode()) {
            case 1449951894:
                if (value.equals(decodeString(440, '\u66e6', 12).intern())) {
                    return AdImpressionData.PricingType.Programmatic;
                }
                break;
            case 655953688:
                if (value.equals(decodeString(452, '\uaa3d', 9).intern())) {
                    return AdImpressionData.PricingType.Predicted;
                }
                break;
            default:
                break;
        }
        return AdImpressionData.PricingType.Unknown;
    }

    // Maps a creative type name to its Constants.CreativeType value
    private static Enum parseCreativeType(String value) {
        // Differs from parseAdUnit only in offering STATIC where parseAdUnit offers INTERSTITIAL.
        // Unmatched input returns CreativeType.UNKNOWN.
        switch (value.hashCode()) {
            case -1999289321:
                if (value.equals(decodeString(491, '\ueb3f', 6).intern())) {
                    return Constants.CreativeType.NATIVE;
                }
                break;
            case -1839152530:
                if (value.equals(decodeString(511, '\u8bd5', 6).intern())) {
                    return Constants.CreativeType.STATIC;
                }
                break;
            case -124225846:
                if (value.equals(decodeString(467, '\0', 12).intern())) {
                    return Constants.CreativeType.INCENTIVIZED;
                }
                break;
            case 81665115:
                if (value.equals(decodeString(506, '\0', 5).intern())) {
                    return Constants.CreativeType.VIDEO;
                }
                break;
            case 437202438:
                if (value.equals(decodeString(497, '\0', 9).intern())) {
                    return Constants.CreativeType.OFFERWALL;
                }
                break;
            case 1951953708:
                if (value.equals(decodeString(461, '\u245b', 6).intern())) {
                    return Constants.CreativeType.BANNER;
                }
                break;
            default:
                break;
        }
        return Constants.CreativeType.UNKNOWN;
    }

    /**
     * These small static readers each make one SDK call or field read on their argument. A null
     * argument throws NullPointerException.
     */
    private static double getPricingValue(AdImpressionData data) {
        return data.getPricingValue();
    }

    private static String getCreativeType(AdModel model) {
        return model.getCreativeType();
    }

    private static String getTag(AdModel model) {
        return model.getTag();
    }

    private static Constants.AdUnit getAdUnit(AdModel model) {
        return model.getAdUnit();
    }

    private static String getGamePackage(AdModel model) {
        return model.getGamePackage();
    }

    /**
     * Reads the public actionUrl field directly, since no getter call is made.
     */
    private static String getActionUrl(AdModel model) {
        return model.actionUrl;
    }

    /**
     * Creates a new proxy on every call and caches nothing. Wrapping the same listener twice
     * therefore gives two distinct proxies that both report events.
     */
    private Object wrapAdActionListener(AbstractActivity.AdActionListener listener, CallContext context) {
        return new AdActionListenerProxy(listener, context);
    }

    private Object wrapStatusListener(HeyzapAds.OnStatusListener listener, CallContext context) {
        return new StatusListenerProxy(listener, context);
    }

    private Object wrapBannerListener(HeyzapAds.BannerListener listener, CallContext context) {
        return new BannerListenerProxy(listener, context);
    }

    /**
     * Reads the publisherId from the SDK's static config object, not from any instance state.
     */
    private static String getPublisherId() {
        return HeyzapAds.config.publisherId;
    }

    private static Enum getPricingType(AdImpressionData data) {
        return data.getPricingType();
    }

    // AbstractActivity.AdActionListener
    class AdActionListenerProxy implements AbstractActivity.AdActionListener, AdEventSink {

        /**
         * Inside this class, unqualified decodeString calls resolve to the nested static method.
         * That method reads this table and xor, not the outer ones.
         */
        private static char[] table = {};
        private static long xor = -144165159668681456L;

        private AbstractActivity.AdActionListener listener;

        /**
         * Private, so only the outer adapter's wrapAdActionListener creates these. The context
         * field is declared below the constructor, which makes no difference to the assignment.
         */
        private AdActionListenerProxy(AbstractActivity.AdActionListener originalListener,
                              CallContext callContext) {
            this.listener = originalListener;
            this.context = callContext;
        }

        private CallContext context;

        @Override
        public void show() {
            // Every callback in this proxy keeps the same order: decode the method name, report to
            // invokeCallback, then forward. If invokeCallback throws, the wrapped listener is
            // never called.
            String method = decodeString(0, '\ua619', 21).intern();

            HeyzapAdapter.this.invokeCallback(this, context, method, new Object[]{});

            // The null check allows a proxy around a null listener; events are still reported
            // above.
            if (this.listener != null) {
                this.listener.show();
            }
        }

        @Override
        public void resume() {
            String method = decodeString(21, '\0', 23).intern();

            HeyzapAdapter.this.invokeCallback(this, context, method, new Object[]{});

            if (this.listener != null) {
                this.listener.resume();
            }

        }

        @Override
        public void skip(Integer showFor) {
            String method = decodeString(44, '\u89d9', 21).intern();

            // showFor is a boxed Integer and may be null. It is reported and forwarded as
            // received.
            HeyzapAdapter.this.invokeCallback(this, context, method, new Object[]{showFor});

            if (this.listener != null) {
                this.listener.skip(showFor);
            }

        }

        @Override
        public void hide() {
            String method = decodeString(65, '\0', 21).intern();

            HeyzapAdapter.this.invokeCallback(this, context, method, new Object[]{});

            if (this.listener != null) {
                this.listener.hide();
            }
        }

        @Override
        public void click() {
            String method = decodeString(86, '\0', 22).intern();
            HeyzapAdapter.this.invokeCallback(this, context, method, new Object[]{});

            if (this.listener != null) {
                this.listener.click();
            }
        }

        @Override
        public void clickUrl(String url, String referer) {
            String method = decodeString(108, '\uc01e', 25).intern();
            // Both strings go into the argument array in parameter order: url first, then referer.
            HeyzapAdapter.this.invokeCallback(this, context, method, new Object[]{url, referer});

            if (this.listener != null) {
                this.listener.clickUrl(url, referer);
            }
        }

        @Override
        public void completed() {
            String method = decodeString(133, '\ue130', 26).intern();

            HeyzapAdapter.this.invokeCallback(this, context, method, new Object[]{});

            if (this.listener != null) {
                this.listener.completed();
            }
        }

        @Override
        public void error() {
            String method = decodeString(159, '\0', 22).intern();

            HeyzapAdapter.this.invokeCallback(this, context, method, new Object[]{});

            if (this.listener != null) {
                this.listener.error();
            }
        }

        @Override
        public void restart() {
            String method = decodeString(181, '\0', 24).intern();

            HeyzapAdapter.this.invokeCallback(this, context, method, new Object[]{});

            if (this.listener != null) {
                this.listener.restart();
            }
        }

        @Override
        public void progress(int progress, float totalDuration) {
            String method = decodeString(205, '\ue851', 25).intern();
            // Unlike the other callbacks, the int and float are passed as separate trailing
            // arguments rather than in an explicit Object array.
            HeyzapAdapter.this.invokeCallback(this, context, method, progress, totalDuration);

            if (this.listener != null) {
                this.listener.progress(progress, totalDuration);
            }
        }

        /**
         * Exposes the wrapped listener, which may be null, so other code can reach the original
         * object behind the proxy.
         */
        @Override
        public final Object getListener() {
            return listener;
        }

        // Decodes an obfuscated string from this listener's character table
        private static String decodeString(int start, char key, int len) {
            // Same formula as the outer decoder: char i is table[start + i] ^ (i * xor) ^ key,
            // narrowed to char. It uses this class's table and multiplier.
            char[] result = new char[len];
            for (int i = 0; i < len; i++) {
                result[i] = (char) (table[start + i] ^ i * xor ^ key);
            }
            return new String(result);
        }
    }

    // HeyzapAds.OnStatusListener
    class StatusListenerProxy implements HeyzapAds.OnStatusListener, AdEventSink {

        /**
         * Cloned at the start of every decode, so whatever BlockCipher.process does to the array
         * it receives never reaches this shared field.
         */
        private static int[] cipherKey = {};

        private HeyzapAds.OnStatusListener listener;

        private StatusListenerProxy(HeyzapAds.OnStatusListener originalListener, CallContext callContext) {
            this.listener = originalListener;
            this.context = callContext;
        }

        private CallContext context;

        @Override
        public void onShow(String tag) {
            // The second argument is how many decoded chars to keep, so it must not exceed twice
            // the array length.
            String method = decodeString(new int[]{}, 23).intern();
            HeyzapAdapter.this.invokeCallback(this, context, method, tag);

            if (this.listener != null) {
                this.listener.onShow(tag);
            }
        }

        @Override
        public void onClick(String tag) {
            String method = decodeString(new int[]{}, 24).intern();

            HeyzapAdapter.this.invokeCallback(this, context, method, tag);

            if (this.listener != null) {
                this.listener.onClick(tag);
            }
        }

        @Override
        public void onHide(String tag) {
            String method = decodeString(new int[]{}, 23).intern();
            HeyzapAdapter.this.invokeCallback(this, context, method, tag);

            if (this.listener != null) {
                this.listener.onHide(tag);
            }
        }

        @Override
        public void onFailedToShow(String tag) {
            String method = decodeString(new int[]{}, 31).intern();

            HeyzapAdapter.this.invokeCallback(this, context, method, tag);

            if (this.listener != null) {
                this.listener.onFailedToShow(tag);
            }
        }

        @Override
        public void onAvailable(String tag) {
            String method = decodeString(new int[]{}, 28).intern();
            HeyzapAdapter.this.invokeCallback(this, context, method, tag);

            if (this.listener != null) {
                this.listener.onAvailable(tag);
            }
        }

        @Override
        public void onFailedToFetch(String tag) {
            String method = decodeString(new int[]{}, 32).intern();

            HeyzapAdapter.this.invokeCallback(this, context, method, tag);

            if (this.listener != null) {
                this.listener.onFailedToFetch(tag);
            }
        }

        @Override
        public void onAudioStarted() {
            String method = decodeString(new int[]{}, 31).intern();

            // The audio callbacks carry no tag, so only the method name is reported.
            HeyzapAdapter.this.invokeCallback(this, context, method);

            if (this.listener != null) {
                this.listener.onAudioStarted();
            }
        }

        @Override
        public void onAudioFinished() {
            String method = decodeString(new int[]{}, 32).intern();

            HeyzapAdapter.this.invokeCallback(this, context, method);

            if (this.listener != null) {
                this.listener.onAudioFinished();
            }
        }

        /**
         * Returns the original status listener, or null if the proxy was built around null.
         */
        @Override
        public final Object getListener() {
            return listener;
        }

        // Decodes an obfuscated string stored as pairs of packed ints, four chars per block
        private static String decodeString(int[] data, int length) {
            // Each int carries two chars: the high 16 bits first, then the low 16 bits. Ints are
            // taken in pairs, so each pass fills a 4-char block, runs BlockCipher.process on it
            // with the same key array, and copies the block out. data.length must be even, or
            // data[next] runs past the end. Twelve ints, for example, give a 24-char buffer from
            // six blocks, and a length of 23 drops the last char.
            char[] block = new char[4];
            char[] result = new char[data.length << 1];
            int[] key = cipherKey.clone();
            int i = 0;
            while (i < data.length) {
                // Shifting right by 16 and casting to char keeps the top half; the plain cast on
                // the next line keeps the bottom half. For example, 0x00010002 yields 0x0001 then
                // 0x0002.
                block[0] = (char) (data[i] >> 16);
                block[1] = (char) data[i];
                int next = i + 1;
                block[2] = (char) (data[next] >> 16);
                block[3] = (char) data[next];
                BlockCipher.process(block, key, false);
                // Block i / 2 lands at output position i * 2, because each int contributes two
                // chars.
                int pos = i << 1;
                result[pos] = block[0];
                result[pos + 1] = block[1];
                result[pos + 2] = block[2];
                result[pos + 3] = block[3];
                i += 2;
            }
            // Cuts the buffer to the requested length. A length larger than the buffer throws
            // StringIndexOutOfBoundsException.
            return new String(result, 0, length);
        }

    }

    // HeyzapAds.BannerListener
    class BannerListenerProxy implements HeyzapAds.BannerListener, AdEventSink {

        /**
         * mask and seed keep their default of zero unless assigned elsewhere. Together with salt
         * they are XORed into every char this proxy decodes.
         */
        private static char mask;
        private static long seed;
        private static int salt = -1566784641;

        private HeyzapAds.BannerListener listener;

        /**
         * Private, so only wrapBannerListener creates these.
         */
        private BannerListenerProxy(HeyzapAds.BannerListener originalListener, CallContext callContext) {
            listener = originalListener;
            context = callContext;
        }

        private CallContext context;

        @Override
        public void onAdError(BannerAdView bannerAdView, HeyzapAds.BannerError bannerError) {
            // Passing '\0' as the first argument leaves state char 0 unchanged, because XOR with
            // zero is a no-op. onAdClicked passes a nonzero first char instead.
            String method = decodeString('\0', "", 0, "\0\0\0\0", "").intern();

            // Both the banner view and the error are reported before the wrapped listener sees
            // them.
            HeyzapAdapter.this.invokeCallback(this, context, method, bannerAdView, bannerError);

            if (this.listener != null) {
                this.listener.onAdError(bannerAdView, bannerError);
            }

        }

        @Override
        public void onAdLoaded(BannerAdView bannerAdView) {
            // The offset is added to key char 2 and narrowed to a char, so only its low 16 bits
            // count. An offset of 65537, for example, would add just 1.
            String method = decodeString('\0', "", 1993455009, "\0\0\0\0", "").intern();

            HeyzapAdapter.this.invokeCallback(this, context, method, bannerAdView);

            if (this.listener != null) {
                this.listener.onAdLoaded(bannerAdView);
            }


        }

        @Override
        public void onAdClicked(BannerAdView bannerAdView) {
            String method = decodeString('\ued99', "", 0, "\0\0\0\0", "").intern();

            HeyzapAdapter.this.invokeCallback(this, context, method, bannerAdView);

            if (this.listener != null) {
                this.listener.onAdClicked(bannerAdView);
            }
        }

        /**
         * Returns the wrapped banner listener, which may be null.
         */
        @Override
        public final Object getListener() {
            return listener;
        }

        // Decodes an obfuscated string with a key stream seeded by the given state and key
        private static String decodeString(char first, String state, int offset, String key, String data) {
            // Works on copies of state and key, so the caller's strings are never touched. For
            // each index, KeyStream.advance updates the state copy, and the output char is
            // input[i] XORed with state[(i + 3) % 4], seed, salt and mask. The state index cycles
            // 3, 0, 1, 2 for i = 0 to 3. State needs at least 4 chars and key at least 3.
            char[] input = data != null ? data.toCharArray() : null;
            char[] keyChars = key != null ? key.toCharArray() : null;
            char[] stateChars = (state != null ? state.toCharArray() : null).clone();
            char[] keyCopy = keyChars.clone();
            // Mixes the per-call first char into state char 0 before any key stream is produced.
            stateChars[0] = (char) (first ^ stateChars[0]);
            keyCopy[2] += (char) offset;
            int length = input.length;
            char[] result = new char[length];
            for (int i = 0; i < length; i++) {
                KeyStream.advance(stateChars, keyCopy, i);
                // seed is a long, so the XOR chain is computed as a long, and the cast keeps its
                // low 16 bits.
                result[i] = (char) (input[i] ^ stateChars[(i + 3) % 4] ^ seed ^ salt ^ mask);
            }
            return new String(result);
        }
    }

    /**
     * The concrete adapter: its public constructor is the way to build one, and its overrides put
     * Inneractive and extra Heyzap types ahead of the base lookup and handler set.
     */
    public static final class InneractiveAdapter extends HeyzapAdapter {
        /**
         * 709 chars used only by this class's decodeString. The largest call, offset 678 with
         * length 31, ends exactly at 709.
         */
        private static char[] table;
        private static long xor;

        static {
            try {
                table = new char[709];
                ByteBuffer.wrap("".getBytes("")).asCharBuffer().get(table, 0, 709);
                xor = -5468694837529470460L;
            } catch (Throwable e) {
                // Class-initialization failures here go through the same unchecked rethrow as the
                // outer class.
                throw rethrow(e);
            }
        }

        // Decodes an obfuscated string from the character table
        private static String decodeString(int start, char key, int len) {
            // Same XOR formula as the outer decoder, but applied to this class's own table and
            // multiplier.
            char[] result = new char[len];
            for (int i = 0; i < len; i++) {
                result[i] = (char) (table[start + i] ^ i * xor ^ key);
            }
            return new String(result);
        }

        /**
         * Public, unlike the base constructor, so other code can create this adapter directly.
         */
        public InneractiveAdapter(String name, IAgent agent) {
            super(name, agent);
        }

        /**
         * Names this class knows are checked first. Both an unknown hash and a hash whose text
         * differs fall back to super, so every base-class name still resolves. Two different names
         * map to BannerAdView (offsets 0 and 12), and two map to InterstitialWebView (offsets 347
         * and 366).
         */
        @Override
        final Class findClassInternal(String className) {
            String k = className;
            switch (className.hashCode()) {
                case -2005361359:
                    if (k.equals(decodeString(452, '\u3e04', 25).intern())) {
                        return BrowserListenerProxy.class;
                    }
                    break;
                case -1751837367:
                    if (k.equals(decodeString(196, '\u83bf', 31).intern())) {
                        return InneractiveFullscreenAdActivity.class;
                    }
                    break;
                case -1642705440:
                    if (k.equals(decodeString(430, '\ubbe1', 22).intern())) {
                        return VideoListenerProxy.class;
                    }
                    break;
                case -1271955667:
                    if (k.equals(decodeString(347, '\0', 19).intern())) {
                        return InterstitialWebView.class;
                    }
                    break;
                case -1205203919:
                    if (k.equals(decodeString(255, '\0', 43).intern())) {
                        return InneractiveFullscreenVideoContentController.class;
                    }
                    break;
                case -868071883:
                    if (k.equals(decodeString(318, '\u0fa1', 29).intern())) {
                        return ExchangeAdResponseInneractive.class;
                    }
                    break;
                case -312786562:
                    if (k.equals(decodeString(162, '\0', 34).intern())) {
                        return InneractiveInternalBrowserActivity.class;
                    }
                    break;
                case -263018980:
                    if (k.equals(decodeString(91, '\0', 11).intern())) {
                        return HeyzapAds.BannerError.class;
                    }
                    break;
                case 114221977:
                    if (k.equals(decodeString(227, '\u5d78', 28).intern())) {
                        return InneractiveContentController.class;
                    }
                    break;
                case 294386593:
                    if (k.equals(decodeString(102, '\u5857', 17).intern())) {
                        return InneractiveAdSpot.class;
                    }
                    break;
                case 298071642:
                    if (k.equals(decodeString(12, '\0', 31).intern())) {
                        return BannerAdView.class;
                    }
                    break;
                case 308060116:
                    if (k.equals(decodeString(0, '\u4490', 12).intern())) {
                        return BannerAdView.class;
                    }
                    break;
                case 320151695:
                    if (k.equals(decodeString(57, '\0', 14).intern())) {
                        return InterstitialAd.class;
                    }
                    break;
                case 598324252:
                    if (k.equals(decodeString(119, '\u3449', 25).intern())) {
                        return InneractiveUnitController.class;
                    }
                    break;
                case 686405446:
                    if (k.equals(decodeString(366, '\ua5c5', 41).intern())) {
                        return InterstitialWebView.class;
                    }
                    break;
                case 809010015:
                    if (k.equals(decodeString(407, '\0', 23).intern())) {
                        return InneractiveInternalBrowserActivity.InternalBrowserListener.class;
                    }
                    break;
                case 871343538:
                    if (k.equals(decodeString(78, '\uc636', 13).intern())) {
                        return HeyzapAds.BannerOptions.class;
                    }
                    break;
                case 986039922:
                    if (k.equals(decodeString(298, '\0', 20).intern())) {
                        return VideoContentListener.class;
                    }
                    break;
                case 1350223911:
                    if (k.equals(decodeString(144, '\0', 18).intern())) {
                        return ExchangeAdResponse.class;
                    }
                    break;
                case 2056771757:
                    if (k.equals(decodeString(43, '\0', 14).intern())) {
                        return IncentivizedAd.class;
                    }
                    break;
                case 2117435870:
                    if (k.equals(decodeString(71, '\u3768', 7).intern())) {
                        return VideoAd.class;
                    }
                    break;
                default: {
                    // Falls back to the base lookup instead of returning null, so an unknown name
                    // can still be resolved there.
                    return super.findClassInternal(className);
                }
            }
            return super.findClassInternal(className);
        }

        /**
         * Starts from the base map and then adds entries. A put with a key the base already used
         * replaces the base Function, so this class wins on any clash.
         */
        @Override
        final Map<String, Function> createHandlers() {
            Map<String, Function> handlers = super.createHandlers();
            handlers.put(decodeString(477, '\0', 12).intern(), new cb$e$2());

            handlers.put(decodeString(489, '\u6ff0', 9).intern(), new cb$e$3());

            handlers.put(decodeString(498, '\0', 25).intern(), new cb$e$6());

            handlers.put(decodeString(523, '\u4b7f', 18).intern(), new cb$e$7());

            handlers.put(decodeString(541, '\ubd7e', 9).intern(), new cb$e$8());

            handlers.put(decodeString(550, '\0', 17).intern(), new cb$e$9());

            handlers.put(decodeString(567, '\ub009', 28).intern(), new cb$e$10());

            handlers.put(decodeString(595, '\0', 9).intern(), new cb$e$15());

            handlers.put(decodeString(604, '\0', 17).intern(), new cb$e$11());

            handlers.put(decodeString(621, '\0', 29).intern(), new cb$e$1());


            // Captured by the two wrapping Functions below. Each casts args.get(0) to its listener
            // type and fails the same way as the base wrappers on a wrong type or an empty list.
            final HeyzapAdapter.InneractiveAdapter adapter = this;
            handlers.put(decodeString(650, '\u4e42', 28).intern(), new Function() {
                @Override
                public final Object apply(List<Object> args, CallContext context) {
                    VideoContentListener originalListener = (VideoContentListener) args.get(0);
                    return adapter.wrapVideoListener(originalListener, context);
                }
            });

            handlers.put(decodeString(678, '\0', 31).intern(), new Function() {
                @Override
                public final Object apply(List<Object> args, CallContext context) {
                    InneractiveInternalBrowserActivity.InternalBrowserListener originalListener = (InneractiveInternalBrowserActivity.InternalBrowserListener) args.get(0);
                    return adapter.wrapBrowserListener(originalListener, context);
                }
            });

            return handlers;
        }

        /**
         * Chains two calls, so a spot with no ad content throws NullPointerException.
         */
        private static boolean isVideoSpot(InneractiveAdSpot it) {
            return it.getAdContent().isVideoAd();
        }

        private static Object getAdContent(InneractiveAdSpot spot) {
            return spot.getAdContent();
        }

        private static InneractiveUnitController getSelectedUnitController(InneractiveAdSpot spot) {
            return spot.getSelectedUnitController();
        }

        /**
         * Also goes through getAdContent, with the same null behaviour as isVideoSpot.
         */
        private static String getClickThroughUrl(InneractiveAdSpot spot) {
            return spot.getAdContent().getClickThroughUrl();
        }

        private static InneractiveAdSpot getAdSpot(InneractiveUnitController controller) {
            return controller.getAdSpot();
        }

        private static InneractiveUnitController.EventsListener getEventsListener(InneractiveUnitController controller) {
            return controller.getEventsListener();
        }

        private static InneractiveContentController getSelectedContentController(InneractiveUnitController controller) {
            return controller.getSelectedContentController();
        }

        private static ViewGroup getLayout(InneractiveFullscreenAdActivity activity) {
            return activity.getLayout();
        }

        /**
         * Replaces the controller's events listener with the given one.
         */
        private static void setEventsListener(InneractiveContentController controller,
                InneractiveContentController.EventsListener listener) {
            controller.setEventsListener(listener);
        }

        /**
         * Casts the controller's events listener to VideoContentListener; a listener of another
         * type throws ClassCastException.
         */
        private static VideoContentListener getVideoEventsListener(InneractiveFullscreenVideoContentController controller) {
            return (VideoContentListener) controller.getEventsListener();
        }

        /**
         * Creates a new proxy on every call, like the base wrappers.
         */
        private Object wrapVideoListener(VideoContentListener listener, CallContext context) {
            return new VideoListenerProxy(listener, context);
        }

        private Object wrapBrowserListener(InneractiveInternalBrowserActivity.InternalBrowserListener listener, CallContext context) {
            return new BrowserListenerProxy(listener, context);
        }


        // VideoContentListener
        class VideoListenerProxy implements VideoContentListener, AdEventSink {

            /**
             * Read by the nested decodeString below, which shadows the adapter's own decoder
             * inside this class.
             */
            private static char[] table = {};
            private static long xor = -526365419478378621L;

            private VideoContentListener listener;

            private VideoListenerProxy(VideoContentListener originalListener, CallContext callContext) {
                this.listener = originalListener;
                this.context = callContext;
            }

            private CallContext context;

            /**
             * Both second counts are reported first and then forwarded unchanged.
             */
            @Override
            public void onProgress(int timeAmountInSec, int totalDurationInSec) {
                String method = decodeString(0, '\ua029', 31).intern();
                HeyzapAdapter.InneractiveAdapter.this.invokeCallback(this, context, method, timeAmountInSec, totalDurationInSec);

                if (this.listener != null) {
                    this.listener.onProgress(timeAmountInSec, totalDurationInSec);
                }
            }

            @Override
            public void onCompleted() {
                // Like every callback here, this reports before forwarding and skips forwarding
                // when the wrapped listener is null.
                String method = decodeString(31, '\0', 32).intern();

                HeyzapAdapter.InneractiveAdapter.this.invokeCallback(this, context, method);

                if (this.listener != null) {
                    this.listener.onCompleted();
                }
            }

            @Override
            public void onPlayerError() {
                String method = decodeString(63, '\u86c0', 34).intern();
                HeyzapAdapter.InneractiveAdapter.this.invokeCallback(this, context, method);

                if (this.listener != null) {
                    this.listener.onPlayerError();
                }
            }

            /**
             * Returns the original video listener, or null.
             */
            @Override
            public final Object getListener() {
                return listener;
            }

            // Decodes an obfuscated string from this listener's character table
            private static String decodeString(int start, char key, int len) {
                // Same XOR formula as the other table decoders, written as a while loop and
                // applied to this class's table.
                char[] result = new char[len];
                int i = 0;
                while (i < len) {
                    result[i] = (char) (table[start + i] ^ i * xor ^ key);
                    i++;
                }
                return new String(result);
            }
        }

        // InternalBrowserListener
        class BrowserListenerProxy implements InneractiveInternalBrowserActivity.InternalBrowserListener, AdEventSink {

            /**
             * Source chars for the nested decodeString, which copies a slice of this array before
             * transforming it.
             */
            private static char[] table = {};

            private InneractiveInternalBrowserActivity.InternalBrowserListener listener;

            private BrowserListenerProxy(InneractiveInternalBrowserActivity.InternalBrowserListener originalListener, CallContext callContext) {
                this.listener = originalListener;
                this.context = callContext;
            }

            private CallContext context;

            @Override
            public void onApplicationInBackground() {
                // The two browser callbacks differ only in the reverse flag passed to the decoder.
                String method = decodeString(new int[]{}, "", true).intern();
                HeyzapAdapter.InneractiveAdapter.this.invokeCallback(this, context, method);

                if (this.listener != null) {
                    this.listener.onApplicationInBackground();
                }
            }

            @Override
            public void onInternalBrowserDismissed() {
                String method = decodeString(new int[]{}, "", false).intern();
                HeyzapAdapter.InneractiveAdapter.this.invokeCallback(this, context, method);

                if (this.listener != null) {
                    this.listener.onInternalBrowserDismissed();
                }
            }

            /**
             * Returns the original browser listener, or null.
             */
            @Override
            public final Object getListener() {
                return listener;
            }

            // Decodes an obfuscated string: params hold offset, length, shift and rotation
            private static String decodeString(int[] params, String bits, boolean reverse) {
                // params is read as offset, length, shift and rotation, and must hold at least
                // four entries. Four steps run in order on a copy of table[offset, offset +
                // length): an optional running-difference pass driven by the flag bytes, a left
                // rotation, an optional reversal, and an optional subtraction. Changing that order
                // changes the result.
                byte[] flags = null;
                if (bits != null) {
                    try {
                        flags = bits.getBytes("");
                    } catch (UnsupportedEncodingException e) {
                        // The checked encoding exception is rethrown unchanged through rethrow, so
                        // this method declares no checked exceptions.
                        throw rethrow(e);
                    }
                }
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] chars = new char[length];
                // Throws if offset + length runs past the end of table.
                System.arraycopy(table, offset, chars, 0, length);
                if (flags != null) {
                    char[] decoded = new char[length];
                    char previous = '\0';
                    // Each output char is twice the input char, plus one where the flag byte is 1,
                    // minus the previous output char. Input 3, 5 with flags 1, 0 gives 7, then 10
                    // - 7 = 3. Flag values other than 1 count as 0, and flags must be at least
                    // length long.
                    for (int i = 0; i < length; i++) {
                        if (flags[i] == 1) {
                            decoded[i] = (char) ((chars[i] << 1) + 1 - previous);
                        } else {
                            decoded[i] = (char) ((chars[i] << 1) - previous);
                        }
                        previous = decoded[i];
                    }
                    chars = decoded;
                }
                // Rotates left by rotation places. With length 5 and rotation 2, split is 3, and
                // c0..c4 becomes c2, c3, c4, c0, c1. rotation must not exceed length.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    for (int i = 0; i < length; i++) {
                        reversed[i] = chars[length - i - 1];
                    }
                    chars = reversed;
                }
                // Char subtraction wraps modulo 65536, so a char smaller than shift wraps around
                // to a high value.
                if (shift > 0) {
                    for (int i = 0; i < length; i++) {
                        chars[i] -= params[2];
                    }
                }
                return new String(chars);
            }
        }
    }
}
