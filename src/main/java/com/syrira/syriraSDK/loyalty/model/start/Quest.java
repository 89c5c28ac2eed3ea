/*
 * Holds quest styling reached through LoyaltyTheme.getQuest: two texts, a colour for each step
 * state and two widths.
 */
package com.syrira.syriraSDK.loyalty.model.start;

import com.syrira.syriraSDK.loyalty.model.base.WPColor;
import com.syrira.syriraSDK.loyalty.model.base.WPText;

/**
 * How quests look: the strip's description, the reward amount, and the step indicator.
 */
public class Quest {
    private WPText description;
    private WPText rewardAmount;
    /**
     * One colour per step state. LoyTheme also carries flat colours for the same three states
     * under its own keys.
     */
    private WPColor pendingColor;
    private WPColor currentColor;
    private WPColor completedColor;
    /**
     * The widths are floats, so an unset width reads as 0, while an unset object field reads as
     * null.
     */
    private float circleWidth;
    private float strokeWidth;

    public WPText getDescription() {
        return description;
    }

    public WPText getRewardAmount() {
        return rewardAmount;
    }

    public WPColor getPendingColor() {
        return pendingColor;
    }

    public WPColor getCurrentColor() {
        return currentColor;
    }

    public WPColor getCompletedColor() {
        return completedColor;
    }

    public float getCircleWidth() {
        return circleWidth;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }
}
