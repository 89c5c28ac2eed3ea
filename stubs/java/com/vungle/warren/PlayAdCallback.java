// Stand-in for the Vungle SDK's PlayAdCallback: only what the ad-tracing adapters call.
package com.vungle.warren;

public interface PlayAdCallback {
    void onAdStart(java.lang.String a0);
    void onAdEnd(java.lang.String a0, boolean a1, boolean a2);
    void onAdEnd(java.lang.String a0);
    void onAdClick(java.lang.String a0);
    void onAdRewarded(java.lang.String a0);
    void onAdLeftApplication(java.lang.String a0);
    void onError(java.lang.String a0, java.lang.Throwable a1);
    void onError(java.lang.String a0, com.vungle.warren.error.VungleException a1);
    void onAdViewed(java.lang.String a0);
}
