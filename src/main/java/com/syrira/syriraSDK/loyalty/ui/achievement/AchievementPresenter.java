/*
 * Keeps the achievement items split into available and claimed lists and pushes one of them to the
 * view for the selected tab. A completed redemption shows a 200 response through the error dialog
 * and reparses the loyalty JSON. When achievements are present, it refills both lists from the
 * first achievement's items and shows the available tab. A failure shows the error and then the
 * available list. If the view is detached, the result is written as a status code into the bundle
 * given to restoreState, and on either failure path a 555 code restarts the session when a session
 * manager is registered.
 */
package com.syrira.syriraSDK.loyalty.ui.achievement;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.syrira.syriraSDK.Syrira;
import com.syrira.syriraSDK.json.JsonParseException;
import com.syrira.syriraSDK.json.JsonParser;
import com.syrira.syriraSDK.log.Logger;
import com.syrira.syriraSDK.loyalty.base.ui.BasePresenter;
import com.syrira.syriraSDK.loyalty.notification.NotificationQueue;
import com.syrira.syriraSDK.loyalty.redemption.AchievementRedemption;
import com.syrira.syriraSDK.loyalty.model.RedemptionCompleteResultListener;
import com.syrira.syriraSDK.loyalty.model.RedemptionStartResultListener;
import com.syrira.syriraSDK.loyalty.model.achievement.Item;
import com.syrira.syriraSDK.loyalty.model.loyalty.LoyaltyModel;
import com.syrira.syriraSDK.loyalty.model.transaction.LoyTransaction;
import com.syrira.syriraSDK.network.NetworkResponse;
import com.syrira.syriraSDK.session2.SessionManager;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

public class AchievementPresenter extends BasePresenter<AchievementContract.View2> implements RedemptionCompleteResultListener, AchievementContract.Presenter {

    /**
     * Built with this presenter, whose success and failure methods are the completion callbacks.
     */
    public AchievementRedemption redeemer;
    private String tag;
    /**
     * Taken in redeem and released in whichever start callback runs.
     */
    public ReentrantLock lock = new ReentrantLock();
    private ArrayList<Item> claimedItems;
    private NotificationQueue notificationQueue;
    private ArrayList<Item> availableItems;
    /**
     * The activity's outState bundle. It stays null until restoreState, so results that arrive
     * while detached before any save are dropped.
     */
    private Bundle statusBundle;

    AchievementPresenter(NotificationQueue notificationQueue, String tag) {
        this.tag = tag;
        this.notificationQueue = notificationQueue;
        redeemer = new AchievementRedemption(this);
        availableItems = new ArrayList<>();
        claimedItems = new ArrayList<>();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    protected void onCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    protected void onDestroy() {
    }

    @Override
    public void success(JSONObject json) {
        if (isViewAttached()) {
            NetworkResponse response = new NetworkResponse(200, "");
            // A 200 response is passed to the dialog so the view can show the success.
            getView().showErrorDialog(response);
            try {
                JSONObject loyaltyJson = json.getJSONObject("loyalty");
                if (loyaltyJson.has("achievements")) {
                    JSONObject jsonObject = json.getJSONObject("loyalty");
                    try {
                        LoyaltyModel loyaltyModel = JsonParser.parse(LoyaltyModel.class, jsonObject);
                        // Only the first achievement's items are used. A parse error is printed,
                        // and both lists keep their previous contents.
                        showHistory(loyaltyModel.getAchievement().get(0).getItems());
                        if (isViewAttached()) {
                            selectTab(0);
                        }
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            if (statusBundle != null) {
                statusBundle.putInt("status", 2000);
            }
        }
    }

    @Override
    public void failure(NetworkResponse error) {
        // The session restart happens whether or not the view is attached.
        if (error.code == 555) {
            SessionManager sessionManager = Syrira.getInstance().getStartConfigCallback();
            if (sessionManager != null) {
                sessionManager.startSession();
            }
        }

        if (isViewAttached()) {
            getView().showErrorDialog(error);
            getView().setItems(availableItems);
        } else {
            if (statusBundle != null) {
                statusBundle.putInt("status", error.code);
            }
        }
    }

    // splits the items into claimed and available ones
    private void showHistory(ArrayList<Item> items) {
        // Both lists are cleared first, so each call replaces rather than appends, and items keep
        // their order. For example, [a claimed, b not, c claimed] gives claimed [a, c] and
        // available [b].
        claimedItems.clear();
        availableItems.clear();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isClaimed()) {
                claimedItems.add(items.get(i));
            } else {
                availableItems.add(items.get(i));
            }
        }
    }


    /**
     * Starts the claim of an available item. The lock is held until the start's answer arrives.
     */
    public final void redeem(Item item) {
        // A call from another thread waits here until the pending call's callback unlocks. The
        // same thread re-enters, and each callback releases one hold. Points are sent as text, so
        // a price of 150 becomes "150".
        lock.lock();
        redeemer.redeemAchievement(item.getId(), String.valueOf(item.getPrice().getPoints()), new RedemptionStartResultListener() {
            @Override
            public final void success(Object obj) {
                LoyTransaction transaction = (LoyTransaction) obj;
                lock.unlock();
                if (isViewAttached()) {
                    String status = transaction.getRedeem().getRedemption().getStatus();
                    if (status.equals("complete")) {

                    }
                }
            }

            @Override
            public final void failure(NetworkResponse error) {
                lock.unlock();
                Logger.debug("Failure : " + error);
                if (error.code == 555) {
                    SessionManager sessionManager = Syrira.getInstance().getStartConfigCallback();
                    if (sessionManager != null) {
                        sessionManager.startSession();
                    }
                }
                if (isViewAttached()) {
                    getView().showErrorDialog(error);
                    // After the error dialog, the available tab is shown again.
                    selectTab(0);
                }
            }
        });
    }

    @Override
    public final Bundle getStatusBundle() {
        return statusBundle;
    }

    @Override
    public final void restoreState(Bundle bundle) {
        // Stores the caller's bundle itself; success and failure write their status into it while
        // the view is detached.
        statusBundle = bundle;
    }

    @Override
    public final void selectTab(int position) {
        // Positions other than 0 and 1 change nothing.
        if (position == 0 && availableItems != null) {
            if (isViewAttached())
                getView().setItems(availableItems);
        } else if (position == 1 && claimedItems != null) {
            if (isViewAttached())
                getView().showHistory(claimedItems);
        }
    }

    @Override
    public final void setItems(ArrayList<Item> items) {
        // Only splits the items; the view changes when selectTab is called afterwards.
        this.showHistory(items);
    }

    @Override
    public final void onDetach() {
    }
}
