// Stand-in for the MoPub SDK's VastVideoConfig: only what the ad-tracing adapters call.
package com.mopub.mobileads;

public class VastVideoConfig {
    public java.lang.Object getDspCreativeId() { return null; }
    public java.lang.Object getImpressionTrackers() { return null; }
    public java.lang.Object getAbsoluteTrackers() { return null; }
    public java.lang.Object getCompleteTrackers() { return null; }
    public java.lang.Object getClickThroughUrl() { return null; }
    public java.lang.Object getNetworkMediaFileUrl() { return null; }
    public boolean isRewardedVideo() { return false; }
}
