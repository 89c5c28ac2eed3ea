/*
 * Base class that connects game-service backends to native code through an opaque handle.
 * Subclasses report events by calling loggedIn, loginFailed, loginCanceled, loggedOut and
 * onAchievementsLoaded. Each of these posts a runnable to the GL thread, which calls the matching
 * static native method with the handle. done() sets the handle to 0, and EngineJNIAchievement is
 * the plain record handed across for each achievement.
 */
package com.belvavik.gamereportservice;

import com.belvavik.annotation.UsedByNativeCode;
import com.belvavik.application.EngineJNIActivity;

import java.util.ArrayList;

@UsedByNativeCode
public abstract class EngineIGameReportService {

	@UsedByNativeCode
	public static class EngineJNIAchievement {
		public static final int TYPE_STANDARD = 0;
		public static final int TYPE_INCREMENTAL = 1;

		@UsedByNativeCode
		public int type;

		// Achievement states

		public static final int STATE_UNLOCKED = 0;
		/**
		 * These state constants mirror the Play Games states that EngineGooglePlayGames maps into
		 * them.
		 */
		public static final int STATE_REVEALED = 1;
		public static final int STATE_HIDDEN = 2;

		// Achievement ID

		@UsedByNativeCode
		public String id;

		@UsedByNativeCode
		public int state;

		// Steps are only filled for incremental achievements

		@UsedByNativeCode
		public int currentSteps;

		@UsedByNativeCode
		public int totalSteps;
	}

	protected EngineJNIActivity mActivity;
	/**
	 * The runnables read this field when they run, not when they are posted, so an event posted
	 * before done() but run after it passes 0.
	 */
	private long mHandle;

	public EngineIGameReportService(EngineJNIActivity activity, long handle) {
		mActivity = activity;
		mHandle = handle;
	}

	@UsedByNativeCode
	public void done() {
		// Zeroing the handle lets callbacks that are still queued reach native code with 0 instead
		// of the old handle.
		mHandle = 0;
	}

	protected void loggedIn() {
		mActivity.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				onLoggedIn(mHandle);
			}
		});
	}

	protected void loginFailed() {
		mActivity.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				onLoginFailed(mHandle);
			}
		});
	}

	protected void loginCanceled() {
		mActivity.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				onLoginCanceled(mHandle);
			}
		});
	}

	protected void loggedOut() {
		mActivity.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				onLogout(mHandle);
			}
		});
	}

	/**
	 * The same list object is handed to the GL thread and then to native code, so the caller must
	 * not change it afterwards.
	 */
	protected void onAchievementsLoaded(
			final ArrayList<EngineJNIAchievement> achievements) {
		mActivity.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				onAchievementsLoaded(mHandle, achievements);
			}
		});
	}

	@UsedByNativeCode
	public abstract boolean isLoggedIn();

	@UsedByNativeCode
	public abstract void login();

	@UsedByNativeCode
	public abstract void logout();

	@UsedByNativeCode
	public abstract void displayAchievements();

	@UsedByNativeCode
	public abstract void unlockAchievement(String achievementID);

	@UsedByNativeCode
	public abstract void incrementAchievement(String achievementID, int inc);

	private static native void onLoggedIn(long handle);

	private static native void onLoginFailed(long handle);

	private static native void onLoginCanceled(long handle);

	private static native void onLogout(long handle);

	private static native void onAchievementsLoaded(
			long handle, ArrayList<EngineJNIAchievement> achievements);
}
