/* Stand-in for the Facebook SDK's FacebookSdk: holds the application id that logins and dialogs carry. */
package com.facebook;

import android.util.Log;

public final class FacebookSdk {

    private static volatile String applicationId;

    private FacebookSdk() {
    }

    public static void setApplicationId(String id) {
        applicationId = id;
    }

    public static String getApplicationId() {
        return applicationId;
    }

    public static void fullyInitialize() {
        Log.i("FacebookSdk", "initialized for application " + applicationId);
    }
}
