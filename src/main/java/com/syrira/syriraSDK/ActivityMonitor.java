package com.syrira.syriraSDK;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.syrira.syriraSDK.log.Logger;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/** Utility class for library internal use to monitor the status of the application. */
public final class ActivityMonitor {

    /**
     * Holds null until assigned, and getInstance returns it as it stands.
     */
    static ActivityMonitor instance;

    /** Interface that listeners of ActivityMonitor must implement. */
    public interface ActivityListener extends Application.ActivityLifecycleCallbacks {

        /**
         * invoked when the application comes to the foreground, i.e. an activity is resumed while none was resumed before
         */
        void onForeground();
        /**
         * invoked shortly after the last activity associated to the registered application context has reached the stop point in its lifecycle
         */
        void onBackground();
    }

    /**
     * static method that returns the unique instance of the monitor
     * @return the monitor instance
     */
    public static ActivityMonitor getInstance() {
        try {
            return instance;
        } catch (NullPointerException e) {
            Logger.error("SyriraActivityMonitor is Null");
            return instance;
        }
    }

    /**
     * Copy-on-write: the lifecycle callbacks iterate over a snapshot of this list, so a listener
     * can add listeners during a callback without a ConcurrentModificationException.
     */
    public final List<ActivityListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Set to the time the background notice is due, which is the stop time plus the 200 ms delay.
     */
    long backgroundSince;
    /**
     * Keyed by component name, so two resumed instances of the same activity class count as one
     * entry.
     */
    Set<ComponentName> resumedActivities = new HashSet<>();
    /**
     * The resumed activity instances, so a component stays in resumedActivities while any of its
     * instances is still resumed.
     */
    private final Set<Activity> resumedInstances = new HashSet<>();
    /**
     * Bound to the main looper, so the delayed background notice runs on the UI thread, the same
     * thread as the lifecycle callbacks.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    protected Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

        /**
         * {@inheritDoc}. Iterates through all the listeners to invoke their onActivityCreated method
         */
        @Override
        public final void onActivityCreated(final Activity activity, final Bundle savedInstanceState) {
            for (final ActivityListener l : listeners) {
                if (l != null)
                    l.onActivityCreated(activity, savedInstanceState);
            }
        }

        @Override
        public final void onActivityDestroyed(final Activity activity) {
            for (final ActivityListener l : listeners) {
                if (l != null)
                    l.onActivityDestroyed(activity);
            }
        }

        /**
         * {@inheritDoc}. Iterates through all the listeners to invoke their onActivityPaused method
         */
        @Override
        public final void onActivityPaused(final Activity activity) {
            for (final ActivityListener l : listeners) {
                l.onActivityPaused(activity);
            }
        }

        /**
         * {@inheritDoc}. Iterates through all the listeners to invoke their onActivityResumed method.
         * Any pending backgroundRunnable is canceled. If there are no activities resumed at the moment of calling,
         * the method onForeground() is triggered for all listeners implementing ActivityListener
         */
        @Override
        public final void onActivityResumed(final Activity activity) {
            // Cancelling first means a stop followed by a resume within 200 ms, such as a switch
            // between activities, never produces onBackground.
            handler.removeCallbacks(backgroundRunnable);
            // Checked before this activity is added, so onForeground fires only on the change from
            // no resumed activity to one.
            if (resumedActivities.isEmpty()) {
                Logger.info("Foreground");
                System.currentTimeMillis();
                for (final ActivityListener l : listeners) {
                    l.onForeground();
                }
            }
            // Added after the foreground notice and before the listeners get onActivityResumed.
            resumedInstances.add(activity);
            resumedActivities.add(activity.getComponentName());
            for (final ActivityListener l : listeners) {
                l.onActivityResumed(activity);
            }
        }

        /**
         * {@inheritDoc}. Iterates through all the listeners to invoke their onActivitySaveInstanceState method.
         */
        @Override
        public final void onActivitySaveInstanceState(final Activity activity, final Bundle outState) {
            for (final ActivityListener l : listeners) {
                if (l != null)
                    l.onActivitySaveInstanceState(activity, outState);
            }
        }

        /**
         * {@inheritDoc}. Iterates through all the listeners to invoke their onActivityStarted method.
         */
        @Override
        public final void onActivityStarted(final Activity activity) {
            for (final ActivityListener l : listeners) {
                l.onActivityStarted(activity);
            }
        }
        /**
         * {@inheritDoc}. Iterates through all the listeners to invoke their onActivityStopped method.
         * Removes the current activity from resumedActivities.
         * If the set resumedActivities is empty, there are no more activity in resumed, thus the instance of
         * backgroundRunnable is put in the handler looper to be invoked in 200 milliseconds. In this way,
         * if onActivityResumed triggers, the handler looper can be canceled
         */
        @Override
        public final void onActivityStopped(final Activity activity) {
            // Removal happens on stop, not on pause, so an activity paused behind a dialog still
            // counts as resumed.
            resumedInstances.remove(activity);
            boolean sameComponentResumed = false;
            for (final Activity a : resumedInstances) {
                if (a.getComponentName().equals(activity.getComponentName())) {
                    sameComponentResumed = true;
                }
            }
            if (!sameComponentResumed) {
                resumedActivities.remove(activity.getComponentName());
            }
            // Only the last activity to stop schedules the notice. If another activity resumes
            // within 200 ms, the post is removed.
            if (resumedActivities.isEmpty()) {
                // For example, a stop at 10,000 ms gives 10,200, the moment the runnable is due.
                backgroundSince = System.currentTimeMillis() + 200;
                handler.postDelayed(backgroundRunnable, 200);
            }
            for (final ActivityListener l : listeners) {
                l.onActivityStopped(activity);
            }
        }
    };

    /** an instance of runnable to iterate through all the listeners and invoke their onBackground method  */
    final Runnable backgroundRunnable = new Runnable() {

        /** it invokes the onBackground method on all the listeners  */
        @Override
        public final void run() {
            Logger.info("Background");
            for (final ActivityListener l : listeners) {
                l.onBackground();
            }
        }
    };

    /**
     * Register the application context.
     *
     * As the app is organized in activities, sub-activities, so views, sub-views, etc ...
     * we are working with an inheritance of contexts. Every view has a context of the
     * containing view.
     * Thus we need to work with the application context.
     *
     * @param context
     *            the context.
     */
    final void register(final Context context) {
        // Uses the application context so the callbacks cover every activity of the process, not
        // only the one passed in. Calling this twice registers them twice, and each listener then
        // gets every event twice.
        final Application app = (Application) context.getApplicationContext();
        app.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }
    /**
     * Add application lifecycle listeners.
     *
     * @param l
     *            the listener.
     */
    public final void addListener(final ActivityListener l) {
        // The list is copy-on-write, so the callbacks iterate a snapshot of it without the lock.
        synchronized (listeners) {
            listeners.add(l);
        }
    }

    /**
     * Implements every callback as a no-op, so a listener overrides only the events it needs.
     */
    public static class ActivityListenerAdapter implements ActivityListener {

        @Override
        public void onForeground() {

        }

        @Override
        public void onBackground() {

        }

        @Override
        public void onActivityCreated(final Activity activity, final Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(final Activity activity) {

        }

        @Override
        public void onActivityResumed(final Activity activity) {

        }

        @Override
        public void onActivityPaused(final Activity activity) {

        }

        @Override
        public void onActivityStopped(final Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }

}
