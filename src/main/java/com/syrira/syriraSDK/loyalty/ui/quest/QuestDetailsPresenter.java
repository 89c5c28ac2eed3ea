/*
 * Loads quest details and redeems quest rewards for a QuestViewContract view. A ListenerHolder
 * carries the JSON listener that parses each details response into a Quest for showQuest.
 * detachView clears that holder, and after that loadQuest sends nothing. redeemQuest starts a
 * QuestRedemption: a "complete" status reloads the quest and reports success, and code 555
 * restarts the session before the error is shown. This presenter is also the completion listener
 * given to QuestRedemption, and every view update first checks isViewAttached.
 */
package com.syrira.syriraSDK.loyalty.ui.quest;

import com.syrira.syriraSDK.Syrira;
import com.syrira.syriraSDK.api.EventListener;
import com.syrira.syriraSDK.api.JSONEventListener;
import com.syrira.syriraSDK.json.JsonParseException;
import com.syrira.syriraSDK.json.JsonParser;
import com.syrira.syriraSDK.log.Logger;
import com.syrira.syriraSDK.loyalty.base.ui.BasePresenter;
import com.syrira.syriraSDK.loyalty.listener.ListenerHolder;
import com.syrira.syriraSDK.loyalty.redemption.QuestRedemption;
import com.syrira.syriraSDK.loyalty.model.RedemptionCompleteResultListener;
import com.syrira.syriraSDK.loyalty.model.RedemptionStartResultListener;
import com.syrira.syriraSDK.loyalty.model.quest.Quest;
import com.syrira.syriraSDK.loyalty.model.transaction.LoyTransaction;
import com.syrira.syriraSDK.network.NetworkResponse;
import com.syrira.syriraSDK.session2.SessionManager;

import org.json.JSONObject;

public class QuestDetailsPresenter extends BasePresenter<QuestDetailsContract.QuestViewContract>
    implements RedemptionCompleteResultListener, QuestDetailsContract.QuestPresenterContract{

    /**
     * Answers the details request: the JSON is parsed into a Quest and shown. A JsonParseException
     * is only printed, so the view keeps whatever it showed before.
     */
    private EventListener detailListener = new JSONEventListener() {

        @Override
        public final void onSuccess(JSONObject jsonObject) {
            if (isViewAttached()) {
                try {
                    final Quest quest = JsonParser.parse(Quest.class, jsonObject);
                    view.showQuest(quest);
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public final void onError() {
            if (isViewAttached()) {
                // errors of the details request are not shown
            }
        }
    };

    private ListenerHolder redemptionRequest;
    private QuestRedemption questRedeemer;
    private String assetKey;
    private String questId;
    private int position;



    /**
     * The language string is stored as assetKey, the key for localized asset maps. The holder is
     * pointed at detailListener, and this presenter is passed to QuestRedemption as its completion
     * listener.
     */
    QuestDetailsPresenter(ListenerHolder redemptionRequest, String lang) {
        assetKey = lang;
        this.redemptionRequest = redemptionRequest;
        this.redemptionRequest.listener = detailListener;
        questRedeemer = new QuestRedemption(this);
    }

    @Override
    public final void detachView() {
        // Clearing the listener turns later loadQuest calls into no-ops, because loadQuest checks
        // it first.
        redemptionRequest.listener = null;
    }


    @Override
    public final void setQuest(String id, int questPosition) {
        questId = id;
        position = questPosition;
    }

    @Override
    public final void loadQuest() {
        // A null listener means the view was detached, so no request is sent.
        if (redemptionRequest.listener != null) {
            Syrira.getInstance().viewQuestDetailsRequest(questId, position, redemptionRequest.listener);
        }
    }

    @Override
    public final void redeemQuest(String questRewardId) {
        // Each call registers a new start listener, and its callbacks check that the view is still
        // attached.
        questRedeemer.redeemQuest(questRewardId, new RedemptionStartResultListener() {

            @Override
            public final void success(Object obj) {
               LoyTransaction response = (LoyTransaction)obj;
               if (isViewAttached()) {
                   // The status must equal "complete" exactly; the getRedeem chain must not return
                   // null at any step.
                   if (response.getRedeem().getRedemption().getStatus().equals("complete")) {
                       loadQuest();
                       // After reloading, success is shown through the view's error dialog, using
                       // a 200 code and an empty body.
                       getView().showErrorDialog(new NetworkResponse(200, ""));
                   } else {
                       response.getRedeem().getReward().getRedeemable().getImage().get(assetKey);
                       String.valueOf(response.getAmount());
                   }
               }
            }

            @Override
            public final void failure(NetworkResponse networkResponse) {
                Logger.debug("Failure : " + networkResponse.code);
                // Code 555 starts a new session through the start config callback, if one is
                // registered; the error dialog is still shown afterwards.
                if(networkResponse.code  == 555){
                    SessionManager sessionManager = Syrira.getInstance().getStartConfigCallback();
                    if(sessionManager != null){
                        sessionManager.startSession();
                    }
                }
                if (isViewAttached()){
                    view.showErrorDialog(networkResponse);
                }
            }
        });
    }

    /**
     * Completion callback from the RedemptionCompleteResultListener interface; it shows the same
     * 200 result that the start path uses for a "complete" status.
     */
    @Override
    public void success(JSONObject obj) {
        if (isViewAttached()) {
            view.showErrorDialog(new NetworkResponse(200, ""));
        }
    }

    /**
     * Completion failure; it handles code 555 the same way as the start path and then shows the
     * response.
     */
    @Override
    public void failure(NetworkResponse networkResponse) {
        if(networkResponse.code == 555){
            SessionManager sessionManager = Syrira.getInstance().getStartConfigCallback();
            if(sessionManager != null){
                sessionManager.startSession();
            }
        }
        if (isViewAttached()) {
            view.showErrorDialog(networkResponse);
        }
    }
}
