/*
 * Stores preferences in an Android SharedPreferences file with both keys and values run through an
 * AesHelper. Every value, whatever its type, is written as an encrypted string under an encrypted
 * key. Getters encrypt the key to find the entry, then decrypt the text and parse it back to the
 * requested type. Entries can only be found again if the cipher turns a given key into the same
 * text each time. Editing goes through an inner editor class that reads the outer prefs and
 * cipher.
 */
package com.syrira.syriraSDK.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.syrira.syriraSDK.Syrira;
import com.syrira.syriraSDK.utils.AesHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class EncryptedPreferencesAlt implements SharedPreferences {

    /**
     * Underlying file for this instance, picked by the name passed to the constructor.
     */
    private SharedPreferences prefs;

    private final Context context;
    /**
     * Shared by the getters and by every editor created through edit, for both keys and values.
     */
    private final AesHelper    cipher;

    public EncryptedPreferencesAlt(Context context, String name, AesHelper cipher) {

        if (prefs == null) {
            // The file is named Syrira.sPackageName followed by name, and mode 0 is
            // Context.MODE_PRIVATE, keeping the file private to the app.
            prefs = context.getSharedPreferences(Syrira.sPackageName + name, 0);
        }

        this.context = context;

        this.cipher = cipher;
    }

    @Override
    public final boolean contains(String key) {

        // Only encrypted keys are present in the file, so the plain key is encrypted first.
        return prefs.contains(cipher.encrypt(key));
    }

    @Override
    public final Editor edit() {

        // A new editor, with its own underlying editor, is made per call; nothing is saved until
        // apply or commit runs on it.
        return new EncryptedPreferencesAltEditor();
    }

    @Override
    public final Map<String, String> getAll() {

        Map<String, ?> map = prefs.getAll();
        HashMap<String, String> newMap = new HashMap<>(map.size());

        // Both key and value are decrypted, the value through its toString form, so the map holds
        // text for every stored type.
        for (Map.Entry<String, ?> entry : map.entrySet()) {

            try {

                String key = cipher.decrypt(entry.getKey());
                String val = cipher.decrypt(entry.getValue().toString());

                newMap.put(key, val);
            } catch (Exception ignored) {
                // entries that cannot be decrypted are skipped
            }
        }

        return newMap;
    }

    @Override
    public final boolean getBoolean(String key, boolean defValue) {

        // Typed values live in the file as encrypted strings, so getString with a null default
        // separates a missing entry from a stored one.
        final String valueEnc = prefs.getString(cipher.encrypt(key), null);

        if (valueEnc == null) {
            return defValue;
        } else {

            try {
                return Boolean.parseBoolean(this.cipher.decrypt(valueEnc));
            } catch (NumberFormatException nfe) {
                throw new ClassCastException(nfe.getMessage());
            }
        }
    }

    @Override
    public final float getFloat(String key, float defValue) {

        final String valueEnc = prefs.getString(cipher.encrypt(key), null);

        if (valueEnc == null) {
            return defValue;
        } else {

            try {
                // Example: putFloat stored Float.toString(1.5f), giving "1.5" after decryption;
                // text that does not parse becomes ClassCastException, as SharedPreferences raises
                // for a type mismatch.
                return Float.parseFloat(this.cipher.decrypt(valueEnc));
            } catch (NumberFormatException nfe) {
                throw new ClassCastException(nfe.getMessage());
            }
        }
    }

    @Override
    public final int getInt(String key, int defValue) {

        final String valueEnc = prefs.getString(cipher.encrypt(key), null);

        if (valueEnc == null) {
            return defValue;
        } else {

            try {
                // Example: a stored long 5000000000 decrypts to text that Integer.parseInt
                // rejects, and the NumberFormatException is rethrown as ClassCastException.
                return Integer.parseInt(this.cipher.decrypt(valueEnc));
            } catch (NumberFormatException nfe) {
                throw new ClassCastException(nfe.getMessage());
            }
        }
    }

    @Override
    public final long getLong(String key, long defValue) {

        final String valueEnc = prefs.getString(cipher.encrypt(key), null);

        if (valueEnc == null) {
            return defValue;
        } else {

            try {
                return Long.parseLong(this.cipher.decrypt(valueEnc));
            } catch (NumberFormatException nfe) {
                throw new ClassCastException(nfe.getMessage());
            }
        }
    }

    @Override
    public final String getString(String key, String defValue) {

        final String valueEnc = prefs.getString(cipher.encrypt(key), null);

        if (valueEnc == null) {
            return defValue;
        } else {

            // No parsing happens here, so text written by any typed put, such as the digits from
            // putLong, comes back unchanged.
            return this.cipher.decrypt(valueEnc);
        }
    }

    @Override
    public final Set<String> getStringSet(String key, Set<String> defValues) {

        final Set<String> valueEnc = prefs.getStringSet(cipher.encrypt(key), null);

        if (valueEnc == null) {
            return defValues;
        } else {

            // Set members were encrypted one at a time, so they are decrypted one at a time into a
            // fresh set, leaving the stored set as it was.
            Set<String> newSet = new HashSet<>(valueEnc.size());
            for (String s : valueEnc) {
                newSet.add(this.cipher.decrypt(s));
            }
            return newSet;
        }
    }

    @Override
    public final void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        // Registration is on the underlying file, so callbacks receive the encrypted key as stored
        // rather than the plain key.
        prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public final void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        prefs.unregisterOnSharedPreferenceChangeListener(listener);
    }

    /**
     * Wraps one underlying editor of the same file and encrypts every key and value before passing
     * it on; each put returns this wrapper so chained calls stay encrypted.
     */
    public final class EncryptedPreferencesAltEditor implements Editor {

        private SharedPreferences.Editor editor;

        private EncryptedPreferencesAltEditor() {

            this.editor = prefs.edit();
        }

        public final void apply() {

            editor.apply();
        }

        public final SharedPreferences.Editor clear() {

            // After apply or commit this empties the whole file, entries not written through this
            // class included.
            editor.clear();
            return this;
        }

        public final boolean commit() {

            // Passes on the underlying result, true when the changes reached storage.
            return editor.commit();
        }

        public final SharedPreferences.Editor putBoolean(String key, boolean value) {

            // Example: false turns into "false", is encrypted and stored as a string, and
            // getBoolean later decrypts and parses it.
            String valEnc = cipher.encrypt(Boolean.toString(value));
            editor.putString(cipher.encrypt(key), valEnc);
            return this;
        }

        public final SharedPreferences.Editor putFloat(String key, float value) {

            String valEnc = cipher.encrypt(Float.toString(value));
            editor.putString(cipher.encrypt(key), valEnc);
            return this;
        }

        public final SharedPreferences.Editor putInt(String key, int value) {

            String valEnc = cipher.encrypt(Integer.toString(value));
            editor.putString(cipher.encrypt(key), valEnc);
            return this;
        }

        public final SharedPreferences.Editor putLong(String key, long value) {

            String valEnc = cipher.encrypt(Long.toString(value));
            editor.putString(cipher.encrypt(key), valEnc);
            return this;
        }

        public final SharedPreferences.Editor putString(String key, String value) {

            String valEnc = cipher.encrypt(value);
            editor.putString(cipher.encrypt(key), valEnc);
            return this;
        }

        public final SharedPreferences.Editor putStringSet(String key, Set<String> values) {

            // A new set holds the encrypted members, so the set passed in is not altered.
            Set<String> newSet = new HashSet<>(values.size());
            String      valEnc;
            for (String s : values) {
                valEnc = cipher.encrypt(s);
                newSet.add(valEnc);
            }
            editor.putStringSet(cipher.encrypt(key), newSet);
            return this;
        }

        public final SharedPreferences.Editor remove(String key) {

            // The key is encrypted first, because puts store entries under the encrypted key.
            editor.remove(cipher.encrypt(key));
            return this;
        }
    }
}
