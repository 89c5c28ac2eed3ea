package com.syrira.syriraSDK.events;

import com.syrira.syriraSDK.api.EventListener;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Map of pending listeners, such as loyalty and tags, used for dispatching the /events responses.
 * It saves the pending listeners under an event type or a clientId.
 * Once the listeners under a key have been dispatched, the key is cleared.
 */
public final class EventListenerMap extends HashMap<String, Set<EventListener>> {

    /**
     * Clear the listeners of an id
     *
     * @param id identifier, clientId or type
     */
    public final void clearListeners(String id) {
        // Removing only when a set is present makes an unknown id a no-op; a key mapped to null
        // stays in the map.
        Set<EventListener> listeners = this.get(id);
        if (listeners != null) {
            this.remove(id);
        }
    }

    /**
     * @param id       clientId or type of the handler
     * @param listener an implemented EventListener
     */
    public final void addListener(String id, EventListener listener) {
        // The same listener added twice under one id is kept once, since the set is a HashSet; put
        // stores the set whether it is new or existing.
        Set<EventListener> listeners = this.get(id);
        if (listeners == null) {
            listeners = new HashSet<>();
        }
        listeners.add(listener);
        this.put(id, listeners);
    }
}
