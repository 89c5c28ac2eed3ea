/*
 * Read by SpendPointsActivity, which sets its popup title from getTitle only when the theme has
 * this part.
 */
package com.syrira.syriraSDK.loyalty.model.start;

import com.syrira.syriraSDK.loyalty.model.base.WPAsset;
import com.syrira.syriraSDK.loyalty.model.base.WPText;

/**
 * The spend-points row: its title and background.
 */
public class SpendPointsStart {
    private WPText title;
    private WPAsset background;

    public WPText getTitle() {
        return title;
    }

    public WPAsset getBackground() {
        return background;
    }
}
