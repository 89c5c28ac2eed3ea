// Stand-in for the maio SDK's MaioAdsListenerInterface: only what the ad-tracing adapters call.
package jp.maio.sdk.android;

public interface MaioAdsListenerInterface {
    void onInitialized();
    void onChangedCanShow(java.lang.String a0, boolean a1);
    void onOpenAd(java.lang.String a0);
    void onClosedAd(java.lang.String a0);
    void onStartedAd(java.lang.String a0);
    void onFinishedAd(int a0, boolean a1, int a2, java.lang.String a3);
    void onClickedAd(java.lang.String a0);
    void onFailed(jp.maio.sdk.android.FailNotificationReason a0, java.lang.String a1);
}
