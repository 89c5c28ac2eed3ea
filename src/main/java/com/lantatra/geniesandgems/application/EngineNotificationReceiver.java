/*
 * Handles a notification-tap broadcast. It reports the notification type and user data to
 * EngineJNIActivity, then starts EngineGPUDetectActivity with the same extras. The flags open it
 * in a new task, or bring an existing instance to the front instead of stacking another.
 */
package com.lantatra.geniesandgems.application;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class EngineNotificationReceiver extends BroadcastReceiver
{
	public void onReceive(Context context, Intent intent)
	{
		Log.d(TAG, "onReceive(context, intent)");

		// If the extras are missing, the type is NOTIFICATION_TYPE_NULL and the user data is null.
		int type = intent.getIntExtra(EngineLocalNotifications.NOTIFICATION_ACTIVITY_EXTRA_TYPE, EngineLocalNotifications.NOTIFICATION_TYPE_NULL);
		String userData = intent.getStringExtra(EngineLocalNotifications.NOTIFICATION_ACTIVITY_EXTRA_USERDATA);
		EngineJNIActivity.onNotificationClicked(type, userData);

		Intent actIntent = new Intent(context, EngineGPUDetectActivity.class);
		actIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		EngineLocalNotifications.copyExtras(intent, actIntent);
		context.startActivity(actIntent);
	}

	private static final String TAG = "EngineNotificationReceiver";
}
