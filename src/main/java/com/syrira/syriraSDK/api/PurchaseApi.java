/*
 * Sends a purchase payload to the backend: purchase fills a network request from Syrira with a
 * JSON POST to sdk/purchase and starts it. BuildInfo.toRequestBody builds the body from the raw
 * data string. Success and failure both reach the caller's ApiCallback on the main thread.
 */
package com.syrira.syriraSDK.api;

import android.os.Handler;
import android.os.Looper;

import com.syrira.syriraSDK.Syrira;
import com.syrira.syriraSDK.data.BuildInfo;
import com.syrira.syriraSDK.network.NetworkResponse;
import com.syrira.syriraSDK.network.request.HttpMethod;
import com.syrira.syriraSDK.network.request.NetworkRequest;
import com.syrira.syriraSDK.network.request.RequestCallback2;
import com.syrira.syriraSDK.network.request.RequestType;

public final class PurchaseApi {

    /**
     * Synchronized on the class, so concurrent callers configure and start their requests one at a
     * time.
     */
    public static synchronized void purchase(String data, ApiCallback callback) {
        NetworkRequest request = Syrira.getNetworkRequest();
        request.path = "sdk/purchase";
        request.method = HttpMethod.POST;
        request.requestType = RequestType.JSON;
        request.body = BuildInfo.toRequestBody(data);
        request.callback = new RequestCallback2() {
            @Override
            public void onSuccess(final NetworkResponse response) {
                // Re-posting to the main looper means onResponse runs on the UI thread, whatever
                // thread the network layer calls back on.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResponse(response.response.toString());
                    }
                });

            }

            @Override
            public void onError(final NetworkResponse response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(response.getError());
                    }
                });
            }
        };
        request.execute();
    }
}
