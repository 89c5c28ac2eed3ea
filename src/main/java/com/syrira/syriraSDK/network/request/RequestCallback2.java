package com.syrira.syriraSDK.network.request;

import com.syrira.syriraSDK.network.NetworkResponse;

/**
 * Told on the main thread how a NetworkRequest ended: onSuccess for a 2xx answer, onError for any
 * other status or a failed connection.
 */
public interface RequestCallback2 {
    void onSuccess(NetworkResponse response);

    void onError(NetworkResponse response);
}
