package com.syrira.syriraSDK.loyalty.base.ui;

import com.syrira.syriraSDK.network.NetworkResponse;

/**
 * A screen that a presenter drives. Results and errors of its requests are shown through
 * showErrorDialog.
 */
public interface MvpView {
    void showErrorDialog(NetworkResponse response);
}
