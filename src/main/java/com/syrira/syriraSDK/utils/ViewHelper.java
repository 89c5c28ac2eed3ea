/*
 * Writes a view's layout height in place; HeightAnimation follows each write with requestLayout.
 */
package com.syrira.syriraSDK.utils;

import android.view.View;

public final class ViewHelper {
    public static void setViewHeight(View view, int height) {
        view.getLayoutParams().height = height;
    }

    public interface OnAnimationDone {
        void onDone();
    }
}
