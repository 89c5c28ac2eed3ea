// Stand-in for the ironSource SDK's OfferwallListener: only what the ad-tracing adapters call.
package com.ironsource.mediationsdk.sdk;

public interface OfferwallListener {
    void onOfferwallAvailable(boolean a0);
    void onOfferwallOpened();
    void onOfferwallShowFailed(com.ironsource.mediationsdk.logger.IronSourceError a0);
    boolean onOfferwallAdCredited(int a0, int a1, boolean a2);
    void onGetOfferwallCreditsFailed(com.ironsource.mediationsdk.logger.IronSourceError a0);
    void onOfferwallClosed();
}
