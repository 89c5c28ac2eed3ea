// Stand-in for the Tapjoy SDK's TJPlacementListener: only what the ad-tracing adapters call.
package com.tapjoy;

public interface TJPlacementListener {
    void onRequestSuccess(com.tapjoy.TJPlacement a0);
    void onRequestFailure(com.tapjoy.TJPlacement a0, com.tapjoy.TJError a1);
    void onContentReady(com.tapjoy.TJPlacement a0);
    void onContentShow(com.tapjoy.TJPlacement a0);
    void onContentDismiss(com.tapjoy.TJPlacement a0);
    void onPurchaseRequest(com.tapjoy.TJPlacement a0, com.tapjoy.TJActionRequest a1, java.lang.String a2);
    void onRewardRequest(com.tapjoy.TJPlacement a0, com.tapjoy.TJActionRequest a1, java.lang.String a2, int a3);
    void onClick(com.tapjoy.TJPlacement a0);
}
