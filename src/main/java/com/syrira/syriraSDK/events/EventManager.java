package com.syrira.syriraSDK.events;

import com.syrira.syriraSDK.api.AdsListener;
import com.syrira.syriraSDK.api.EventListener;
import com.syrira.syriraSDK.api.JSONEventListener;
import com.syrira.syriraSDK.api.LoyaltyListener;
import com.syrira.syriraSDK.api.NotificationBalanceListener;
import com.syrira.syriraSDK.api.NotificationListener;
import com.syrira.syriraSDK.api.RewardUnlockListener;
import com.syrira.syriraSDK.api.StartListener;
import com.syrira.syriraSDK.api.StringListener;
import com.syrira.syriraSDK.storage.EventStorage;
import com.syrira.syriraSDK.json.JsonParseException;
import com.syrira.syriraSDK.json.JsonParser;
import com.syrira.syriraSDK.session2.SessionManager;
import com.syrira.syriraSDK.loyalty.model.base.WPImage;
import com.syrira.syriraSDK.loyalty.model.base.WPText;
import com.syrira.syriraSDK.loyalty.model.redeemable.Assets;
import com.syrira.syriraSDK.loyalty.model.redeemable.Redeemable;
import com.syrira.syriraSDK.loyalty.model.redeemable.Rewards;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.Semaphore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>Manages the stored events, sends them and dispatches the responses to the listeners</p>
 */
public final class EventManager {
    /**
     * At most this many stored events go into one /events request body; the value is static, so it
     * is shared by every manager.
     */
    static int maxBatchSize = 30;
    public EventListenerMap listenerMap;
    public EventStorage eventStore;
    // Listeners
    public StartListener startListener;
    public NotificationListener notificationListener;
    public LoyaltyListener loyaltyListener;
    public EventListener<?> tagListener;
    public NotificationBalanceListener balanceListener;
    public RewardUnlockListener rewardUnlockListener;
    public ScheduledThreadPoolExecutor scheduler;
    /**
     * Once true, EventFlusher stops sending; SendCallback.onError sets it.
     */
    public boolean sendBlocked = false;
    // Semaphore is a safe way to assure of 1 single event flush only
    public Semaphore sendSemaphore;
    // Session manager, restarted when sending events fails with code 555
    public SessionManager sessionManager;
    //inventoryListener
    public EventListener<?> inventoryListener;
    // Ad types the advertising listeners get tags for
    public List<String> adTagTypes;

    /**
     * Takes the clientId from each item's "success" object, or else its "error" object, so that
     * failed events are removed from storage too. Items with neither, or without a clientId, are
     * skipped. A response without "events" throws JSONException.
     */
    public static List<String> extractClientIds(JSONObject jsonObject) throws JSONException {
        List<String> clientIds = new ArrayList<>();
        JSONArray jsonEvents = jsonObject.getJSONArray("events");

        for (int i = 0; i < jsonEvents.length(); i++) {
            JSONObject item = jsonEvents.getJSONObject(i);
            JSONObject payload = null;
            if (item.has("success")) {
                payload = item.getJSONObject("success");
            } else if (item.has("error")) {
                payload = item.getJSONObject("error");
            }
            if (payload != null && payload.has("clientId")) {
                clientIds.add(payload.getString("clientId"));
            }
        }
        return clientIds;
    }

    /**
     * Delivery is chosen by listener type in this order, so a listener that implements several
     * interfaces gets only the first match. A null listener matches no branch and nothing is
     * called.
     */
    void dispatchEvent(EventListener listener, JSONObject payload) throws JsonParseException, JSONException {
        if (listener instanceof JSONEventListener) {
            ((JSONEventListener) listener).onSuccess(payload);
        } else if (listener instanceof StringListener) {
            ((StringListener) listener).onSuccess(payload.toString());
        } else if (listener instanceof NotificationBalanceListener || listener instanceof RewardUnlockListener) {
            // A payload without "rewards" delivers nothing.
            if (payload.has("rewards")) {
                List<Redeemable> redeemables = new ArrayList<>();
                String id = payload.getString("event");
                JSONArray rewards = payload.getJSONArray("rewards");
                for (int i = 0; i < rewards.length(); i++) {
                    Rewards reward = JsonParser.parse(Rewards.class, rewards.getJSONObject(i));
                    if (reward != null && reward.getRedeemable() != null) {
                        // The total amount is the redeemable amount times the reward amount, e.g.
                        // a redeemable of 5 in a reward of 3 gives 15.
                        reward.getRedeemable().setAmount(reward.getRedeemable().getAmount() * reward.getAmount());
                        // Each reward must have an "assets" object, or JSONException ends the
                        // whole dispatch.
                        Assets assets = JsonParser.parse(Assets.class, rewards.getJSONObject(i).getJSONObject("assets"));
                        if (assets != null) {
                            // get String from WPText text
                            if (assets.getTitle() != null) {
                                reward.getRedeemable().setTitle(((WPText) assets.getTitle()).getText());
                            }
                            if (assets.getSubtitle() != null) {
                                reward.getRedeemable().setDescription(((WPText) assets.getSubtitle()).getText());
                            }
                            if (assets.getIcon() != null) {
                                reward.getRedeemable().setImage(((WPImage) assets.getIcon()).getUrl());
                            }
                        }
                        redeemables.add(reward.getRedeemable());
                    } else {
                        // One reward that cannot be parsed, or has no redeemable, drops the whole
                        // notification; no partial list is delivered.
                        return;
                    }
                }
                if (listener != null) {
                    if (listener instanceof NotificationBalanceListener) {
                        ((NotificationBalanceListener) listener).onBalanceIncreased(id, redeemables);
                    } else if (listener instanceof RewardUnlockListener) {
                        ((RewardUnlockListener) listener).onRewardUnlocked(id, redeemables);
                    }
                }
            }
        } else if (listener instanceof AdsListener) {
            // Advertising listeners are checked last, after the JSON, string and reward types.
            dispatchTags(listener, payload);
        }
    }

    /**
     * Only for advertising implementation
     *
     * @param listener the advertising listener to call
     * @param payload  payload holding the event type and its tags
     * @throws JSONException if the payload is malformed
     */
    private void dispatchTags(EventListener listener, JSONObject payload) throws JSONException {
        // Payloads without a type, or with a type not in adTagTypes, are ignored. adTagTypes must
        // be set before an AdsListener is dispatched.
        if (!payload.has("type")) {
            return;
        }
        String type = payload.getString("type");
        // If the listened is not listening the return
        if (!adTagTypes.contains(type)) {
            return;
        }
        // "tags" must be present once the type matches, or JSONException is thrown.
        JSONArray jsonArray = payload.getJSONArray("tags");
        ArrayList<String> tags = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            tags.add(jsonArray.getString(i));
        }
        ((AdsListener) listener).onTags(type, tags);
    }

    /**
     * Adds a pending listener to the map
     *
     * @param type     event type string or clientId
     * @param listener listener to call when the matching message arrives
     */
    public final void addListener(String type, EventListener listener) {
        // listenerMap must be set before listeners are added.
        listenerMap.addListener(type, listener);
    }
}
