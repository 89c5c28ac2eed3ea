/*
 * Implements the game report service with no effect: it always reports not logged in, and its
 * login, logout, resume and achievement calls do nothing.
 */
package com.lantatra.geniesandgems.gamereportservice;

import com.lantatra.geniesandgems.application.EngineJNIActivity;

public class EngineVoidGameService extends EngineIGameReportService
{
	private final String TAG = "EngineVoidGameService";
	
	public EngineVoidGameService(EngineJNIActivity activity, long promoterId)
	{
		super(activity,promoterId);
	}
	
	//client connection management methods
	@Override public boolean isLoggedIn()
	{
		// Callers that check login state always see this service as disconnected.
		return false;
	}
	
	@Override public void login(boolean manuallyCalled)
	{
	}
	
	@Override public void logout()
	{
	}
	
	@Override public void onResume()
	{
	}
	//----------
	
	@Override public void unlockAchievement(String iAchievementID)
	{
	}
	
	@Override public void incrementAchievement(String iAchievementID, int nbSteps)
	{
	}
	
	@Override public void displayAchievements()
	{
	}
	
	@Override public void done()
	{
		// Only delegates, so the base class cleanup still runs.
		super.done();
	}
}
