/*
 * Batches notification payloads in memory and posts them to the server in one request.
 * queueNotification appends an object built from the installation id and type given to the
 * constructor, plus the id passed in. sendPending sends the whole array as the body of an
 * authenticated POST to "sdk/notifications" and starts a new empty array. The server reply is only
 * logged. With the no-argument constructor, installationId and notificationType remain null.
 */
package com.syrira.syriraSDK.loyalty.notification;

import com.syrira.syriraSDK.Syrira;
import com.syrira.syriraSDK.log.Logger;
import com.syrira.syriraSDK.network.NetworkResponse;
import com.syrira.syriraSDK.network.request.HttpMethod;
import com.syrira.syriraSDK.network.request.NetworkRequest;
import com.syrira.syriraSDK.network.request.RequestCallback2;
import com.syrira.syriraSDK.network.request.RequestType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NotificationQueue {

    private JSONArray pendingNotifications;

    private String notificationType;
    private String installationId;

    public NotificationQueue() {
        pendingNotifications = new JSONArray();
    }

    public NotificationQueue(String installationId, String type) {
        this();
        this.installationId = installationId;
        notificationType = type;
    }

    /**
     * If any put throws, an empty object is returned instead of a partly filled one.
     */
    private static JSONObject buildPayload(String installId, String type, String kind, String id) {
        JSONObject payload = new JSONObject();
        try {
            payload.put("installationId", installId);
            payload.put("type", type);
            payload.put("id", id);
            payload.put("kind", kind);
        } catch (JSONException je) {
            payload = new JSONObject();
        }

        return payload;
    }

    public final void sendPending() {
        // An empty queue sends nothing.
        if (pendingNotifications.length() != 0) {
            Logger.error("Send Notification :" + pendingNotifications);
            NetworkRequest request = Syrira.getNetworkRequest();
            request.path = "sdk/notifications";
            request.method = HttpMethod.POST;
            request.requestType = RequestType.DEFAULT;
            request.body = pendingNotifications;
            // The queue is replaced before the request runs, so ids queued while it is in flight
            // go into the next batch. Ids in a batch that fails are not queued again.
            pendingNotifications = new JSONArray();
            request.authenticated = true;
            request.callback = new RequestCallback2() {
                @Override
                public void onSuccess(NetworkResponse response) {
                    Logger.debug("Notification Success : " + response.response.toString());

                }

                @Override
                public void onError(NetworkResponse response) {
                    Logger.error("Notification Error :" + response.code);
                }
            };
            request.execute();
        }
    }

    public final void queueNotification(String id) {
        // The same notificationType value fills both the "type" and the "kind" keys.
        pendingNotifications.put(buildPayload(installationId, notificationType, notificationType, id));

    }
}
