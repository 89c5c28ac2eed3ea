/*
 * Tracks which activity is current and whether the app is in the foreground, through a lazily
 * created singleton whose subclass is chosen by API level. ActivityCallbacks keeps a weak map of
 * started activities, turns its size changes into foreground and background events for the
 * registered AppForegroundListeners, and forwards every lifecycle callback to them. A
 * PollingTaskMonitor runs between an activity's pause and its next resume or stop, and is handed
 * this tracker, whose onForeground and onBackground pass events on to the one listener set through
 * setListener. FallbackTracker has no current activity and asks ActivityManager for process
 * importance instead, so register must supply a context before isAppForeground is called.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * A class that provides the current activity of the application.
 *
 * This class is the entry point to register the necessary activity lifetime callbacks.
 * For Android version 14+, it utilizes the {@link ActivityCallbacks} to get the current activity.
 * For earlier Android versions, it uses the {@link FallbackTracker} as it lacks those hooks.
 */
public abstract class LifecycleTracker implements TaskStateListener {

	/**
	 * Set once by getInstance and never replaced afterwards, so every caller shares one tracker.
	 */
	private static LifecycleTracker instance = null;

	/**
	 * Guarded by the instance lock through addCallback, removeCallback and copyCallbacks; as a
	 * HashSet, adding the same listener twice keeps one entry.
	 */
	private Set<AppForegroundListener> callbacks = new HashSet<AppForegroundListener>();
	/**
	 * Only one relay target is held; a later setListener replaces it, and null silences the
	 * relays.
	 */
	private TaskStateListener listener;

	/**
	 * Written in onActivityStopped and read in the next onActivityStarted. On rotation the old
	 * activity stops with this true, so the count dropping to 0 sends no background event, and
	 * when the recreated activity starts the count of 1 sends no foreground event either.
	 */
	boolean changingConfig = false;
	/**
	 * Assigned only by ActivityCallbacks, in register or lazily in onActivityPaused.
	 */
	protected PollingTaskMonitor monitor;

	/**
	 * Private, so only the nested subclasses can extend this class.
	 */
	private LifecycleTracker() {
	}

	/**
	 * Synchronized so that threads racing on the first call still build a single tracker; API 14
	 * is the point where the lifecycle-callback variant is chosen.
	 */
	public static synchronized LifecycleTracker getInstance() {
		if (instance == null) {
			LifecycleTracker tracker;
			if (Build.VERSION.SDK_INT >= 14) {
				tracker = new ActivityCallbacks();
			} else {
				tracker = new FallbackTracker();
				TracebackLogger.logDebug(decodeString("").intern(),
						decodeString("").intern());
			}
			instance = tracker;
		}

		return instance;
	}


	/**
	 * Registers necessary listeners and callbacks with the {@code Application} to
	 * reliably get the current {@code Activity}.
	 * @param app The current application object.
	 * @param currentActivity The initial activity, if the SDK is initialized after an activity was created.
	 */
	public abstract void register(Application app, Activity currentActivity);

	public final void setListener(TaskStateListener listener){
		this.listener = listener;
	}

	public final synchronized void addCallback(AppForegroundListener listener) {
		callbacks.add(listener);
	}

	public final synchronized void removeCallback(AppForegroundListener listener) {
		callbacks.remove(listener);
	}

	/**
	 * Returns a snapshot, so a listener may add or remove listeners while being notified without
	 * disturbing the loop that is notifying it.
	 */
	protected final synchronized List<AppForegroundListener> copyCallbacks() {
		return new ArrayList<AppForegroundListener>(callbacks);
	}

	/**
	 * The current {@link Activity} of the application.
	 * @return An activity if one exists, otherwise null.
	 */
	public abstract Activity getCurrentActivity();

	/**
	 * Indicate that this application's task is the foreground process and
	 * is currently visible.
	 * @return True if foreground process, otherwise false.
	 */
	public abstract boolean isAppForeground();



	/**
	 * Relays task-state events from the monitor, which was given this tracker as its listener.
	 */
	@Override
	public final void onForeground() {
		if (listener != null) {
			listener.onForeground();
		}
	}

	@Override
	public final void onBackground() {
		if (listener != null) {
			listener.onBackground();
		}
	}


