package com.lantatra.providermanager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps this app's judi in its own preferences.
 */
public class JudiPersistence {

	private static final String PREFERENCES = "judi";
	private static final String KEY = "judi";

	private final SharedPreferences preferences;

	public JudiPersistence(Context context) {
		this.preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}

	/**
	 * Null until one is saved.
	 */
	public String getJudi() {
		return this.preferences.getString(KEY, null);
	}

	public void saveJudi(String judi) {
		this.preferences.edit().putString(KEY, judi).commit();
	}
}
