/*
 * Game report service that does nothing: login and logout are no-ops, the player is never reported
 * as logged in, and achievement calls are ignored. Construction and done still go through the base
 * class.
 */
package com.belvavik.gamereportservice;

import com.belvavik.application.EngineJNIActivity;

public class EngineVoidGameService extends EngineIGameReportService {
    private final String TAG = "EngineVoidGameService";

    public EngineVoidGameService(EngineJNIActivity activity, long serviseHandle) {
        super(activity, serviseHandle);
    }

    @Override
    public void done() {
        super.done();
    }

    @Override
    public void login() {
    }

    @Override
    public boolean isLoggedIn() {
        return false;
    }

    @Override
    public void logout() {
    }

    @Override
    public void unlockAchievement(String achievementID) {

    }

    @Override
    public void incrementAchievement(String achievementID, int numSteps) {

    }

    @Override
    public void displayAchievements() {
    }
}
