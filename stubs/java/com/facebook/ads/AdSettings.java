/* Stand-in for Facebook Audience Network's AdSettings: keeps the test device ids that ads are asked for. */
package com.facebook.ads;

import android.util.Log;

import java.util.Collection;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class AdSettings {

    private static final Set<String> testDevices = new CopyOnWriteArraySet<>();

    private AdSettings() {
    }

    public static void addTestDevices(Collection<String> deviceIds) {
        testDevices.addAll(deviceIds);
        Log.i("AdSettings", "test devices " + testDevices);
    }
}
