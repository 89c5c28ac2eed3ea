package com.syrira.syriraSDK.loyalty.base.ui;

/**
 * Runs once a popup's background images have downloaded.
 */
public interface RetryAction {
    void onAssetsDownloaded();
}
