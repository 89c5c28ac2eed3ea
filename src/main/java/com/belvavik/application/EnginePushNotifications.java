package com.belvavik.application;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;

/**
 * Class that deals with push notifications. It uses the Google Cloud Messaging API (GCM)
 * in order to receive notifications.
 */
public class EnginePushNotifications
{
	private final String TAG = "EnginePushNotifications";
    private EngineJNIActivity mActivity;

    private static final String PROPERTY_APP_VERSION = "gcm_appVersion";
    public static final String PROPERTY_REG_ID = "gcm_registrationId";

	GoogleCloudMessaging mGCM;
    SharedPreferences mPrefs;
    Context mContext;
	private String mSenderID;
	String mRegId;
    /**
     * Request code passed to the Play Services error dialog.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 18328;

	public EnginePushNotifications(EngineJNIActivity Activity)
	{
		mActivity = Activity;
		
		mContext = mActivity.getApplicationContext();
		// Without a sender id, register() never contacts GCM and reports a null token.
		mSenderID = EngineUtils.getApplicationMetaDataStringOrNullIfNotFound(mActivity, "GCM_SENDER_ID");
        if (mSenderID == null)
            Log.e(TAG, "No SenderID found in AndroidManifest.xml");
	}

    /**
     * The token reaches native code on the GL thread. null means that no token is available.
     */
    private void onRegistered(final String token)
    {
        mActivity.runOnGLThread(new Runnable() {
            public void run() {
                mActivity.mJNIRun.onPushNotificationDeviceTokenReceived(token);
            }
        });
    }
	
	/**
	 * Each branch reports through onRegistered, with null on failure. A cached id for the current
	 * app version is reported without any network call.
	 */
	public void register()
	{
        if (mSenderID == null)
        {
            Log.e(TAG, "No SenderID found in AndroidManifest.xml");
            onRegistered(null);
        }
        else if (checkPlayServices())
        {
            mGCM = GoogleCloudMessaging.getInstance(mActivity);
            mRegId = getRegistrationId(mContext);

            // getRegistrationId returns "" rather than null when no id is usable.
            if (mRegId.isEmpty())
            {
                registerInBackground();
            }
			else
			{
				onRegistered(mRegId);
			}
        }
        else
        {
            Log.i(TAG, "No valid Google Play Services APK found.");
            onRegistered(null);
        }
	}

    private void registerInBackground()
    {
        // Calls to network are not allowed in UI thread, so we need to execute this work within a separate thread
        new AsyncTask<Object,Object,Object>()
        {
            @Override
            protected Object doInBackground(Object... params)
            {
                String msg = "";
                try
                {
                    // mGCM is normally already set by register(). If it is not, it is created from
                    // the application context.
                    if (mGCM == null)
                    {
                        mGCM = GoogleCloudMessaging.getInstance(mContext);
                    }

                    // Blocking network call, which is why this runs in doInBackground.
                    mRegId = mGCM.register(mSenderID);
                    msg = "Device registered, registration ID=" + mRegId;

                    // The token is reported before it is persisted, so native code does not wait
                    // on the preferences write.
                    onRegistered(mRegId);

                    // Persist the regID - no need to register again.
                    storeRegistrationId(mContext, mRegId);
                }
                catch (IOException ex)
                {
                    ex.printStackTrace();
                    // Nothing is stored on failure, so the next register() tries again.
                    onRegistered(null);
                }
                return msg;
            }
        }.execute(null, null, null);
    }

    /**
     * Stores the registration ID and the app versionCode in the application's
     * {@code SharedPreferences}.
     *
     * @param context
     *            application's context.
     * @param regId
     *            registration ID
     */
    private void storeRegistrationId(Context context, String regId)
    {
        final SharedPreferences prefs = getGCMPreferences(context);

        int appVersion = getAppVersion(context);
        Log.i(TAG, "Saving regId on app version " + appVersion);

        SharedPreferences.Editor editor = prefs.edit();
        // The version is saved alongside the id so that getRegistrationId can discard the id after
        // an app update.
        editor.putString(PROPERTY_REG_ID, regId);
        editor.putInt(PROPERTY_APP_VERSION, appVersion);
        editor.commit();
    }

    /**
     * Check the device to make sure it has the Google Play Services APK. If it
     * doesn't, display a dialog that allows users to download the APK from the
     * Google Play Store or enable it in the device's system settings.
     */
    private boolean checkPlayServices()
    {
        boolean res = true;
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(mActivity);

        if (resultCode != ConnectionResult.SUCCESS)
        {
            // SERVICE_MISSING only logs, even when it is recoverable. Both the dialog path and the
            // log path return false.
            if ((resultCode != ConnectionResult.SERVICE_MISSING) && GooglePlayServicesUtil.isUserRecoverableError(resultCode))
            {
                GooglePlayServicesUtil.getErrorDialog(resultCode, mActivity, PLAY_SERVICES_RESOLUTION_REQUEST).show();
            }
            else
            {
                Log.i(TAG, "This device is not supported.");
            }

            res = false;
        }

        return res;
    }

    /**
     * Gets the current registration ID for application on GCM service, if there is one.
     * <p>
     * If result is empty, the app needs to register.
     *
     * @return registration ID, or empty string if there is no existing
     *         registration ID.
     */
    private String getRegistrationId(Context context)
    {
        String registrationId;

        final SharedPreferences prefs = getGCMPreferences(context);
        registrationId = prefs.getString(PROPERTY_REG_ID, "");

        if (registrationId.isEmpty())
        {
            Log.i(TAG, "Registration not found.");
            registrationId = "";
        }
        else
        {
            // Check if app was updated; if so, it must clear the registration ID
            // since the existing regID is not guaranteed to work with the new
            // app version.
            int registeredVersion = prefs.getInt(PROPERTY_APP_VERSION, Integer.MIN_VALUE);
            int currentVersion = getAppVersion(context);

            if (registeredVersion != currentVersion)
            {
                Log.i(TAG, "App version changed.");
                registrationId = "";
            }
        }

        return registrationId;
    }

    private SharedPreferences getGCMPreferences(Context context)
    {
        // The file is named after EngineJNIActivity, not this class. The context argument is not
        // used for the lookup.
        return mActivity.getSharedPreferences(EngineJNIActivity.class.getSimpleName(), Context.MODE_PRIVATE);
    }

    /**
     * @return Application's version code from the {@code PackageManager}.
     */
    private static int getAppVersion(Context context)
    {
        try
        {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            // This turns the checked exception into an unchecked one, so it propagates out of
            // register() or the background task.
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

}
