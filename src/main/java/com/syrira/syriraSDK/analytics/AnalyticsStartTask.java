/*
 * Records that the loyalty view was opened, on the current session: a session whose source is
 * "click" gets LOY_ICON_CLICK, and any other session gets LOY_VIEW_OPEN.
 */
package com.syrira.syriraSDK.analytics;

import com.syrira.syriraSDK.session.Session;
import com.syrira.syriraSDK.log.Logger;

public final class AnalyticsStartTask implements Runnable {
    final AnalyticsTracker tracker;

    public AnalyticsStartTask(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void run() {
        // getCurrentSession adds a session first when the list is empty.
        Session session = tracker.sessionManager.getCurrentSession();
        if(session.source.equals("click")){
            SessionManager sessionManager = tracker.sessionManager;
            try{
                if(sessionManager.lastIndex() == -1){
                    sessionManager.startSession();
                }
                // A null page is passed through, and the event goes onto the last session in the
                // list.
                sessionManager.addEvent("LOY_ICON_CLICK",null);
            }catch (IndexOutOfBoundsException i){
                Logger.debug("Exception : "+i.getMessage());
            }
        }else{
            tracker.sessionManager.addEvent("LOY_VIEW_OPEN",null);
        }
    }
}
