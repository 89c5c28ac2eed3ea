package com.syrira.syriraSDK.analytics;

import com.syrira.syriraSDK.session.Event;
import com.syrira.syriraSDK.session.Session;
import com.syrira.syriraSDK.log.Logger;

import java.util.ArrayList;
import java.util.List;

/** the class Session Manager to keep track of the list of sessions, events, etc*/
public final class SessionManager {
    /**
     * Created lazily without synchronization, so the first call must not race with another thread.
     */
    private static SessionManager instance;

    /**
     * Get the single instance of the SessionManager
     * @return Single Instance
     */
    public static SessionManager getInstance() {
        if(instance == null)
        {
            instance = new SessionManager();
        }
        return instance;
    }

    /**
     * an array list of Session
     */
    List<Session> sessions = new ArrayList<>();

    /**
     * the method returns the highest number of elements - 1 the sessions list contains
     * If the list is null or empty, it returns -1. If the list contains at least one element, it returns its size() - 1
     * @return int
     */
    final int lastIndex(){
        // The last session is treated as the current one. A result of -1 means there is no session
        // yet, and passing -1 to get throws IndexOutOfBoundsException.
        return sessions != null && !sessions.isEmpty() ? sessions.size() - 1 : -1;
    }

    /**
     * Gets the background event.
     *
     * @return the background event, or null if none is found
     */
    public final Event getBackgroundEvent(){
        // Throws IndexOutOfBoundsException when there are no sessions. Callers either catch it or
        // start a session first.
        if(sessions.get(lastIndex()).isBackgroundView()){
            return  sessions.get(lastIndex()).getLastEvent();
        }
        List<Event> eventsList = sessions.get(lastIndex()).events;
        // Scans from newest to oldest, so the most recent background event of the current session
        // is returned.
        for(int i = eventsList.size() - 1;i >= 0;i--){
            if(eventsList.get(i).type.equals("LOY_VIEW_BG")){
                return  eventsList.get(i);
            }
        }
        return null;
    }

    /**
     * Gets the current session.
     *
     * @return the current session
     */
    public final Session getCurrentSession(){
        try{
            // Starting a session here means the list is never empty on the normal return path.
            if(lastIndex() == -1){
                startSession();
            }
            return sessions.get(lastIndex());
        }catch (IndexOutOfBoundsException i){
            Logger.debug("Exception : "+i.getMessage());
            // Repeats the same lookup. If the list is still empty, this second get throws out of
            // the method.
            return sessions.get(lastIndex());
        }
    }

    /**
     * Start session, by adding a new session to the list sessions
     */
    public final void startSession(){
        sessions.add(new Session());
    }

    /**
     * Marks the given event as hidden and copies its type and page
     * onto the last event of the last existing session
     * @param event the event whose type and page are copied
     */
    public final void addEvent(Event event){
        try{
            // The flag is set before the lookup, so the event is marked hidden even when there is
            // no session or event to update.
            event.hidden = true;
            final Session session = sessions.get(lastIndex());
            // Rewrites the last event of the current session in place rather than appending a new
            // one.
            session.events.get(session.getLastIndex()).update(event.type,event.page);
        }catch (IndexOutOfBoundsException i){
            Logger.debug("Exception : "+i.getMessage());
        }

    }

    /**
     * Creates a new Event and adds it to the last existing session,
     * starting a session first if there is none
     * @param eventType define the event type like open,close etc
     * @param page as the name of the page being visited e.g activity name
     */
    public final void addEvent(final String eventType,final String page){
        try{
            if(lastIndex() == -1){
                startSession();
            }
            Event event = new Event(eventType,page);
            sessions.get(lastIndex()).addEvent(event);
        }catch (IndexOutOfBoundsException i){
            Logger.debug("Exception : "+i.getMessage());
        }

    }

    /**
     * Gets the foreground event.
     *
     * @return the foreground event
     */
    public final Event getForegroundEvent(){
        try{
            if(sessions.get(lastIndex()).isForegroundView()){
                return sessions.get(lastIndex()).getLastEvent();
            }
        }catch (IndexOutOfBoundsException i){
            Logger.debug("Exception : "+i.getMessage());
        }
        // Returns a fresh default Event, not null, when there is no session or the last event is
        // not a foreground view.
        return new Event();
    }
}
