/*
 * Routes GCM broadcasts to EngineGcmIntentService by naming that class to the base receiver.
 */
package com.belvavik.application;

import android.content.Context;

import com.google.android.gcm.GCMBroadcastReceiver;

public class EngineGcmBroadcastReceiver extends GCMBroadcastReceiver
{
	@Override
	protected String getGCMIntentServiceClassName(Context context)
	{
		return EngineGcmIntentService.class.getName();
	}
}
