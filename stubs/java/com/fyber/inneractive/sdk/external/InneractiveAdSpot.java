// Stand-in for the Fyber SDK's InneractiveAdSpot: only what the ad-tracing adapters call.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdSpot {
    /**
     * Always null here, unlike the SDK, which gives a loaded ad's content.
     */
    public AdContent getAdContent() { return null; }

    public static class AdContent {
        public boolean isFullscreenAd() { return false; }
        public boolean isVideoAd() { return false; }
        public java.lang.String getClickThroughUrl() { return null; }
    }
    public com.fyber.inneractive.sdk.external.InneractiveAdRequest getCurrentProcessedRequest() { return null; }
    public com.fyber.inneractive.sdk.external.InneractiveUnitController getSelectedUnitController() { return null; }
}
