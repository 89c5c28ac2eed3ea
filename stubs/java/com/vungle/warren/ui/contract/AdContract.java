// Stand-in for the Vungle SDK's AdContract: only what the ad-tracing adapters call.
package com.vungle.warren.ui.contract;

public interface AdContract {
    public static class AdvertisementPresenter {
        public static interface EventListener {
            void onNext(String event, String value, String placementRefId);
            void onError(Throwable throwable, String placementRefId);
        }
    }
    public static interface AdView {
    }
}
