/*
 * Gathers this app's package name, installer, version code and name, and label into a
 * caller-supplied JSON object, and also reports the version name and which of two runtime classes
 * is present. Every constant text, including JSON keys and log messages, is rebuilt by decode from
 * STRING_TABLE and STRING_KEY using a fixed key, offset and length per call site. Package lookup
 * and JSON failures are logged through Logger rather than thrown.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.json.JSONException;
import org.json.JSONObject;

/** @hide */
public final class PermissionUtils {
    private static char[] STRING_TABLE = {};
    private static long STRING_KEY = 2107975808915831545L;

    public static boolean hasPermission(Context context, String permission) {
        // Returns true only for PERMISSION_GRANTED; any denied result gives false.
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void addPackageInfo(Context context, JSONObject dataJSON) {
        final String tag = decode('\0', 2, 8).intern();
        final String packageName = context.getPackageName();

        // Each field has its own try block, so one failure keeps the entries already written and
        // still attempts the later ones.
        try {
            dataJSON.put(decode('\u454a', 0, 2).intern(), packageName);
        } catch (JSONException e) {
            Logger.logErrorSilently(tag, decode('\uebc0', 10, 34).intern(), e);
        }

        final PackageManager packageManager = context.getPackageManager();

        try {
            // The installer name can be null, and JSONObject.put with a null value removes the key
            // instead of storing null.
            String installerPackageName = packageManager.getInstallerPackageName(packageName);
            dataJSON.put(decode('\ua516', 44, 2).intern(), installerPackageName);
        } catch (JSONException e) {
            Logger.logDebug(tag, decode('\0', 46, 52).intern() + e.getLocalizedMessage());
        }

        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            // The version code is stored as text, so 12 becomes "12".
            dataJSON.put(decode('\0', 98, 2).intern(), Integer.toString(packageInfo.versionCode));
            dataJSON.put(decode('\u07d3', 100, 2).intern(), packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.logDebug(tag, decode('\0', 102, 33).intern() + packageName + decode('\u5952', 135, 10).intern() + e.getLocalizedMessage());
        } catch (JSONException e) {
            Logger.logDebug(tag, decode('\u2999', 145, 46).intern() + e.getLocalizedMessage());
        }

        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            String applicationName = packageManager.getApplicationLabel(applicationInfo).toString();
            dataJSON.put(decode('\u9dac', 191, 2).intern(), applicationName);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.logDebug(tag, decode('\0', 102, 33).intern() + packageName + decode('\u5952', 135, 10).intern() + e.getLocalizedMessage());
        } catch (JSONException e) {
            Logger.logDebug(tag, decode('\u4897', 193, 43).intern() + e.getLocalizedMessage());
        }
    }

    /**
     * Logs a failed package lookup and then returns null, so callers must handle a null result.
     */
    public static String getVersionName(Context context) {
        final PackageManager pm = context.getPackageManager();
        final String packageName = context.getPackageName();
        try {
            final PackageInfo info = pm.getPackageInfo(packageName, 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.logDebug(decode('\0', 2, 8).intern(), decode('\0', 102, 33).intern() + packageName + decode('\u5952', 135, 10).intern() + e.getLocalizedMessage());
            return null;
        }
    }


    /**
     * The checks run in order and the first class that loads decides the result, so if both
     * classes are present the first one wins.
     */
    public static String detectPlatform() {
        try {
            Class.forName(decode('\u4fab', 236, 30).intern());
            return decode('\0', 266, 1).intern();
        } catch (ClassNotFoundException e) {
            // not this platform, try the next one
        }

        try {
            Class.forName(decode('\uc3d0', 267, 49).intern());
            return decode('\0', 316, 1).intern();
        } catch (ClassNotFoundException e) {
            // not this platform, fall back to the default
        }

        return decode('\0', 317, 1).intern();
    }

    // Decodes an obfuscated string from the shared character table.
    private static String decode(char key, int offset, int length) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // i * STRING_KEY is a long, and the cast keeps only its low 16 bits. At i = 0 that
            // term is zero, so the first char is just STRING_TABLE[offset] ^ key. offset + length
            // must not exceed the table length.
            chars[i] = (char) (STRING_TABLE[offset + i] ^ i * STRING_KEY ^ key);
        }
        return new String(chars);
    }
}
