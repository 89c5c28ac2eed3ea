/*
 * Runs the shared two-step redemption flow. startRedemption makes an authenticated GET to
 * sdk/<endpoint>/<id>/start and maps the reply into a RedeemableModel. It attaches that model to
 * the instance's transaction and reports through the given RedemptionCallback. completeRedemption
 * commits a transaction and calls sdk/redemptions/<id>/complete?success=<flag>, reporting the
 * result to completionListener. Subclasses set the type and price on the transaction before
 * starting.
 */
package com.syrira.syriraSDK.loyalty.redemption;

import android.net.Uri;
import android.text.TextUtils;

import com.syrira.syriraSDK.Syrira;
import com.syrira.syriraSDK.api.RedemptionCompletionCallback;
import com.syrira.syriraSDK.json.JsonMapper;
import com.syrira.syriraSDK.log.Logger;
import com.syrira.syriraSDK.loyalty.model.RedemptionCompleteResultListener;
import com.syrira.syriraSDK.loyalty.model.redeemable.RedeemableModel;
import com.syrira.syriraSDK.loyalty.model.transaction.LoyTransaction;
import com.syrira.syriraSDK.network.NetworkResponse;
import com.syrira.syriraSDK.network.request.HttpMethod;
import com.syrira.syriraSDK.network.request.NetworkRequest;
import com.syrira.syriraSDK.network.request.RequestCallback2;
import com.syrira.syriraSDK.network.request.RequestType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <h1>Base Redemption Class</h1>
 */
public abstract class RedemptionBase implements RedemptionCompletionCallback {

    /**
     * One transaction per instance, created in the constructor and filled by subclass setters and
     * then by the start response.
     */
    protected LoyTransaction transaction;
    /**
     * Can be null; every use in completeRedemption checks it first.
     */
    protected RedemptionCompleteResultListener completionListener;

    /**
     * The instance is registered with Syrira before the transaction exists. Subclasses set
     * completionListener only after this constructor returns.
     */
    public RedemptionBase() {
        Syrira.getInstance().registerRedemptionCallback(this);
        transaction = new LoyTransaction();
    }

    /**
     * Start  Redemptions Request
     */
    public final void startRedemption(final String endpoint, String id, final RedemptionCallback callback) {
        // When endpoint or id is empty, no request is made and the callback is never called, so
        // the caller's listener gets no result at all.
        if (!TextUtils.isEmpty(endpoint) && !TextUtils.isEmpty(id)) {
            NetworkRequest request = Syrira.getNetworkRequest();
            // Uri.encode escapes the id for use as a path segment; for example "a b/c" becomes
            // "a%20b%2Fc".
            request.path = "sdk/" + endpoint + "/" + Uri.encode(id) + "/start";
            request.method = HttpMethod.GET;
            request.requestType = RequestType.DEFAULT;
            request.authenticated = true;
            request.callback = new RequestCallback2() {
                @Override
                public void onSuccess(NetworkResponse response) {
                    Logger.error("Start Response :" + response);
                    RedeemableModel redeemableModel = (RedeemableModel) JsonMapper.fromJson(new RedeemableModel(), response.response.toString());
                    RedemptionBase.this.transaction.setRedeem(redeemableModel);

                    // Any status other than "complete" marks this transaction as the reward in
                    // progress with Syrira.
                    if (!redeemableModel.getRedemption().getStatus().equals("complete")) {
                        Syrira.getInstance().setRewardInProgress(RedemptionBase.this.transaction);
                    }

                    // The callback receives the instance's own transaction, now carrying the
                    // redeem model, not a copy.
                    callback.onSuccess(RedemptionBase.this.transaction);
                }

                @Override
                public void onError(NetworkResponse response) {
                    callback.onFailure(response);
                }
            };
            request.execute();


        }
    }


    @Override
    public final void completeRedemption(boolean success, String id, LoyTransaction transaction) {
        transaction.setComplete(success).commit();
        NetworkRequest request = Syrira.getNetworkRequest();
        // The id is appended exactly as given, and success becomes "true" or "false" in the query.
        request.path = "sdk/redemptions/" + id + "/complete?success=" + success;
        request.method = HttpMethod.GET;
        request.requestType = RequestType.DEFAULT;
        request.authenticated = true;
        request.callback = new RequestCallback2() {
            @Override
            public void onSuccess(NetworkResponse response) {
                Logger.debug("Complete Request redemptions :" + response.response.toString());
                try {
                    JSONObject redemption = new JSONObject(response.response.toString());
                    // Both "completed" and "complete" count as success; any other status value
                    // goes to the failure branch.
                    if (redemption.getString("status").equals("completed") || redemption.getString("status").equals("complete")) {
                        Logger.info("Redemption - Status: 200");
                        Logger.debug("Redemption Completed");
                        if (completionListener != null) {
                            completionListener.success(redemption);
                        }
                    } else {
                        Logger.info("Redemption - Status: 1000");
                        Logger.debug("Redemption Failure");
                        if (completionListener != null) {
                            // Failures here get a response built locally with code 1000 and an
                            // empty second argument, not a server response.
                            completionListener.failure(new NetworkResponse(1000, ""));
                        }
                    }
                } catch (JSONException je) {
                    // If the body is not JSON or has no "status", the exception is only printed
                    // and no listener is called.
                    je.printStackTrace();
                }


            }

            @Override
            public void onError(NetworkResponse response) {
                Logger.error("Complete Request redemptions Error :" + response.code + " " + response.getError());
                if (completionListener != null) {
                    completionListener.failure(response);
                }
            }
        };
        request.execute();
    }
}
