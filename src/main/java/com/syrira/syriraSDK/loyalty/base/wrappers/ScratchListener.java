package com.syrira.syriraSDK.loyalty.base.wrappers;

/**
 * Told what the user uncovered once a scratch card is scratched off.
 */
public interface ScratchListener {
    void showWin();

    void showLose();
}
