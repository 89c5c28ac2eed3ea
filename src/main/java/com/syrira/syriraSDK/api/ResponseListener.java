/*
 * Callback pair for typed requests: a parsed value with its response, or the failed response.
 */
package com.syrira.syriraSDK.api;

import com.syrira.syriraSDK.network.NetworkResponse;

public interface ResponseListener<T> extends EventListener {
    void onSuccess(T t, NetworkResponse response);
    void onFailure(NetworkResponse response);
}
