// Stand-in for the Verizon Ads SDK's InterstitialAd: only what the ad-tracing adapters call.
package com.verizon.ads.interstitialplacement;

/**
 * Declared as an interface here, though the Verizon Ads SDK defines InterstitialAd as a class.
 */
public interface InterstitialAd {
    public static interface InterstitialAdListener {
        void onError(com.verizon.ads.interstitialplacement.InterstitialAd a0, com.verizon.ads.ErrorInfo a1);
        void onShown(com.verizon.ads.interstitialplacement.InterstitialAd a0);
        void onClosed(com.verizon.ads.interstitialplacement.InterstitialAd a0);
        void onClicked(com.verizon.ads.interstitialplacement.InterstitialAd a0);
        void onAdLeftApplication(com.verizon.ads.interstitialplacement.InterstitialAd a0);
        void onEvent(com.verizon.ads.interstitialplacement.InterstitialAd a0, java.lang.String a1, java.lang.String a2, java.util.Map<java.lang.String,java.lang.Object> a3);
    }
    java.lang.Object getPlacementId();
    java.lang.Object getAdSession();
}
