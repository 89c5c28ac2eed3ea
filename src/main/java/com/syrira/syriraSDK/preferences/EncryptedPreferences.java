/*
 * Wraps an Android SharedPreferences file so that every key and every value passes through an
 * AesHelper before it is stored or after it is read. Each typed put turns the value into its
 * string form, encrypts it and writes it as a string under the encrypted key. Each typed get
 * encrypts the requested key, reads the stored string, then decrypts and parses it. Reads only
 * find what writes stored if cipher.encrypt gives the same output for the same key on every call,
 * because lookups match on the encrypted key. The inner editor shares the outer instance's prefs
 * and cipher.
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

public final class EncryptedPreferences implements SharedPreferences {

    /**
     * Underlying file for this instance, picked by the name passed to the constructor.
     */
    private SharedPreferences prefs;

    private final Context context;
    /**
     * Encrypts keys and values on the way in and decrypts them on the way out; every editor made
     * by this instance uses it too.
     */
    private          AesHelper    cipher;

    public EncryptedPreferences(Context context, String name, AesHelper cipher) {

        if (prefs == null) {
            // The file name is Syrira.sPackageName with name appended, and mode 0 is
            // Context.MODE_PRIVATE, so the file belongs to the app alone.
            prefs = context.getSharedPreferences(Syrira.sPackageName + name, 0);
        }

        this.context = context;

        this.cipher = cipher;
    }

    @Override
    public final boolean contains(String key) {

        // The plain key is encrypted before the check, since the file only holds encrypted keys.
        return prefs.contains(cipher.encrypt(key));
    }

    @Override
    public final Editor edit() {

        // Each call builds a new editor around a fresh underlying editor, so pending changes stay
        // in that editor until apply or commit is called on it.
        return new EncryptedEditor();
    }

    @Override
    public final Map<String, String> getAll() {

        Map<String, ?> map = prefs.getAll();
        HashMap<String, String> newMap = new HashMap<>(map.size());

        // Keys and values come back decrypted, and each value reaches decrypt through toString, so
        // every stored type is handled as text.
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

        // Booleans are stored as encrypted strings, so the lookup uses getString with a null
        // default to tell a missing entry from a present one.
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
                // Decrypted text that is not a number, such as "abc", raises
                // NumberFormatException, which is rethrown as ClassCastException, the exception
                // SharedPreferences uses for a value of the wrong type.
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
                // Example: putInt stored Integer.toString(42), so decrypting gives "42" and
                // parseInt returns 42; a value put with putLong as 5000000000 fails parsing here
                // and ends as ClassCastException.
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

            // Unlike the numeric getters, the decrypted text is returned as is, so a value written
            // by putInt reads back here as its digits.
            return this.cipher.decrypt(valueEnc);
        }
    }

    @Override
    public final Set<String> getStringSet(String key, Set<String> defValues) {

        // Each member of the stored set was encrypted on its own, so each is decrypted on its own
        // into a new set and the stored set is left untouched.
        final Set<String> valueEnc = prefs.getStringSet(cipher.encrypt(key), null);

        if (valueEnc == null) {
            return defValues;
        } else {

            Set<String> newSet = new HashSet<>(valueEnc.size());
            for (String s : valueEnc) {
                newSet.add(this.cipher.decrypt(s));
            }
            return newSet;
        }
    }

    @Override
    public final void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        // The listener is attached to the underlying file, so the key it receives is the encrypted
        // key as stored, not the plain one.
        prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public final void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        prefs.unregisterOnSharedPreferenceChangeListener(listener);
    }

    /**
     * Editor that encrypts keys and values before handing them to one underlying editor of the
     * same file; each put returns this wrapper, so chained calls keep encrypting.
     */
    public final class EncryptedEditor implements Editor {

        private SharedPreferences.Editor editor;

        private EncryptedEditor() {

            this.editor = prefs.edit();
        }

        public final void apply() {

            editor.apply();
        }

        public final SharedPreferences.Editor clear() {

            // Once applied or committed, this clears every entry in the file, including entries
            // not written through this class.
            editor.clear();
            return this;
        }

        public final boolean commit() {

            // Returns the underlying editor's result, true when the write to storage succeeded.
            return editor.commit();
        }

        public final SharedPreferences.Editor putBoolean(String key, boolean value) {

            // Example: true becomes "true", which is encrypted and stored as a string; getBoolean
            // reverses these steps.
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

            // Members are encrypted one by one into a new set, so the caller's set is not changed.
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

            // Removal targets the encrypted form of the key, matching how the puts store it.
            editor.remove(cipher.encrypt(key));
            return this;
        }
    }
}