	/**
	 * Tracker used for LifecycleCallbacks only exists on Android API 14+.
	 */
	static final class ActivityCallbacks extends LifecycleTracker
			implements Application.ActivityLifecycleCallbacks {

		private static char[] keyE;
		private static long keyMask;

		static {
			keyE = new char[]{};
			keyMask = 4498345611922798204L;
		}

		/**
		 * Used as a set of activities that are started but not yet stopped, and every value is
		 * true; weak keys let a collected activity drop out, and a non-empty map means the app is
		 * in the foreground.
		 */
		private Map<Activity, Boolean> activities = new WeakHashMap<Activity, Boolean>();

		/**
		 * Weak references keep the tracker from holding activities alive, so get() may return null
		 * once an activity is collected.
		 */
		private WeakReference<Activity> currentActivity;
		private WeakReference<Application> applicationRef;

		private ActivityCallbacks() {
		}

		@Override
		public final void register(Application app, Activity currentActivity) {
			synchronized(this) {
				// A non-null applicationRef makes any later register call a no-op.
				if (applicationRef == null) {
					applicationRef = new WeakReference<Application>(app);

					Context context = app.getApplicationContext();
					monitor = Build.VERSION.SDK_INT >= 23
							? new RecentTasksChecker(context, this) : new RunningTaskMonitor(context, this);

					// Seeds the state with an activity that already existed before registration,
					// so isAppForeground is true before the next onActivityStarted.
					if (currentActivity != null) {
						this.currentActivity = new WeakReference<Activity>(currentActivity);

						DeviceInfo.updateDisplayMetrics(currentActivity);
						synchronized (this) {
							activities.put(currentActivity, true);
						}
					}

					app.registerActivityLifecycleCallbacks(this);
				}
			}
		}

		@Override
		public final Activity getCurrentActivity() {
			// Null before any activity has been seen.
			if (currentActivity == null) {
				return null;
			}

			return currentActivity.get();
		}

		@Override
		public final boolean isAppForeground() {
			synchronized (this) {
				return activities.size() > 0;
			}
		}

		// Lifecycle callbacks that keep a reference to the current activity.
		@Override
		public final void onActivityResumed(Activity activity) {
			TracebackLogger.logDebug(decodeString('\u80fd', 0, 30).intern(),
					decodeString('\u23e4', 30, 18).intern() + activity);

			// A listener exception is caught and logged, which also skips any listeners after it
			// in the snapshot, but the monitor is still stopped below.
			try {
				currentActivity = new WeakReference<Activity>(activity);
				DeviceInfo.updateDisplayMetrics(activity);

				for (AppForegroundListener callback : copyCallbacks()) {
					callback.onActivityResumed(activity);
				}
			} catch (Exception e) {
				TracebackLogger.logQuietly(decodeString('\u80fd', 0, 30).intern(),
						decodeString('\0', 48, 26).intern(), e);
			}

			// Ends the polling that onActivityPaused started, since the app's own callbacks now
			// report state again.
			if (monitor != null) {
				monitor.stop();
			}
		}

		@Override
		public final void onActivityPaused(Activity activity) {
			TracebackLogger.logDebug(decodeString('\u80fd', 0, 30).intern(),
					decodeString('\uddff', 74, 17).intern() + activity);

			try {
				for (AppForegroundListener callback : copyCallbacks()) {
					callback.onActivityPaused(activity);
				}
			} catch (Exception e) {
				TracebackLogger.logQuietly(decodeString('\u80fd', 0, 30).intern(),
						decodeString('\u7702', 91, 25).intern(), e);
			}

			// Created here if register has not set it, using the same API 23 split as register.
			if (monitor == null) {
				Context context = activity.getApplicationContext();
				if (Build.VERSION.SDK_INT >= 23) {
					monitor = new RecentTasksChecker(context, this);
				} else {
					monitor = new RunningTaskMonitor(context, this);
				}
			}

			// Polling restarts on every pause and lasts until the next resume or stop.
			monitor.start();
		}

		@Override
		public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
			TracebackLogger.logDebug(decodeString('\u80fd', 0, 30).intern(),
					decodeString('\0', 116, 18).intern() + activity);

			try {
				// Locks the class object rather than this, and notifyAll wakes any thread waiting
				// on that monitor, but only for the first activity recorded.
				synchronized (LifecycleTracker.class) {
					if (currentActivity == null) {
						currentActivity = new WeakReference<Activity>(activity);
						DeviceInfo.updateDisplayMetrics(activity);
						LifecycleTracker.class.notifyAll();
					}
				}

				for (AppForegroundListener callback : copyCallbacks()) {
					callback.onActivityCreated(activity, savedInstanceState);
				}
			} catch (Exception e) {
				TracebackLogger.logQuietly(decodeString('\u80fd', 0, 30).intern(),
						decodeString('\0', 134, 26).intern(), e);
			}
		}

