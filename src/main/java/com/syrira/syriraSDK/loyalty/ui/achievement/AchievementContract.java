/*
 * Defines both sides of the achievement screen: a view that is told which item list to show, and a
 * presenter that keeps the items, picks a list for each tab and keeps a status bundle across the
 * view's state saving.
 */
package com.syrira.syriraSDK.loyalty.ui.achievement;

import android.os.Bundle;

import com.syrira.syriraSDK.loyalty.base.ui.MvpPresenter;
import com.syrira.syriraSDK.loyalty.base.ui.MvpView;
import com.syrira.syriraSDK.loyalty.model.achievement.Item;

import java.util.ArrayList;

public interface AchievementContract {

    interface View2 extends MvpView {
        void setItems(ArrayList<Item> achievements);

        void showHistory(ArrayList<Item> achievements);
    }

    interface Presenter extends MvpPresenter<View2> {
        void selectTab(int pos);

        void setItems(ArrayList<Item> items);

        Bundle getStatusBundle();

        void restoreState(Bundle savedInstanceState);

    }

}
