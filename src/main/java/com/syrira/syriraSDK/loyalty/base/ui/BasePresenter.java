/*
 * Base presenter that stores the attached view and offers onDetach and onDestroy hooks for
 * subclasses.
 */
package com.syrira.syriraSDK.loyalty.base.ui;

/**
 * Holds the attached view. Callbacks that arrive after detachView find no view attached.
 */
public abstract class BasePresenter<V extends MvpView> implements MvpPresenter<V> {
    protected V view;

    @SuppressWarnings("unchecked")
    @Override
    public void attachView(MvpView view) {
        this.view = (V) view;
    }

    @Override
    public void detachView() {
        // Cleared before onDetach runs, so the hook already sees isViewAttached() as false.
        view = null;
        onDetach();
    }

    @Override
    public void destroy() {
        onDestroy();
    }

    public boolean isViewAttached() {
        return view != null;
    }

    public V getView() {
        return view;
    }

    public void onDetach() {
    }

    protected void onDestroy() {
    }
}
