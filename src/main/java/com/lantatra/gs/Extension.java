/*
 * Offers static logging and failure helpers that all use the "ANE" tag. fail logs at error level
 * and then throws a RuntimeException carrying the formatted message; its generic return type lets
 * callers write "return fail(...)" in any method. Debug output depends on a static flag that is on
 * by default and changed through setDebug.
 */
package com.lantatra.gs;

import android.util.Log;

public class Extension {

	private static boolean debug = true;

	public Extension() {
	}

	public void initialize() {
	}

	public void dispose() {
	}

	/**
	 * The message goes through String.format, so the arguments must match its format specifiers.
	 */
	public static <T> T fail(String errorMessage, Object... args) {
		String message = String.format(errorMessage, args);
		Log.e("ANE", message);
		throw new RuntimeException(message);
	}

	public static <T> T fail(Throwable e, String errorMessage, Object... args) {
		String message = String.format(errorMessage, args);
		Log.e("ANE", message, e);
		throw new RuntimeException(message, e);
	}

	public static void warn(String errorMessage, Object... args) {
		String LOG_TAG = "ANE";
		Log.w(LOG_TAG, String.format(errorMessage, args));
	}

	public static void warn(Throwable e, String errorMessage, Object... args) {
		String LOG_TAG = "ANE";
		Log.w(LOG_TAG, String.format(errorMessage, args), e);
	}

	public static void debug(String errorMessage, Object... args) {
		String LOG_TAG = "ANE";
		// The message is formatted only when the flag is on.
		if (debug) Log.d(LOG_TAG, String.format(errorMessage, args));
	}

	public static boolean isDebug() {
		return debug;
	}

	public static void setDebug(boolean debugEnabled) {
		debug = debugEnabled;
	}
}
