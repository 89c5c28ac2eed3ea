/* Stand-in for Flurry Analytics' FlurryAgent (an analytics service, not rebuilt): it keeps the session
 * state and logs the session, each event and the user's details; nothing is sent anywhere. */
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class FlurryAgent {

    private static final String TAG = "FlurryAgent";

    private static volatile String apiKey;
    private static volatile boolean inSession;

    private FlurryAgent() {
    }

    public static void init(Context context, String key) {
        apiKey = key;
        Log.i(TAG, "init " + key);
    }

    public static void onStartSession(Context context) {
        inSession = true;
        Log.i(TAG, "session start for " + apiKey);
    }

    public static void onEndSession(Context context) {
        inSession = false;
        Log.i(TAG, "session end for " + apiKey);
    }

    public static void logEvent(String eventId, Map<String, String> parameters, boolean timed) {
        Log.i(TAG, "logEvent " + eventId + " " + parameters + (timed ? " timed" : "") + (inSession ? "" : " outside a session"));
    }

    public static void endTimedEvent(String eventId, Map<String, String> parameters) {
        Log.i(TAG, "endTimedEvent " + eventId + " " + parameters);
    }

    public static void setAge(int age) {
        Log.i(TAG, "setAge " + age);
    }

    public static void setUserId(String userId) {
        Log.i(TAG, "setUserId " + userId);
    }

    /** The stand-in is no release of the SDK. */
    public static String getReleaseVersion() {
        return null;
    }
}
