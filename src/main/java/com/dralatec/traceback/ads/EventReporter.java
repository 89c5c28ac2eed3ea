/*
 * Turns an ad object, its ad type and a reference string into JSON payloads and passes them to the
 * dispatcher callbacks. Every payload starts from buildBaseJson, which stores the ad object's hash
 * in hex, the type value and a fixed text. buildEventJson adds the reference and the package-name
 * advertiser id type on top of that base. Text constants come from decodeText, which shifts,
 * rotates and may reverse a char array.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.Advertising;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds event payloads for an ad object and hands them to an {@link AdEventDispatcher}.
 */
public final class EventReporter {

    private final AdEventDispatcher dispatcher;

    public EventReporter(AdEventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public final void reportEvent(Object adapter, Advertising.AdType adType, String reference) {
        // Two payloads go out, displayed first and rewarded second, each built afresh so the
        // dispatcher gets two separate objects.
        dispatcher.onAdDisplayed(buildBaseJson(adapter, adType));
        dispatcher.onAdRewarded(buildEventJson(adapter, adType, reference));
    }

    public final void reportFailure(Object adapter, Advertising.AdType adType, String reference) {
        dispatcher.onAdRefreshed(buildEventJson(adapter, adType, reference));
    }

    public final void reportCustom(Object adapter, Advertising.AdType adType, String reference) {
        dispatcher.onAdClosed(buildEventJson(adapter, adType, reference));
    }

    // --- helpers ---

    private static JSONObject buildBaseJson(Object adapter, Advertising.AdType adType) {
        JSONObject adData = new JSONObject();
        try {
            // The identity is the adapter's hashCode in hex, so repeated events for one adapter
            // share this value; a null adapter throws NullPointerException, which the catch below
            // does not handle.
            adData.put(EventKeys.stringConstant046, Integer.toHexString(adapter.hashCode()));
            // A null adType passes null to put, which Android's JSONObject treats as removing the
            // key, so the payload then has no type entry.
            adData.put(EventKeys.stringConstant044, (adType == null) ? null : adType.getValue());
            adData.put(EventKeys.stringConstant020, decodeText("", false, 3, 230, 10).intern());
        } catch (JSONException e) {
            // On a JSON failure the error is logged and the object is returned with whatever keys
            // were put before the failure.
            Logger.logError(decodeText("", true, 16, 224, 26).intern(), decodeText("", false, 6, 217, 25).intern(), e);
        }
        return adData;
    }

    private static JSONObject buildEventJson(Object adapter, Advertising.AdType adType, String reference) {
        JSONObject adData = buildBaseJson(adapter, adType);

        try {
            adData.put(EventKeys.stringConstant058, reference);
            adData.put(EventKeys.stringConstant059, Advertising.AdvertiserIdType.PACKAGE_NAME.getValue());
        } catch (JSONException e) {
            Logger.logError(decodeText("", true, 16, 224, 26).intern(), decodeText("", true, 15, 218, 29).intern(), e);
        }
        return adData;
    }

    private static int scrambleSeed = 119;

    // Shifts every char by factor - scrambleSeed, rotates the result left by shiftAmount and optionally reverses it.
    private static String decodeText(String input, boolean reverseFlag, int shiftAmount, int factor, int maxIndex) {
        char[] source = input != null ? input.toCharArray() : null;
        char[] result = new char[maxIndex];

        // Each char is shifted by factor minus scrambleSeed, wrapping within 16 bits through the
        // char cast.
        for (int i = 0; i < maxIndex; i++) {
            result[i] = (char) (source[i] + factor);
            result[i] -= scrambleSeed;
        }

        // Left rotation by shiftAmount: with maxIndex 5 and shiftAmount 2, abcde becomes cdeab.
        if (shiftAmount > 0) {
            char[] temp = new char[maxIndex];
            System.arraycopy(result, 0, temp, 0, maxIndex);
            System.arraycopy(temp, 0, result, maxIndex - shiftAmount, shiftAmount);
            System.arraycopy(temp, shiftAmount, result, 0, maxIndex - shiftAmount);
        }

        // Reversal runs after the rotation, so swapping these two steps would give a different
        // string.
        if (reverseFlag) {
            char[] reversed = new char[maxIndex];
            for (int i = 0; i < maxIndex; i++) {
                reversed[i] = result[maxIndex - i - 1];
            }
            result = reversed;
        }

        return new String(result);
    }
}
