/*
 * Declares both sides of the earn-points screen. The presenter receives a HowToWinPoints through
 * setPoints, and the view shows a list of Rewards; both build on the MVP base types.
 */
package com.syrira.syriraSDK.loyalty.ui.earnpoints;

import com.syrira.syriraSDK.loyalty.base.ui.MvpPresenter;
import com.syrira.syriraSDK.loyalty.base.ui.MvpView;
import com.syrira.syriraSDK.loyalty.model.howtowin.HowToWinPoints;
import com.syrira.syriraSDK.loyalty.model.howtowin.Rewards;

import java.util.List;

/**
 * Pairs the earn-points screen with its presenter.
 */
public interface EarnPointsContract {
    interface View2 extends MvpView {
        void showRewards(List<Rewards> rewards);
    }

    interface Presenter extends MvpPresenter<View2> {
        void setPoints(HowToWinPoints points);
    }
}
