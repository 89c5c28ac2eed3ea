package com.syrira.syriraSDK.loyalty.ui.achievement;

import com.syrira.syriraSDK.Syrira;
import com.syrira.syriraSDK.log.Logger;
import com.syrira.syriraSDK.loyalty.model.RedemptionStartResultListener;
import com.syrira.syriraSDK.loyalty.model.transaction.LoyTransaction;
import com.syrira.syriraSDK.network.NetworkResponse;
import com.syrira.syriraSDK.session2.SessionManager;

/**
 * Result listener for starting a redemption. Both outcomes release the presenter's lock before
 * anything else, so the same thread must have taken it before the request.
 */
public final class AchievementPresenter$1 implements RedemptionStartResultListener {
    final AchievementPresenter presenter;
    public AchievementPresenter$1 (AchievementPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void success(Object obj) {
        LoyTransaction transaction = (LoyTransaction) obj;
        this.presenter.lock.unlock();
        if (this.presenter.isViewAttached()) {
            String status = transaction.getRedeem().getRedemption().getStatus();
            if (status.equals("complete")) {

            }
        }
    }

    @Override
    public final void failure(NetworkResponse error) {
        this.presenter.lock.unlock();
        Logger.debug("Failure : " + error);
        // Code 555 restarts the session before the error is shown.
        if (error.code == 555) {
            SessionManager sessionManager = Syrira.getInstance().getStartConfigCallback();
            if (sessionManager != null) {
                sessionManager.startSession();
            }
        }
        if (this.presenter.isViewAttached()) {
            this.presenter.getView().showErrorDialog(error);
            // After a failure the available tab is shown again.
            this.presenter.selectTab(0);
        }
    }
}
