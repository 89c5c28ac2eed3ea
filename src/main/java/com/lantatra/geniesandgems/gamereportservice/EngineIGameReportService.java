/*
 * Base for the game report service: it keeps the activity and a native handle and forwards sign-in
 * and achievement events to native code. Each callback is posted to the activity's GL thread and
 * calls a static native method with the handle, so native code receives the events on that thread.
 */
package com.lantatra.geniesandgems.gamereportservice;

import com.lantatra.geniesandgems.application.EngineJNIActivity;

import java.util.ArrayList;

public abstract class EngineIGameReportService
{
	/**
	 * Plain data copied from Play Games achievements for native code; the state and type constants
	 * are the values native code reads.
	 */
	public static class EngineJNIAchievement
	{
		public static final int STATE_UNLOCKED = 0;
		public static final int STATE_REVEALED = 1;
		public static final int STATE_HIDDEN = 2;

		public static final int TYPE_STANDARD = 0;
		public static final int TYPE_INCREMENTAL = 1;

		public String id;
		public int state;
		public int type;
		public int currentSteps;
		public int totalSteps;
	}

	protected EngineJNIActivity mActivity;
	private long mHandle;

	public EngineIGameReportService( EngineJNIActivity pActivity, long pHandle )
	{
		mActivity = pActivity;
		mHandle = pHandle;
	}
	
	/**
	 * Zeroes the handle. Callbacks already queued on the GL thread read mHandle when they run, so
	 * they pass 0.
	 */
	public void done()
	{
		mHandle = 0;
	}

	protected void loggedIn()
	{
		mActivity.runOnGLThread( () ->
		{
			onLoggedIn( mHandle );
		} );
	}

	protected void loginFailed()
	{
		mActivity.runOnGLThread( () ->
		{
			onLoginFailed( mHandle );
		} );
	}

	protected void loginCanceled()
	{
		mActivity.runOnGLThread( () ->
		{
			onLoginCanceled( mHandle );
		} );
	}

	protected void loggedOut()
	{
		mActivity.runOnGLThread( () ->
		{
			onLogout( mHandle );
		} );
	}

	protected void onAchievementsLoaded(final ArrayList<EngineJNIAchievement> pAchievements)
	{
		mActivity.runOnGLThread( () ->
		{
			onAchievementsLoaded( mHandle, pAchievements);
		} );
	}

	public abstract void unlockAchievement( String pId );

	public abstract void incrementAchievement( String pId, int pIncrement );

	public abstract boolean isLoggedIn();
	
	public abstract void displayAchievements();

	public abstract void login( boolean manuallyCalled );

	public abstract void logout();

	public abstract void onResume();

	private static native void onLogout( long pHandle );

	private static native void onLoginCanceled( long pHandle );

	private static native void onLoginFailed( long pHandle );

	private static native void onLoggedIn( long pHandle );

	private static native void onAchievementsLoaded( long pHandle, ArrayList<EngineJNIAchievement> pAchievements);
}
