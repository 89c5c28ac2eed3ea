/*
 * Defines the two sides of the main loyalty menu. View2 lists the display calls a presenter can
 * make: loading state, errors, points, offers, quests, reward groups and featured content.
 * Presenter lists what the view can ask for. The view calls loadData to start a fetch, and the
 * getters then answer from the data that fetch stored.
 */
package com.syrira.syriraSDK.loyalty.ui.mainmenu;

import com.syrira.syriraSDK.loyalty.base.exception.HowToWinPointsEmptyException;
import com.syrira.syriraSDK.loyalty.base.exception.SpendPointsEmptyException;
import com.syrira.syriraSDK.loyalty.base.ui.MvpPresenter;
import com.syrira.syriraSDK.loyalty.base.ui.MvpView;
import com.syrira.syriraSDK.loyalty.model.achievement.Item;
import com.syrira.syriraSDK.loyalty.model.howtowin.HowToWinPoints;
import com.syrira.syriraSDK.loyalty.model.loyalty.Featured;
import com.syrira.syriraSDK.loyalty.model.loyalty.Offers;
import com.syrira.syriraSDK.loyalty.model.quest.Quest;
import com.syrira.syriraSDK.loyalty.model.spendpoints.RewardGroup;
import com.syrira.syriraSDK.loyalty.model.spendpoints.SpendPoints;
import com.syrira.syriraSDK.loyalty.model.start.UISections;

import java.util.ArrayList;
import java.util.List;

/*
  Contract between the main menu view and its presenter
 */
public interface MainMenuContract {

    interface View2 extends MvpView {
        /**
         * Receives the code of the failed network response, as MainMenuPresenter passes it.
         */
        void showError(int errorCode);

        void showLoading();

        void showOffers(List<Offers> offers);

        void showQuest(final Quest quest);

        void showSpendPoints();

        void showEarnPoints();

        void showRewardGroups(List<RewardGroup> rewardGroups);

        void hideSpendPoints();

        void showFeaturedOffer(Offers offer);

        void hideLoading();

        /**
         * MainMenuPresenter passes the WP_LOY_POINTS section flag here, or true when no section
         * flags are set.
         */
        void showPoints(boolean isUpdated);

        /**
         * MainMenuPresenter passes a null offer for EARN_POINTS and SPEND_POINTS, and passes the
         * matched offer for the other featured types.
         */
        void showFeatured(Featured featured, String type, Offers offers, boolean createBackground);
    }

    interface Presenter extends MvpPresenter<View2> {
        void loadData();

        /**
         * In MainMenuPresenter this throws, instead of returning null, when no data has loaded yet
         * or the loaded data lacks the section; getSpendPoints works the same way.
         */
        HowToWinPoints getHowToWinPoints() throws HowToWinPointsEmptyException;

        SpendPoints getSpendPoints() throws SpendPointsEmptyException;

        ArrayList<Item> getAchievementItems(String offerId);

        void scheduleOfferNotification(Offers offer);

        void setSections(UISections sections);
    }

}
