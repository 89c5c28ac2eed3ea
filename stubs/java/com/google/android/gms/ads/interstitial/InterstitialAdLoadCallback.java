// Stand-in for the Google Mobile Ads SDK's InterstitialAdLoadCallback: only what the ad-tracing adapters call.
package com.google.android.gms.ads.interstitial;

public class InterstitialAdLoadCallback {
}
