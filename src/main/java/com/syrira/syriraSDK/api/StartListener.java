/*
 * Told whether starting a session succeeded or failed.
 */
package com.syrira.syriraSDK.api;

public interface StartListener {
    void onSessionStarted();

    void onStartSessionError();
}
