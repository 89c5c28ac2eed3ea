/*
 * Saves the push registration id in the private "GCMInfo" preferences under "id", where
 * ContextUtils.getDeviceToken reads it back.
 */
package com.lantatra.gs;

import android.content.Context;
import android.content.SharedPreferences;

public class PushMessagesHandler {
    public static void register(Context context, String id) {
        Extension.debug("onRegistered %s", id);
        SharedPreferences prefs = context.getSharedPreferences("GCMInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("id", id);
        // commit writes synchronously, so the token is stored before register returns.
        editor.commit();
    }
}
