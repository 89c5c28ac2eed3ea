package com.syrira.syriraSDK.loyalty.base.ui;

/**
 * A presenter that a screen attaches itself to while it exists.
 */
public interface MvpPresenter<V extends MvpView> {
    /**
     * Takes the screen as an MvpView, since a base screen class knows its own type only as that.
     */
    void attachView(MvpView view);

    void detachView();

    void destroy();
}
