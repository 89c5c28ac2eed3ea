package com.adjust.sdk;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Adjust attribution SDK (an analytics service, not rebuilt): it keeps the session
 * parameters and logs the session and each tracked event; nothing is sent anywhere.
 */
public final class Adjust
{
	private static final String TAG = "Adjust";
	private static final Map<String, String> sSessionCallbackParameters = new LinkedHashMap<>();
	private static AdjustConfig sConfig;

	private Adjust()
	{
	}

	public static synchronized void addSessionCallbackParameter(String key, String value)
	{
		sSessionCallbackParameters.put(key, value);
	}

	public static synchronized void onCreate(AdjustConfig config)
	{
		sConfig = config;
		Log.i(TAG, "session start, app token " + config.getAppToken() + " (" + config.getEnvironment() + "), parameters " + sSessionCallbackParameters);
	}

	public static void trackEvent(AdjustEvent event)
	{
		Log.i(TAG, "trackEvent " + event.getEventToken() + (sConfig == null ? " before the session started" : ""));
	}

	public static void onResume()
	{
		Log.d(TAG, "onResume");
	}

	public static void onPause()
	{
		Log.d(TAG, "onPause");
	}
}
