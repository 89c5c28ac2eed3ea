package com.syrira.syriraSDK.loyalty.model;

import com.syrira.syriraSDK.network.NetworkResponse;

import org.json.JSONObject;

/**
 * Receives the outcome of a redemption's completion: the server's answer, or the error.
 */
public interface RedemptionCompleteResultListener {
    void success(JSONObject result);

    void failure(NetworkResponse error);
}
