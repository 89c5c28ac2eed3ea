/*
 * Holds the claim choice of the bonus dialog so it survives the fragment being recreated.
 */
package com.syrira.syriraSDK.loyalty.ui.dailybonus.bonus;

import com.syrira.syriraSDK.loyalty.base.ui.LoyaltyViewModel;

public class BonusViewState extends LoyaltyViewModel {
    boolean claimed;
    int selectedIndex;
    int points;
}
