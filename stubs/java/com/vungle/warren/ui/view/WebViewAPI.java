// Stand-in for the Vungle SDK's WebViewAPI: only what the ad-tracing adapters call.
package com.vungle.warren.ui.view;

public interface WebViewAPI {
    public static interface MRAIDDelegate {
        boolean processCommand(String action, com.google.gson.JsonObject args);
    }
}
