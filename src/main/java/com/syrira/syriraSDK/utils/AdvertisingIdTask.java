/*
 * Looks up the advertising ID through reflection, so the advertising-ID client library is needed
 * only at run time. The result is handed to DeviceIdentifier: saveDeviceId persists it and
 * callback.onDone signals completion. Null is saved instead when ad tracking is limited, when the
 * placeholder value checked below comes back, or when any reflective step throws.
 */
package com.syrira.syriraSDK.utils;

import android.content.Context;

import com.syrira.syriraSDK.log.Logger;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;

public final class AdvertisingIdTask implements Runnable {
    final DeviceIdentifier identifier;

    public AdvertisingIdTask (DeviceIdentifier identifier) {
        this.identifier = identifier;
    }

    @Override
    public final void run() {
        try {
            // AdvertisingIdClient.getAdvertisingIdInfo(context), called by reflection
            Object gmsCallResult = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient")
                    .getDeclaredMethod("getAdvertisingIdInfo", new Class[]{ Context.class })
                    .invoke(null, identifier.contextRef.get());
            // getId is resolved before the limit check but only invoked when tracking is allowed.
            Method getId = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient$Info")
                    .getDeclaredMethod("getId", new Class[0]);
            if ((Boolean) Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient$Info")
                    .getDeclaredMethod("isLimitAdTrackingEnabled", new Class[0])
                    .invoke(gmsCallResult, new Object[0])) {
                this.identifier.saveDeviceId(null);
                this.identifier.callback.onDone();
            } else {
                String advertisingId = (String) getId.invoke(gmsCallResult, new Object[0]);
                // This fixed value is saved as null, so it takes the same fallback path as a
                // missing ID.
                if (advertisingId.equals("00000000-0000-0000-0000-000000000000")) {
                    advertisingId = null;
                }
                this.identifier.saveDeviceId(advertisingId);
                this.identifier.callback.onDone();
            }

        } catch (Exception e) {
            Logger.debug("No advertising Id : " + e.getMessage());

            // Even when the lookup fails, null is saved and onDone is called; only an encoding
            // error here skips the callback.
            try {
            this.identifier.saveDeviceId(null);
            this.identifier.callback.onDone();
            } catch (UnsupportedEncodingException ex) {
                Logger.debug(" UnsupportedEncodingException with no advertising Id : " + ex.getMessage());

            }
        }
    }
}
