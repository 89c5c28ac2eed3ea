package com.syrira.syriraSDK.loyalty.model.start;

import com.syrira.syriraSDK.loyalty.model.base.WPAsset;

/**
 * The backgrounds of the featured bubble's title and subtitle.
 */
public class Bubble {
    private WPAsset titleBackground;
    private WPAsset subTitleBackground;

    public WPAsset getTitleBackground() {
        return titleBackground;
    }

    public WPAsset getSubTitleBackground() {
        return subTitleBackground;
    }
}
