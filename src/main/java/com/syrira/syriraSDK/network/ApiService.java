/*
 * Contract for the listener setup, loyalty fetch and SDK start calls that ApiClient implements.
 */
package com.syrira.syriraSDK.network;

import com.syrira.syriraSDK.api.EventListener;

import java.util.HashMap;

public interface ApiService {
    void setListener(EventListener listener);

    void fetchLoyalty(HashMap<String, String> params, EventListener listener);

    void startSdk(Object body);
}
