package com.dralatec.traceback.ads;

import com.dralatec.traceback.Advertising;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds ad events for an ad object and forwards them to an {@link EventSink}.
 */
public final class AdEventReporter {
    private static int charShift = 154;
    private static boolean decodeBytes = true;
    private static boolean decodeChars = true;
    private static char[] charTable = {};
    private final EventSink sink;

    /** @param sink the sink that receives the built events. */
    public AdEventReporter(EventSink sink) {
        this.sink = sink;
    }

    /**
     * Reports an ad load: sends the base event and the full event.
     *
     * @param adNetwork the ad object, identified by its hash code
     * @param adType the type of ad
     * @param adWrapper the value stored with the event
     */
    public void reportLoad(Object adNetwork, Advertising.AdType adType, String adWrapper) {
        sink.sendBase(buildBaseEvent(adNetwork, adType));
        sink.sendLoad(buildEvent(adNetwork, adType, adWrapper));
    }

    /**
     * Reports an ad show.
     *
     * @param adNetwork the ad object, identified by its hash code
     * @param adType the type of ad
     * @param adWrapper the value stored with the event
     */
    public void reportShow(Object adNetwork, Advertising.AdType adType, String adWrapper) {
        sink.sendShow(buildEvent(adNetwork, adType, adWrapper));
    }

    /**
     * Reports an ad fail.
     *
     * @param adNetwork the ad object, identified by its hash code
     * @param adType the type of ad
     * @param adWrapper the value stored with the event
     */
    public void reportFail(Object adNetwork, Advertising.AdType adType, String adWrapper) {
        sink.sendFail(buildEvent(adNetwork, adType, adWrapper));
    }

    private static JSONObject buildBaseEvent(Object adNetwork, Advertising.AdType adType) {
        JSONObject msg = new JSONObject();
        try {
            msg.put(StringTable.adObjectIdKey, Integer.toHexString(adNetwork.hashCode()));
            msg.put(StringTable.adTypeKey,
                    adType == null ? null : adType.getValue());
            msg.put(StringTable.adKey, decodeText(127, null, null, "").intern());
        } catch (JSONException e) {
            Logger.logError(decodeText(127, null, null, "").intern(),
                    decodeText(127, null, null, "").intern(), e);
        }

        return msg;
    }

    private static JSONObject buildEvent(Object adNetwork, Advertising.AdType adType,
            String adWrapper) {
        JSONObject msg = buildBaseEvent(adNetwork, adType);
        try {
            msg.put(StringTable.adWrapperKey, adWrapper);
            msg.put(StringTable.advertiserIdTypeKey,
                    Advertising.AdvertiserIdType.PACKAGE_NAME.getValue());
        } catch (JSONException e) {
            Logger.logError(decodeText(127, null, null, "").intern(),
                    decodeText(127, null, null, "").intern(), e);
        }

        return msg;
    }

    // Decodes an obfuscated string literal through the character table, reading the input backwards.
    private static String decodeText(int offset, int[] codes, String text, String encoded) {
        try {
            byte[] bytes = encoded != null ? encoded.getBytes("") : null;
            char[] chars = text != null ? text.toCharArray() : null;
            char[] table = charTable;
            int shift = charShift;
            if (decodeBytes) {
                int length = bytes.length;
                char[] out = new char[length];
                for (int i = 0; i < length; i++) {
                    out[i] = (char) (table[bytes[length - 1 - i] + offset] - shift);
                }
                return new String(out);
            }
            if (!decodeChars) {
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
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
