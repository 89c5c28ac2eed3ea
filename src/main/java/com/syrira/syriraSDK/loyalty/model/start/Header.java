/*
 * Holds a popup header's title text and four images: a main image, a landscape image, and left and
 * right icons. Each image gives its per-language paths as fresh lists through
 * WPImage.getUrl(language).
 */
package com.syrira.syriraSDK.loyalty.model.start;

import com.syrira.syriraSDK.loyalty.model.base.WPImage;
import com.syrira.syriraSDK.loyalty.model.base.WPText;

/**
 * The header of a popup: its title, image and side icons.
 */
public class Header {
    private WPText title;
    private WPImage image;
    private WPImage imageLandscape;
    private WPImage leftIcon;
    private WPImage rightIcon;

    public WPText getTitle() {
        return title;
    }

    public WPImage getImage() {
        return image;
    }

    public WPImage getImageLandscape() {
        return imageLandscape;
    }

    public WPImage getLeftIcon() {
        return leftIcon;
    }

    public WPImage getRightIcon() {
        return rightIcon;
    }
}
