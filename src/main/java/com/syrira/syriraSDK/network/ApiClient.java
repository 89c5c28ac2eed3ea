/*
 * Issues the SDK's server calls by passing an endpoint path, body or query parameters, HTTP
 * method, model class and listener to the inherited sendRequest. startSdk reports to the listener
 * stored by setListener, fetchAd and fetchLoyalty report to the listener given with each call, and
 * trackAd sends with no listener.
 */
package com.syrira.syriraSDK.network;

import com.syrira.syriraSDK.api.EventListener;
import com.syrira.syriraSDK.loyalty.model.iad.IAdModel;
import com.syrira.syriraSDK.loyalty.model.loyalty.LoyaltyModel;
import com.syrira.syriraSDK.network.request.HttpMethod;

import java.util.HashMap;

public final class ApiClient extends BaseRequest implements ApiService {

    private EventListener listener;

    @Override
    public void setListener(EventListener listener) {
        this.listener = listener;
    }

    @Override
    public void startSdk(Object body) {
        // If setListener was not called first, the field is null and sendRequest only logs the
        // reply.
        super.sendRequest(null, "sdk/start", body, null, HttpMethod.POST, listener);
    }

    public void fetchAd(Object body, EventListener listener) {
        super.sendRequest(IAdModel.class, "ad/get", body, null, HttpMethod.POST, listener);
    }

    @Override
    public void fetchLoyalty(HashMap<String, String> params, EventListener listener) {
        super.sendRequest(LoyaltyModel.class, "sdk/loyalty", null, params, HttpMethod.GET, listener);
    }

    public void trackAd(Object body) {
        super.sendRequest(null, "ad/track", body, null, HttpMethod.POST, null);
    }
}
