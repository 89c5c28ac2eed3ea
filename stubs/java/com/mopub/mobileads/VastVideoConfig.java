// Stand-in for the MoPub SDK's VastVideoConfig: only what the ad-tracing adapters call.
package com.mopub.mobileads;

public class VastVideoConfig {
    public static java.lang.Object getDspCreativeId() { return null; }
    public static java.lang.Object getImpressionTrackers() { return null; }
    public static java.lang.Object getAbsoluteTrackers() { return null; }
    public static java.lang.Object getCompleteTrackers() { return null; }
    public static java.lang.Object getClickThroughUrl() { return null; }
    public static java.lang.Object getNetworkMediaFileUrl() { return null; }
    public boolean isRewardedVideo() { return false; }
}
