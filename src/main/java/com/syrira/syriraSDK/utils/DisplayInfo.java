/*
 * Holds the screen size and orientation copied from DisplayMetrics; a zero width or height means
 * no size has been recorded yet.
 */
package com.syrira.syriraSDK.utils;

import android.util.DisplayMetrics;

public final class DisplayInfo {
    private int densityDpi;

    public int width;
    public int height;
    public String orientation;


    public DisplayInfo() {
        width = 0;
        height = 0;
    }

    public final boolean hasSize() {
        if (width != 0 &&  height != 0) return true;

        return false;
    }

    public final void updateFromMetrics(DisplayMetrics metrics) {
        width = metrics.widthPixels;
        height = metrics.heightPixels;

        // Only a strictly wider screen is LANDSCAPE; a square one is PORTRAIT.
        orientation = (metrics.widthPixels > metrics.heightPixels) ? "LANDSCAPE" : "PORTRAIT";

        densityDpi = metrics.densityDpi;
    }

}
