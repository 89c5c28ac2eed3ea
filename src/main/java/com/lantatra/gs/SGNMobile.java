/*
 * Bridges device information to native code. createInstance stores the activity and its class in
 * static fields, then starts the advertising-id preload; when the preload finishes, the native
 * dispatchPlatformEvent is called with "DEVICE_INFO_READY". getDeviceInfo gathers its fields from
 * the ContextUtils singleton, so the advertising id and flag are current only after that event.
 * The static fields always reflect the most recently constructed instance.
 */
package com.lantatra.gs;

import android.app.Activity;
import android.app.AlertDialog;
import android.media.AudioManager;
import android.net.wifi.WifiManager;

import com.google.android.gms.common.wrappers.InstantApps;

public class SGNMobile {
    static public SGNMobile activeInstance;

    private boolean _isActive = true;

    private boolean manualNotifRegistration;
    private String appID;
    private String appVersion;
    private String deviceId;

    private AudioManager audioManager;

    private long sessionStartTime;
    private long sessionEndTime;

    static public Activity activity;
    static public Class<?> activityClass;

    static public int REQUEST_CODE_SHARE = 10001;
    static public int NATIVE_SHARE_RESULT_UNKNOWN = -1;
    static public int NATIVE_SHARE_RESULT_NOT_COMPLETED = 0;
    static public int NATIVE_SHARE_RESULT_COMPLETED = 1;

    private AlertDialog nativePopup;
    private String lastShareProvider;


    public SGNMobile(Activity inActivity, Class<?> inActivityClass) {
        // Constructing directly replaces the shared statics but skips the preload; createInstance
        // adds it.
        activeInstance = this;
        activity = inActivity;
        activityClass = inActivityClass;
    }

    public boolean isActive() {
        return _isActive;
    }

    private void initContext() {
        // onFinished runs on the preload thread, so the native event is dispatched from that
        // thread and not from the UI thread.
        ContextUtils.AdvertisingIdListener advertisingIdListener = new ContextUtils.AdvertisingIdListener() {
            @Override
            public void onFinished() {
                Extension.debug("AdvertisingIdListener.onFinished");
                SGNMobile.dispatchPlatformEvent("DEVICE_INFO_READY");
            }
        };

        getUtils().preloadAdvertisingId(advertisingIdListener);
    }

    public static SGNMobile createInstance(Activity inActivity, Class<?> inActivityClass) {
        activeInstance = new SGNMobile(inActivity, inActivityClass);
        activeInstance.initContext();
        return activeInstance;
    }

    public Activity getActivity() {
        return activity;
    }

    public Class<?> getActivityClass() {
        return activityClass;
    }

    /**
     * The singleton stays bound to the first activity passed, even when a later instance holds a
     * different one.
     */
    public ContextUtils getUtils() {
        return ContextUtils.get(getActivity(), getActivityClass());
    }

    public DeviceInfo getDeviceInfo() {
        DeviceInfo deviceInfo = new DeviceInfo();

        deviceInfo.os = "android";
        // A release of "13" gives "android13".
        deviceInfo.osVersion = "android" + android.os.Build.VERSION.RELEASE;
        deviceInfo.packageName = activity.getPackageName();
        deviceInfo.androidId = getUtils().getLegacyDeviceId();
        deviceInfo.deviceId = getUtils().getDeviceId();
        deviceInfo.deviceFamily = "android";
        deviceInfo.deviceModel = android.os.Build.MODEL;
        deviceInfo.macAddress = getMacAddress();
        deviceInfo.idfa = getUtils().getAdvertisingId();
        deviceInfo.idfaIsEnabled = getUtils().isAdvertisingIdEnabled();
        deviceInfo.judi = getUtils().getJudi();

        String deviceToken = getUtils().getDeviceToken();
        // Leaves the field at its default when no token has been stored.
        if (deviceToken != null) deviceInfo.deviceToken = deviceToken;

        return deviceInfo;
    }

    private String getMacAddress() {
        // Returns the empty string when there is no activity or the app runs as an instant app.
        if (getActivity() == null || InstantApps.isInstantApp(getActivity())) return "";
        return ((WifiManager) getActivity().getApplicationContext().getSystemService(getActivity().WIFI_SERVICE)).getConnectionInfo().getMacAddress();
    }

    public void updateRemoteNotificationToken(String token) {
        PushMessagesHandler.register(getActivity(), token);
    }

    /**
     * Implemented in a native library. Calling it when no library supplies it throws
     * UnsatisfiedLinkError.
     */
    private static native void dispatchPlatformEvent(String eventName);
}
