/*
 * Handles the response to an event batch posted by EventFlusher and releases the send semaphore
 * the flusher took, on both success and error. On success it parses the body and deletes from the
 * event store each event whose clientId the server echoed in a success or error entry. It then
 * walks the messages array: fixed command types go to the matching EventManager listener, and
 * other types go to one-shot listeners stored in listenerMap under the message's clientId, then
 * its type. A notifications object goes to the loyalty manager. On error it blocks further
 * sending.
 */
package com.syrira.syriraSDK.events;

import com.syrira.syriraSDK.Syrira;
import com.syrira.syriraSDK.api.EventListener;
import com.syrira.syriraSDK.json.JsonParseException;
import com.syrira.syriraSDK.loyalty.LoyaltyManager;
import com.syrira.syriraSDK.log.Logger;
import com.syrira.syriraSDK.network.NetworkResponse;
import com.syrira.syriraSDK.network.request.RequestCallback2;

import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class SendCallback implements RequestCallback2 {
    final EventManager eventManager;

    SendCallback(EventManager eventManager) {
        this.eventManager = eventManager;
    }

    @SuppressWarnings("rawtypes")
    @Override
    final public void onSuccess(NetworkResponse response) {
        Logger.debug("/events: ** OK **");
        Logger.debug("Network response " + response.response.toString());

        Set<EventListener> listeners;

        try {
            // The body is parsed from its string form; invalid JSON lands in the catch below.
            JSONObject json = new JSONObject(response.response.toString());
            List<String> clientIds = EventManager.extractClientIds(json);
            if (this.eventManager.eventStore != null && clientIds.size() > 0) {
                // Removing acknowledged events is what lets the flusher's next loadEvents return a
                // new batch instead of resending these.
                this.eventManager.eventStore.deleteSent(clientIds);
            }
            if (json.has("messages")) {
                boolean notified = false;
                JSONArray messages = json.getJSONArray("messages");
                for (int i = 0; i < messages.length(); i++) {
                    JSONObject jsonObject = messages.getJSONObject(i);
                    JSONObject payload = jsonObject.getJSONObject("payload");
                    // A message missing header, clientId, payload or type throws JSONException,
                    // which skips the remaining messages and the notifications block; the finally
                    // still releases the permit.
                    String clientId = jsonObject.getJSONObject("header").getString("clientId");
                    String type = jsonObject.getString("type");
                    if (type.equals("WP_UPDATE_NOTIFICATIONS_COMMAND")) {
                        if (this.eventManager.notificationListener != null) {
                            this.eventManager.notificationListener.onNotificationsChanged(payload.getInt("total"));
                            notified = true;
                        }
                    } else if (type.equals("WP_UPDATE_LOYALTY_STATUS_COMMAND")) {
                        if (this.eventManager.loyaltyListener != null) {
                            this.eventManager.loyaltyListener.onLoyaltyStatusChanged(payload.getBoolean("enabled"));
                        }
                    } else if (type.equals("WP_NOTIFICATION_BALANCE_INCREASED_COMMAND")) {
                        this.eventManager.dispatchEvent(this.eventManager.balanceListener, payload);
                        continue;

                    } else if (type.equals("WP_NOTIFICATION_REWARD_UNLOCKED_COMMAND")) {
                        this.eventManager.dispatchEvent(this.eventManager.rewardUnlockListener, payload);
                        continue;
                    } else if (type.equals("WP_GET_INVENTORY_COMMAND")) {
                        this.eventManager.dispatchEvent(this.eventManager.inventoryListener, payload);
                        continue;
                    } else if (type.equals("WP_NOTIFICATION_GET_TAG_COMMAND")) {
                        this.eventManager.dispatchEvent(this.eventManager.tagListener, payload);
                        continue;
                    } else if (this.eventManager.listenerMap != null) {
                        listeners = this.eventManager.listenerMap.get(clientId);
                        if (listeners != null) {
                            for (EventListener listener : listeners) {
                                this.eventManager.dispatchEvent(listener, payload);
                            }
                            // Cleared after the loop so the set is not changed while it is
                            // iterated; if a dispatch throws, the key keeps its listeners.
                            this.eventManager.listenerMap.clearListeners(clientId);
                        }

                        listeners = this.eventManager.listenerMap.get(type);
                        if (listeners != null) {
                            for (EventListener listener : listeners) {
                                this.eventManager.dispatchEvent(listener, payload);
                            }
                            this.eventManager.listenerMap.clearListeners(type);
                        }
                    }
                }
                // If no update-notifications command reached a listener, the count is reset, e.g.
                // a response holding only a loyalty status message reports 0.
                if (!notified && this.eventManager.notificationListener != null) {
                    this.eventManager.notificationListener.onNotificationsChanged(0);
                }
            }
            if (json.has("notifications")) {
                LoyaltyManager loyaltyManager = LoyaltyManager.getInstance();
                // Notifications are dropped when no loyalty manager exists or it is not ready yet.
                if (loyaltyManager != null && loyaltyManager.ready) {
                    loyaltyManager.parseNotifications(json.getJSONObject("notifications"));
                }

            }
        } catch (JSONException | JsonParseException e) {
            e.printStackTrace();
        } finally {
            // In case of any crashing the sendSemaphore will be released
            this.eventManager.sendSemaphore.release();
        }
    }

    /**
     * <p> An error occurred sending events: further sending is blocked, code 555 restarts the session
     * and code 556 locks the SDK
     *
     * @param response the failed network response
     */
    @Override
    final public void onError(NetworkResponse response) {
        Logger.debug("/events Error :" + response.toString());
        // Set before the release so a flusher waiting in acquire sees the flag and stops instead
        // of sending the next batch.
        this.eventManager.sendBlocked = true;
        this.eventManager.sendSemaphore.release();
        // These codes act in addition to the block; any other code only blocks sending.
        if (response.code == 555) {
            this.eventManager.sessionManager.startSession();
        } else if (response.code == 556) {
            Syrira.lockSDK = true;
        }
    }
}
