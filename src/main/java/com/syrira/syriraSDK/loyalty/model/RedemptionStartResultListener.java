package com.syrira.syriraSDK.loyalty.model;

import com.syrira.syriraSDK.network.NetworkResponse;

/**
 * Receives the outcome of a redemption start.
 */
public interface RedemptionStartResultListener<T> {
    void success(T result);

    void failure(NetworkResponse error);
}
