// Stand-in for the MoPub SDK's MoPubRewardedVideoManager: only what the ad-tracing adapters call.
package com.mopub.mobileads;

public class MoPubRewardedVideoManager {
}
