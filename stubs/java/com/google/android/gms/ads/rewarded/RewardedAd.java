// Stand-in for the Google Mobile Ads SDK's RewardedAd: only what the ad-tracing adapters call.
package com.google.android.gms.ads.rewarded;

public class RewardedAd {
}
