// Stand-in for the Fyber SDK's InneractiveFullscreenAdEventsListener: only what the ad-tracing adapters call.
package com.fyber.inneractive.sdk.external;

public interface InneractiveFullscreenAdEventsListener {
    void onAdImpression(com.fyber.inneractive.sdk.external.InneractiveAdSpot a0);
    void onAdClicked(com.fyber.inneractive.sdk.external.InneractiveAdSpot a0);
    void onAdWillCloseInternalBrowser(com.fyber.inneractive.sdk.external.InneractiveAdSpot a0);
    void onAdDismissed(com.fyber.inneractive.sdk.external.InneractiveAdSpot a0);
    void onAdWillOpenExternalApp(com.fyber.inneractive.sdk.external.InneractiveAdSpot a0);
    void onAdEnteredErrorState(com.fyber.inneractive.sdk.external.InneractiveAdSpot adSpot, com.fyber.inneractive.sdk.external.InneractiveUnitController.AdDisplayError adDisplayError);
}
