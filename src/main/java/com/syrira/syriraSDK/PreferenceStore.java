/*
 * Wraps a SharedPreferences with typed getters that fall back to a default for absent keys, and
 * setters that each open an editor, write one value and apply it. The analytics tasks use it to
 * persist, read back and remove the session list under the single key "analytics".
 */
package com.syrira.syriraSDK;

import android.content.SharedPreferences;

import java.util.Date;
import java.util.Map;

public final class PreferenceStore {

    public final SharedPreferences prefs;

    public PreferenceStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public final Long getLong(String key) {
        // An absent key yields 0, so a stored 0 and a missing key look the same to the caller; the
        // primitive result is boxed into a Long.
        return prefs.getLong(key, 0);
    }

    public final Long getLongOrDefault(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public final String getString(String key) {
        // Returns null when the key is absent.
        return prefs.getString(key, null);
    }
    public final String getStringOrDefault(String key,String defaultValue) {
        return prefs.getString(key,defaultValue);
    }
    public final Map<String, ?> getAll() {
        return prefs.getAll();
    }
    public final void putCurrentTime(String key) {
        SharedPreferences.Editor editor = prefs.edit();
        // Stores milliseconds since the epoch, taken from the wall clock.
        editor.putLong(key, new Date().getTime());
        // apply() updates the in-memory value at once and writes to disk asynchronously, reporting
        // no failure to the caller.
        editor.apply();
    }

    public final void putLong(String key,long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key,value);
        editor.apply();
    }
    public final void putString(String key,String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key,value);
        editor.apply();
    }
    public final void putBoolean(String key,boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key,value);
        editor.apply();
    }
    public final boolean getBooleanOrDefault(final String key,boolean defaultValue) {
        return prefs.getBoolean(key,defaultValue);
    }
    public final void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}
