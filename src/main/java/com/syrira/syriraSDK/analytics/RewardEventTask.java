/*
 * Builds a reward event from a params map and appends it to the last session. It reads "reward",
 * "price" and "reason" as strings and "quantity" as a numeric string, and starts a session when
 * the list is empty.
 */
package com.syrira.syriraSDK.analytics;

import com.syrira.syriraSDK.session.Event;
import com.syrira.syriraSDK.log.Logger;

import java.util.HashMap;

public final class RewardEventTask implements Runnable {
    final AnalyticsTracker tracker;
    final String page;
    final HashMap params;
    public RewardEventTask(AnalyticsTracker tracker, String page, HashMap params) {
        this.tracker = tracker;
        this.page = page;
        this.params = params;
    }

    @Override
    public final void run() {
        SessionManager sessionManager = tracker.sessionManager;
        try{
         String reward = (String) params.get("reward");
            // A missing quantity counts as 0, and a present one is parsed from a String, e.g. "3"
            // gives 3. A non-numeric string throws NumberFormatException out of run().
            int quantity = params.get("quantity") != null ? Integer.valueOf((String) params.get("quantity")) : 0;
            String price = (String) params.get("price");
            String reason = (String) params.get("reason");
            Event event = new Event(page,reward,quantity,price,reason);
            try{
                // On an empty list, startSession adds a session so that lastIndex() below points
                // at it.
                if(sessionManager.lastIndex() == -1){
                    sessionManager.startSession();
                }
                sessionManager.sessions.get(sessionManager.lastIndex()).addEvent(event);
            }catch (IndexOutOfBoundsException i){
                Logger.debug("Exception : "+i.getMessage());
            }
        }catch (IndexOutOfBoundsException i){
            Logger.debug("Exception : "+i.getMessage());
        }
    }
}
