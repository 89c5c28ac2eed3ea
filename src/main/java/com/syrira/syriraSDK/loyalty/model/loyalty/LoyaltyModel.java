/*
 * Gathers one loyalty answer: the offer lists, quests, achievements, spend-points groups,
 * how-to-win points, notifications and the user's loyalty status. It is a plain holder, not
 * Parcelable, with getters only. Nothing in the class sets the fields, so each stays null until it
 * is set from outside. The getters return the stored lists themselves, not copies, so changes made
 * through them reach this model.
 */
package com.syrira.syriraSDK.loyalty.model.loyalty;

import com.syrira.syriraSDK.loyalty.model.achievement.Achievement;
import com.syrira.syriraSDK.loyalty.model.base.Notifications;
import com.syrira.syriraSDK.loyalty.model.howtowin.HowToWinPoints;
import com.syrira.syriraSDK.loyalty.model.quest.Quest;
import com.syrira.syriraSDK.loyalty.model.quest.Quests;
import com.syrira.syriraSDK.loyalty.model.spendpoints.SpendPoints;
import java.util.List;

/**
 * The sdk/loyalty answer: the offers and everything the home screen shows.
 */
public class LoyaltyModel {
    private List<Offers> offers;
    private List<FeaturedOffers> featuredOffers;
    /**
     * quests wraps a list of quest instances, while quest holds a single Quest; the model has a
     * field for each.
     */
    private Quests quests;
    private Quest quest;
    private List<Achievement> achievement;
    private SpendPoints spendPoints;
    private HowToWinPoints howToWinPoints;
    private Notifications notifications;
    private Loyalty loyalty;

    public List<Offers> getOffers() {
        return offers;
    }

    public List<FeaturedOffers> getFeaturedOffers() {
        return featuredOffers;
    }

    public Quests getQuests() {
        return quests;
    }

    public Quest getQuest() {
        return quest;
    }

    public List<Achievement> getAchievement() {
        return achievement;
    }

    public SpendPoints getSpendPoints() {
        return spendPoints;
    }

    public HowToWinPoints getHowToWinPoints() {
        return howToWinPoints;
    }

    public Notifications getNotifications() {
        return notifications;
    }

    public Loyalty getLoyalty() {
        return loyalty;
    }
}
