/*
 * Appends a LOY_VIEW_CLICK event carrying both page and source to the last session, creating a
 * session when the list is empty.
 */
package com.syrira.syriraSDK.analytics;

import com.syrira.syriraSDK.session.Event;
import com.syrira.syriraSDK.log.Logger;

public final class ViewClickTask implements Runnable {
    final AnalyticsTracker tracker;
    final String page;
    final String source;
    public ViewClickTask(AnalyticsTracker tracker, String page,String source) {
        this.tracker = tracker;
        this.page = page;
        this.source = source;
    }

    @Override
    public final void run() {
        SessionManager sessionManager = tracker.sessionManager;
        try{
            if(sessionManager.lastIndex() == -1){
                sessionManager.startSession();
            }
            // The three-argument Event constructor takes the source as well, which
            // SessionManager.addEvent(String, String) cannot pass.
            Event event = new Event("LOY_VIEW_CLICK",page,source);
            sessionManager.sessions.get(sessionManager.lastIndex()).addEvent(event);
        }catch (IndexOutOfBoundsException i){
            Logger.debug("Exception : "+i.getMessage());
        }
    }
}
