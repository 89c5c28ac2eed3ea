/* Stand-in for Adobe AIR's AndroidActivityWrapper: the AIR host's hold on its activity. It hands the
 * activity's lifecycle on to the listeners that extensions add. Activity results don't reach it here,
 * as the host activity is a plain one. */
package com.adobe.air;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class AndroidActivityWrapper implements Application.ActivityLifecycleCallbacks {
    public enum ActivityState { STARTED, RESTARTED, RESUMED, PAUSED, STOPPED, DESTROYED }

    private static AndroidActivityWrapper current;

    private final Activity activity;
    private final List<StateChangeCallback> stateListeners = new ArrayList<StateChangeCallback>();

    private AndroidActivityWrapper(Activity activity) {
        this.activity = activity;
        activity.getApplication().registerActivityLifecycleCallbacks(this);
    }

    public static AndroidActivityWrapper CreateAndroidActivityWrapper(Activity activity) {
        if (current == null || current.activity != activity) {
            current = new AndroidActivityWrapper(activity);
        }
        return current;
    }

    public static AndroidActivityWrapper GetAndroidActivityWrapper() {
        return current;
    }

    public Activity getActivity() {
        return activity;
    }

    public void addActivityResultListener(ActivityResultCallback listener) {
    }

    public void addActivityStateChangeListner(StateChangeCallback listener) {
        stateListeners.add(listener);
    }

    public void removeActivityResultListener(ActivityResultCallback listener) {
    }

    public void removeActivityStateChangeListner(StateChangeCallback listener) {
        stateListeners.remove(listener);
    }

    private void changeState(Activity changed, ActivityState state) {
        if (changed == activity) {
            for (StateChangeCallback listener : new ArrayList<StateChangeCallback>(stateListeners)) {
                listener.onActivityStateChanged(state);
            }
        }
    }

    @Override
    public void onActivityCreated(Activity changed, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity changed) {
        // Restarts come only as STARTED here, and onConfigurationChanged is never called, whereas
        // AIR's wrapper also sends RESTARTED and configuration changes.
        changeState(changed, ActivityState.STARTED);
    }

    @Override
    public void onActivityResumed(Activity changed) {
        changeState(changed, ActivityState.RESUMED);
    }

    @Override
    public void onActivityPaused(Activity changed) {
        changeState(changed, ActivityState.PAUSED);
    }

    @Override
    public void onActivityStopped(Activity changed) {
        changeState(changed, ActivityState.STOPPED);
    }

    @Override
    public void onActivitySaveInstanceState(Activity changed, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity changed) {
        changeState(changed, ActivityState.DESTROYED);
    }
}