		@Override
		public final void onActivityStarted(Activity activity) {
			TracebackLogger.logDebug(decodeString('\u80fd', 0, 30).intern(),
					decodeString('\ua687', 160, 18).intern() + activity);

			try {
				// Only fills an empty slot, whereas onActivityResumed always overwrites the
				// current activity.
				if (currentActivity == null) {
					currentActivity = new WeakReference<Activity>(activity);
					DeviceInfo.updateDisplayMetrics(activity);
				}

				synchronized (this) {
					activities.put(activity, true);
				}

				for (AppForegroundListener callback : copyCallbacks()) {
					callback.onActivityStarted(activity);
				}

				// An activity whose local class name equals this fixed string is still counted in
				// the map but never triggers a foreground event.
				if (!activity.getLocalClassName().equals(decodeString('\u3362', 178, 43).intern())) {
					synchronized (this) {
						// A transition happens only when this is the sole started activity and the
						// last stop was not a configuration change. Coming back from the
						// background moves the map from 0 to 1 and dispatches, while a second
						// activity opened on top makes it 2 and does not; the return exits the
						// whole method.
						if ((activities.size() != 1) || (changingConfig)) {
							TracebackLogger.logDebug(decodeString('\u80fd', 0, 30).intern(),
									decodeString('\0', 238, 16).intern());
							return;
						}
						// Listeners run here while this tracker's lock is held.
						dispatchReturnedToForeground(activity);
						TracebackLogger.logDebug(decodeString('\u80fd', 0, 30).intern(), decodeString('\ue0bf', 221, 17).intern());
					}
				}
			} catch (Exception e) {
				TracebackLogger.logQuietly(decodeString('\u80fd', 0, 30).intern(),
						decodeString('\u8d2f', 254, 26).intern(), e);
			}
		}

		@Override
		public final void onActivityStopped(Activity activity) {
			TracebackLogger.logDebug(decodeString('\u80fd', 0, 30).intern(),
					decodeString('\ud81a', 280, 18).intern() + activity);

			try {
				for (AppForegroundListener callback : copyCallbacks()) {
					callback.onActivityStopped(activity);
				}

				// Captured before the map is updated, so the next onActivityStarted sees whether
				// this stop was part of a recreation.
				changingConfig = activity.isChangingConfigurations();
				// -1 marks an activity that was not tracked or has the excluded class name, which
				// skips both dispatch and logging below.
				int activityCount = -1;

				synchronized (this) {
					if ((activities.remove(activity) != null) && (!activity.getLocalClassName().equals(decodeString('\u3362', 178, 43).intern()))) {
						activityCount = activities.size();
					}
				}

				if (activityCount >= 0) {
					// A normal stop of the last activity leaves size 0 and dispatches the
					// background event; the same size reached during rotation does not.
					if ((activityCount == 0) && (!changingConfig)) {
						dispatchSentToBackground(activity);
						TracebackLogger.logDebug(decodeString('\u80fd', 0, 30).intern(), decodeString('\uc2b7', 298, 17).intern());
					} else {
						TracebackLogger.logDebug(decodeString('\u80fd', 0, 30).intern(),
								decodeString('\0', 238, 16).intern());
					}
				}
			} catch (Exception e) {
				TracebackLogger.logQuietly(decodeString('\u80fd', 0, 30).intern(),
						decodeString('\0', 315, 26).intern(), e);
			}

			if (monitor != null) {
				monitor.stop();
			}
		}

		@Override
		public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
			TracebackLogger.logDebug(decodeString('\u80fd', 0, 30).intern(),
					decodeString('\0', 341, 28).intern() + activity);

