package com.syrira.syriraSDK.loyalty.model.start;

import com.syrira.syriraSDK.loyalty.model.base.WPAsset;

/**
 * The side view of a popup in landscape.
 */
public class SideView {
    private WPAsset background;

    public WPAsset getBackground() {
        return background;
    }
}
