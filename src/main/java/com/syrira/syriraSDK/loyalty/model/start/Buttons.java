/*
 * Pairs the WPButton for the enabled state with the one for the disabled state; a plain holder
 * with getters only.
 */
package com.syrira.syriraSDK.loyalty.model.start;

import com.syrira.syriraSDK.loyalty.model.base.WPButton;

/**
 * The enabled and disabled buttons.
 */
public class Buttons {
    private WPButton enabledButton;
    private WPButton disabledButton;

    public WPButton getEnabledButton() {
        return enabledButton;
    }

    public WPButton getDisabledButton() {
        return disabledButton;
    }
}
