package com.adjust.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Stand-in for Adjust's AdjustReferrerReceiver: takes the install referrer of an INSTALL_REFERRER
 * broadcast for the attribution and logs it; nothing is sent anywhere.
 */
public class AdjustReferrerReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		String referrer = intent.getStringExtra("referrer");
		if (referrer == null)
			return;
		Log.i("Adjust", "install referrer " + referrer);
	}
}
