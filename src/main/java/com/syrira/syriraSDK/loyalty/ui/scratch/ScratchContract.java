/*
 * Declares the scratch screen, which receives a Scratch result and shows request errors through
 * the inherited showErrorDialog, and its presenter, which loads a card by offer id, redeems its
 * reward and reports status changes.
 */
package com.syrira.syriraSDK.loyalty.ui.scratch;

import com.syrira.syriraSDK.loyalty.base.ui.MvpPresenter;
import com.syrira.syriraSDK.loyalty.base.ui.MvpView;
import com.syrira.syriraSDK.loyalty.model.scratch.Scratch;

/**
 * Pairs the scratch screen with its presenter.
 */
public interface ScratchContract {
    interface View extends MvpView {
        void showScratch(Scratch scratch);
    }

    interface Presenter extends MvpPresenter<View> {
        void viewScratch(String offerId);

        void redeem(String rewardId, String price);

        void updateStatus(String offerId, String status);
    }
}
