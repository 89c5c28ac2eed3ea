/* Stand-in for the Facebook SDK's FacebookSdk: holds the application id. */
package com.facebook;

import android.util.Log;

public final class FacebookSdk {

    private static volatile String applicationId;

    private FacebookSdk() {
    }

    public static void setApplicationId(String id) {
        applicationId = id;
    }

    public static void fullyInitialize() {
        Log.i("FacebookSdk", "initialized for application " + applicationId);
    }
}
