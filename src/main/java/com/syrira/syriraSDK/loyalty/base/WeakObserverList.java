/*
 * Keeps observers as weak keys of a WeakHashMap, so an observer unreferenced elsewhere drops out
 * without removal.
 */
package com.syrira.syriraSDK.loyalty.base;

import java.util.Iterator;
import java.util.Map;
import java.util.Observer;
import java.util.WeakHashMap;

public final class WeakObserverList {
    public WeakHashMap<Observer, Object> observers = new WeakHashMap<>();

    /**
     * Each live observer gets update(null, null); values are unused, and adding an observer twice
     * keeps one entry.
     */
    public final void notifyObservers() {
        Iterator it = observers.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Observer, Object> pair = (Map.Entry) it.next();
            Observer observer = pair.getKey();
            if (observer != null) {
                observer.update(null, null);
            }
        }
    }

    public final void addObserver(Observer obj) {
        observers.put(obj, null);
    }

    public final boolean hasObserver(Observer obj) {
        return observers.containsKey(obj);
    }
}
