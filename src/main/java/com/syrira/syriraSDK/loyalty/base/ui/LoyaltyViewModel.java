package com.syrira.syriraSDK.loyalty.base.ui;

import androidx.lifecycle.ViewModel;

/**
 * Keeps a screen's presenter across the screen's recreation.
 */
public class LoyaltyViewModel extends ViewModel {
    public MvpPresenter presenter;

    public void setPresenter(MvpPresenter presenter) {
        this.presenter = presenter;
    }
}
