// Stand-in for the Google Mobile Ads SDK's RewardedInterstitialAdLoadCallback: only what the ad-tracing adapters call.
package com.google.android.gms.ads.rewardedinterstitial;

public class RewardedInterstitialAdLoadCallback {
}
