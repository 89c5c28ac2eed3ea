/*
 * Presents the scratch screen: it requests a scratch for an offer and passes the parsed result to
 * the view, redeems the won reward, and reports offer status updates. Scratch responses arrive
 * through eventListener, which the constructor stores in the shared ListenerHolder. viewScratch
 * sends requests only while that holder still has a listener, and detachView clears it. Redemption
 * results come either through the callback given in redeem or through this presenter's own success
 * and failure, and both routes end in the view's error dialog, carrying the failure response or
 * HTTP 200.
 */
package com.syrira.syriraSDK.loyalty.ui.scratch;

import com.syrira.syriraSDK.Syrira;
import com.syrira.syriraSDK.api.EventListener;
import com.syrira.syriraSDK.api.JSONEventListener;
import com.syrira.syriraSDK.json.JsonParseException;
import com.syrira.syriraSDK.json.JsonParser;
import com.syrira.syriraSDK.log.Logger;
import com.syrira.syriraSDK.loyalty.base.ui.BasePresenter;
import com.syrira.syriraSDK.loyalty.listener.ListenerHolder;
import com.syrira.syriraSDK.loyalty.redemption.ScratchRedemption;
import com.syrira.syriraSDK.loyalty.model.RedemptionCompleteResultListener;
import com.syrira.syriraSDK.loyalty.model.RedemptionStartResultListener;
import com.syrira.syriraSDK.loyalty.model.scratch.Scratch;
import com.syrira.syriraSDK.loyalty.model.transaction.LoyTransaction;
import com.syrira.syriraSDK.network.NetworkResponse;
import com.syrira.syriraSDK.session2.SessionManager;

import java.net.HttpURLConnection;

import org.json.JSONObject;

public class ScratchPresenter extends BasePresenter<ScratchContract.View> implements RedemptionCompleteResultListener, ScratchContract.Presenter {

    /**
     * Only parsed results reach the view. Parse failures are printed and reported through
     * showErrorDialog, and request errors are ignored, so showScratch is never called for them.
     */
    private EventListener eventListener = new JSONEventListener() {

        @Override
        public void onError() {

        }

        @Override
        public void onSuccess(JSONObject response) {
            try  {
                Scratch scratch = JsonParser.parse(Scratch.class, response);

                if (isViewAttached()) {
                    getView().showScratch(scratch);
                }

            } catch (JsonParseException e) {
                e.printStackTrace();
                if (isViewAttached()) {
                    getView().showErrorDialog(new NetworkResponse(HttpURLConnection.HTTP_INTERNAL_ERROR, ""));
                }
            }

        }
    };
    ListenerHolder apiModel;
    private ScratchRedemption redemptionTask;
    private String language;

    public ScratchPresenter(ListenerHolder apiModel, String language) {
        this.apiModel = apiModel;
        // The redemption task reports back to this presenter as its completion listener.
        this.redemptionTask = new ScratchRedemption(this);
        this.apiModel.listener = eventListener;
        this.language = language;
    }


    @Override
    public void viewScratch(String offerId) {
        // After detachView has cleared the listener, no scratch request is sent.
        if (apiModel.listener != null) {
            Syrira.getInstance().viewScratchRequest(offerId, apiModel.listener);
        }
    }

    @Override
    public void redeem(String url, String elementType) {
        redemptionTask.redeemScratch(url, elementType, new RedemptionStartResultListener() {
            @Override
            public void failure(NetworkResponse networkResponse) {
                Logger.debug("Failure : "+networkResponse.code);
                // A code of 555 first asks the session manager, when one is registered, to start a
                // new session; the error is then shown in every case while a view is attached.
                if (networkResponse.code == 555) {
                    SessionManager startConfigCallback = Syrira.getInstance().getStartConfigCallback();
                    if (startConfigCallback != null) {
                        startConfigCallback.startSession();
                    }
                }
                if (isViewAttached()) {
                    getView().showErrorDialog(networkResponse);
                }
            }

            @Override
            public void success(Object object) {
                LoyTransaction loyTransaction = (LoyTransaction) object;
                Logger.debug("Success : "+loyTransaction.toString());
                if (isViewAttached()) {
                    // Only a redemption whose status is "complete" reaches the view, as an HTTP
                    // 200 dialog; other statuses produce no view call.
                    if (loyTransaction.getRedeem().getRedemption().getStatus().equals("complete")) {
                        getView().showErrorDialog(new NetworkResponse(HttpURLConnection.HTTP_OK, ""));
                    }
                }
            }
        });
    }

    @Override
    public void detachView() {
        this.apiModel.listener = null;
    }

    @Override
    public void updateStatus(String offerId, String status) {
        // The status update is sent without a listener, so its result is not handled.
        Syrira.getInstance().statusUpdateScratchRequest(offerId, status, null);
    }

    @Override
    public void failure(NetworkResponse networkResponse) {
        // Same handling as the redeem failure callback: code 555 restarts the session before the
        // error is shown.
        if (networkResponse.code == 555) {
            SessionManager startConfigCallback = Syrira.getInstance().getStartConfigCallback();
            if (startConfigCallback != null) {
                startConfigCallback.startSession();
            }
        }
        if (isViewAttached()) {
            getView().showErrorDialog(networkResponse);
        }
    }

    @Override
    public void success(JSONObject jsonObject) {
        // Every completed redemption is reported as an HTTP 200 dialog, whatever the JSON holds.
        if(isViewAttached()) {
            getView().showErrorDialog(new NetworkResponse(HttpURLConnection.HTTP_OK, ""));
        }

    }
}
