package com.syrira.syriraSDK.loyalty.model.start;

import com.syrira.syriraSDK.loyalty.model.base.WPAsset;

/**
 * The featured offer's box: its corner radius and its status label background.
 */
public class Container {
    private float cornerRadius;
    private WPAsset statusBackground;

    public float getCornerRadius() {
        return cornerRadius;
    }

    public WPAsset getStatusBackground() {
        return statusBackground;
    }
}
