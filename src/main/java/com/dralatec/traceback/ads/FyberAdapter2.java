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

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FyberAdapter2 extends AgentBridge {
    private static char[] stringTable;
    private static long stringKey;

    static {
        try {
            char[] table = new char[1616];
            ByteBuffer.wrap(""
                    .getBytes("")).asCharBuffer().get(table, 0, 1616);
            stringTable = table;
            stringKey = -632922009373127012L;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public FyberAdapter2(String key, IAgent agent) {
        super(key, agent);
    }

    @Override
    final Map<String, Handler2> createHandlers() {
        Map<String, Handler2> result = new HashMap<>();
        result.put(decode('\u9f63', 549, 11).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, EventDispatcher3 scope) {
                return getAdFormat((Ad) args.get(0));
            }
        });
        result.put(decode('\u644c', 560, 14).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, EventDispatcher3 scope) {
                return validationResultFromName((String) args.get(0));
            }
        });
        result.put(decode('\0', 574, 8).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, EventDispatcher3 scope) {
                return adFormatFromName((String) args.get(0));
            }
        });
        result.put(decode('\0', 582, 15).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, EventDispatcher3 scope) {
                return videoEventFromName((String) args.get(0));
            }
        });
        result.put(decode('\0', 597, 20).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, EventDispatcher3 scope) {
                return getPlacementId((Ad) args.get(0));
            }
        });
        result.put(decode('\0', 617, 31).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, EventDispatcher3 scope) {
                return requestErrorFromName((String) args.get(0));
            }
        });
        result.put(decode('\u10be', 648, 19).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, EventDispatcher3 scope) {
                return getDeltaOfCoins((VirtualCurrencyResponse) args.get(0));
            }
        });
        result.put(decode('\0', 667, 15).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, EventDispatcher3 scope) {
                return getCurrencyName((VirtualCurrencyResponse) args.get(0));
            }
        });
        result.put(decode('\uf275', 682, 13).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, EventDispatcher3 scope) {
                return getCurrencyId((VirtualCurrencyResponse) args.get(0));
            }
        });
        result.put(decode('\uf09e', 695, 15).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, EventDispatcher3 scope) {
                return canStartAd((Ad) args.get(0));
            }
        });
        result.put(decode('\ud629', 710, 23).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, EventDispatcher3 scope) {
                return FyberAdapter2.this.new RequestListener((RequestCallback) args.get(0), scope);
            }
        });
        result.put(decode('\ube87', 733, 25).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, EventDispatcher3 scope) {
                return FyberAdapter2.this.new AdRequestListener((AdRequestCallback) args.get(0), scope);
            }
        });
        result.put(decode('\uc408', 758, 31).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, EventDispatcher3 scope) {
                return FyberAdapter2.this.new VirtualCurrencyListener(
                        (VirtualCurrencyCallback) args.get(0), scope);
            }
        });
        result.put(decode('\ubcb5', 789, 37).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, EventDispatcher3 scope) {
                return FyberAdapter2.this.new UserActivityListener(
                        (MediationUserActivityListener) args.get(0), scope);
            }
        });
        return result;
    }

    @Override
    public final String getKind() {
        return Fyber.RELEASE_VERSION_STRING;
    }

    @Override
    final Class loadType(String className) {
        switch (className.hashCode()) {
            case -2030618966:
                if (className.equals(decode('\0', 182, 35).intern())) {
                    return OfferWallActivity.class;
                }
                break;
            case -2015334886:
                if (className.equals(decode('\0', 296, 8).intern())) {
                    return AdFormat.class;
                }
                break;
            case -1845392259:
                if (className.equals(decode('\0', 408, 23).intern())) {
                    return VirtualCurrencyResponse.class;
                }
                break;
            case -1704786309:
                if (className.equals(decode('\u62d9', 34, 20).intern())) {
                    return InterstitialActivity.class;
                }
                break;
            case -1677289343:
                if (className.equals(decode('\0', 249, 23).intern())) {
                    return VirtualCurrencyCallback.class;
                }
                break;
            case -1590466717:
                if (className.equals(decode('\0', 123, 42).intern())) {
                    return RewardedVideoActivity.class;
                }
                break;
            case -1218674746:
                if (className.equals(decode('\0', 5, 29).intern())) {
                    return MediationUserActivityListener.class;
                }
                break;
            case -1069386728:
                if (className.equals(decode('\0', 457, 31).intern())) {
                    return UserActivityListener.class;
                }
                break;
            case -590903476:
                if (className.equals(decode('\0', 353, 18).intern())) {
                    return AdvertiserReporter.class;
                }
                break;
            case -362395391:
                if (className.equals(decode('\u268e', 272, 8).intern())) {
                    return Reporter.class;
                }
                break;
            case -323208911:
                if (className.equals(decode('\0', 232, 17).intern())) {
                    return AdRequestCallback.class;
                }
                break;
            case -201835610:
                if (className.equals(decode('\ucf22', 488, 17).intern())) {
                    return RequestListener.class;
                }
                break;
            case -196693421:
                if (className.equals(decode('\0', 524, 25).intern())) {
                    return VirtualCurrencyListener.class;
                }
                break;
            case -181896420:
                if (className.equals(decode('\0', 102, 21).intern())) {
                    return RewardedVideoActivity.class;
                }
                break;
            case 2115:
                if (className.equals(decode('\0', 280, 2).intern())) {
                    return Ad.class;
                }
                break;
            case 68348604:
                if (className.equals(decode('\0', 0, 5).intern())) {
                    return Fyber.class;
                }
                break;
            case 76098108:
                if (className.equals(decode('\0', 452, 5).intern())) {
                    return Offer.class;
                }
                break;
            case 320151695:
                if (className.equals(decode('\0', 282, 14).intern())) {
                    return InterstitialAd.class;
                }
                break;
            case 373332099:
                if (className.equals(decode('\u3218', 505, 19).intern())) {
                    return AdRequestListener.class;
                }
                break;
            case 489039313:
                if (className.equals(decode('\u0251', 304, 13).intern())) {
                    return TPNVideoEvent.class;
                }
                break;
            case 701989717:
                if (className.equals(decode('\u6e02', 165, 17).intern())) {
                    return OfferWallActivity.class;
                }
                break;
            case 737393874:
                if (className.equals(decode('\0', 431, 21).intern())) {
                    return OnVideoCachedListener.class;
                }
                break;
            case 744682079:
                if (className.equals(decode('\0', 317, 24).intern())) {
                    return TPNVideoValidationResult.class;
                }
                break;
            case 1059150716:
                if (className.equals(decode('\0', 371, 15).intern())) {
                    return InstallReporter.class;
                }
                break;
            case 1171191775:
                if (className.equals(decode('\ua8fb', 54, 48).intern())) {
                    return InterstitialActivity.class;
                }
                break;
            case 1419784148:
                if (className.equals(decode('\u5380', 217, 15).intern())) {
                    return RequestCallback.class;
                }
                break;
            case 1443529945:
                if (className.equals(decode('\udfff', 341, 12).intern())) {
                    return RequestError.class;
                }
                break;
            case 2088355077:
                if (className.equals(decode('\u5062', 386, 22).intern())) {
                    return RewardedActionReporter.class;
                }
                break;
            default:
                break;
        }
        return null;
    }

    private static boolean canStartAd(Ad ad) {
        return ad.canStart();
    }

    private static AdFormat getAdFormat(Ad ad) {
        return ad.getAdFormat();
    }

    private static String getPlacementId(Ad ad) {
        return ad.getPlacementId();
    }

    private static Enum adFormatFromName(String name) {
        switch (name.hashCode()) {
            case -1985425064:
                if (name.equals(decode('\ufe63', 892, 16).intern())) {
                    return AdFormat.BANNER;
                }
                break;
            case -1366515842:
                if (name.equals(decode('\0', 908, 17).intern())) {
                    return AdFormat.UNKNOWN;
                }
                break;
            case -987206890:
                if (name.equals(decode('\ub5d0', 846, 24).intern())) {
                    return AdFormat.REWARDED_VIDEO;
                }
                break;
            case 684612696:
                if (name.equals(decode('\u7f3c', 870, 22).intern())) {
                    return AdFormat.INTERSTITIAL;
                }
                break;
            case 1152290329:
                if (name.equals(decode('\u3a3a', 826, 20).intern())) {
                    return AdFormat.OFFER_WALL;
                }
                break;
            default:
                break;
        }
        return null;
    }

    private static Enum videoEventFromName(String name) {
        switch (name.hashCode()) {
            case -1637284634:
                if (name.equals(decode('\0', 1001, 20).intern())) {
                    return TPNVideoEvent.NoVideo;
                }
                break;
            case -1396968395:
                if (name.equals(decode('\u7270', 983, 18).intern())) {
                    return TPNVideoEvent.Closed;
                }
                break;
            case 71647483:
                if (name.equals(decode('\0', 963, 20).intern())) {
                    return TPNVideoEvent.Finished;
                }
                break;
            case 954188344:
                if (name.equals(decode('\u82f8', 1040, 34).intern())) {
                    return TPNVideoEvent.AdapterNotIntegrated;
                }
                break;
            case 1174898360:
                if (name.equals(decode('\0', 925, 19).intern())) {
                    return TPNVideoEvent.Started;
                }
                break;
            case 1758172056:
                if (name.equals(decode('\u03c6', 1021, 19).intern())) {
                    return TPNVideoEvent.Timeout;
                }
                break;
            case 1877305862:
                if (name.equals(decode('\0', 944, 19).intern())) {
                    return TPNVideoEvent.Aborted;
                }
                break;
            default:
                break;
        }
        return null;
    }

    private static Enum validationResultFromName(String name) {
        switch (name.hashCode()) {
            case -1220005528:
                if (name.equals(decode('\u4821', 1254, 29).intern())) {
                    return TPNVideoValidationResult.Error;
                }
                break;
            case -1110132745:
                if (name.equals(decode('\0', 1183, 37).intern())) {
                    return TPNVideoValidationResult.NetworkError;
                }
                break;
            case -655102755:
                if (name.equals(decode('\ub9dd', 1120, 32).intern())) {
                    return TPNVideoValidationResult.NoVideoAvailable;
                }
                break;
            case -377623057:
                if (name.equals(decode('\u30c2', 1074, 46).intern())) {
                    return TPNVideoValidationResult.AdapterNotIntegrated;
                }
                break;
            case -287423645:
                if (name.equals(decode('\ufd55', 1283, 31).intern())) {
                    return TPNVideoValidationResult.Success;
                }
                break;
            case 265834689:
                if (name.equals(decode('\0', 1152, 31).intern())) {
                    return TPNVideoValidationResult.Timeout;
                }
                break;
            case 1751068998:
                if (name.equals(decode('\u912e', 1220, 34).intern())) {
                    return TPNVideoValidationResult.DiskError;
                }
                break;
            default:
                break;
        }
        return null;
    }

    private static Enum requestErrorFromName(String name) {
        switch (name.hashCode()) {
            case -2128444862:
                if (name.equals(decode('\u62fe', 1547, 34).intern())) {
                    return RequestError.ERROR_REQUESTING_ADS;
                }
                break;
            case -1867337074:
                if (name.equals(decode('\u5388', 1348, 30).intern())) {
                    return RequestError.CONNECTION_ERROR;
                }
                break;
            case -1678999990:
                if (name.equals(decode('\uc950', 1434, 36).intern())) {
                    return RequestError.MISMATCH_CALLBACK_TYPE;
                }
                break;
            case -1295214583:
                if (name.equals(decode('\0', 1405, 29).intern())) {
                    return RequestError.SDK_NOT_STARTED;
                }
                break;
            case -831771059:
                if (name.equals(decode('\0', 1506, 41).intern())) {
                    return RequestError.SECURITY_TOKEN_NOT_PROVIDED;
                }
                break;
            case -497103456:
                if (name.equals(decode('\u3a83', 1314, 34).intern())) {
                    return RequestError.DEVICE_NOT_SUPPORTED;
                }
                break;
            case -355081812:
                if (name.equals(decode('\u8d11', 1378, 27).intern())) {
                    return RequestError.UNKNOWN_ERROR;
                }
                break;
            case 199389130:
                if (name.equals(decode('\0', 1470, 36).intern())) {
                    return RequestError.NULL_CONTEXT_REFERENCE;
                }
                break;
            case 653067361:
                if (name.equals(decode('\u5d74', 1581, 35).intern())) {
                    return RequestError.UNABLE_TO_REQUEST_ADS;
                }
                break;
            default:
                break;
        }
        return null;
    }

    private static double getDeltaOfCoins(VirtualCurrencyResponse response) {
        return response.getDeltaOfCoins();
    }

    private static String getCurrencyId(VirtualCurrencyResponse response) {
        return response.getCurrencyId();
    }

    private static String getCurrencyName(VirtualCurrencyResponse response) {
        return response.getCurrencyName();
    }

    // Decodes a slice of the string table.
    private static String decode(char seed, int offset, int length) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (stringTable[offset + i] ^ i * stringKey ^ seed);
        }
        return new String(chars);
    }

    // Rethrows any throwable without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    class RequestListener implements RequestCallback, ListenerHolder {
        private static int charBase = 48;

        public RequestListener(RequestCallback cb, EventDispatcher3 scope) {
            this.callback = cb;
            this.callContext = scope;
        }

        @Override
        public void onAdAvailable(Intent intent) {
            adapter.invokeScript(this, this.callContext,
                    decodeRequestString("", false, 21, 146, 29).intern(),
                    new Object[] { intent });
            if (this.callback != null) {
                this.callback.onAdAvailable(intent);
            }
        }

        @Override
        public void onAdNotAvailable(AdFormat adFormat) {
            adapter.invokeScript(this, this.callContext,
                    decodeRequestString("", true, 31, 146, 32).intern(),
                    new Object[] { adFormat });
            if (this.callback != null) {
                this.callback.onAdNotAvailable(adFormat);
            }
        }

        @Override
        public void onRequestError(RequestError requestError) {
            adapter.invokeScript(this, this.callContext,
                    decodeRequestString("", false, 14, 150, 30).intern(),
                    new Object[] { requestError });
            if (this.callback != null) {
                this.callback.onRequestError(requestError);
            }
        }

        @Override
        public final Object getListener() {
            return this.callback;
        }

        // Shifts each char, then optionally rotates and reverses the result.
        private static String decodeRequestString(String encoded, boolean reverse, int rotation, int delta,
                int length) {
            char[] chars = encoded != null ? encoded.toCharArray() : null;
            char[] out = new char[length];
            for (int i = 0; i < length; i++) {
                out[i] = (char) (chars[i] + delta);
                out[i] -= charBase;
            }
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(out, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, out, split, rotation);
                System.arraycopy(copy, rotation, out, 0, split);
            }
            if (reverse) {
                char[] reversed = new char[length];
                for (int i = 0; i < length; i++) {
                    reversed[i] = out[length - i - 1];
                }
                out = reversed;
            }
            return new String(out);
        }

        private EventDispatcher3 callContext;
        private FyberAdapter2 adapter = FyberAdapter2.this;
        private RequestCallback callback;
    }

    class AdRequestListener implements AdRequestCallback, ListenerHolder {
        private static char gridKey = '\u0005';
        private static char[] alphabet = {};

        public AdRequestListener(AdRequestCallback cb, EventDispatcher3 scope) {
            this.callback = cb;
            this.callContext = scope;
        }

        @Override
        public void onAdAvailable(Ad ad) {
            adapter.invokeScript(this, this.callContext,
                    decodeAdString(31, "", (byte) 47).intern(),
                    new Object[] { ad });
            if (this.callback != null) {
                this.callback.onAdAvailable(ad);
            }
        }

        @Override
        public void onAdNotAvailable(AdFormat adFormat) {
            adapter.invokeScript(this, this.callContext,
                    decodeAdString(34, "", (byte) 95).intern(),
                    new Object[] { adFormat });
            if (this.callback != null) {
                this.callback.onAdNotAvailable(adFormat);
            }
        }

        @Override
        public void onRequestError(RequestError requestError) {
            adapter.invokeScript(this, this.callContext,
                    decodeAdString(32, "", (byte) 107).intern(),
                    new Object[] { requestError });
            if (this.callback != null) {
                this.callback.onRequestError(requestError);
            }
        }

        @Override
        public final Object getListener() {
            return this.callback;
        }

        // Decodes char pairs through a keyed grid; equal pairs are only shifted.
        private static String decodeAdString(int length, String encoded, byte shift) {
            char[] chars = encoded != null ? encoded.toCharArray() : null;
            char[] table = alphabet;
            char key = gridKey;
            char[] out = new char[length];
            if (length % 2 != 0) {
                length--;
                out[length] = (char) (chars[length] - shift);
            }
            if (length > 1) {
                for (int i = 0; i < length; i += 2) {
                    char first = chars[i];
                    char second = chars[i + 1];
                    if (first == second) {
                        out[i] = (char) (first - shift);
                        out[i + 1] = (char) (second - shift);
                        continue;
                    }
                    int firstRow = CharGrid.rowOf(first, key);
                    int firstColumn = CharGrid.columnOf(first, key);
                    int secondRow = CharGrid.rowOf(second, key);
                    int secondColumn = CharGrid.columnOf(second, key);
                    if (firstColumn == secondColumn) {
                        int shiftedFirstRow = CharGrid.shift(firstRow, key);
                        int shiftedSecondRow = CharGrid.shift(secondRow, key);
                        int firstCell = CharGrid.cellAt(shiftedFirstRow, firstColumn, key);
                        int secondCell = CharGrid.cellAt(shiftedSecondRow, secondColumn, key);
                        out[i] = table[firstCell];
                        out[i + 1] = table[secondCell];
                    } else if (firstRow == secondRow) {
                        int shiftedFirstColumn = CharGrid.shift(firstColumn, key);
                        int shiftedSecondColumn = CharGrid.shift(secondColumn, key);
                        int firstCell = CharGrid.cellAt(firstRow, shiftedFirstColumn, key);
                        int secondCell = CharGrid.cellAt(secondRow, shiftedSecondColumn, key);
                        out[i] = table[firstCell];
                        out[i + 1] = table[secondCell];
                    } else {
                        int firstCell = CharGrid.cellAt(firstRow, secondColumn, key);
                        int secondCell = CharGrid.cellAt(secondRow, firstColumn, key);
                        out[i] = table[firstCell];
                        out[i + 1] = table[secondCell];
                    }
                }
            }
            return new String(out);
        }

        private EventDispatcher3 callContext;
        private FyberAdapter2 adapter = FyberAdapter2.this;
        private AdRequestCallback callback;
    }

    class VirtualCurrencyListener implements VirtualCurrencyCallback, ListenerHolder {
        private static long nameKey = 479210784776178156L;

        public VirtualCurrencyListener(VirtualCurrencyCallback cb, EventDispatcher3 scope) {
            this.callback = cb;
            this.callContext = scope;
        }

        @Override
        public void onRequestError(RequestError requestError) {
            adapter.invokeScript(this, this.callContext,
                    decodeCurrencyString("").intern(),
                    new Object[] { requestError });
            if (this.callback != null) {
                this.callback.onRequestError(requestError);
            }
        }

        @Override
        public void onError(VirtualCurrencyErrorResponse vCurrencyError) {
            adapter.invokeScript(this, this.callContext,
                    decodeCurrencyString("").intern(),
                    new Object[] { vCurrencyError });
            if (this.callback != null) {
                this.callback.onError(vCurrencyError);
            }
        }

        @Override
        public void onSuccess(VirtualCurrencyResponse vCurrencyResponse) {
            adapter.invokeScript(this, this.callContext,
                    decodeCurrencyString("").intern(),
                    new Object[] { vCurrencyResponse });
            if (this.callback != null) {
                this.callback.onSuccess(vCurrencyResponse);
            }
        }

        @Override
        public final Object getListener() {
            return this.callback;
        }

        // The first four decoded chars only serve as key material.
        private static String decodeCurrencyString(String encoded) {
            char[] chars = encoded != null ? encoded.toCharArray() : null;
            char[] out = CharScrambler.apply(nameKey, chars);
            for (int i = 4; i < out.length; i++) {
                out[i] = (char) (out[i] ^ out[i % 4] ^ (i - 4) * nameKey);
            }
            return new String(out, 4, out.length - 4);
        }

        private EventDispatcher3 callContext;
        private FyberAdapter2 adapter = FyberAdapter2.this;
        private VirtualCurrencyCallback callback;
    }

    class UserActivityListener implements MediationUserActivityListener, ListenerHolder {
        private static boolean useChars = true;
        private static boolean useBytes = true;
        private static int base = 100;
        private static char[] alphabet = {};

        public UserActivityListener(MediationUserActivityListener listener, EventDispatcher3 scope) {
            this.listener = listener;
            this.callContext = scope;
        }

        @Override
        public boolean notifyOnBackPressed() {
            adapter.invokeScript(this, this.callContext,
                    decodeListenerString(null, null, 127, "").intern(),
                    new Object[0]);
            if (this.listener != null) {
                return this.listener.notifyOnBackPressed();
            }
            return false;
        }

        @Override
        public void notifyOnUserLeft() {
            adapter.invokeScript(this, this.callContext,
                    decodeListenerString(null, null, 127, "").intern(),
                    new Object[0]);
            if (this.listener != null) {
                this.listener.notifyOnUserLeft();
            }
        }

        @Override
        public final Object getListener() {
            return this.listener;
        }

        // Reads the codes backwards and looks each one up in the alphabet.
        private static String decodeListenerString(int[] codes, String text, int offset, String encoded) {
            byte[] bytes = null;
            if (encoded != null) {
                try {
                    bytes = encoded.getBytes("");
                } catch (UnsupportedEncodingException e) {
                    throw rethrow(e);
                }
            }
            char[] chars = text != null ? text.toCharArray() : null;
            char[] table = alphabet;
            int shift = base;
            if (!useBytes) {
                if (!useChars) {
                    int length = codes.length;
                    char[] out = new char[length];
                    for (int i = 0; i < length; i++) {
                        out[i] = (char) (table[codes[length - 1 - i] - offset] - shift);
                    }
                    return new String(out);
                }
                int length = chars.length;
                char[] out = new char[length];
                for (int i = 0; i < length; i++) {
                    out[i] = (char) (table[chars[length - 1 - i] - offset] - shift);
                }
                return new String(out);
            }
            int length = bytes.length;
            char[] out = new char[length];
            for (int i = 0; i < length; i++) {
                out[i] = (char) (table[bytes[length - 1 - i] + offset] - shift);
            }
            return new String(out);
        }

        private EventDispatcher3 callContext;
        private FyberAdapter2 adapter = FyberAdapter2.this;
        private MediationUserActivityListener listener;
    }
}
