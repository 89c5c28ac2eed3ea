/*
 * Grows a view's height from zero toward a target as the animation runs, writing the layout height
 * on each frame through ViewHelper.
 */
package com.syrira.syriraSDK.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class HeightAnimation extends Animation {
    final int targetHeight;
    final View view;

    public HeightAnimation(int targetHeight, View view) {
        this.targetHeight = targetHeight;
        this.view = view;
    }

    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation t) {
        // For example, a target of 200 at time 0.5 gives 100; the final frame switches to
        // WRAP_CONTENT so the view settles at its natural height.
        int newHeight = (interpolatedTime == 1) ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (targetHeight * interpolatedTime);
        ViewHelper.setViewHeight(this.view, newHeight);
        this.view.requestLayout();
    }

    @Override
    public final boolean willChangeBounds() {
        return true;
    }
}
