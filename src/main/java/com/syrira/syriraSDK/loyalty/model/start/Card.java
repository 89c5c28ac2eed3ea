package com.syrira.syriraSDK.loyalty.model.start;

import com.syrira.syriraSDK.loyalty.model.base.WPButton;
import com.syrira.syriraSDK.loyalty.model.base.WPText;

/**
 * The points card: its title and the latest and lifetime points buttons.
 */
public class Card {
    private WPText title;
    private WPButton latestPoints;
    private WPButton totalPoints;

    public WPText getTitle() {
        return title;
    }

    public WPButton getLatestPoints() {
        return latestPoints;
    }

    public WPButton getTotalPoints() {
        return totalPoints;
    }
}
