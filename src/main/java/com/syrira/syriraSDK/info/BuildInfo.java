/*
 * Builds a new JSON object on each call from Android's Build values and Syrira's static fields, as
 * they stand at that moment.
 */
package com.syrira.syriraSDK.info;

import android.os.Build;

import com.syrira.syriraSDK.Syrira;

import org.json.JSONException;
import org.json.JSONObject;

public final class BuildInfo {
    /**
     * The device and install facts that OPEN and the start command carry.
     */
    public static JSONObject getBuild() throws JSONException {
        JSONObject build = new JSONObject();
        build.put("manufacturer", Build.MANUFACTURER);
        build.put("model", Build.MODEL);
        build.put("osVersion", Build.VERSION.RELEASE);
        build.put("apiLevel", Build.VERSION.SDK_INT);
        // JSONObject.put with null drops the key, so unset carrier, country, id or referrer values
        // are left out.
        build.put("carrier", Syrira.sCarrier);
        build.put("country", Syrira.sCountryCode);
        build.put("androidId", Syrira.sAndroidId);
        build.put("referrer", Syrira.sReferrer);
        // Coordinates appear as a pair, only when a location is known.
        if (Syrira.sLocation != null) {
            build.put("latitude", Syrira.sLocation.getLatitude());
            build.put("longitude", Syrira.sLocation.getLongitude());
        }
        return build;
    }
}
