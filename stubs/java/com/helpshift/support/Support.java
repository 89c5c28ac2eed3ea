package com.helpshift.support;

import android.app.Activity;
import android.util.Log;

import java.util.Arrays;
import java.util.Map;
import java.util.StringJoiner;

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
		Log.i("Helpshift", "showConversation " + describe(config));
	}

	public static void showFAQs(Activity activity, Map<String, Object> config)
	{
		Log.i("Helpshift", "showFAQs " + describe(config));
	}

	/**
	 * The configuration as text, with the typed custom issue fields' arrays spelled out.
	 */
	private static String describe(Object value)
	{
		if (value instanceof Object[])
			return Arrays.toString((Object[]) value);
		if (!(value instanceof Map))
			return String.valueOf(value);
		StringJoiner text = new StringJoiner(", ", "{", "}");
		for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet())
			text.add(entry.getKey() + "=" + describe(entry.getValue()));
		return text.toString();
	}
}
