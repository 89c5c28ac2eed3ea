/*
 * Keeps the HowToWinPoints model and passes its rewards to the view, but only while a view is
 * attached and the model is non-null.
 */
package com.syrira.syriraSDK.loyalty.ui.earnpoints;

import com.syrira.syriraSDK.loyalty.base.ui.BasePresenter;
import com.syrira.syriraSDK.loyalty.model.howtowin.HowToWinPoints;

public class EarnPointsPresenter extends BasePresenter<EarnPointsContract.View2> implements EarnPointsContract.Presenter {

    private String screenName;
    private HowToWinPoints points;

    public EarnPointsPresenter(String languageId) {
        screenName = languageId;
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void setPoints(HowToWinPoints points) {
        this.points = points;
        // A model set while no view is attached is stored, but this class does not show it later.
        if(isViewAttached() && this.points != null) {
            getView().showRewards(points.getRewards());
        }
    }
}
