/*
 * Runs the reward group screen's logic: it holds the points and the reward list, requests reward
 * details and redeems rewards through RewardRedemption. showRewards queues notifications for
 * rewards that have them enabled, sends them, and pushes the list to the view. The start listener
 * inside redeemReward handles an immediate "complete" status and start failures. This class's own
 * success and failure handle the completion callbacks. When no view is attached, those completion
 * callbacks write the status into the bundle given by restoreState, and the activity reads it back
 * through getBundle.
 */
package com.syrira.syriraSDK.loyalty.ui.rewarddetails;

import android.os.Bundle;

import com.syrira.syriraSDK.Syrira;
import com.syrira.syriraSDK.api.EventListener;
import com.syrira.syriraSDK.api.JSONEventListener;
import com.syrira.syriraSDK.json.JsonParseException;
import com.syrira.syriraSDK.json.JsonParser;
import com.syrira.syriraSDK.log.Logger;
import com.syrira.syriraSDK.loyalty.LoyaltyManager;
import com.syrira.syriraSDK.loyalty.base.ui.BasePresenter;
import com.syrira.syriraSDK.loyalty.notification.NotificationQueue;
import com.syrira.syriraSDK.loyalty.listener.ListenerHolder;
import com.syrira.syriraSDK.loyalty.redemption.RewardRedemption;
import com.syrira.syriraSDK.loyalty.model.RedemptionCompleteResultListener;
import com.syrira.syriraSDK.loyalty.model.RedemptionStartResultListener;
import com.syrira.syriraSDK.loyalty.model.spendpoints.Reward;
import com.syrira.syriraSDK.loyalty.model.spendpoints.SpendPoints;
import com.syrira.syriraSDK.loyalty.model.transaction.LoyTransaction;
import com.syrira.syriraSDK.network.NetworkResponse;
import com.syrira.syriraSDK.session2.SessionManager;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardDetailsPresenter extends BasePresenter<RewardDetailsContract.RewardDetailsView>
        implements RedemptionCompleteResultListener, RewardDetailsContract.RewardDetailsPresenter{
    /**
     * Holds detailListener; detachView sets it to null, and requestDetails checks it before
     * sending.
     */
    ListenerHolder redemptionRequest;

    /**
     * Set by setCurrentPoints and refreshed from the completion response; isRewardAvailable
     * compares prices with it.
     */
    private long currentPoints;
    private RewardRedemption rewardRedeemer;
    /**
     * The activity's outState bundle from restoreState; it stays null until the activity saves
     * state, and until then statuses from a detached state are dropped.
     */
    private Bundle statusBundle;
    private NotificationQueue notificationQueue;
    private List<Reward> rewards;
    /**
     * Stored by showRewards and used to choose which group's rewards to refresh after a
     * redemption.
     */
    private String rewardGroupId;
    private String language;

    /**
     * Passes the raw details JSON to the view, which opens the confirmation dialog.
     */
    private EventListener detailListener = new JSONEventListener() {

        @Override
        public final void onSuccess(JSONObject jsonObject) {
            if (isViewAttached()) {
                getView().showDetails(jsonObject);
            }
        }

        @Override
        public final void onError() {
        }
    };

    public RewardDetailsPresenter(ListenerHolder redemptionRequest, NotificationQueue notificationQueue, String language) {
        this.redemptionRequest = redemptionRequest;
        redemptionRequest.listener = detailListener;
        this.notificationQueue = notificationQueue;
        this.language = language;
        // This presenter is the completion listener of the redeemer, so success and failure below
        // receive the final outcome.
        rewardRedeemer = new RewardRedemption(this);
    }

    @Override
    public final Bundle getBundle() {
        return statusBundle;
    }

    @Override
    public final void setCurrentPoints(long points) {
        currentPoints = points;
    }

    @Override
    public final void redeemReward(String rewardId) {
       if (isViewAttached()) {
            // The dialog switches to its loading state before the request is sent.
            getView().showRedeemLoading();
        }
        rewardRedeemer.redeemReward(rewardId, new RedemptionStartResultListener() {
            @Override
            public final void success(Object obj) {
                LoyTransaction response = (LoyTransaction) obj;
                // A "complete" status closes the dialog at once and shows a 200 result; any other
                // status leaves the dialog as it is here.
                if (response.getRedeem().getRedemption().getStatus().equals("complete")) {
                    if (isViewAttached()) {
                        getView().dismissRedeemDialog();
                        getView().showErrorDialog(new NetworkResponse(200, ""));
                    }
                }
            }

            @Override
            public final void failure(NetworkResponse networkResponse) {
                Logger.debug("Failure : "+networkResponse.code);
                // Code 555 starts a new session through the start config callback, if one exists,
                // and the error is still reported.
                if(networkResponse.code  == 555){
                    SessionManager sessionManager = Syrira.getInstance().getStartConfigCallback();
                    if(sessionManager != null){
                        sessionManager.startSession();
                    }
                }
                if (isViewAttached()){
                    getView().dismissRedeemDialog();
                    getView().showErrorDialog(networkResponse);
                }
            }
        });
    }

    @Override
    public final void restoreState(Bundle bundle) {
        statusBundle = bundle;
    }

    @Override
    public final void requestDetails(String rewardId, String type) {
        // A null listener means the view was detached, so no request is made.
        if (redemptionRequest.listener != null) {
            Syrira.getInstance().viewDetailsRequest(rewardId, type, redemptionRequest.listener);
        }
    }

    @Override
    public final void showRewards(List<Reward> rewards, String id) {
        // The group id is stored even when rewards is null; in that case no notifications are
        // queued and the list is not updated.
        rewardGroupId = id;
        this.rewards = rewards;
        if (rewards != null) {
            for (Reward reward : rewards) {
                // Only rewards with notifications enabled are queued, and sendPending runs once
                // after the loop.
                if (reward.getNotifications().getEnabled()) {
                    notificationQueue.queueNotification(reward.getId());
                }
            }
            notificationQueue.sendPending();

            if (isViewAttached()) {
                getView().showRewardList(this.rewards);
            }
        }
    }

    @Override
    public final boolean isRewardAvailable(long rewardPoints) {
        // Price equal to the points counts as available: 300 >= 300 is true, 300 >= 301 is false.
        return currentPoints >= rewardPoints;
    }

    @Override
    public final void detachView() {
        redemptionRequest.listener = null;
    }

    @Override
    public void success(JSONObject obj) {

       // An attached view gets the result dialog at once; otherwise 200 is stored for onStart to
       // show later.
       if (isViewAttached()) {
            getView().dismissRedeemDialog();
            getView().showResult(200);
        } else {
            if (statusBundle != null) {
                statusBundle.putInt("status", 200);
            }
        }


        try {
            // Points are read from loyalty.loyalty.points.current and stored as currentPoints for
            // later screens. Only the group matching rewardGroupId from showRewards is refreshed.
            if (obj.has("loyalty")) {
                // Points and the list are refreshed only when a view is attached; a missing key in
                // the path throws a JSONException that is only printed.
                if (isViewAttached()) {
                    currentPoints = obj.getJSONObject("loyalty").
                            getJSONObject("loyalty").
                            getJSONObject("points").getLong("current");
                    getView().showPoints(currentPoints);
                    LoyaltyManager.getInstance().currentPoints = currentPoints;

                    // The parse runs after the points were updated, so a parse error leaves the
                    // new points but the old reward list.
                    SpendPoints spendPoints = JsonParser.parse(SpendPoints.class, obj.getJSONObject("loyalty").getJSONObject("spendPoints"));
                    for (int i = 0; i < spendPoints.getRewardGroups().size(); i++) {
                        if (rewardGroupId.equals(spendPoints.getRewardGroups().get(i).getId())) {
                            getView().showRewardList(spendPoints.getRewardGroups().get(i).getRewards());
                        }
                    }

                }
            }
        } catch (JSONException je) {
            je.printStackTrace();
        } catch (JsonParseException jpe) {
            jpe.printStackTrace();
        }
    }

    @Override
    public void failure(NetworkResponse networkResponse) {
        // Like success: code 555 first restarts the session, then the code is shown now or stored
        // in the bundle for onStart.
        Logger.error("Redeem -  Error : "+networkResponse.code);
        if(networkResponse.code == 555){
            SessionManager sessionManager = Syrira.getInstance().getStartConfigCallback();
            if(sessionManager != null){
                sessionManager.startSession();
            }
        }
        if (isViewAttached()) {
            getView().dismissRedeemDialog();
            getView().showResult(networkResponse.code);
        } else {
            if (statusBundle != null) {
                statusBundle.putInt("status", networkResponse.code);
            }
        }

    }
}
