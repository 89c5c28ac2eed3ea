/*
 * Describes the look of a featured offer: three texts, a background and an icon. Unlike InfoView,
 * it is not Parcelable. Only the icon is typed as a WPImage, so only the icon offers per-language
 * image paths through getUrl(language).
 */
package com.syrira.syriraSDK.loyalty.model.loyalty;

import com.syrira.syriraSDK.loyalty.model.base.WPAsset;
import com.syrira.syriraSDK.loyalty.model.base.WPImage;
import com.syrira.syriraSDK.loyalty.model.base.WPText;

/**
 * How the featured offer looks.
 */
public class Featured {
    private WPText title;
    private WPText subTitle;
    private WPText description;
    private WPAsset background;
    private WPImage icon;

    public WPText getTitle() {
        return title;
    }

    public WPText getSubTitle() {
        return subTitle;
    }

    public WPText getDescription() {
        return description;
    }

    public WPAsset getBackground() {
        return background;
    }

    public WPImage getIcon() {
        return icon;
    }
}
