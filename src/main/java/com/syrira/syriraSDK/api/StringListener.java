/*
 * EventListener answered with plain text; it has no error callback.
 */
package com.syrira.syriraSDK.api;

public interface StringListener extends EventListener<String> {
    void onSuccess(String response);
}
