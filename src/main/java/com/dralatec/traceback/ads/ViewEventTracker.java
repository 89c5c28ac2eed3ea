/*
 * Lets subclasses receive JsonEntryWriter callbacks with typed View and Activity parameters, while
 * the JSONObject r goes through unchanged.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

/**
 * Base implementation of JsonEntryWriter: each interface method casts its arguments to View and
 * Activity and forwards them to a typed method with an empty body. Override only the events you need.
 */
public class ViewEventTracker implements JsonEntryWriter {

    /**
     * The casts are unchecked: a non-null argument that is not a View or an Activity throws
     * ClassCastException before any typed method runs, while null passes through as null.
     */
    @Override
    public void trackClick(JSONObject r, Object view, Object rootView) {
        trackClick(r, (View) view, (Activity) rootView);
    }

    @Override
    public void trackClick(JSONObject r, Object view, Object event, Object rootView) {
        trackSelect(r, (View) view, event, (Activity) rootView);
    }

    @Override
    public void trackLongClick(JSONObject r, Object view, Object rootView) {
        trackLongClick(r, (View) view, (Activity) rootView);
    }

    /**
     * The event argument is passed on as an Object without a cast, so any type is accepted here.
     */
    @Override
    public void trackLongClick(JSONObject r, Object view, Object event, Object rootView) {
        trackLongClick(r, (View) view, event, (Activity) rootView);
    }

    @Override
    public void trackScroll(JSONObject r, Object view, Object rootView) {
        trackScroll(r, (View) view, (Activity) rootView);
    }

    @Override
    public void trackFocus(JSONObject r, Object view, Object rootView) {
        trackFocus(r, (View) view, (Activity) rootView);
    }

    @Override
    public void trackFocus(JSONObject r, Object view, Object event, Object rootView) {
        trackScroll(r, (View) view, event, (Activity) rootView);
    }

    @Override
    public void trackSelect(JSONObject r, Object view, Object rootView) {
        trackSelect(r, (View) view, (Activity) rootView);
    }

    /**
     * Every typed method has an empty body, so an event the subclass does not override is dropped
     * with no effect.
     */
    public void trackClick(JSONObject r, View view, Activity rootView) {}
    public void trackLongClick(JSONObject r, View view, Activity rootView) {}
    /**
     * The event variants keep the event as a plain Object; a subclass must check and cast it
     * itself.
     */
    public void trackLongClick(JSONObject r, View view, Object event, Activity rootView) {}
    public void trackScroll(JSONObject r, View view, Activity rootView) {}
    public void trackScroll(JSONObject r, View view, Object event, Activity rootView) {}
    public void trackFocus(JSONObject r, View view, Activity rootView) {}
    public void trackSelect(JSONObject r, View view, Activity rootView) {}
    public void trackSelect(JSONObject r, View view, Object event, Activity rootView) {}
}
