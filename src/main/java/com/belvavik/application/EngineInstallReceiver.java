/*
 * Hands every received broadcast, with the same context and intent, to a new
 * AdjustReferrerReceiver so the Adjust SDK can read the install referrer.
 */
package com.belvavik.application;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.adjust.sdk.AdjustReferrerReceiver;

public class EngineInstallReceiver extends BroadcastReceiver
{
	private static final String TAG = "EngineInstallReceiver";

	@Override
	public void onReceive (Context context, Intent intent)
	{
		AdjustReferrerReceiver adjustReferrerTracking = new AdjustReferrerReceiver();
		adjustReferrerTracking.onReceive(context, intent);
	}
}
