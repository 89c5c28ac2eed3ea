/*
 * Holds a granted reward's title, subtitle and icon, all typed as WPAsset, even the texts; it is a
 * different class from the loyalty package's Assets.
 */
package com.syrira.syriraSDK.loyalty.model.redeemable;

import com.syrira.syriraSDK.loyalty.model.base.WPAsset;

/**
 * The texts and icon of a granted reward.
 */
public class Assets {
    private WPAsset title;
    private WPAsset subtitle;
    private WPAsset icon;

    public WPAsset getTitle() {
        return title;
    }

    public WPAsset getSubtitle() {
        return subtitle;
    }

    public WPAsset getIcon() {
        return icon;
    }
}
