package com.dralatec.traceback.ads;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/** Adds what the SDK knows of the device to an event. */
public abstract class DeviceInfoBuilder {
    private final Context context;
    private final SettingsEntry settings;

    DeviceInfoBuilder(Context context, SettingsEntry settings) {
        this.context = context.getApplicationContext();
        this.settings = settings;
    }

    /** A copy of the data with the device's battery, display and network; with the full flag, also its memory, traffic and, with consent, its place. */
    public JSONObject buildDeviceInfo(JSONObject data, boolean full, boolean state, boolean event) throws JSONException {
        JSONObject info = data != null ? new JSONObject(data.toString()) : new JSONObject();
        DeviceInfo.addBatteryInfo(info);
        DeviceInfo.addDisplayInfo(info);
        DeviceInfo.addNetworkInfo(context, info, false);
        if (full) {
            DeviceInfo.addMemoryInfo(context, info);
            DeviceInfo.addTrafficStats(info);
            if (settings.hasConsent()) {
                DeviceInfo.addLocationInfo(context, info);
            }
        }
        return info;
    }
}
