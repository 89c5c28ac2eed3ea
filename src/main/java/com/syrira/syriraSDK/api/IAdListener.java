/*
 * Events of one ad: load, failure, open, close, click.
 */
package com.syrira.syriraSDK.api;

public interface IAdListener {
    void onLoaded();

    void onFailed(String error);

    void onOpened();

    void onClosed();

    void onClick(String action);
}
