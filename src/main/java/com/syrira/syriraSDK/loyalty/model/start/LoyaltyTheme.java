/*
 * Holds the styling of each part of the loyalty screens, one field per part, each either a nested
 * model or a base colour or image. LoyTheme.setThemeObject builds it by passing the theme's
 * "loyalty" object to JsonParser.parse. Fields have no setters, and any part left out stays null,
 * so callers check a part before using it, as SpendPointsActivity does with getSpendPoints.
 */
package com.syrira.syriraSDK.loyalty.model.start;

import com.syrira.syriraSDK.loyalty.model.base.WPColor;
import com.syrira.syriraSDK.loyalty.model.base.WPImage;

/**
 * The "loyalty" part of the start response's theme: how each part of the screens looks.
 */
public class LoyaltyTheme {
    private WPColor background;
    private Popup popup;
    private Icons icons;
    private Tabs tabs;
    private Buttons buttons;
    private FeaturedView featuredView;
    private Quest quest;
    private Card card;
    private TacticTiles tacticTiles;
    /**
     * Typed SpendPointsStart, the styling of the spend-points row, which is a different class from
     * the SpendPoints model that SpendPointsActivity lists.
     */
    private SpendPointsStart spendPoints;
    private Accumulator accumulator;
    private WPImage redemptionRandomSuccess;
    private WPImage redemptionRandomFailure;

    public WPColor getBackground() {
        return background;
    }

    public Popup getPopup() {
        return popup;
    }

    public Icons getIcons() {
        return icons;
    }

    public Tabs getTabs() {
        return tabs;
    }

    public Buttons getButtons() {
        return buttons;
    }

    public FeaturedView getFeaturedView() {
        return featuredView;
    }

    public Quest getQuest() {
        return quest;
    }

    public Card getCard() {
        return card;
    }

    public TacticTiles getTacticTiles() {
        return tacticTiles;
    }

    public SpendPointsStart getSpendPoints() {
        return spendPoints;
    }

    public Accumulator getAccumulator() {
        return accumulator;
    }

    public WPImage getRedemptionRandomSuccess() {
        return redemptionRandomSuccess;
    }

    public WPImage getRedemptionRandomFailure() {
        return redemptionRandomFailure;
    }
}
