package com.helpshift.support;

import android.app.Activity;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for Helpshift's Support (a support service, not rebuilt): the conversation and FAQ
 * screens are not shown; each request is logged with its configuration.
 */
public final class Support
{
	private static final Support INSTANCE = new Support();

	private Support()
	{
	}

	public static Support getInstance()
	{
		return INSTANCE;
	}

	public static void showConversation(Activity activity, Map<String, Object> config)
	{
		Log.i("Helpshift", "showConversation " + config);
	}

	public static void showFAQs(Activity activity, Map<String, Object> config)
	{
		Log.i("Helpshift", "showFAQs " + config);
	}
}
