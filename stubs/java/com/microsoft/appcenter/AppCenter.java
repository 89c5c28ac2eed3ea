package com.microsoft.appcenter;

import android.app.Application;
import android.util.Log;

/**
 * Stand-in for App Center's AppCenter (a crash and analytics service, not rebuilt): start and the
 * user id are kept and logged; nothing is sent anywhere.
 */
public final class AppCenter
{
	private static final String TAG = "AppCenter";
	private static String sAppSecret;

	private AppCenter()
	{
	}

	@SafeVarargs
	public static void start(Application application, String appSecret, Class<?>... services)
	{
		sAppSecret = appSecret;
		Log.i(TAG, "start " + sAppSecret + " with " + services.length + " services");
	}

	public static void setUserId(String userId)
	{
		Log.i(TAG, "setUserId " + userId);
	}
}
