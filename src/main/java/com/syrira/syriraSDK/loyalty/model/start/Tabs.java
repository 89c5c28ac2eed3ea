package com.syrira.syriraSDK.loyalty.model.start;

import com.syrira.syriraSDK.loyalty.model.base.WPText;

/**
 * The texts of the selected and unselected tabs.
 */
public class Tabs {
    private WPText selectedTabText;
    private WPText unselectedTabText;

    public WPText getSelectedTabText() {
        return selectedTabText;
    }

    public WPText getUnselectedTabText() {
        return unselectedTabText;
    }
}
