/*
 * Holds one group of quest steps, with its status, current step, notification count, assets and a
 * Reward from the spendpoints package.
 */
package com.syrira.syriraSDK.loyalty.model.quest;

import com.syrira.syriraSDK.loyalty.model.loyalty.Assets;
import com.syrira.syriraSDK.loyalty.model.spendpoints.Reward;
import java.util.List;

/**
 * One group of quest steps and the reward for finishing it.
 */
public class QuestGroup {
    private String status;
    private int currentStep;
    private int notifications;
    /**
     * The only field with a setter and no getter here, so screens can mark the group open or
     * closed on the parsed object.
     */
    private boolean expanded;
    private Assets assets;
    private Reward reward;
    private List<Step> steps;

    public String getStatus() {
        return status;
    }

    public int getCurrentStep() {
        return currentStep;
    }

    public int getNotifications() {
        return notifications;
    }

    public Assets getAssets() {
        return assets;
    }

    public Reward getReward() {
        return reward;
    }

    public List<Step> getSteps() {
        return steps;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
