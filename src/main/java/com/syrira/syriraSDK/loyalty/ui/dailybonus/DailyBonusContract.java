/*
 * Pairs the daily bonus presenter, which loads a bonus by id and handles step claims, with the
 * view it drives through progress, list refresh and claim dialog calls.
 */
package com.syrira.syriraSDK.loyalty.ui.dailybonus;

import com.syrira.syriraSDK.loyalty.base.ui.MvpPresenter;
import com.syrira.syriraSDK.loyalty.base.ui.MvpView;
import com.syrira.syriraSDK.loyalty.model.dailybonus.StepToClaim;

public interface DailyBonusContract {
    interface Presenter extends MvpPresenter<View2> {
        void loadBonus();

        int getTotalSteps();

        void setBonusId(String bonusId);

        void claimStep(int position);

        void onRefresh();
    }

    interface View2 extends MvpView {
        void showProgress();

        void hideProgress();

        void refreshList();

        void showClaimDialog(StepToClaim step, String bonusId);
    }
}
