/*
 * Callback pair for a request: response text, or error text.
 */
package com.syrira.syriraSDK.api;

public interface ApiCallback {
    void onResponse(String response);

    void onFailure(String error);
}
