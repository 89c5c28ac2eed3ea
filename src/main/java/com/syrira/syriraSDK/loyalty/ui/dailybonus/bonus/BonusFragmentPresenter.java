/*
 * Sends the claim for one bonus step as an authenticated POST and routes the answer back to the
 * dialog. setStepId has to run first, because the request path is built from stepId. restoreState
 * hands over the fragment's saved-state bundle. While a view is attached, answers go straight to
 * the view; otherwise a status code is written into that bundle. A successful claim with a view
 * attached also queues the step id for notification.
 */
package com.syrira.syriraSDK.loyalty.ui.dailybonus.bonus;

import android.os.Bundle;

import com.syrira.syriraSDK.Syrira;
import com.syrira.syriraSDK.loyalty.base.ui.BasePresenter;
import com.syrira.syriraSDK.loyalty.notification.NotificationQueue;
import com.syrira.syriraSDK.log.Logger;
import com.syrira.syriraSDK.network.NetworkResponse;
import com.syrira.syriraSDK.network.request.HttpMethod;
import com.syrira.syriraSDK.network.request.NetworkRequest;
import com.syrira.syriraSDK.network.request.RequestCallback2;
import com.syrira.syriraSDK.network.request.RequestType;

import org.json.JSONException;
import org.json.JSONObject;

public class BonusFragmentPresenter extends BasePresenter<BonusContract.View2> implements BonusContract.Presenter {

    private NotificationQueue repository;
    private String stepId;
    /**
     * Holds the bundle from the last restoreState call; it stays null if the fragment never saved
     * state, and then detached answers are dropped.
     */
    private Bundle statusBundle;

    BonusFragmentPresenter(NotificationQueue repository) {
        this.repository = repository;
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void setStepId(String id) {
        stepId = id;
    }

    @Override
    public void restoreState(Bundle bundle) {
        // Only a reference is kept, so later status writes land in the fragment's saved state.
        statusBundle = bundle;
    }

    @Override
    public void claimStep(String bonusId, int step, String amountType, int amountValue) {
        if(isViewAttached())
            getView().showProgress();

        // The body is e.g. {"id": bonusId, "step": 3, "type": "points", "amount": 500}; if
        // building it throws, progress is hidden and no request is sent.
        JSONObject body = new JSONObject();
        try {
            body.put("id", bonusId);
            body.put("step", step);
            body.put("type", amountType);
            body.put("amount", amountValue);
        } catch (JSONException e) {
            if (isViewAttached())
                getView().hideProgress();
            return;
        }
        Logger.error("claim Request");
        NetworkRequest claimRequest = Syrira.getNetworkRequest();
        claimRequest.path = "sdk/stepBonus/" + stepId + "/claim";
        claimRequest.method = HttpMethod.POST;
        claimRequest.requestType = RequestType.DEFAULT;
        claimRequest.body = body;
        claimRequest.authenticated = true;
        claimRequest.callback = new RequestCallback2() {
            @Override
            public void onSuccess(NetworkResponse response) {
                Logger.error("Response " + response.response.toString());
                JSONObject obj;
                try {
                    obj = new JSONObject(response.response.toString());
                    // Only an explicit true "success" counts; a false or missing flag, or an
                    // unparsable body, leads to no further call.
                    if (obj.has("success") && obj.getBoolean("success")) {
                        // With a view attached, the view is told of success and completeClaim
                        // runs. Without one, status 200 is stored for the fragment's onViewCreated
                        // to pass on.
                        if(isViewAttached()) {
                            getView().onClaimSuccess();
                            completeClaim(stepId);
                            return;
                        }
                        if(statusBundle != null)
                            statusBundle.putInt("status", 200);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(NetworkResponse response) {
                // An attached view hides progress and closes. Otherwise the HTTP code is stored,
                // and onViewCreated dismisses for any non-zero code other than 200.
                if(isViewAttached()) {
                    getView().hideProgress();
                    getView().closeDialog();
                }
                else {
                    if(statusBundle != null)
                        statusBundle.putInt("status", response.code);
                }
            }
        };
        claimRequest.execute();
    }

    // Hides the progress and queues the claimed step's notification for sending
    private void completeClaim(String id) {
        if (isViewAttached())
            getView().hideProgress();
        // Queuing comes before sendPending so this step's notification is among those sent.
        repository.queueNotification(id);
        repository.sendPending();
    }
}
