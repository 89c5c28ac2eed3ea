package com.syrira.syriraSDK.analytics;

import com.syrira.syriraSDK.PreferenceStore;
import com.syrira.syriraSDK.session.Event;
import com.syrira.syriraSDK.session.Session;
import com.syrira.syriraSDK.log.Logger;
import com.syrira.syriraSDK.loyalty.LoyaltyManager;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;

/** an class to handle analytic Tracker of views, icons engagement, times etc */
public final class AnalyticsTracker {
    /** the instance of sessions manager to add sessions & events */
    SessionManager sessionManager = SessionManager.getInstance();
    /** the sender of the collected events */
    EventSender sender = new NetworkEventSender(this);
    /**the instance of the SharedPref Store */
    public PreferenceStore preferenceStore;
    /**An instance of the ExecutorService to perform the tracking work on a single background thread*/
    public ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * This method sends the existing session and events to the server and empty
     * the list of sessions */
    public  final void sendEvents() {
        // Every public entry point returns at once unless trackingEnabled is set, so otherwise nothing
        // is recorded or sent.
        if(!LoyaltyManager.getInstance().trackingEnabled) return;
            // Queued on the single executor, so it sees every event queued by earlier calls.
            executor.execute(new Runnable() {
                @Override public final void run() {
                        try {
                        JSONArray array = new JSONArray();
                            // Iterates the live list, not a copy.
                            List<Session> sessions =sessionManager.sessions != null && !sessionManager.sessions.isEmpty() ?sessionManager.sessions: Collections.<Session>emptyList() ;
                    if (sessions.size() > 0) {
                        for (Session s : sessions) {
                            array.put(s.toJson());
                        }
                    }
                    // No request is made when there are no sessions.
                    if (array.length() > 0) {
                        // Sessions stay in memory until a response clears them. After an error
                        // response they remain for the next send.
                        sender.send(array);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }});
    }

    /**
     * Records a view impression
     * @param page String name of the page
     */
    public final void onViewImpression(final String page) {
        if(!LoyaltyManager.getInstance().trackingEnabled) return;
        executor.execute(new Runnable() {
            @Override
            public final void run() {
                sessionManager.addEvent("LOY_VIEW_IMPR",page);
            }
        });
    }

    /**
     * Records an error event on the last existing session
     * @param page String name of the page
     */
    public final void onError(final String page,final int code, final String error) {
        if(!LoyaltyManager.getInstance().trackingEnabled) return;
        executor.execute(new Runnable() {
            @Override
            public final void run() {
                Event event = new Event("LOY_ERROR",page,code,error);
                try{
                    // Unlike the other event methods, this drops the error instead of starting a
                    // session when none exists.
                    if(sessionManager.lastIndex() != -1){
                        sessionManager.sessions.get(sessionManager.lastIndex()).addEvent(event);
                    }
                }catch (IndexOutOfBoundsException i){
                    Logger.debug("Exception : "+i.getMessage());
                }
            }
        });
    }

    /**
     * Records an icon impression as a new session and sends the pending events
     * @param page String name of the page
     */
    public final void onIconImpression(final String page, final String source) {
        if(!LoyaltyManager.getInstance().trackingEnabled) return;
        executor.execute(new Runnable() {
            @Override
            public final void run() {
                // Both null and "" take the constructor without a source.
                if (source != null && !source.isEmpty()) {
                    sessionManager.sessions.add(new Session("LOY_ICON_IMPR","call", page,source));
                }else{
                    sessionManager.sessions.add(new Session("LOY_ICON_IMPR","call", page));
                }
            }
        });
        // Called after the add is queued, so the new session is in the list by the time the queued
        // send runs.
        sendEvents();
    }

    /**
     * This method updates the duration and click flag of the current session,
     * starting a new click session when clicked
     */
    public final void setSessionClicked(final boolean value){
        if(!LoyaltyManager.getInstance().trackingEnabled) return;
        executor.execute(new Runnable() {
            @Override
            public final void run() {
                Session currentSession = sessionManager.getCurrentSession();
                // Duration in ms since the session started. For example, a start at 5,000 and a
                // click at 8,000 gives 3,000.
                currentSession.time = System.currentTimeMillis() - currentSession.timestamp;
                currentSession.click = value;
                if(value){
                    // A click starts a new session, which becomes the current one for later
                    // events.
                    sessionManager.sessions.add(new Session("LOY_SESSION","click"));
                }
            }
        });
    }

    /**
     * Records that a view was closed
     * @param page String name of the page
     */
    public final void onViewClose(final String page) {
        if(!LoyaltyManager.getInstance().trackingEnabled) return;
        executor.execute(new Runnable() {
            @Override
            public final void run() {
                sessionManager.addEvent("LOY_VIEW_CLOSE",page);
            }
        });
    }

    /**
     * Records that the loyalty view as a whole was closed.
     */
    public final void onStop() {
        onViewClose(null);
    }

    /**
     * Records a click on a view
     * @param page String name of the page
     */
    public final void onViewClick(final String page) {
        if(!LoyaltyManager.getInstance().trackingEnabled) return;
        executor.execute(new Runnable() {
            @Override
            public final void run() {
                sessionManager.addEvent("LOY_VIEW_CLICK",page);
            }
        });
    }

    /**
     * This method starts the session
     * @param source String name of the page
     */
    public final void onSessionStart(final String source) {
        if(!LoyaltyManager.getInstance().trackingEnabled) return;
        executor.execute(new Runnable() {
            @Override
        public final void run() {
                // A null or empty source falls back to a default session.
                if(source != null && !source.isEmpty()) {
                sessionManager.sessions.add(new Session(source));
                }else{
                    sessionManager.startSession();
                }
                }
        });
    }

    /**
     * This method records that a view went to the background
     * @param page name of the page
     */
    public final void onViewBackground(final String page) {
        if(!LoyaltyManager.getInstance().trackingEnabled) return;
        // This method and onViewForeground run on the calling thread, not on the executor.
        try{
            if(sessionManager.lastIndex() == -1){
                sessionManager.startSession();
            }
            // If the current session already ends in a background view, getBackgroundEvent returns
            // that last event and it is updated in place instead of a second one being appended.
            if(!sessionManager.sessions.isEmpty() && sessionManager.sessions.get(sessionManager.lastIndex()).isBackgroundView()){
                Event event = sessionManager.getBackgroundEvent();
                event.update("LOY_VIEW_BG",page);
                sessionManager.addEvent(event);
            }else{
                sessionManager.addEvent("LOY_VIEW_BG",page);
            }
        }catch (IndexOutOfBoundsException i){
            Logger.debug("Exception : "+i.getMessage());
        }
    }

    /**
     * This method sets the foreground event
     * @param page name of the page
     */
    public final void onViewForeground(final String page){
        if(!LoyaltyManager.getInstance().trackingEnabled) return;
        try{
            // A foreground with no session is ignored, since there is no background event to pair
            // it with.
            if(sessionManager.lastIndex() == -1){
                return;
            }
            if(!sessionManager.sessions.get(sessionManager.lastIndex()).isForegroundView()){
                Logger.debug("not latest fg");
                // The new foreground event is built from this background event's timestamp.
                Event event = sessionManager.getBackgroundEvent();
                if(event != null){
                    long timestamp = event.timestamp;
                    try{
                        if(sessionManager.lastIndex() == -1){
                            sessionManager.startSession();
                        }
                        Event foregroundEvent = new Event("LOY_VIEW_FG",page,timestamp);
                        sessionManager.sessions.get(sessionManager.lastIndex()).addEvent(foregroundEvent);
                    }catch (IndexOutOfBoundsException i){
                        Logger.debug("Exception : "+i.getMessage());
                    }
                }else{
                    Logger.error("Event Bg not Found");
                }
            }else{
                Logger.debug("latest fg");
                Event event = sessionManager.getBackgroundEvent();
                // Never null, because getForegroundEvent returns a new Event when none is found.
                Event fgEvent = sessionManager.getForegroundEvent();
                if(event != null && fgEvent != null ) {
                    long timestamp = event.timestamp;
                    fgEvent.type = "LOY_VIEW_FG";
                    fgEvent.page = page;
                    fgEvent.timestamp = System.currentTimeMillis();
                    Logger.debug("setEventWithBgTime timestamp: " + String.valueOf(fgEvent.timestamp)
                            + " bgStartTime: " + timestamp);
                    // the time spent in background is only set when the clock did not go backwards
                    if(fgEvent.timestamp < timestamp){
                        Logger.debug("setEventWithBgTime return");
                    }else{
                        // For example, a background at 10,000 and a foreground at 14,500 gives
                        // 4,500 ms.
                        fgEvent.bgTime = fgEvent.timestamp - timestamp;
                    }
                    // Here fgEvent is the session's last event, so this marks it hidden and
                    // updates it with its own type and page.
                    sessionManager.addEvent(fgEvent);
                }else{
                    Logger.error("Event Bg not Found");
                }
            }
        }catch (IndexOutOfBoundsException i){
            Logger.debug("Exception : "+i.getMessage());
        }
    }
}
