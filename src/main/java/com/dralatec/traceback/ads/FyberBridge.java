/*
 * Exposes an ad SDK's classes, enum constants and callback interfaces to a script-side bridge
 * built on JsBridge. findClassInternal resolves script-side type names to SDK classes or to the
 * four proxy types, and createHandlers builds a name-to-Function table whose last four entries
 * wrap a script-supplied callback in a proxy. Static helpers read ad and currency fields or turn a
 * name into an SDK enum constant. Every name these lookups compare against is rebuilt on each call
 * by decode from stringTable and stringKey, so the static block must finish first. Each proxy
 * reports an event through the outer bridge's invokeCallback, then forwards it to the wrapped
 * callback if one is set.
 */
package com.dralatec.traceback.ads;

import android.content.Intent;

import com.fyber.Fyber;
import com.fyber.ads.Ad;
import com.fyber.ads.AdFormat;
import com.fyber.ads.internal.Offer;
import com.fyber.ads.interstitials.InterstitialActivity;
import com.fyber.ads.interstitials.InterstitialAd;
import com.fyber.ads.ofw.OfferWallActivity;
import com.fyber.ads.videos.RewardedVideoActivity;
import com.fyber.ads.videos.mediation.TPNVideoEvent;
import com.fyber.ads.videos.mediation.TPNVideoValidationResult;
import com.fyber.cache.OnVideoCachedListener;
import com.fyber.currency.VirtualCurrencyErrorResponse;
import com.fyber.currency.VirtualCurrencyResponse;
import com.fyber.mediation.MediationUserActivityListener;
import com.fyber.reporters.AdvertiserReporter;
import com.fyber.reporters.InstallReporter;
import com.fyber.reporters.Reporter;
import com.fyber.reporters.RewardedActionReporter;
import com.fyber.requesters.AdRequestCallback;
import com.fyber.requesters.RequestCallback;
import com.fyber.requesters.RequestError;
import com.fyber.requesters.VirtualCurrencyCallback;
import com.dralatec.traceback.IAgent;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final public class FyberBridge extends JsBridge {
    // Encoded characters from which all names of this bridge are decoded.
    private static char[] stringTable;
    /**
     * Mask multiplier for decode: it is multiplied by a character's position, so each position in
     * a slice is masked differently.
     */
    private static long stringKey;

    static {
        // If filling the table fails, the throwable is rethrown unchanged, class initialisation
        // fails, and no lookup in this class can run.
        try {
            // The table holds exactly 1616 chars: the last slice read, decode(1581, '\0', 35) in
            // toRequestError, ends at 1581 + 35 = 1616, so no slice runs past the end.
            char[] chars = new char[1616];
            ByteBuffer.wrap(""
                    .getBytes("")).asCharBuffer().get(chars, 0, 1616);
            stringTable = chars;
            stringKey = -5130646441204541398L;
        } catch (Throwable thrown) {
            // sneakyThrow always throws; its RuntimeException return type only lets this be
            // written as a throw statement inside the static block.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Keeps no state of its own; the call type and agent are passed to JsBridge.
     */
    public FyberBridge(String callType, IAgent agent) {
        super(callType, agent);
    }

    @Override
    final Class findClassInternal(String typeName) {
        // The switch on hashCode narrows the name to at most one candidate, and equals then
        // confirms it, because different strings can share a hash. A name whose hash matches a
        // case but whose text differs breaks out and falls through to return null.
        switch (typeName.hashCode()) {
            case 68348604:
                // The candidate name is rebuilt by decode on every lookup and nothing is cached,
                // so each call does a fresh decode before comparing.
                if (typeName.equals(decode(0, '\0', 5).intern())) {
                    return Fyber.class;
                }
                break;
            case -1218674746:
                if (typeName.equals(decode(5, '\u754c', 29).intern())) {
                    return MediationUserActivityListener.class;
                }
                break;
            // This case and the next both return InterstitialActivity, so two different names
            // resolve to the same class; the rewarded-video and offer-wall activities are matched
            // the same way.
            case -1704786309:
                if (typeName.equals(decode(34, '\0', 20).intern())) {
                    return InterstitialActivity.class;
                }
                break;
            case 1171191775:
                if (typeName.equals(decode(54, '\0', 48).intern())) {
                    return InterstitialActivity.class;
                }
                break;
            case -181896420:
                if (typeName.equals(decode(102, '\u6f2e', 21).intern())) {
                    return RewardedVideoActivity.class;
                }
                break;
            case -1590466717:
                if (typeName.equals(decode(123, '\u178e', 42).intern())) {
                    return RewardedVideoActivity.class;
                }
                break;
            case 701989717:
                if (typeName.equals(decode(165, '\u6620', 17).intern())) {
                    return OfferWallActivity.class;
                }
                break;
            case -2030618966:
                if (typeName.equals(decode(182, '\ubdac', 35).intern())) {
                    return OfferWallActivity.class;
                }
                break;
            case 1419784148:
                if (typeName.equals(decode(217, '\u7c0a', 15).intern())) {
                    return RequestCallback.class;
                }
                break;
            case -323208911:
                if (typeName.equals(decode(232, '\ue21f', 17).intern())) {
                    return AdRequestCallback.class;
                }
                break;
            case -1677289343:
                if (typeName.equals(decode(249, '\u8b48', 23).intern())) {
                    return VirtualCurrencyCallback.class;
                }
                break;
            case -362395391:
                if (typeName.equals(decode(272, '\0', 8).intern())) {
                    return Reporter.class;
                }
                break;
            case 2115:
                if (typeName.equals(decode(280, '\0', 2).intern())) {
                    return Ad.class;
                }
                break;
            case 320151695:
                if (typeName.equals(decode(282, '\ud1ae', 14).intern())) {
                    return InterstitialAd.class;
                }
                break;
            case -2015334886:
                if (typeName.equals(decode(296, '\0', 8).intern())) {
                    return AdFormat.class;
                }
                break;
            case 489039313:
                if (typeName.equals(decode(304, '\uff1a', 13).intern())) {
                    return TPNVideoEvent.class;
                }
                break;
            case 744682079:
                if (typeName.equals(decode(317, '\u3438', 24).intern())) {
                    return TPNVideoValidationResult.class;
                }
                break;
            case 1443529945:
                if (typeName.equals(decode(341, '\uf471', 12).intern())) {
                    return RequestError.class;
                }
                break;
            case -590903476:
                if (typeName.equals(decode(353, '\u3396', 18).intern())) {
                    return AdvertiserReporter.class;
                }
                break;
            case 1059150716:
                if (typeName.equals(decode(371, '\0', 15).intern())) {
                    return InstallReporter.class;
                }
                break;
            case 2088355077:
                if (typeName.equals(decode(386, '\u6c79', 22).intern())) {
                    return RewardedActionReporter.class;
                }
                break;
            case -1845392259:
                if (typeName.equals(decode(408, '\uc7d9', 23).intern())) {
                    return VirtualCurrencyResponse.class;
                }
                break;
            case 737393874:
                if (typeName.equals(decode(431, '\u3eb9', 21).intern())) {
                    return OnVideoCachedListener.class;
                }
                break;
            case 76098108:
                if (typeName.equals(decode(452, '\0', 5).intern())) {
                    return Offer.class;
                }
                break;
            // The proxy types declared below can also be resolved by name, so the script side can
            // refer to them like SDK classes.
            case -1069386728:
                if (typeName.equals(decode(457, '\0', 31).intern())) {
                    return UserActivityListenerProxy.class;
                }
                break;
            case -201835610:
                if (typeName.equals(decode(488, '\uac5c', 17).intern())) {
                    return RequestCallbackProxy.class;
                }
                break;
            case 373332099:
                if (typeName.equals(decode(505, '\0', 19).intern())) {
                    return AdRequestCallbackProxy.class;
                }
                break;
            case -196693421:
                if (typeName.equals(decode(524, '\u59b7', 25).intern())) {
                    return VirtualCurrencyCallbackProxy.class;
                }
                break;
            default:
                break;
        }
        // null means the name is not one this bridge handles, whether no hash matched or the hash
        // matched but the text did not.
        return null;
    }

    @Override
    final Map<String, Function> createHandlers() {
        // A new map is built on each call. Keys are decoded names, so a key collision between two
        // decodes would keep only the later handler.
        Map<String, Function> map = new HashMap<>();
        map.put(decode(549, '\u1070', 11).intern(), new Handler3());
        map.put(decode(560, '\u3956', 14).intern(), new Handler8());
        map.put(decode(574, '\0', 8).intern(), new Handler7());
        map.put(decode(582, '\0', 15).intern(), new Handler10());
        map.put(decode(597, '\0', 20).intern(), new Handler6());
        map.put(decode(617, '\0', 31).intern(), new Handler12());
        map.put(decode(648, '\0', 19).intern(), new Handler15());
        map.put(decode(667, '\u488d', 15).intern(), new Handler13());
        map.put(decode(682, '\u6056', 13).intern(), new Handler11());
        map.put(decode(695, '\uc1a0', 15).intern(), new Handler1());
        // Each of the four anonymous functions casts the first argument to a callback interface
        // and wraps it with the call's CallContext. An empty argument list throws
        // IndexOutOfBoundsException and a wrong type throws ClassCastException. A null first
        // argument is accepted: the proxy then reports events but forwards nothing.
        map.put(decode(710, '\0', 23).intern(), new Function() {
            @Override
            public final Object apply(List<Object> args, CallContext ct1) {
                return new RequestCallbackProxy((RequestCallback)args.get(0), ct1);
            }
        });
        map.put(decode(733, '\u80ca', 25).intern(), new Function() {
            @Override
            public final Object apply(List<Object> args, CallContext ct1) {
                return new AdRequestCallbackProxy((AdRequestCallback)args.get(0), ct1);
            }
        });
        map.put(decode(758, '\u933b', 31).intern(), new Function() {
            @Override
            public final Object apply(List<Object> args, CallContext ct1) {
                return new VirtualCurrencyCallbackProxy((VirtualCurrencyCallback)args.get(0), ct1);
            }
        });
        map.put(decode(789, '\u8ad9', 37).intern(), new Function() {
            @Override
            public final Object apply(List<Object> args, CallContext ct1) {
                return new UserActivityListenerProxy((MediationUserActivityListener)args.get(0), ct1);
            }
        });
        return map;
    }
    
    @Override
    public final String getDefaultName() {
        // The bridge's default name is the SDK's release version string, so it changes whenever
        // the linked SDK version does.
        return Fyber.RELEASE_VERSION_STRING;
    }

    /**
     * Package-level entry point that goes through the private helper to ad.canStart(). A null ad
     * throws NullPointerException, as in the other accessors below.
     */
    static boolean canAdStart(Ad ad) {
        return isAdStartable(ad);
    }
    
    private static boolean isAdStartable(Ad ad) {
        return ad.canStart();
    }

    /**
     * Returns the format the SDK reports for this ad; no mapping is done here.
     */
    static AdFormat getAdFormat(Ad ad) {
        return ad.getAdFormat();
    }

    static String getPlacementId(Ad ad) {
        return ad.getPlacementId();
    }

    /**
     * Maps a name to an AdFormat constant with the same hash-then-equals check as
     * findClassInternal. The return type is the raw Enum so callers receive one type from all four
     * converters. Unknown names return null, and a null name throws on hashCode.
     */
    static Enum toAdFormat(String name) {
        switch (name.hashCode()) {
            case 1152290329:
                if (name.equals(decode(826, '\0', 20).intern())) {
                    return AdFormat.OFFER_WALL;
                }
                break;
            case -987206890:
                if (name.equals(decode(846, '\uc08f', 24).intern())) {
                    return AdFormat.REWARDED_VIDEO;
                }
                break;
            case 684612696:
                if (name.equals(decode(870, '\0', 22).intern())) {
                    return AdFormat.INTERSTITIAL;
                }
                break;
            case -1985425064:
                if (name.equals(decode(892, '\uad95', 16).intern())) {
                    return AdFormat.BANNER;
                }
                break;
            case -1366515842:
                if (name.equals(decode(908, '\0', 17).intern())) {
                    return AdFormat.UNKNOWN;
                }
                break;
            default:
                break;
        }
        return null;
    }

    /**
     * Same hash-then-equals lookup for mediation video events; any of the seven known names gives
     * its TPNVideoEvent constant, anything else gives null.
     */
    static Enum toVideoEvent(String name) {
        switch (name.hashCode()) {
            case 1174898360:
                if (name.equals(decode(925, '\u5cc0', 19).intern())) {
                    return TPNVideoEvent.Started;
                }
                break;
            case 1877305862:
                if (name.equals(decode(944, '\0', 19).intern())) {
                    return TPNVideoEvent.Aborted;
                }
                break;
            case 71647483:
                if (name.equals(decode(963, '\uf48a', 20).intern())) {
                    return TPNVideoEvent.Finished;
                }
                break;
            case -1396968395:
                if (name.equals(decode(983, '\0', 18).intern())) {
                    return TPNVideoEvent.Closed;
                }
                break;
            case -1637284634:
                if (name.equals(decode(1001, '\u54a7', 20).intern())) {
                    return TPNVideoEvent.NoVideo;
                }
                break;
            case 1758172056:
                if (name.equals(decode(1021, '\0', 19).intern())) {
                    return TPNVideoEvent.Timeout;
                }
                break;
            case 954188344:
                if (name.equals(decode(1040, '\u42bd', 34).intern())) {
                    return TPNVideoEvent.AdapterNotIntegrated;
                }
                break;
            default:
                break;
        }
        return null;
    }

    /**
     * Converts a name to a TPNVideoValidationResult constant; seven names are recognised and all
     * others map to null.
     */
    static Enum toValidationResult(String name) {
        switch (name.hashCode()) {
            case -377623057:
                if (name.equals(decode(1074, '\0', 46).intern())) {
                    return TPNVideoValidationResult.AdapterNotIntegrated;
                }
                break;
            case -655102755:
                if (name.equals(decode(1120, '\ud403', 32).intern())) {
                    return TPNVideoValidationResult.NoVideoAvailable;
                }
                break;
            case 265834689:
                if (name.equals(decode(1152, '\0', 31).intern())) {
                    return TPNVideoValidationResult.Timeout;
                }
                break;
            case -1110132745:
                if (name.equals(decode(1183, '\0', 37).intern())) {
                    return TPNVideoValidationResult.NetworkError;
                }
                break;
            case 1751068998:
                if (name.equals(decode(1220, '\u100f', 34).intern())) {
                    return TPNVideoValidationResult.DiskError;
                }
                break;
            case -1220005528:
                if (name.equals(decode(1254, '\0', 29).intern())) {
                    return TPNVideoValidationResult.Error;
                }
                break;
            case -287423645:
                if (name.equals(decode(1283, '\u9ed3', 31).intern())) {
                    return TPNVideoValidationResult.Success;
                }
                break;
            default:
                break;
        }
        return null;
    }

    /**
     * Converts a name to one of nine RequestError constants, returning null for any name not
     * listed.
     */
    static Enum toRequestError(String name) {
        switch (name.hashCode()) {
            case -497103456:
                if (name.equals(decode(1314, '\0', 34).intern())) {
                    return RequestError.DEVICE_NOT_SUPPORTED;
                }
                break;
            case -1867337074:
                if (name.equals(decode(1348, '\0', 30).intern())) {
                    return RequestError.CONNECTION_ERROR;
                }
                break;
            case -355081812:
                if (name.equals(decode(1378, '\0', 27).intern())) {
                    return RequestError.UNKNOWN_ERROR;
                }
                break;
            case -1295214583:
                if (name.equals(decode(1405, '\u0295', 29).intern())) {
                    return RequestError.SDK_NOT_STARTED;
                }
                break;
            case -1678999990:
                if (name.equals(decode(1434, '\uc778', 36).intern())) {
                    return RequestError.MISMATCH_CALLBACK_TYPE;
                }
                break;
            case 199389130:
                if (name.equals(decode(1470, '\0', 36).intern())) {
                    return RequestError.NULL_CONTEXT_REFERENCE;
                }
                break;
            case -831771059:
                if (name.equals(decode(1506, '\0', 41).intern())) {
                    return RequestError.SECURITY_TOKEN_NOT_PROVIDED;
                }
                break;
            case -2128444862:
                if (name.equals(decode(1547, '\uc5e1', 34).intern())) {
                    return RequestError.ERROR_REQUESTING_ADS;
                }
                break;
            case 653067361:
                if (name.equals(decode(1581, '\0', 35).intern())) {
                    return RequestError.UNABLE_TO_REQUEST_ADS;
                }
                break;
            default:
                break;
        }
        return null;
    }

    /**
     * Read-only accessors on a currency response. They pass the SDK values through unchanged, so a
     * null response throws NullPointerException.
     */
    static double getDeltaOfCoins(VirtualCurrencyResponse response) {
        return response.getDeltaOfCoins();
    }

    static String getCurrencyId(VirtualCurrencyResponse response) {
        return response.getCurrencyId();
    }

    static String getCurrencyName(VirtualCurrencyResponse response) {
        return response.getCurrencyName();
    }

    // Decodes a slice of the string table.
    private static String decode(int offset, char key, int length) {
        // Each output char is stringTable[offset + n] XOR (n * stringKey) XOR key, computed in
        // long and cut to its low 16 bits by the char cast. At n = 0 the product is 0, so the
        // first char is only XORed with key; with key '\0' it is copied unchanged. offset + length
        // must stay within the 1616-char table.
        char[] chars = new char[length];
        for (int n = 0; n < length; n++) {
            chars[n] = (char) (int) (stringTable[offset + n] ^ n * stringKey ^ key);
        }
        return new String(chars);
    }

    // Rethrows any throwable without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at run time, so the original throwable is thrown as
        // is. At the call site T is inferred as RuntimeException, so no throws clause is needed
        // there.
        throw (T) thrown;
    }
    
    /**
     * Wraps a mediation user-activity listener so that back-press and user-left events reach the
     * bridge before the SDK's own listener sees them.
     */
    class UserActivityListenerProxy implements MediationUserActivityListener, AdEventSink {
        private MediationUserActivityListener listener;
        private CallContext callContext;
        /**
         * Holds the enclosing bridge explicitly; every event goes through its invokeCallback.
         */
        private FyberBridge outer = FyberBridge.this;
        
        public UserActivityListenerProxy(MediationUserActivityListener listener, CallContext ct1) {
            this.listener = listener;
            this.callContext = ct1;
        }

        @Override
        public boolean notifyOnBackPressed() {
            // Reporting comes first, so the bridge sees the event even if the wrapped listener
            // throws. The result is the listener's answer, or false when no listener was given.
            outer.invokeCallback(this, callContext, decodeString("").intern());
            if (listener != null) {
                return listener.notifyOnBackPressed();
            }
            return false;
        }
        
        @Override
        public void notifyOnUserLeft() {
            // Reported before forwarding, as in notifyOnBackPressed; with no listener the event is
            // only reported.
            outer.invokeCallback(this, callContext, decodeString("").intern());
            if (listener != null) {
                listener.notifyOnUserLeft();
            }
        }

        @Override
        public final Object unwrap() {
            // Hands back the wrapped listener, which may be null if the proxy was created without
            // one.
            return listener;
        }
        
        private String decodeString(String str) {
            long k = -6614584105631244689l;
            // KeyMixer.mix turns the class's own key and the input into a char array. Its first
            // four chars act as a repeating key: each later char at index n is XORed with chars[n
            // % 4] and with (n - 4) * k. Because the loop starts at 4, those key chars are never
            // overwritten. Example: a 9-char array yields a 5-char string, and index 4 uses
            // chars[0] with a zero product.
            char[] chars = KeyMixer.mix(k, str != null ? str.toCharArray() : null);
            for (int n = 4; n < chars.length; n++) {
                chars[n] = (char) (int) (chars[n] ^ chars[n % 4] ^ (n - 4) * k);
            }
            return new String(chars, 4, chars.length - 4);
        }
    }

    /**
     * Proxy for virtual-currency requests. It reports request errors, currency errors and
     * successes to the bridge, passing the SDK object, then forwards each one to the wrapped
     * callback.
     */
    class VirtualCurrencyCallbackProxy implements VirtualCurrencyCallback, AdEventSink {
        private VirtualCurrencyCallback callback;
        private CallContext callContext;
        private FyberBridge outer = FyberBridge.this;
        
        public VirtualCurrencyCallbackProxy(VirtualCurrencyCallback callback, CallContext ct1) {
            this.callback = callback;
            this.callContext = ct1;
        }
        
        @Override
        public void onRequestError(final RequestError re) {
            // This decodeString takes an explicit output length and shift: here 38 chars with a
            // shift of 108. Each call site in this class passes its own pair.
            outer.invokeCallback(this, callContext, decodeString("", 38, (byte)108).intern(), re);
            if (callback != null) {
                callback.onRequestError(re);
            }
        }

        @Override
        public void onError(VirtualCurrencyErrorResponse vcer) {
            outer.invokeCallback(this, callContext, decodeString("", 31, (byte)18).intern(), vcer);
            if (callback != null) {
                callback.onError(vcer);
            }
        }

        @Override
        public void onSuccess(VirtualCurrencyResponse vcr) {
            // The success response goes to the bridge unchanged, so script code can read it
            // through the static currency accessors.
            outer.invokeCallback(this, callContext, decodeString("", 33, (byte)94).intern(), vcr);
            if (callback != null) {
                callback.onSuccess(vcr);
            }
        }

        @Override
        public final Object unwrap() {
            return callback;
        }
        
        /**
         * charKey is passed to every CharCipher call, so the grid positions depend on it.
         */
        private char charKey = 5;
        /**
         * charTable is the array the grid indices from CharCipher.cellIndex point into; each cell
         * index must lie within it.
         */
        private char[] charTable = new char[] {
            
        };        
        // Pairs of differing characters go through the cipher grid, equal pairs and an odd tail are shifted.
        private String decodeString(String src, int count, byte occurs) {
            // Works two input chars at a time and writes count output chars; src must have at
            // least count chars, and a null src fails on the first read. Differing pairs are
            // replaced through the CharCipher grid and charTable. Equal pairs, and a single
            // trailing char when count is odd, are shifted down by occurs.
            char[] dst = new char[count];
            char[] s = src == null ? null : src.toCharArray();
            char[] t = charTable;
            char key = charKey;

            int rawLen = count;

            // Even count: every char belongs to a pair, so the loop alone fills dst.
            if (rawLen % 2 == 0) {
                for (int i = 0; i<rawLen; i+=2) {
                    char ch1 = s[i];
                    char ch2 = s[i+1];

                    // Both chars of a differing pair get a row and a column, and the three
                    // branches below choose cells from them.
                    if (ch1 != ch2) {
                        int i1 = CharCipher.rowOf(ch1, key);
                        int j1 = CharCipher.colOf(ch1, key);
                        int i2 = CharCipher.rowOf(ch2, key);
                        int j2 = CharCipher.colOf(ch2, key);

                        // Same column: each row is replaced by CharCipher.otherIndex and the
                        // shared column is kept.
                        if (j1 == j2) {
                            int k1 = CharCipher.otherIndex(i1, key);
                            int k2 = CharCipher.otherIndex(i2, key);

                            int c1 = CharCipher.cellIndex(k1, j1, key);
                            int c2 = CharCipher.cellIndex(k2, j2, key);

                            dst[i] = t[c1];
                            dst[i+1] = t[c2];

                        } else if (i1 == i2) {
                            // Same row: each column is replaced by otherIndex and the row is kept.
                            int k1 = CharCipher.otherIndex(j1, key);
                            int k2 = CharCipher.otherIndex(j2, key);

                            int c1 = CharCipher.cellIndex(i1, k1, key);
                            int c2 = CharCipher.cellIndex(i2, k2, key);

                            dst[i] = t[c1];
                            dst[i+1] = t[c2];

                        } else {
                            // Different row and column: the two chars swap columns, like opposite
                            // corners of a rectangle.
                            int c1 = CharCipher.cellIndex(i1, j2, key);
                            int c2 = CharCipher.cellIndex(i2, j1, key);

                            dst[i] = t[c1];
                            dst[i+1] = t[c2];
                        }
                    } else {
                        // Equal pair: both chars are shifted down by occurs, and the char cast
                        // wraps below zero. Example: 'A' (65) with occurs 108 gives 65 - 108 +
                        // 65536 = 65493.
                        dst[i] = (char)(ch1-occurs);
                        dst[i+1] = (char)(ch2-occurs);
                    }
                }
            } else {
                // Odd count: the last char is shifted on its own, then pairs fill the rest.
                // Example: count 5 gives rawLen 4, dst[4] = s[4] - occurs, and pairs (0,1) and
                // (2,3).
                rawLen--;
                dst[rawLen] = (char)(s[rawLen] - occurs);
                // This loop is the even-count loop with rawLen one shorter, so it never reads past
                // the trailing char.
                for (int i = 0; i<rawLen; i+=2) {
                    char ch1 = s[i];
                    char ch2 = s[i+1];

                    if (ch1 != ch2) {
                        int i1 = CharCipher.rowOf(ch1, key);
                        int j1 = CharCipher.colOf(ch1, key);
                        int i2 = CharCipher.rowOf(ch2, key);
                        int j2 = CharCipher.colOf(ch2, key);

                        if (j1 == j2) {
                            int k1 = CharCipher.otherIndex(i1, key);
                            int k2 = CharCipher.otherIndex(i2, key);

                            int c1 = CharCipher.cellIndex(k1, j1, key);
                            int c2 = CharCipher.cellIndex(k2, j2, key);

                            dst[i] = t[c1];
                            dst[i+1] = t[c2];

                        } else if (i1 == i2) {
                            int k1 = CharCipher.otherIndex(j1, key);
                            int k2 = CharCipher.otherIndex(j2, key);

                            int c1 = CharCipher.cellIndex(i1, k1, key);
                            int c2 = CharCipher.cellIndex(i2, k2, key);

                            dst[i] = t[c1];
                            dst[i+1] = t[c2];

                        } else {
                            int c1 = CharCipher.cellIndex(i1, j2, key);
                            int c2 = CharCipher.cellIndex(i2, j1, key);

                            dst[i] = t[c1];
                            dst[i+1] = t[c2];
                        }
                    } else {
                        dst[i] = (char)(ch1-occurs);
                        dst[i+1] = (char)(ch2-occurs);
                    }
                }
            }

            // dst is always exactly count chars long, whichever branch ran.
            return new String(dst);
        }
    }

    /**
     * Proxy for ad requests that deliver an Ad object. Availability, unavailability and request
     * errors each reach the bridge before the wrapped callback.
     */
    class AdRequestCallbackProxy implements AdRequestCallback, AdEventSink {
        private AdRequestCallback callback;
        private CallContext callContext;
        private FyberBridge outer = FyberBridge.this;
        
        public AdRequestCallbackProxy(AdRequestCallback callback, CallContext ct1) {
            this.callback = callback;
            this.callContext = ct1;
        }
        
        @Override
        public void onAdAvailable(Ad ad){
            // The Ad is passed through as is, so the bridge can call canAdStart, getAdFormat or
            // getPlacementId on it later.
            outer.invokeCallback(this, callContext, decodeString("").intern(), ad);
            if (callback != null) {
                callback.onAdAvailable(ad);
            }
        }
        
        @Override
        public void onAdNotAvailable(AdFormat aF) {
            outer.invokeCallback(this, callContext, decodeString("").intern(), aF);
            if (callback != null) {
                callback.onAdNotAvailable(aF);
            }
        }
        
        @Override
        public void onRequestError(final RequestError re){
            outer.invokeCallback(this, callContext, decodeString("").intern(), re);
            // An early return that behaves like the null checks in the other methods: with no
            // callback the error is only reported.
            if (callback == null) {
                return;
            }
            callback.onRequestError(re);
        }

        @Override
        public final Object unwrap() {
            return callback;
        }
        
        private String decodeString(String str) {
            // Each proxy class has its own key for decodeString, so one class's values only decode
            // under that class's key.
            long k = 7926022844021822119l;
            char[] chars = KeyMixer.mix(k, str != null ? str.toCharArray() : null);
            for (int n = 4; n < chars.length; n++) {
                chars[n] = (char) (int) (chars[n] ^ chars[n % 4] ^ (n - 4) * k);
            }
            return new String(chars, 4, chars.length - 4);
        }
    }

    /**
     * Proxy for requests whose availability callback carries an Intent instead of an Ad; reporting
     * and forwarding follow the same order as the other proxies.
     */
    class RequestCallbackProxy implements RequestCallback, AdEventSink {
        private RequestCallback callback;
        private CallContext callContext;
        private FyberBridge outer = FyberBridge.this;
        
        public RequestCallbackProxy(RequestCallback callback, CallContext ct1) {
            this.callback = callback;
            this.callContext = ct1;
        }
        
        @Override
        public void onAdAvailable(Intent intent){
            // The Intent goes to the bridge and then to the wrapped callback, as delivered by the
            // SDK.
            outer.invokeCallback(this, callContext, decodeString("").intern(), intent);
            if (callback != null) {
                callback.onAdAvailable(intent);
            }
        }
        
        @Override
        public void onAdNotAvailable(AdFormat aF) {
            outer.invokeCallback(this, callContext, decodeString("").intern(), aF);
            // Without a wrapped callback the unavailable format is only reported to the bridge.
            if (callback == null) {
                return;
            }
            callback.onAdNotAvailable(aF);
        }
        
        @Override
        public void onRequestError(RequestError re){
            outer.invokeCallback(this, callContext, decodeString("").intern(), re);
            if (callback != null) {
                callback.onRequestError(re);
            }
        }

        @Override
        public final Object unwrap() {
            // unwrap returns the callback given to the constructor, which may be null.
            return callback;
        }
        
        private String decodeString(String str) {
            // Same decoding steps as the other proxies, under this class's key.
            long k = 7057948660548510096l;
            char[] chars = KeyMixer.mix(k, str != null ? str.toCharArray() : null);
            for (int n = 4; n < chars.length; n++) {
                chars[n] = (char) (int) (chars[n] ^ chars[n % 4] ^ (n - 4) * k);
            }
            return new String(chars, 4, chars.length - 4);
        }
    }
    
}
