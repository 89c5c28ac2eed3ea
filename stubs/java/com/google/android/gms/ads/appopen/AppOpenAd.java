// Stand-in for the Google Mobile Ads SDK's AppOpenAd: only what the ad-tracing adapters call.
package com.google.android.gms.ads.appopen;

public class AppOpenAd {
    public static class AppOpenAdLoadCallback {
        public void onAdLoaded(com.google.android.gms.ads.appopen.AppOpenAd a0) { }
        public void onAppOpenAdLoaded(com.google.android.gms.ads.appopen.AppOpenAd a0) { }
        public void onAppOpenAdFailedToLoad(int a0) { }
        public void onAppOpenAdFailedToLoad(com.google.android.gms.ads.LoadAdError a0) { }
        public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError a0) { }
    }
}
