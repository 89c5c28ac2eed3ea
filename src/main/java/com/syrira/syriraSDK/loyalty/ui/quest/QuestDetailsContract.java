/*
 * Splits the quest details screen in two: the view receives a loaded Quest, and the presenter
 * stores the quest id and position, loads the quest and redeems its rewards.
 */
package com.syrira.syriraSDK.loyalty.ui.quest;

import com.syrira.syriraSDK.loyalty.base.ui.MvpPresenter;
import com.syrira.syriraSDK.loyalty.base.ui.MvpView;
import com.syrira.syriraSDK.loyalty.model.quest.Quest;

public interface QuestDetailsContract {
    interface QuestViewContract extends MvpView {
        void showQuest(Quest quest);
    }

    interface QuestPresenterContract extends MvpPresenter<QuestViewContract> {
        void loadQuest();
        void setQuest(String id, int questPosition);
        void redeemQuest(String questRewardId);
    }
}
