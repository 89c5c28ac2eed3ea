package com.syrira.syriraSDK.analytics;

import com.syrira.syriraSDK.Syrira;
import com.syrira.syriraSDK.log.Logger;
import com.syrira.syriraSDK.loyalty.LoyaltyManager;
import com.syrira.syriraSDK.network.NetworkResponse;
import com.syrira.syriraSDK.network.request.HttpMethod;
import com.syrira.syriraSDK.network.request.NetworkRequest;
import com.syrira.syriraSDK.network.request.RequestCallback2;
import com.syrira.syriraSDK.network.request.RequestType;

import org.json.JSONArray;

/**
 * Posts the collected sessions as a JSON array and acts as its own response callback.
 */
public final class NetworkEventSender implements EventSender,RequestCallback2 {

    private AnalyticsTracker tracker;
    public NetworkEventSender(AnalyticsTracker tracker){
        this.tracker=tracker;
    }
    @Override
    public final void onSuccess(NetworkResponse response) {
        Logger.error("Response "+response);
        // on success, clear the sent sessions in memory and in storage
        // Both clears run on the tracker's single-thread executor. They therefore follow any
        // tracking work queued earlier, and the in-memory list is emptied before the stored
        // copy is removed.
        tracker.executor.execute(new ClearSessionsTask(tracker));
        tracker.executor.execute(new ClearStoredSessionsTask(tracker));
    }

    @Override
    public final void send(JSONArray events) {
        NetworkRequest r = Syrira.getNetworkRequest();
        r.path = "sdk/analytics";
        r.method = HttpMethod.POST;
        r.requestType = RequestType.ANALYTICS;
        r.body = events;
        r.callback = this;
        r.execute();
    }

    @Override
    public final void onError(NetworkResponse response) {
        Logger.error("AnaNetwork Error : "+response.code + " "+response.getError());
    }
}
