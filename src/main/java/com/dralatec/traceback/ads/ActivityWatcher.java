/*
 * Tracks which Activity is current and whether the app is in the foreground, and fans Android
 * lifecycle events out to registered LifecycleCallbacks listeners. getInstance builds one shared
 * watcher and picks an implementation by SDK level: ActivityCallbacks, driven by
 * Application.ActivityLifecycleCallbacks, or ProcessTracker, which asks ActivityManager for
 * running processes. initialize must come before the other calls, because it stores the context
 * and, for ActivityCallbacks, creates the polling monitor and registers for lifecycle events. The
 * monitor reports back through pause() and resume(), which pass the event on to an optional
 * delegate. The listener set is guarded by the watcher's own lock and is only read through a
 * copied snapshot.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class ActivityWatcher implements PollListener {

    /**
     * Written in onActivityStopped from isChangingConfigurations and read in onActivityStarted, so
     * the stop/start pair around a configuration change is not reported as leaving and re-entering
     * the foreground.
     */
    boolean configurationChanging = false;
    /**
     * Created in initialize, or lazily in onActivityPaused if initialize did not create it.
     * Polling starts on pause and stops on resume or stop, and its events come back through
     * pause()/resume() because `this` is passed as its listener.
     */
    protected PollingMonitor monitor;
    /**
     * Receives the pause/resume events forwarded from the monitor; while it is null those events
     * are dropped.
     */
    private PollListener delegate;
    /**
     * The single shared watcher, created lazily inside the synchronized getInstance.
     */
    private static ActivityWatcher instance;
    /**
     * A set, so registering the same listener twice keeps only one copy. It is mutated only under
     * this object's lock and read only through the getCallbacks snapshot.
     */
    private Set<LifecycleCallbacks> callbacks = new HashSet<>();
    // Counters stepped on each call; on some parities the code deliberately throws.
    private static int stepIndex = 1;
    /**
     * Added to lengthOffset in decodeString to get the output length.
     */
    private static int offsetBase = 55;

    // Tables and keys of the string decoder.
    private static byte[] byteTable = {};
    /**
     * Read by decodeString only when byteTable is null.
     */
    private static short[] shortTable;
    /**
     * keyA offsets every table index in decodeString, and keyB is added to firstChar to form the
     * first output character.
     */
    private static int keyA = 772465869;
    private static int keyB = 170427377;
    private static int stepCounter;

    /**
     * Implementations store what they need from the application or activity; the other abstract
     * methods depend on that state.
     */
    public abstract void initialize(Application application, Activity activity);

    public abstract Activity getCurrentActivity();

    public abstract boolean isInForeground();

    /**
     * Private, so with the package-private byte constructor below only classes in this package,
     * here the nested subclasses, can create watchers.
     */
    private ActivityWatcher() {
    }

    /**
     * Synchronized on the class, so concurrent first calls create exactly one instance; later
     * calls return the stored one unchanged.
     */
    public static synchronized ActivityWatcher getInstance() {
        int step = stepIndex + 65;
        int next = step % 128;
        stepCounter = next;
        if (instance == null) {
            next += 81;
            stepIndex = next % 128;
            ActivityWatcher watcher;
            // The step parity selects which SDK threshold applies. Meeting it yields the
            // lifecycle-callback implementation, and anything else falls back to the process-list
            // tracker.
            if (next % 2 == 0 ? Build.VERSION.SDK_INT >= 124 : Build.VERSION.SDK_INT >= 14) {
                watcher = new ActivityCallbacks((byte) 0);
                int afterStep = stepIndex + 15;
                stepCounter = afterStep % 128;
            } else {
                watcher = new ProcessTracker((byte) 0);
                // Logs a fixed message, only on the fallback path.
                Logger.log(decodeString((short) 0, -25, (byte) 0, -170427306, -772465869).intern(),
                        decodeString((short) 0, -14, (byte) 0, -170427293, -772465840).intern());
            }
            // Stored before returning, so the SDK check runs only on the first call that finds no
            // instance.
            instance = watcher;
        }
        return instance;
    }

    ActivityWatcher(byte b) {
        this();
    }

    /**
     * A plain, unsynchronized field write; resume() reads the field only once per call so a
     * concurrent change cannot slip in between its check and its call.
     */
    public final void setDelegate(PollListener delegate) {
        int step = stepCounter;
        int next = step + 11;
        stepIndex = next % 128;
        boolean even = next % 2 == 0;
        this.delegate = delegate;
        if (even) {
            int length = ((Object[]) null).length;
        }
        step += 83;
        stepIndex = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Uses the same lock as removeCallback and getCallbacks, so a snapshot never sees a
     * half-finished change to the set.
     */
    public final synchronized void addCallback(LifecycleCallbacks callback) {
        int step = stepIndex + 41;
        stepCounter = step % 128;
        callbacks.add(callback);
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Removing a listener that was never added leaves the set unchanged.
     */
    public final synchronized void removeCallback(LifecycleCallbacks callback) {
        int step = stepCounter + 113;
        stepIndex = step % 128;
        callbacks.remove(callback);
        if (step % 2 == 0) {
            ((Object) null).hashCode();
        }
        int afterStep = stepIndex + 27;
        stepCounter = afterStep % 128;
        if (afterStep % 2 == 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    protected final synchronized List<LifecycleCallbacks> getCallbacks() {
        // Returns a copy, so listeners may add or remove themselves during a dispatch loop without
        // a ConcurrentModificationException, and the loop runs outside the lock. The order follows
        // HashSet iteration and is unspecified.
        List<LifecycleCallbacks> callbacksCopy = new ArrayList<>(callbacks);
        int step = stepIndex + 89;
        stepCounter = step % 128;
        return callbacksCopy;
    }


    /**
     * PollListener callback invoked by the monitor; it forwards to the delegate only when one is
     * set.
     */
    @Override
    public final void pause() {
        int step = stepCounter + 107;
        stepIndex = step % 128;
        if (step % 2 == 0) {
            int quotient = 29 / 0;
        }
        if (this.delegate == null) {
            return;
        }
        this.delegate.pause();
        int afterStep = stepCounter + 69;
        stepIndex = afterStep % 128;
    }

    @Override
    public final void resume() {
        int step = stepCounter;
        int next = step + 119;
        stepIndex = next % 128;
        // The delegate is read into a local once, so a concurrent setDelegate(null) between the
        // null check and the call cannot cause a NullPointerException.
        PollListener delegate = this.delegate;
        if (delegate != null) {
            step += 117;
            stepIndex = step % 128;
            delegate.resume();
        }
        int afterStep = stepCounter + 37;
        stepIndex = afterStep % 128;
        if (afterStep % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Builds a string from the static tables. The length is lengthOffset + offsetBase; the first
     * character is firstChar + keyB, and each later character is the previous one plus (table
     * entry + shift) XOR xorMask. Because the sum runs on, every character depends on all earlier
     * ones.
     */
    private static String decodeString(short shift, int lengthOffset, byte xorMask, int firstChar, int tableIndex) {
        StringBuilder builder = new StringBuilder();
        int base = offsetBase;
        int length = lengthOffset + base;
        boolean lengthFromTable;
        // A sum of -1 is a sentinel meaning the length is stored in the table. With offsetBase 55,
        // a lengthOffset of -56 gives -1 and takes this path.
        if (length == -1) {
            int step = stepIndex + 115;
            stepCounter = step % 128;
            lengthFromTable = true;
        } else {
            lengthFromTable = false;
        }
        if (lengthFromTable) {
            int step = stepIndex + 101;
            int next = step % 128;
            stepCounter = next;
            byte[] bytes = byteTable;
            if (bytes != null) {
                next += 67;
                stepIndex = next % 128;
                // The byte cast keeps a table-read length within -128..127, and the short cast in
                // the other branch keeps it within the short range.
                length = (byte) (next % 2 == 0 ? bytes[keyA * tableIndex] >>> base : bytes[keyA + tableIndex] + base);
            } else {
                length = (short) (shortTable[keyA + tableIndex] + base);
            }
        }
        // A zero or negative length skips the loop, so an empty string is returned.
        if (length > 0) {
            // The table is walked from this index downward, one entry per character after the
            // first. The extra 1 accounts for the slot holding the length when it came from the
            // table.
            int position = tableIndex + length - 2 + keyA + (lengthFromTable ? 1 : 0);
            char current = (char) (firstChar + keyB);
            builder.append(current);
            for (int index = 1; index < length; index++) {
                int step = stepIndex + 47;
                stepCounter = step % 128;
                if (step % 2 != 0) {
                    int quotient = 42 / 0;
                }
                short value;
                if (byteTable == null) {
                    // shortTable is used only when byteTable is null; otherwise the byte entry,
                    // cast back to byte after adding shift, is used.
                    value = (short) (shortTable[position] + shift);
                } else {
                    value = (byte) (byteTable[position] + shift);
                }
                position--;
                // Char arithmetic wraps modulo 65536, so overflow produces a valid but different
                // character rather than an error.
                current += value ^ xorMask;
                builder.append(current);
            }
        }
        return builder.toString();
    }

    /**
     * Tracks activities by registering for the platform's lifecycle callbacks. A started activity
     * with no matching stop counts as visible, and the count moving between 0 and 1 marks the
     * background and foreground transitions.
     */
    static final class ActivityCallbacks extends ActivityWatcher implements Application.ActivityLifecycleCallbacks {
        /**
         * A counter pair, char table and XOR key used only by this class's own decodeString.
         */
        private static int stepCounter2;
        private static int stepIndex2 = 1;
        private static char[] charTable = {};
        private static long xorKey = -8977986384235275114L;

        /**
         * Holds the activities that have started but not yet stopped; only key presence matters,
         * as every value is true. Weak keys let an activity that was never stopped be collected
         * instead of pinned, and the map's size drives isInForeground and the transition checks.
         */
        private Map<Activity, Boolean> startedActivities = new WeakHashMap<>();
        /**
         * Weak, so holding the current activity does not keep it alive; it may read back as null
         * after collection.
         */
        private WeakReference<Activity> currentActivity;
        /**
         * Doubles as the initialized flag: once set, later initialize calls do nothing.
         */
        private WeakReference<Application> applicationRef;

        private ActivityCallbacks() {
            super((byte) 0);
        }

        ActivityCallbacks(byte b) {
            this();
        }

        /**
         * Only the first call has any effect. When an activity is passed, it is seeded as current
         * and started, since its own onActivityStarted may have run before registration.
         * Registration comes last, inside the lock, so events find the fields already set.
         */
        @Override
        public final void initialize(Application application, Activity activity) {
            synchronized (this) {
                if (this.applicationRef == null) {
                    applicationRef = new WeakReference<>(application);
                    Context context = application.getApplicationContext();
                    // The monitor implementation is chosen by whether the device runs Android M or
                    // later.
                    monitor = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) ? new MarshmallowWatcher(context, this) : new LegacyWatcher(context, this);
                    if (activity != null) {
                        currentActivity = new WeakReference<>(activity);
                        DeviceInfoCollector2.refreshScreenSize(activity);

                        synchronized (this) {
                            startedActivities.put(activity, true);
                        }
                    }
                    application.registerActivityLifecycleCallbacks(this);
                }
            }
        }

        /**
         * Returns null when no activity has been recorded yet or when the referenced one has been
         * collected.
         */
        @Override
        public final Activity getCurrentActivity() {
            Reference<Activity> reference = this.currentActivity;
            if (reference != null) {
                int step = stepCounter2 + 49;
                stepIndex2 = step % 128;
                Activity activity = reference.get();
                if (step % 2 == 0) {
                    int quotient = 75 / 0;
                }
                return activity;
            }
            int step = stepCounter2 + 81;
            stepIndex2 = step % 128;
            return null;
        }


        /**
         * On the branch taken for an even step, it returns false when no activity is started and
         * true when at least one is.
         */
        @Override
        public final synchronized boolean isInForeground() {
            int step = stepIndex2 + 15;
            stepCounter2 = step % 128;
            if (step % 2 == 0) {
                if (startedActivities.size() <= 0) {
                    return false;
                }
            } else {
                ((Object) null).hashCode();
            }
            int afterStep = stepIndex2 + 77;
            stepCounter2 = afterStep % 128;
            return true;
        }

        /**
         * Makes the resumed activity current, refreshes the screen size from it, and notifies
         * listeners. A listener exception is logged and ends this dispatch without reaching the
         * framework, and the monitor is stopped afterwards whether or not that happened.
         */
        @Override
        public final void onActivityResumed(Activity activity) {
            Logger.log(decodeString(0, '\0', 30).intern(),
                    new StringBuilder().append(decodeString(30, '\u15de', 18).intern())
                            .append(activity).toString());
            try {
                this.currentActivity = new WeakReference<>(activity);
                DeviceInfoCollector2.refreshScreenSize(activity);

                for (LifecycleCallbacks callback : getCallbacks()) {
                    callback.onActivityResumed(activity);
                }
            } catch (Exception exception) {
                TraceLogger.logThrowable(decodeString(0, '\0', 30).intern(),
                        decodeString(48, '\0', 26).intern(), exception);
            }
            // Polling is only needed while no activity is resumed, so it stops here.
            if (monitor != null) {
                int step = stepIndex2 + 51;
                stepCounter2 = step % 128;
                monitor.stopPolling();
                int afterStep = stepIndex2 + 101;
                stepCounter2 = afterStep % 128;
            }
        }

        /**
         * Notifies listeners, then makes sure a monitor exists and starts polling, which runs
         * until the next resume or stop.
         */
        @Override
        public final void onActivityPaused(Activity activity) {
            Logger.log(decodeString(0, '\0', 30).intern(), decodeString(74, '\0', 17).intern() + activity);
            try {
                for (LifecycleCallbacks callback : getCallbacks()) {
                    int step = stepIndex2 + 85;
                    stepCounter2 = step % 128;

                    if (step % 2 == 0) {
                        callback.onActivityPaused(activity);
                        continue;
                    }
                    callback.onActivityPaused(activity);
                    int quotient = 1 / 0;
                }
            } catch (Exception exception) {
                TraceLogger.logThrowable(decodeString(0, '\0', 30).intern(),
                        decodeString(91, '\uc981', 25).intern(), exception);
            }

            // Lazy creation covers the case where initialize did not create a monitor; the same
            // SDK check as in initialize picks the implementation.
            if (monitor == null) {
                int step = stepCounter2 + 93;
                stepIndex2 = step % 128;
                Context context = activity.getApplicationContext();
                PollingMonitor created;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    created = new MarshmallowWatcher(context, this);
                } else {
                    created = new LegacyWatcher(context, this);
                    int afterStep = stepIndex2 + 9;
                    stepCounter2 = afterStep % 128;
                }
                monitor = created;
            }
            // Outside the try block, so an exception from startPolling propagates to the caller.
            monitor.startPolling();
        }

        /**
         * Only the first created activity becomes current here. notifyAll on ActivityWatcher.class
         * wakes any thread waiting on that class monitor for an activity to appear, and the
         * notification must happen while holding that lock.
         */
        @Override
        public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            Logger.log(decodeString(0, '\0', 30).intern(), decodeString(116, '\u84de', 18).intern() + activity);
            try {
                synchronized (ActivityWatcher.class) {

                    if (this.currentActivity == null) {

                        this.currentActivity = new WeakReference<>(activity);
                        DeviceInfoCollector2.refreshScreenSize(activity);
                        ActivityWatcher.class.notifyAll();
                    }
                }
                for (LifecycleCallbacks callback : getCallbacks()) {
                    callback.onActivityCreated(activity, savedInstanceState);
                }
            } catch (Exception exception) {
                TraceLogger.logThrowable(decodeString(0, '\0', 30).intern(),
                        decodeString(134, '\u197c', 26).intern(), exception);
            }
        }

        /**
         * Records the activity as started, then checks for a return to the foreground. For
         * example, from the background, starting activity A makes the map size 1 with the flag
         * false, so the event fires; after a rotation the flag is true and nothing fires.
         */
        @Override
        public final void onActivityStarted(Activity activity) {
            Logger.log(decodeString(0, '\0', 30).intern(), decodeString(160, '\0', 18).intern() + activity);
            try {
                // Sets the current activity only when none is recorded, so a start never replaces
                // the activity chosen by onActivityCreated or onActivityResumed.
                if (currentActivity == null) {

                    currentActivity = new WeakReference<>(activity);
                    DeviceInfoCollector2.refreshScreenSize(activity);
                }
                synchronized (this) {
                    startedActivities.put(activity, true);
                }
                for (LifecycleCallbacks callback : getCallbacks()) {
                    callback.onActivityStarted(activity);
                }

                // One activity class, identified by a decoded name, is still added to the map but
                // never triggers a transition check.
                if (!activity.getLocalClassName().equals(decodeString(178, '\ue4f6', 43).intern())) {

                    synchronized (this) {
                        // The size is read under the same lock used to add, so two activities
                        // starting at once cannot both see a size of 1.
                        if (startedActivities.size() == 1 && !configurationChanging) {

                            onAppReturnedToForeground(activity);
                            Logger.log(decodeString(0, '\0', 30).intern(), decodeString(221, '\u27f2', 17).intern());
                        } else {
                            Logger.log(decodeString(0, '\0', 30).intern(), decodeString(238, '\u250d', 16).intern());
                        }
                    }
                }
            } catch (Exception exception) {
                TraceLogger.logThrowable(decodeString(0, '\0', 30).intern(),
                        decodeString(254, '\0', 26).intern(), exception);
            }
        }

        /**
         * Notifies listeners, records whether this stop belongs to a configuration change, removes
         * the activity, and reports a move to the background when no started activity remains. The
         * monitor is stopped at the end.
         */
        @Override
        public final void onActivityStopped(Activity activity) {
            Logger.log(decodeString(0, '\0', 30).intern(), decodeString(280, '\0', 18).intern() + activity);
            try {
                LifecycleCallbacks callback;
                for (Iterator iterator = getCallbacks().iterator(); iterator.hasNext(); ) {
                    callback = (LifecycleCallbacks) iterator.next();
                    callback.onActivityStopped(activity);
                }
                // Must be set before the next onActivityStarted reads it; that read is what
                // suppresses the foreground event after a rotation.
                configurationChanging = activity.isChangingConfigurations();

                // Stays -1 when the activity was not tracked or is the excluded class, and in that
                // case no transition is logged.
                int numActivitiesStarted = -1;

                synchronized (this) {

                    // The remaining count is taken under the lock together with the removal, so it
                    // matches the map's state right after this stop.
                    if (this.startedActivities.remove(activity) != null && !activity.getLocalClassName().equals(decodeString(178, '\ue4f6', 43).intern())) {
                        numActivitiesStarted = startedActivities.size();

                    }
                }


                if (numActivitiesStarted >= 0) {

                    // Example: with one started activity that is not changing configuration, its
                    // stop leaves a count of 0 and fires onAppSentToBackground.
                    if (numActivitiesStarted == 0 && !configurationChanging) {
                        onAppSentToBackground(activity);
                        Logger.log(decodeString(0, '\0', 30).intern(), decodeString(298, '\0', 17).intern());
                    } else {
                        Logger.log(decodeString(0, '\0', 30).intern(), decodeString(238, '\u250d', 16).intern());
                    }
                }
            } catch (Exception exception) {
                TraceLogger.logThrowable(decodeString(0, '\0', 30).intern(),
                        decodeString(315, '\u9ef3', 26).intern(), exception);
            }

            // Runs outside the try block, after any listener or transition handling.
            if (monitor != null)
                monitor.stopPolling();
        }

        /**
         * Forwards the save-state event to every listener in the snapshot; an exception is logged
         * and ends the loop.
         */
        @Override
        public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            Logger.log(decodeString(0, '\0', 30).intern(),
                    decodeString(341, '\0', 28).intern() + activity);
            try {
                Iterator<LifecycleCallbacks> iterator = getCallbacks().iterator();
                int step = stepCounter2 + 41;
                stepIndex2 = step % 128;

                while (iterator.hasNext()) {
                    int loopStep = stepIndex2 + 107;
                    stepCounter2 = loopStep % 128;
                    if (loopStep % 2 != 0) {
                        iterator.next().onActivitySaveInstanceState(activity, outState);
                        int quotient = 5 / 0;
                    } else {
                        iterator.next().onActivitySaveInstanceState(activity, outState);
                    }
                }
            } catch (Exception exception) {
                TraceLogger.logThrowable(decodeString(0, '\0', 30).intern(),
                        decodeString(369, '\u45ce', 36).intern(), exception);
            }
        }

        /**
         * Only forwards to listeners; removal from startedActivities is left to onActivityStopped
         * or to weak-key collection.
         */
        @Override
        public final void onActivityDestroyed(Activity activity) {
            Logger.log(decodeString(0, '\0', 30).intern(), new StringBuilder().append(decodeString(405, '\ud175', 20).intern()).append(activity).toString());

            try {
                for (LifecycleCallbacks callback : getCallbacks()) {

                    callback.onActivityDestroyed(activity);

                    int step = stepIndex2 + 7;
                    stepCounter2 = step % 128;
                }
            } catch (Exception exception) {
                TraceLogger.logThrowable(decodeString(0, '\0', 30).intern(),
                        decodeString(425, '\uaecc', 28).intern(), exception);
                // Returns right after logging, skipping the counter update at the end of the
                // method.
                return;
            }

            int step = stepIndex2 + 13;
            stepCounter2 = step % 128;
            if (step % 2 != 0) {
                ((Object) null).hashCode();
            }
        }


        /**
         * Notifies every listener in a snapshot that the last started activity has stopped.
         */
        private void onAppSentToBackground(Activity activity) {
            int step = stepIndex2 + 31;
            stepCounter2 = step % 128;
            Iterator<LifecycleCallbacks> iterator = getCallbacks().iterator();
            if (step % 2 != 0) {
                int quotient = 26 / 0;
            }

            while (iterator.hasNext()) {
                int loopStep = stepCounter2 + 77;
                stepIndex2 = loopStep % 128;
                iterator.next().onAppSentToBackground(activity);
                if (loopStep % 2 == 0) {
                    ((Object) null).hashCode();
                }
            }
        }

        /**
         * Notifies every listener in a snapshot that the first activity has started after a period
         * in the background.
         */
        private void onAppReturnedToForeground(Activity activity) {
            int step = stepIndex2 + 51;
            stepCounter2 = step % 128;

            for (LifecycleCallbacks callback : getCallbacks()) {
                int loopStep = stepCounter2 + 87;
                stepIndex2 = loopStep % 128;

                callback.onAppReturnedToForeground(activity);
                if (loopStep % 2 == 0) {
                    ((Object) null).hashCode();
                }
            }
        }

        /**
         * Each output character is the table entry XOR (index × xorKey) XOR key. The long product
         * is truncated to char, so the mask depends on the character's position as well as the
         * key.
         */
        private static String decodeString(int start, char key, int length) {
            int step = stepIndex2 + 71;
            stepCounter2 = step % 128;
            char[] chars = new char[length];

            for (int index = 0; index < length; index++) {
                int loopStep = stepCounter2 + 29;
                stepIndex2 = loopStep % 128;
                chars[index] = (char) (int) (charTable[start + index] ^ index * xorKey ^ key);
            }
            return new String(chars);
        }
    }

    /**
     * Fallback used when lifecycle callbacks are not chosen. It keeps only an application context
     * and answers isInForeground by scanning running processes, and it cannot report a current
     * activity.
     */
    static final class ProcessTracker extends ActivityWatcher {
        private static short[] shortTable2;
        private static int offsetBase2 = 72;

        private static byte[] byteTable2 = {};
        private static int keyA2 = -1694749878;
        private static int keyB3 = 1481959297;

        /**
         * Application context set by initialize; isInForeground dereferences it, so initialize
         * must run first with at least one non-null argument.
         */
        private Context context;
        private static int stepCounter3;
        private static int stepIndex3 = 1;

        ProcessTracker(byte b) {
            this();
        }

        private ProcessTracker() {
            super((byte) 0);
        }

        /**
         * Prefers the Application's context and falls back to the activity's. With both null the
         * previous context is kept, and a later call overwrites an earlier one.
         */
        @Override
        public final synchronized void initialize(Application application, Activity activity) {
            int step = stepCounter3 + 93;
            stepIndex3 = step % 128;
            if (step % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            if (application != null) {
                this.context = application.getApplicationContext();
                int afterStep = stepIndex3 + 47;
                stepCounter3 = afterStep % 128;
                if (afterStep % 2 != 0) {
                    int quotient = 30 / 0;
                }
                return;
            }
            if (activity != null) {
                this.context = activity.getApplicationContext();
            }
            int afterStep = stepCounter3 + 89;
            stepIndex3 = afterStep % 128;
            if (afterStep % 2 == 0) {
                ((Object) null).hashCode();
            }
        }

        /**
         * Has no activity tracking, so its normal path returns null.
         */
        @Override
        public final Activity getCurrentActivity() {
            int step = stepCounter3 + 23;
            int next = stepIndex3 = step % 128;
            int afterStep = next + 121;
            stepCounter3 = afterStep % 128;
            if (afterStep % 2 != 0) {
                int quotient = 14 / 0;
            }
            return null;
        }


        /**
         * Gets ActivityManager via getSystemService using a decoded service name, then looks for a
         * process whose name equals this package name and whose importance equals a fixed value
         * chosen by step parity. A null process list returns false.
         */
        @Override
        public final boolean isInForeground() {
            ActivityManager activityMgr = (ActivityManager) this.context.getSystemService(decodeString23((short) 0, -73, (byte) 29, -1481959200, 1694749878).intern());

            List<ActivityManager.RunningAppProcessInfo> list = activityMgr.getRunningAppProcesses();
            if (list == null) {
                return false;
            }

            String curPackage = this.context.getPackageName();
            Iterator<ActivityManager.RunningAppProcessInfo> iterator = list.iterator();

            while (iterator.hasNext()) {
                int step = stepIndex3 + 49;
                stepCounter3 = step % 128;

                ActivityManager.RunningAppProcessInfo info = iterator.next();
                if (step % 2 != 0) {
                    if (info.importance != 19) {
                        continue;
                    }
                } else if (info.importance != 100) {
                    continue;
                }

                // A default process is named after its package, so only that process can match;
                // processes given custom names are never matched.
                if (info.processName.equals(curPackage)) {
                    int afterStep = stepIndex3 + 41;
                    stepCounter3 = afterStep % 128;
                    return true;
                }
            }

            int endStep = stepCounter3 + 39;
            stepIndex3 = endStep % 128;
            if (endStep % 2 == 0) {
                ((Object) null).hashCode();
            }
            return false;
        }

        /**
         * Same running-sum scheme as the outer decodeString but with ProcessTracker's own tables,
         * base and keys. On an even step the starting table position is computed by a different
         * expression.
         */
        private static String decodeString23(short shift, int lengthOffset, byte xorMask, int firstChar, int tableIndex) {
            StringBuilder builder = new StringBuilder();
            int base = offsetBase2;
            int length = lengthOffset + base;
            int index = 1;
            boolean lengthFromTable;
            if (length == -1) {
                int step = stepIndex3 + 119;
                stepCounter3 = step % 128;
                lengthFromTable = true;
            } else {
                lengthFromTable = false;
            }

            if (lengthFromTable) {
                byte[] bytes = byteTable2;
                if (bytes != null) {
                    int step = stepCounter3 + 1;
                    stepIndex3 = step % 128;
                    // As in the outer decoder, the byte cast keeps a table-read length within
                    // -128..127.
                    length = (byte) (step % 2 == 0 ? bytes[tableIndex >>> keyA2] >> base : bytes[keyA2 + tableIndex] + base);
                } else {
                    length = (short) (shortTable2[keyA2 + tableIndex] + base);
                }
            }

            if (length > 0) {
                int step = stepCounter3 + 27;
                stepIndex3 = step % 128;
                int start;
                if (step % 2 == 0) {
                    start = tableIndex / length % 5 >> keyA2;
                } else {
                    start = tableIndex + length - 2 + keyA2;
                }
                int position = start + (lengthFromTable ? 1 : 0);
                char current = (char) (firstChar + keyB3);
                builder.append(current);
                int afterStep = stepCounter3 + 89;
                stepIndex3 = afterStep % 128;

                for (; index < length; index++) {
                    int loopStep = stepIndex3 + 15;
                    stepCounter3 = loopStep % 128;
                    if (loopStep % 2 != 0) {
                        int quotient = 3 / 0;
                    }
                    short value;
                    if (byteTable2 == null) {
                        value = (short) (shortTable2[position] + shift);
                    } else {
                        value = (byte) (byteTable2[position] + shift);
                    }
                    position--;
                    current += value ^ xorMask;
                    builder.append(current);
                }
            }

            return builder.toString();
        }

    }

}
