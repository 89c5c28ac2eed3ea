package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for Google Cloud Messaging's GCMBaseIntentService: the service that GCM's broadcasts
 * start; a message goes to onMessage. Nothing here registers with GCM, so no registration result
 * (onRegistered, onUnregistered, onError) ever comes.
 */
public abstract class GCMBaseIntentService extends IntentService
{
	private static final String ACTION_MESSAGE = "com.google.android.c2dm.intent.RECEIVE";

	protected GCMBaseIntentService()
	{
		super("GCMBaseIntentService");
	}

	protected abstract void onMessage(Context context, Intent intent);

	protected abstract void onError(Context context, String errorId);

	protected abstract void onRegistered(Context context, String registrationId);

	protected abstract void onUnregistered(Context context, String registrationId);

	@Override
	protected void onHandleIntent(Intent intent)
	{
		if (intent != null && ACTION_MESSAGE.equals(intent.getAction()))
			onMessage(getApplicationContext(), intent);
	}
}
