/*
 * Keeps the views last reported by ViewListeners.getChildViews and compares against them on each
 * FrameTicker callback. Newly reported views are appended and announced through onViewShown. Views
 * no longer reported are dropped and announced through onViewHidden. The comparison callback is
 * handed to FrameTicker on every addListener and taken off when the listener list becomes empty. A
 * new listener is first told, on the main thread, about each view already known.
 */
package com.dralatec.traceback.ads;

import android.view.View;

import com.dralatec.traceback.SafeRunnable;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the list of views reported by {@link ViewListeners} and tells registered listeners when a view appears or
 * disappears.
 */
public final class ViewTracker {
    private ActionCallback viewTreeListener;
    private List<View> attachedViews;
    private List<ViewVisibilityListener> listeners;
    private List<View> pendingRemovals;
    
    private static ViewTracker instance;
    
    private ViewTracker() {
        final ViewTracker tracker;
        tracker = this;
        attachedViews = new ArrayList<View>();
        listeners = new ArrayList<ViewVisibilityListener>();
        pendingRemovals = new ArrayList<View>();
        viewTreeListener = new ActionCallback() {
            @Override
            public final void onAction() {
                List<View> views = ViewListeners.getChildViews();
                // The removal list starts as every known view; each view still reported is struck
                // off, so whatever remains has gone. Example: known [A, B], reported [B, C] gives
                // C added and shown, and A removed and hidden.
                tracker.pendingRemovals.clear();
                tracker.pendingRemovals.addAll(tracker.attachedViews);
                
                for (int index = 0; index < views.size(); index++) {
                    View view = views.get(index);
                    tracker.pendingRemovals.remove(view);
                        
                    // The contains check keeps a view from being added or announced twice when it
                    // is reported in several passes.
                    if (!tracker.attachedViews.contains(view)) {
                        tracker.attachedViews.add(view);
                        tracker.notifyViewAdded(view);
                    }
                }
        
                for (int index = 0; index < tracker.pendingRemovals.size(); index++) {
                    View view = tracker.pendingRemovals.get(index);
                    tracker.attachedViews.remove(view);
                    tracker.notifyViewRemoved(view);
                }
        
                tracker.pendingRemovals.clear();
            }
        };
    }
    
    /**
     * Synchronized on the class, so concurrent first calls create only one tracker.
     */
    public synchronized static ViewTracker getInstance() {
        if (ViewTracker.instance == null) {
            ViewTracker.instance = new ViewTracker();
        }
        
        return ViewTracker.instance;
    }
    
    public void addListener(final ViewVisibilityListener listener) {
        synchronized (this) {
            listeners.add(listener);
        }
        
        FrameTicker.getInstance().addListener(viewTreeListener);
        final ViewTracker tracker = this;
        // The replay is posted to the main thread, so a listener added after views appeared still
        // receives onViewShown for each of them.
        HandlerUtils.runOnMainThread(new SafeRunnable() {
            @Override
            public final void safeRun() {
                for (View view : tracker.attachedViews) {
                    listener.onViewShown(view);
                }
            }
        });
    }
    
    public void removeListener(ViewVisibilityListener listener) {
        synchronized (this) {
            listeners.remove(listener);
            // The comparison callback is only taken off FrameTicker once no listener is left.
            if (listeners.size() == 0) {
                FrameTicker.getInstance().removeListener(this.viewTreeListener);
            }
        }
    }
    
    /**
     * Runs under the tracker's lock, so listeners are not added or removed while this loop walks
     * them.
     */
    private synchronized void notifyViewAdded(View view) {
        for (ViewVisibilityListener listener : listeners) {
            listener.onViewShown(view);
        }
    }
    
    private synchronized void notifyViewRemoved(View view) {
        for (ViewVisibilityListener listener : listeners) {
            listener.onViewHidden(view);
        }
    }
}
