package com.syrira.syriraSDK.loyalty.model.start;

import com.syrira.syriraSDK.loyalty.model.base.WPAsset;

/**
 * The achievement progress bar: its background and progress colours.
 */
public class Accumulator {
    private WPAsset background;
    private WPAsset progress;

    public WPAsset getBackground() {
        return background;
    }

    public WPAsset getProgress() {
        return progress;
    }
}
