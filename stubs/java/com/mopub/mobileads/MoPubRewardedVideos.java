// Stand-in for the MoPub SDK's MoPubRewardedVideos: only what the ad-tracing adapters call.
package com.mopub.mobileads;

public class MoPubRewardedVideos {
    public static java.lang.Object setRewardedVideoListener(java.lang.Object a0) { return null; }
}
