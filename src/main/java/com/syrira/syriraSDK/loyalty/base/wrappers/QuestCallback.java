package com.syrira.syriraSDK.loyalty.base.wrappers;

/**
 * Told which item of the quest strip the user tapped.
 */
public interface QuestCallback {
    void onQuestClicked(int position);
}
