/*
 * Stands in for the ad video interface: construction, initialization, unit lists and lifecycle
 * calls do nothing, and no video ever reports ready.
 */
package com.lantatra.geniesandgems.application;

public class EngineAdMob {

    public EngineAdMob(Object activity) {

    }

    public void Init(long nativePointer) {

    }

    public void SetNewUnitList(String[] unitIDList) {
        return;
    }

    /**
     * Always false, so callers never reach a real playback through this class.
     */
    public boolean IsVideoReady(String unitSystemName) {
        return false;
    }

    public void VideoPlay(String unitSystemName) {

        return;
    }

    public void onPause() {

    }

    public void onResume() {
    }
}
