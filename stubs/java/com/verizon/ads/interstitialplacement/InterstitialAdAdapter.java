// Stand-in for the Verizon Ads SDK's InterstitialAdAdapter: only what the ad-tracing adapters call.
package com.verizon.ads.interstitialplacement;

public interface InterstitialAdAdapter {
    public static interface InterstitialAdAdapterListener {
        void onError(com.verizon.ads.ErrorInfo a0);
        void onShown();
        void onClosed();
        void onClicked();
        void onAdLeftApplication();
        void onEvent(java.lang.String a0, java.lang.String a1, java.util.Map<java.lang.String,java.lang.Object> a2);
    }
}
