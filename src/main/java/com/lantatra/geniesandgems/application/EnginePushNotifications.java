package com.lantatra.geniesandgems.application;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Push notifications through Firebase Cloud Messaging: register asks for the device's token and
 * hands it to the engine on the GL thread, or null when there is none.
 */
public class EnginePushNotifications
{
	private static final String TAG = "EnginePushNotifications";
	private EngineJNIActivity mActivity;

	public void setActivity(EngineJNIActivity activity)
	{
		mActivity = activity;
	}

	private void onRegistered(final String token)
	{
		mActivity.runOnGLThread(() -> mActivity.mJNIRun.onPushNotificationDeviceTokenReceived(token));
	}

	public void register()
	{
		FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
			if (task.isSuccessful())
			{
				onRegistered(task.getResult());
			}
			else
			{
				Log.w(TAG, "No push token", task.getException());
				onRegistered(null);
			}
		});
	}
}