			try {
				for (AppForegroundListener callback : copyCallbacks()) {
					callback.onActivitySaveInstanceState(activity, outState);
				}
			} catch (Exception e) {
				TracebackLogger.logQuietly(decodeString('\u80fd', 0, 30).intern(),
						decodeString('\ub050', 369, 36).intern(), e);
			}
		}

		@Override
		public final void onActivityDestroyed(Activity activity) {
			TracebackLogger.logDebug(decodeString('\u80fd', 0, 30).intern(),
					decodeString('\0', 405, 20).intern() + activity);

			try {
				for (AppForegroundListener callback : copyCallbacks()) {
					callback.onActivityDestroyed(activity);
				}
			} catch (Exception e) {
				TracebackLogger.logQuietly(decodeString('\u80fd', 0, 30).intern(),
						decodeString('\u589f', 425, 28).intern(), e);
			}
		}

		/**
		 * Both dispatch helpers iterate a snapshot from copyCallbacks.
		 */
		private void dispatchSentToBackground(Activity activity) {
			for (AppForegroundListener callback : copyCallbacks()) {
				callback.onAppSentToBackground(activity);
			}
		}

		private void dispatchReturnedToForeground(Activity activity) {
			for (AppForegroundListener callback : copyCallbacks()) {
				callback.onAppReturnedToForeground(activity);
			}
		}

		// Decodes an obfuscated string constant from keyE.
		private static String decodeString(char key, int offset, int length) {
			// Each output char is keyE[offset + i] XOR i * keyMask XOR key, with the long result
			// cut to its low 16 bits; offset and length select a slice of keyE.
			char[] chars = new char[length];

			for (int i = 0; i < length; i++) {
				chars[i] = (char) (keyE[offset + i] ^ i * keyMask ^ key);
			}

			return new String(chars);
		}
	}

	/**
	 * An alternative tracker for Android API levels before 14. It keeps the {@code Context}
	 * passed in via the register call to get the necessary services to determine if
	 * the application's process is the current foreground process.
	 */
	static final class FallbackTracker extends LifecycleTracker {

		/**
		 * Subtracted from every char in FallbackTracker.decodeString.
		 */
		private static int keyG;

		static {
			keyG = 88;
		}

		/**
		 * Set by register and read by isAppForeground.
		 */
		private Context context;

		private FallbackTracker() {
		}

		@Override
		public final synchronized void register(Application app, Activity currentActivity) {
			// The application's context is preferred; if both arguments are null, context stays as
			// it was.
			if (app != null) {
				context = app.getApplicationContext();
				return;
			}
			if (currentActivity != null) {
				context = currentActivity.getApplicationContext();
			}
		}

		@Override
		public final Activity getCurrentActivity() {
			// Always null, because this variant has no lifecycle hooks to learn the activity from.
			return null;
		}

		@Override
		public final boolean isAppForeground() {
			ActivityManager am = (ActivityManager)context.getSystemService(decodeString("", true, 2, 197, 8).intern());
			List<ActivityManager.RunningAppProcessInfo> procs = am.getRunningAppProcesses();

			// A null process list is treated as background.
			if (procs == null) {
				return false;
			}
			String pkg = context.getPackageName();
			for (ActivityManager.RunningAppProcessInfo proc : procs) {
				// Only a process with foreground importance whose name exactly equals the package
				// name counts, so the app's processes under other names are ignored.
				if (proc.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) continue;
				if (proc.processName.equals(pkg)) return true;
			}
			return false;
		}

		// Decodes an obfuscated string constant: shifts each char, then optionally rotates and reverses.
		private static String decodeString(String encoded, boolean reverse, int rotation, int offset, int length) {
			char[] source = encoded != null ? encoded.toCharArray() : null;

			char[] chars = new char[length];
			for (int k = 0; k < length; k++) {
				// Each char becomes source[k] + offset - keyG, truncated to 16 bits.
				chars[k] = (char) (source[k] + offset);
				chars[k] -= keyG;
			}
			// Rotates left by rotation places: for abcde with rotation 2, copy[0..1] goes to
			// chars[3..4] and copy[2..4] to chars[0..2], giving cdeab, and reversing that yields
			// baedc.
			if (rotation > 0) {
				char[] copy = new char[length];
				System.arraycopy(chars, 0, copy, 0, length);
				System.arraycopy(copy, 0, chars, length - rotation, rotation);
				System.arraycopy(copy, rotation, chars, 0, length - rotation);
			}
			if (reverse) {
				char[] reversed = new char[length];
				for (int k = 0; k < length; k++) {
					reversed[k] = chars[length - k - 1];
				}
				chars = reversed;
			}
			return new String(chars);
		}
	}

	// Decodes an obfuscated string constant two chars at a time; the first decoded char holds the length.
	private static String decodeString(String encoded) {
		// Runs the input two chars at a time through Cipher2.decrypt with the four static keys, so
		// an odd input length would read past the end of the array. The first decoded char is a
		// length, so if it is 3 the result is decoded[1..3].
		char[] source = encoded.toCharArray();
		char[] decoded = new char[source.length];
		char[] pair = new char[2];

		for (int i = 0; i < source.length; i += 2) {
			pair[0] = source[i];
			pair[1] = source[i + 1];
			Cipher2.decrypt(pair, keyC, keyD, keyA, keyB);

			decoded[i] = pair[0];
			decoded[i + 1] = pair[1];
		}

		return new String(decoded, 1, decoded[0]);
	}

	/**
	 * Passed to Cipher2.decrypt in the order keyC, keyD, keyA, keyB.
	 */
	private static char keyA;
	private static char keyB;
	private static char keyC;
	private static char keyD;

	static
	{
		keyA = '\ub300';
		keyB = '\u5d90';
		keyC = '\u1a6b';
		keyD = '\u6688';
	}

}
