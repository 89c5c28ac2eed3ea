/*
 * Groups a popup's styling, reached through LoyaltyTheme.getPopup. Every field is read-only here
 * and null when the theme leaves it out.
 */
package com.syrira.syriraSDK.loyalty.model.start;

import com.syrira.syriraSDK.loyalty.model.base.WPImage;
import com.syrira.syriraSDK.loyalty.model.base.WPText;

/**
 * How popups look: background, header, text, button and (in landscape) the side view.
 */
public class Popup {
    /**
     * Only a portrait background is held here; landscape styling comes through sideView.
     */
    private WPImage backgroundPortrait;
    private Header header;
    private WPText description;
    private WPText button;
    private SideView sideView;

    public WPImage getBackgroundPortrait() {
        return backgroundPortrait;
    }

    public Header getHeader() {
        return header;
    }

    public WPText getDescription() {
        return description;
    }

    public WPText getButton() {
        return button;
    }

    public SideView getSideView() {
        return sideView;
    }
}
