// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback: only what the ad-tracing adapters call.
package com.google.android.gms.ads;

public class FullScreenContentCallback {
    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError a0) { }
    public void onAdShowedFullScreenContent() { }
    public void onAdDismissedFullScreenContent() { }
    public void onAdImpression() { }
}
