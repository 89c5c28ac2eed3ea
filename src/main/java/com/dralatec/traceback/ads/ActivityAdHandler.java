/*
 * Implements every foreground, background and activity lifecycle callback with an empty body, so a
 * subclass overrides only the ones it needs.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.os.Bundle;

/** A lifecycle listener that does nothing until a subclass says otherwise. */
public class ActivityAdHandler implements AppForegroundListener {
    /**
     * The two app-level callbacks come first; the rest follow the names of
     * Application.ActivityLifecycleCallbacks.
     */
    @Override
    public void onAppReturnedToForeground(Activity activity) {
    }

    @Override
    public void onAppSentToBackground(Activity activity) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
