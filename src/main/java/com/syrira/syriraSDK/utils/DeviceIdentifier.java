/*
 * Persists the device identifier in the PreferenceStore in two forms: a hashed value under
 * device_id and the raw ID under gai.
 */
package com.syrira.syriraSDK.utils;

import android.content.Context;

import com.syrira.syriraSDK.PreferenceStore;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;

public final class DeviceIdentifier {
    /**
     * Held weakly so that a pending task does not keep the Context alive.
     */
    WeakReference<Context> contextRef;
    DeviceIdCallback callback;
    private PreferenceStore store;

    public DeviceIdentifier(Context context, DeviceIdCallback callback, PreferenceStore store) {
        contextRef = new WeakReference<>(context);
        this.callback = callback;
        this.store = store;
    }

    public final void saveDeviceId(String deviceId) throws UnsupportedEncodingException {
        // For a null ID, hashedId returns a random WAP_ value, so device_id then changes on each
        // save.
        String hashedId = UuidUtils.hashedId(deviceId, "SyriraDeviceId");
        store.putString("device_id", hashedId);

        if (deviceId != null) {
            store.putString("gai", deviceId);
        } else {
            store.putString("gai", "WAP_".concat(SyriraUtils.getUUID()));
        }
    }

    public interface DeviceIdCallback {
        void onDone();
    }
}
