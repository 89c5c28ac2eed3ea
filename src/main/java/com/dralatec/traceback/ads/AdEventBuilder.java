package com.dralatec.traceback.ads;

import android.text.TextUtils;

import com.dralatec.traceback.Advertising;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds ad event messages from additional info and forwards them to an {@link EventSink}.
 */
public final class AdEventBuilder {
    private static char keyA = '\u6289';
    private static char keyB = '\u01fe';
    private static char keyC = '\ua2f6';
    private static char keyD = '\u7302';
    private final EventSink sink;

    /** @param sink the sink that receives the built events. */
    public AdEventBuilder(EventSink sink) {
        this.sink = sink;
    }

    /**
     * Reports an ad load.
     *
     * @param adUniqueId the unique ID of the ad object
     * @param adType the type of ad
     * @param additionalInfo additional JSON information to add to the event message
     */
    public void reportLoad(String adUniqueId, Advertising.AdType adType, JSONObject additionalInfo) {
        sink.sendBase(buildEvent(adUniqueId, adType, additionalInfo));
    }

    /**
     * Reports an ad show.
     *
     * @param adUniqueId the unique ID of the ad object
     * @param adType the type of ad
     * @param additionalInfo additional JSON information to add to the event message
     */
    public void reportShow(String adUniqueId, Advertising.AdType adType, JSONObject additionalInfo) {
        sink.sendShow(buildEvent(adUniqueId, adType, additionalInfo));
    }

    /**
     * Reports an ad click.
     *
     * @param adUniqueId the unique ID of the ad object
     * @param adType the type of ad
     * @param additionalInfo additional JSON information to add to the event message
     */
    public void reportClick(String adUniqueId, Advertising.AdType adType, JSONObject additionalInfo) {
        sink.sendClick(buildEvent(adUniqueId, adType, additionalInfo));
    }

    /**
     * Reports an ad fail.
     *
     * @param adUniqueId the unique ID of the ad object
     * @param adType the type of ad
     * @param additionalInfo additional JSON information to add to the event message
     */
    public void reportFail(String adUniqueId, Advertising.AdType adType, JSONObject additionalInfo) {
        sink.sendFail(buildEvent(adUniqueId, adType, additionalInfo));
    }

    private static JSONObject buildEvent(String adUniqueId, Advertising.AdType adType,
                                         JSONObject additionalInfo) {
        JSONObject eventJSON = new JSONObject();
        try {
            // getting ad object unique id
            String adObjectId = additionalInfo.optString(StringTable.adObjectIdKey);
            if (TextUtils.isEmpty(adObjectId)) {
                adObjectId = Integer.toHexString((adUniqueId + adType).hashCode());
            }

            eventJSON.put(StringTable.adObjectIdKey, adObjectId);
            eventJSON.put(StringTable.adKey, adUniqueId);
            eventJSON.put(StringTable.labelKey, decodeText("").intern());
            eventJSON.put(StringTable.adTypeKey, adType.getValue());
            eventJSON.put(decodeText("").intern(), true);
        } catch (JSONException e) {
            JSONObject newAdditionalInfo = JsonUtils.copyObject(additionalInfo);
            newAdditionalInfo.remove(StringTable.excludedKey);
            JsonUtils.mergeJson(newAdditionalInfo, eventJSON);
            return newAdditionalInfo;
        }

        // copy of the additional info without the excluded key, with the event fields merged in
        JSONObject newAdditionalInfo = JsonUtils.copyObject(additionalInfo);
        newAdditionalInfo.remove(StringTable.excludedKey);
        JsonUtils.mergeJson(newAdditionalInfo, eventJSON);
        return newAdditionalInfo;
    }

    // Decodes an obfuscated string literal; the first decoded char holds the length.
    private static String decodeText(String s) {
        char[] chars = s != null ? s.toCharArray() : null;
        char[] out = new char[chars.length];
        char[] buf = new char[2];
        for (int i = 0; i < chars.length; i += 2) {
            buf[0] = chars[i];
            buf[1] = chars[i + 1];
            CharPairCipher.transform(buf, keyA, keyB, keyC, keyD);
            out[i] = buf[0];
            out[i + 1] = buf[1];
        }
        int len = out[0];
        return new String(out, 1, len);
    }
}
