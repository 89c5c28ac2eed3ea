/*
 * Receives push messages through the GCM base service and shows each one as a notification. It
 * does this by passing the message extras to LocalNotificationAlarm.showNotification with the
 * remote notification type. Registration, unregistration and errors are only logged.
 */
package com.belvavik.application;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;

public class EngineGcmIntentService extends GCMBaseIntentService 
{
	private final String TAG = "EngineGcmIntentService";
	
	private void sendNotification(Bundle extras)
	{
		// Uses the application context, which outlives this service instance.
		LocalNotificationAlarm.showNotification(this.getApplicationContext(), extras, EngineLocalNotifications.NOTIFICATION_TYPE_REMOTE);
	}
	
	//+ GCMBaseIntentService
	@Override
	protected void onError(Context context, String errorId) 
	{
		Log.i(TAG, "Received error: " + errorId);
	}

	@Override
	protected void onMessage(Context context, Intent intent) 
	{
		Log.i(TAG, "Received message. Extras: " + intent.getExtras());
		Bundle extras = intent.getExtras();
		sendNotification(extras);
	}

	@Override
	protected void onRegistered(Context context, String registrationId) 
	{
		Log.i(TAG, "Device registered");
	}

	@Override
	protected void onUnregistered(Context context, String registrationId) 
	{
		Log.i(TAG, "Device unregistered");
	}
	//- GCMBaseIntentService
}
