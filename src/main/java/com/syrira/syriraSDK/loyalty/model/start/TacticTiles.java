package com.syrira.syriraSDK.loyalty.model.start;

import com.syrira.syriraSDK.loyalty.model.base.WPAsset;
import com.syrira.syriraSDK.loyalty.model.base.WPText;

/**
 * The offer tiles: their title and the overlay of inactive offers.
 */
public class TacticTiles {
    private WPText title;
    private WPAsset disabledOfferColor;

    public WPText getTitle() {
        return title;
    }

    public WPAsset getDisabledOfferColor() {
        return disabledOfferColor;
    }
}
