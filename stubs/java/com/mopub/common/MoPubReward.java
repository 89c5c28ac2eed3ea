// Stand-in for the MoPub SDK's MoPubReward: only what the ad-tracing adapters call.
package com.mopub.common;

public class MoPubReward {
}
