/* Stand-in for IronSource's IntegrationHelper: logs whether the app asks for the permissions that ads need. */
package com.ironsource.mediationsdk.integration;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class IntegrationHelper {

    private static final String TAG = "IntegrationHelper";

    private IntegrationHelper() {
    }

    public static void validateIntegration(Activity activity) {
        List<String> requested = Collections.emptyList();
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                requested = Arrays.asList(info.requestedPermissions);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "package not found", e);
        }
        // This stub checks and logs only these two permissions, while the SDK's own
        // validateIntegration also reports whether each mediation adapter is integrated.
        for (String permission : new String[]{Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE}) {
            Log.i(TAG, permission + (requested.contains(permission) ? " - VERIFIED" : " - MISSING"));
        }
    }
}
