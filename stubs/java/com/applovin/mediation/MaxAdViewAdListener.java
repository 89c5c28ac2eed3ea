// Stand-in for the AppLovin SDK's MaxAdViewAdListener: only what the ad-tracing adapters call.
package com.applovin.mediation;

public interface MaxAdViewAdListener {
    void onAdExpanded(com.applovin.mediation.MaxAd a0);
    void onAdCollapsed(com.applovin.mediation.MaxAd a0);
    void onAdLoaded(com.applovin.mediation.MaxAd a0);
    void onAdLoadFailed(java.lang.String a0, int a1);
    void onAdDisplayed(com.applovin.mediation.MaxAd a0);
    void onAdHidden(com.applovin.mediation.MaxAd a0);
    void onAdClicked(com.applovin.mediation.MaxAd a0);
    void onAdDisplayFailed(com.applovin.mediation.MaxAd a0, int a1);
}
