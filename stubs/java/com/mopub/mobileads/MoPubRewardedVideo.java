// Stand-in for the MoPub SDK's MoPubRewardedVideo: only what the ad-tracing adapters call.
package com.mopub.mobileads;

public class MoPubRewardedVideo {
}
