/*
 * Base dialog for loyalty screens: onCreate reads the shared theme from LoyaltyManager, obtains
 * the screen's view model, creates a presenter only when the view model holds none, and attaches
 * the dialog to it; onDestroy detaches it again.
 */
package com.syrira.syriraSDK.loyalty.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.syrira.syriraSDK.loyalty.LoyaltyManager;
import com.syrira.syriraSDK.loyalty.base.ui.LoyaltyViewModel;
import com.syrira.syriraSDK.loyalty.base.ui.MvpPresenter;
import com.syrira.syriraSDK.loyalty.base.ui.MvpView;
import com.syrira.syriraSDK.loyalty.model.start.LoyTheme;

/**
 * Base of the loyalty dialogs: it shows getLayoutId() and keeps the presenter in the dialog's
 * view model, so a recreated dialog goes on with the same presenter.
 */
public abstract class BaseFragment2 extends DialogFragment implements MvpView {
    protected MvpPresenter presenter;
    protected LoyaltyViewModel viewModel;
    protected LoyTheme theme;

    public abstract int getLayoutId();

    public abstract MvpPresenter createPresenter();

    public abstract LoyaltyViewModel createViewModel();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        theme = LoyaltyManager.getInstance().theme;
        viewModel = createViewModel();
        // A view model that outlived a recreation already holds a presenter, which is reused so
        // its state carries over.
        if (viewModel.presenter == null) {
            viewModel.setPresenter(createPresenter());
        }
        presenter = viewModel.presenter;
        presenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching drops the presenter's reference to the destroyed dialog; the presenter itself
        // stays in the view model.
        presenter.detachView();
    }
}
