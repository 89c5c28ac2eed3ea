/*
 * Restores sessions persisted under "analytics". It parses the stored JSON array, maps each
 * element into a new Session and appends it to the in-memory list.
 */
package com.syrira.syriraSDK.analytics;

import com.syrira.syriraSDK.session.Session;
import com.syrira.syriraSDK.json.JsonMapper;
import com.syrira.syriraSDK.log.Logger;

import org.json.JSONArray;
import org.json.JSONException;

public final class LoadSessionsTask implements Runnable {
    final AnalyticsTracker tracker;
    public LoadSessionsTask(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void run() {
        String analytics = tracker.preferenceStore.getString("analytics");
        SessionManager sessionManager = tracker.sessionManager;
        // When nothing is stored, the list is left unchanged.
        if(analytics != null){
            try {
                JSONArray jsonArray = new JSONArray(analytics);
                // Sessions are appended, not replaced, so a second load without clearing would add
                // the same sessions again.
                for(int i = 0;i < jsonArray.length();i++){
                    Session session = (Session) JsonMapper.fromJson(new Session(),jsonArray.get(i).toString());
                    sessionManager.sessions.add(session);
                }
            } catch (JSONException e) {
                Logger.error(e.getMessage());
            }
            Logger.debug("Session List now Size"+ sessionManager.sessions.size());
        }
    }
}
