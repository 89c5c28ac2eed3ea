// Stand-in for the MoPub SDK's MoPubRewardedAds: only what the ad-tracing adapters call.
package com.mopub.mobileads;

public class MoPubRewardedAds {
    public static java.lang.Object setRewardedAdListener(com.mopub.mobileads.MoPubRewardedAdListener a0) { return null; }
}
