// Stand-in for the MoPub SDK's MoPubRewardedAdManager: only what the ad-tracing adapters call.
package com.mopub.mobileads;

public class MoPubRewardedAdManager {
}
