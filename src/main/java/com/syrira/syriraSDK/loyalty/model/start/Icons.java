/*
 * Plain holder of five shared images, read only through getters; nothing in the class sets a
 * field, so any image missing from the theme makes its getter return null.
 */
package com.syrira.syriraSDK.loyalty.model.start;

import com.syrira.syriraSDK.loyalty.model.base.WPImage;

/**
 * The icons that the screens share.
 */
public class Icons {
    private WPImage closeIcon;
    private WPImage claimedIcon;
    private WPImage informationIcon;
    private WPImage lockedIcon;
    private WPImage notificationIcon;

    public WPImage getCloseIcon() {
        return closeIcon;
    }

    public WPImage getClaimedIcon() {
        return claimedIcon;
    }

    public WPImage getInformationIcon() {
        return informationIcon;
    }

    public WPImage getLockedIcon() {
        return lockedIcon;
    }

    public WPImage getNotificationIcon() {
        return notificationIcon;
    }
}
