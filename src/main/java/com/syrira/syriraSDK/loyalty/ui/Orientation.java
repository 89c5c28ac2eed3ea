package com.syrira.syriraSDK.loyalty.ui;

import android.content.pm.ActivityInfo;

/**
 * The orientation that the host asks the loyalty screens to take.
 */
public enum Orientation {
    PORTRAIT(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT),
    LANDSCAPE(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

    private final int orientationType;

    Orientation(int orientationType) {
        this.orientationType = orientationType;
    }

    /**
     * The ActivityInfo screen orientation that the screens request.
     */
    public int getOrientationType() {
        return orientationType;
    }
}
