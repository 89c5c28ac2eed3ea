/*
 * Stores string values in one SharedPreferences file per table, under plain keys. The count and
 * query methods scan every stored key for a prefix, so their cost grows with the whole file, not
 * with the number of matches.
 */
package com.dralatec.keeva;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/** A small key-value store kept in the app's preferences, one file a table. */
public final class Keeva {
    private final SharedPreferences preferences;

    public Keeva(Context context, String tableName, String preferencesName) {
        // The file name is tableName followed directly by preferencesName, with no separator:
        // "users" and "_prefs" give "users_prefs".
        this.preferences = context.getSharedPreferences(tableName + preferencesName, Context.MODE_PRIVATE);
    }

    public String getForNonEncryptedKey(String key) {
        return preferences.getString(key, null);
    }

    public void putForNonEncryptedKey(String key, String value) {
        // apply() writes to disk in the background. A read right after this sees the new value in
        // memory, but the file may not be written yet.
        preferences.edit().putString(key, value).apply();
        if (KeevaConfig.logDebug) {
            android.util.Log.d("Keeva", "put " + key);
        }
    }

    public void removeForNonEncryptedKey(String key) {
        preferences.edit().remove(key).apply();
    }

    /** How many keys start with the base key. */
    public int countForNonEncryptedQuery(String baseKey) {
        int count = 0;
        for (String key : preferences.getAll().keySet()) {
            if (key.startsWith(baseKey)) {
                count++;
            }
        }
        return count;
    }

    /** Up to count entries whose keys start with the base key. */
    public HashMap<String, String> getForNonEncryptedQuery(String baseKey, int count) {
        HashMap<String, String> result = new HashMap<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            // The size check runs before each entry, so at most count entries come back, and a
            // count of 0 or less gives an empty map. Which entries are kept depends on the order
            // of getAll's map.
            if (result.size() >= count) {
                break;
            }
            if (entry.getKey().startsWith(baseKey) && entry.getValue() instanceof String) {
                result.put(entry.getKey(), (String) entry.getValue());
            }
        }
        return result;
    }
}
