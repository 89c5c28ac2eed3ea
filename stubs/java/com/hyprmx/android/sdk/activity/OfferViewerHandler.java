// Stand-in for the HyprMX SDK's OfferViewerHandler: only what the ad-tracing adapters call.
package com.hyprmx.android.sdk.activity;

public interface OfferViewerHandler {
    public static interface OfferViewerHandlerListener {
        void onHandleMessageTimeOut();
    }
}
