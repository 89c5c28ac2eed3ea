/*
 * Pairs the reward details presenter with its view: the presenter restores state, fetches details,
 * redeems rewards and checks availability against the current points, and the view receives
 * points, reward lists, raw redemption JSON, loading and result calls.
 */
package com.syrira.syriraSDK.loyalty.ui.rewarddetails;

import android.os.Bundle;

import com.syrira.syriraSDK.loyalty.base.ui.MvpPresenter;
import com.syrira.syriraSDK.loyalty.base.ui.MvpView;
import com.syrira.syriraSDK.loyalty.model.spendpoints.Reward;

import java.util.List;

import org.json.JSONObject;

public interface RewardDetailsContract {

    interface RewardDetailsPresenter extends MvpPresenter<RewardDetailsView> {

        Bundle getBundle();

        /**
         * The user's current points, which isRewardAvailable compares a reward's price with.
         */
        void setCurrentPoints(long points);

        void restoreState(Bundle savedInstanceState);

        void redeemReward(String rewardId);

        void requestDetails(String rewardId, String type);

        void showRewards(List<Reward> rewardList, String rewardGroupId);

        boolean isRewardAvailable(long rewardPoints);

    }

    interface RewardDetailsView extends MvpView {

        void showPoints(long points);

        void showRewardList(List<Reward> rewardList);

        /**
         * Details arrive as a raw JSONObject rather than a parsed model.
         */
        void showDetails(JSONObject redemption);

        void showRedeemLoading();

        void showResult(int code);

        void dismissRedeemDialog();
    }

}
