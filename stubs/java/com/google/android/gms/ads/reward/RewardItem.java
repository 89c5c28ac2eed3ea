// Stand-in for the Google Mobile Ads SDK's RewardItem: only what the ad-tracing adapters call.
package com.google.android.gms.ads.reward;

public class RewardItem {
}
