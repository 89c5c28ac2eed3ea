package com.syrira.syriraSDK.loyalty.base.wrappers;

/**
 * Told when a card's opening animation has finished.
 */
public interface CardAnimationListener {
    void onAnimationFinished();
}
