/*
 * Adapts an Animation listener to the one-method OnAnimationDone callback by forwarding only the
 * end event; start and repeat are ignored, and a null callback makes the end a no-op.
 */
package com.syrira.syriraSDK.utils;

import android.view.animation.Animation;

public final class AnimationEndListener implements Animation.AnimationListener {
    final ViewHelper.OnAnimationDone callback;

    public AnimationEndListener(ViewHelper.OnAnimationDone callback) {
        this.callback = callback;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (callback != null) {
            callback.onDone();
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }

    @Override
    public final void onAnimationStart(Animation animation) {

    }
}
