package com.syrira.syriraSDK.loyalty.ui.rewarddetails;

import android.os.Bundle;

import com.syrira.syriraSDK.loyalty.base.ui.MvpPresenter;
import com.syrira.syriraSDK.loyalty.base.ui.MvpView;
import com.syrira.syriraSDK.loyalty.model.spendpoints.Reward;

import java.util.List;

import org.json.JSONObject;

/**
 * Groups the two interfaces of the reward details screen so both sides are written against one
 * contract.
 */
public interface RewardDetailsContract {

    interface RewardDetailsView extends MvpPresenter<RewardDetailsPresenter> {

        Bundle getBundle();

        /**
         * Reward ids are long values throughout, matching isRewardAvailable and onRewardSelected.
         */
        void setRewardId(long rewardId);

        void restoreState(Bundle savedInstanceState);

        void showError(String errorMessage);

        void redeemReward(String rewardUrl, String assetID);

        void showRewards(List<Reward> rewardList, String uiPosition);

        boolean isRewardAvailable(long rewardId);

    }

    interface RewardDetailsPresenter extends MvpView {

        void onRewardSelected(long rewardId);

        void showRewardList(List<Reward> rewardList);

        void showDetails(JSONObject redemption);

        void onDetach2();

        void onPointsChanged(int myPoints);

        void onLoad();
    }

}
