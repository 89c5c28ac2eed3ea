/*
 * Serializes every in-memory session to JSON and stores the array under the "analytics" key,
 * overwriting the previous value; LoadSessionsTask reads that key back.
 */
package com.syrira.syriraSDK.analytics;

import com.syrira.syriraSDK.session.Session;

import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public final class AnalyticsStopTask implements Runnable {
    final AnalyticsTracker tracker;

    public AnalyticsStopTask(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void run() {
        try {
            JSONArray array = new JSONArray();

            // A null or empty list becomes an empty list, so "[]" is stored and the key is not
            // removed.
            List<Session> sessions =tracker.sessionManager.sessions != null && !tracker.sessionManager.sessions.isEmpty() ?tracker.sessionManager.sessions: Collections.<Session>emptyList() ;
            if (sessions.size() > 0) {
                for (Session s : sessions) {
                    array.put(s.toJson());
                }
            }
            tracker.preferenceStore.putString("analytics",array.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }}
}
