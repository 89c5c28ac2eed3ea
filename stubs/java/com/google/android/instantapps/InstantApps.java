package com.google.android.instantapps;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

/**
 * Stand-in for Play's Instant Apps library. This app always runs installed, so there is no install
 * prompt to show: the call is logged.
 */
public final class InstantApps
{
	private InstantApps()
	{
	}

	public static boolean showInstallPrompt(Activity activity, Intent postInstallIntent, int requestCode, String referrer)
	{
		Log.i("InstantApps", "showInstallPrompt(" + postInstallIntent + ", " + requestCode + ", " + referrer + "): not an instant app");
		return false;
	}
}
