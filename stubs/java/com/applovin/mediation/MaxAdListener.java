// Stand-in for the AppLovin SDK's MaxAdListener: only what the ad-tracing adapters call.
package com.applovin.mediation;

public interface MaxAdListener {
    void onAdLoaded(com.applovin.mediation.MaxAd a0);
    void onAdLoadFailed(java.lang.String a0, int a1);
    void onAdDisplayed(com.applovin.mediation.MaxAd a0);
    void onAdHidden(com.applovin.mediation.MaxAd a0);
    void onAdClicked(com.applovin.mediation.MaxAd a0);
    void onAdDisplayFailed(com.applovin.mediation.MaxAd a0, int a1);
}
