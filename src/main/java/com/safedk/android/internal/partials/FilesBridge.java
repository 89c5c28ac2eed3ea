/*
 * Decides whether an SDK package may use file operations, reading its toggle from SafeDK's
 * configuration and defaulting to enabled. When access is denied and j() holds, an f built from
 * the package and "files" is posted to the main looper; any lookup failure is logged, passed to c,
 * and treated as enabled.
 */
package com.safedk.android.internal.partials;

import android.os.Handler;
import android.os.Looper;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.a.c;
import com.safedk.android.utils.Logger;
import com.safedk.android.utils.SdksMapping;
import com.safedk.android.utils.f;

public class FilesBridge {
    private static final String LOG_TAG = "SafeDKFiles";
    private static final String EMPTY = "";

    public static boolean isFilesEnabled(String packageName) {
        boolean filesEnabled = true;
        try {
            // When SafeDK is not initialized, we force a true response.
            if (SafeDK.a() != null) {
                filesEnabled = SafeDK.a().a(packageName).l();
            }
            Logger.d(SdksMapping.getSdkNameByPackage(packageName) + "Files", "Files enabled = " + filesEnabled);
            // filesEnabled can only be false after SafeDK.a() returned non-null above.
            if (!filesEnabled && SafeDK.a().j()) {
                new Handler(Looper.getMainLooper()).post(new f(packageName, "files"));
            }
        } catch (Throwable e) {
            Logger.e(LOG_TAG, "Failed to retrieve files toggle", e);
            new c().b(e);
            filesEnabled = true;
        }
        return filesEnabled;
    }
}
