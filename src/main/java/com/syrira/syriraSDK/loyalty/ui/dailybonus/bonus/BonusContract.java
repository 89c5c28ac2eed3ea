/*
 * Defines the calls between the daily-bonus dialog and its presenter. The presenter sends the
 * claim and drives progress, success and closing on the view, and it keeps a saved-state bundle
 * for the status.
 */
package com.syrira.syriraSDK.loyalty.ui.dailybonus.bonus;

import android.os.Bundle;

import com.syrira.syriraSDK.loyalty.base.ui.MvpPresenter;
import com.syrira.syriraSDK.loyalty.base.ui.MvpView;

public interface BonusContract {
    interface View2 extends MvpView {
        void showProgress();

        void hideProgress();

        void onClaimSuccess();

        void closeDialog();

    }

    interface Presenter extends MvpPresenter<View2> {

        void setStepId(String id);

        void claimStep(String bonusId, int step, String amountType, int amountValue);

        void restoreState(Bundle savedInstanceState);

    }
}
