/*
 * Provides one process-wide helper, bound to the first Android context it is given, that reads the
 * app's manifest meta-data, device and advertising identifiers, install version, app label,
 * drawable ids, the stored push token and the launch intent. Meta-data is read once, at
 * construction, and a missing required property throws through Extension.fail. The advertising
 * fields start empty and disabled, and are filled only by the background thread that
 * preloadAdvertisingId starts. Callers should read them after that method's listener fires.
 */
package com.lantatra.gs;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.lantatra.providermanager.JudiManager;
import com.lantatra.tools.Encrypt;

import java.io.IOException;

public class ContextUtils {

    /**
     * Stays empty, and the flag below stays true, until the preload thread assigns them.
     */
    private String advertisingId = "";
    private boolean advertisingIdDisabled = true;

    /* Static */
    private static ContextUtils instance;


    private final Context context;
    private final Bundle properties;
    private Class<?> mainActivityClass;


    private JudiManager judiManager = new JudiManager();

    /**
     * The first call builds the instance; every later call returns that same object and ignores
     * both arguments, so it keeps the first context and class passed in.
     */
    static public ContextUtils get(Context context, Class<?> mainActivityClass) {
        if (instance == null) instance = new ContextUtils(context, mainActivityClass);
        return instance;
    }

    private ContextUtils(final Context context, final Class<?> mainActivityClass) {
        this.context = context;
        // The context must be assigned before this call, because readProperties reads it.
        this.properties = readProperties();
        this.mainActivityClass = mainActivityClass;
    }


    public Bundle getProperties() {
        return properties;
    }

    /**
     * Any meta-data type is turned into text and trimmed, so an integer 5 gives "5". An absent key
     * gives null.
     */
    public String getProperty(String propertyName) {
        Object value = properties.get(propertyName);
        if (value == null) return null;
        return String.valueOf(value).trim();
    }

    /**
     * Bundle.getBoolean gives false both when the key is absent and when its value is not a
     * boolean.
     */
    public boolean getBooleanProperty(String propertyName) {
        return properties.getBoolean(propertyName);
    }

    /**
     * Extension.fail throws, so this never returns null.
     */
    public String getRequiredProperty(String propertyName) {
        String value = getProperty(propertyName);
        if (value == null) Extension.fail("Missing property %s", propertyName);
        return value;
    }

    private Bundle readProperties() {
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        try {
            Bundle properties = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData;
            // metaData is null when the manifest declares none; an empty Bundle lets getProperty
            // look up keys without a null check.
            return properties != null ? properties : new Bundle();
        } catch (PackageManager.NameNotFoundException e) {
            // fail always throws; its generic return type only lets it stand in a return
            // statement.
            return Extension.fail(e, "Error reading properties");
        }
    }

    public String getLegacyDeviceId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    private String getLegacyAdvertisingID() {
        return Settings.Secure.getString(context.getContentResolver(), "advertising_id");
    }

    private boolean getLegacyAdvertisingIDBlocked() {
        // When the setting is absent the default 2 is returned, which is nonzero, so a missing
        // setting counts as blocked.
        int limitAdTracking = Settings.Secure.getInt(context.getContentResolver(), "limit_ad_tracking", 2);
        // If Limit ad tracking is 0 then advertisingIDDisabled is false and vice versa
        return limitAdTracking != 0;
    }

    /**
     * When Build.SERIAL is non-null, the result is Encrypt.SHA1 of the serial followed by the
     * ANDROID_ID. If hashing throws, it falls back to the plain ANDROID_ID.
     */
    public String getDeviceId() {
        String deviceId = getLegacyDeviceId();
        String serial = android.os.Build.SERIAL;

        if (serial != null) {
            try {
                deviceId = Encrypt.SHA1(serial + deviceId);
            } catch (Exception e) {
                Extension.warn("Can't encrypt SHA1 value");
            }
        }

        return deviceId;
    }

    public static interface AdvertisingIdListener {
        void onFinished();
    }

    /**
     * The lookup runs on a new thread because the Play services call blocks. The listener is
     * called on that thread after every outcome, since every Throwable is caught. When Play
     * services are unavailable or repairable, the values come from secure settings; other failures
     * leave the previous values in place.
     */
    public void preloadAdvertisingId(final AdvertisingIdListener listener) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                    advertisingId = adInfo.getId();
                    advertisingIdDisabled = adInfo.isLimitAdTrackingEnabled();

                    Extension.debug("advertisingId: %s", advertisingId);
                    Extension.debug("advertisingIdDisabled: %b", advertisingIdDisabled);
                } catch (IOException e) {
                    e.printStackTrace();
                    Extension.warn("IO Argument Exception. Cannot retrive Advertising Id. %s", e);
                } catch (GooglePlayServicesNotAvailableException e) {
                    e.printStackTrace();
                    advertisingId = getLegacyAdvertisingID();
                    advertisingIdDisabled = getLegacyAdvertisingIDBlocked();
                } catch (GooglePlayServicesRepairableException e) {
                    e.printStackTrace();
                    advertisingId = getLegacyAdvertisingID();
                    advertisingIdDisabled = getLegacyAdvertisingIDBlocked();
                } catch (IllegalArgumentException e) {
                    Extension.warn("Illegal Argument Exception. Cannot retrive Advertising Id. %s", e);
                } catch (Throwable e) {
                    Extension.warn("Cannot retrieve Advertising Id. %s", e);
                }

                listener.onFinished();
            }
        }).start();
    }

    /**
     * Returns the empty string until the preload assigns a value, or when the lookup failed. The
     * settings fallback can set it to null.
     */
    public String getAdvertisingId() {
        return advertisingId;
    }

    public boolean isAdvertisingIdEnabled() {
        return !advertisingIdDisabled;
    }

    /**
     * Returns null if the package's own info cannot be found.
     */
    public String getInstallVersion() {
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        try {
            return packageManager.getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public String getAppID() {
        // Throws when the manifest lacks SGNAppID meta-data.
        return getRequiredProperty("SGNAppID");
    }

    public String getApplicationName() {
        int stringId = context.getApplicationInfo().labelRes;
        return context.getString(stringId);
    }

    /**
     * Uses the trimmed property value when present, otherwise the given default.
     */
    public String getProperty(String propertyName, String _default) {
        String value = getProperty(propertyName);
        return (value != null) ? value : _default;
    }

    /**
     * The property, or the default, names a drawable in this package. getIdentifier returns 0 when
     * no drawable has that name.
     */
    public int getDrawable(final String name, final String _default) {
        String drawableName = getProperty(name, _default);
        return context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName());
    }

    /**
     * Returns an Intent that launches the main activity.
     */
    public Intent getLaunchIntent() {
        return new Intent(context, mainActivityClass);
    }

    /**
     * Reads the value PushMessagesHandler.register stores under the same file and key. Returns
     * null until a token has been registered.
     */
    public String getDeviceToken() {
        SharedPreferences prefs = context.getSharedPreferences("GCMInfo", Context.MODE_PRIVATE);
        return prefs.getString("id", null);
    }

    public String getJudi() {
        return judiManager.getID(context);
    }
}
