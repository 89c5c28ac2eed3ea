package com.dralatec.traceback.ads;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The app-info event: who the user is, what the app and the SDK are, and what the app was told. */
final class AppInfoBuilder {
    // The event's keys are hidden strings that the tree does not hold.
    private static String userIdKey;
    private static String sdkKey;
    private static String countryKey;
    private static String consentKey;
    private static String installKey;
    private static String firstLaunchKey;
    private static String tagsKey;

    private AppInfoBuilder() {
    }

    static JSONObject buildAppInfo(String userId, AdConfig app, SettingsEntry settings, PackageScanner packages, Context context,
                                   boolean firstLaunch, StringTable tags) {
        JSONObject info = new JSONObject();
        try {
            info.put(userIdKey, userId);
            info.put(sdkKey, app.getName());
            info.put(countryKey, settings.getCountryCode() != null ? settings.getCountryCode() : DeviceInfo.getCountryCode2(context));
            info.put(consentKey, settings.hasConsent());
            info.put(installKey, packages.getFirstInstallTime(context.getPackageName()));
            info.put(firstLaunchKey, firstLaunch);
            info.put(tagsKey, new JSONArray(tags.getTags()));
        } catch (JSONException e) {
            Logger.logErrorSilently(AppInfoBuilder.class.getSimpleName(), String.valueOf(e.getMessage()), e);
        }
        return info;
    }
}
