/*
 * Sends stored events to the server in batches, one request at a time, as a Runnable. Each loop
 * pass takes the send semaphore, loads up to maxBatchSize events from the event store and posts
 * them to sdk/events with a SendCallback. That callback releases the permit when the response
 * arrives, so the next pass waits until the previous request has finished. The loop ends when the
 * store is empty or when an error response has blocked sending.
 */
package com.syrira.syriraSDK.events;

import com.syrira.syriraSDK.Syrira;
import com.syrira.syriraSDK.log.Logger;
import com.syrira.syriraSDK.network.request.HttpMethod;
import com.syrira.syriraSDK.network.request.NetworkRequest;
import com.syrira.syriraSDK.network.request.RequestType;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EventFlusher implements Runnable {
    final EventManager eventManager;

    public EventFlusher(EventManager eventManager) {
        this.eventManager = eventManager;
    }

    @Override
    public final void run() {
        if (eventManager.sendBlocked) {
            return;
        }
        Logger.error("flushAll");
        String message;
        while (true) {
            try {
                // Trying to prevent some concurrence or send issues forcing the event send blocking
                eventManager.sendSemaphore.acquire();
            } catch (InterruptedException e) {
                e.printStackTrace();
                // Restores the interrupt flag; no permit was taken, so none is released.
                Thread.currentThread().interrupt();
                return;
            }
            // Rechecked after acquire because an error callback sets the flag before releasing the
            // permit this thread waited on.
            if (eventManager.sendBlocked) {
                message = "Error flag is Enabled i will not send events";
                break;
            }
            // Load the next batch of stored events
            List<JSONObject> configEvents = eventManager.eventStore.loadEvents(EventManager.maxBatchSize);
            //Setup batches of events

            if (configEvents.size() == 0) {
                message = "No more events to send";
                break;
            }
            JSONArray body = new JSONArray();
            for (JSONObject event : configEvents.subList(0, EventManager.maxBatchSize <= configEvents.size() ? EventManager.maxBatchSize : configEvents.size())) {
                body.put(event);
            }

            if (body.length() > 0) {
                Logger.debug("Sending database events...");
                Logger.debug("Sending Json : " + body.toString());

                NetworkRequest networkRequest = Syrira.getNetworkRequest();
                networkRequest.path = "sdk/events";
                networkRequest.method = HttpMethod.POST;
                networkRequest.requestType = RequestType.EVENTS;
                networkRequest.body = body;
                networkRequest.callback = new SendCallback(eventManager);
                networkRequest.execute();
            } else {
                eventManager.sendSemaphore.release();
            }
            // On a blocked send the permit stays with the in-flight request, and its callback
            // releases it.
            if (configEvents.size() <= 0 || eventManager.sendBlocked) {
                return;
            }
        }
        Logger.debug(message);
        eventManager.sendSemaphore.release();
    }
}
