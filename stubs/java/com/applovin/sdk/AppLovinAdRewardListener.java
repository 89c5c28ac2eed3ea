// Stand-in for the AppLovin SDK's AppLovinAdRewardListener: only what the ad-tracing adapters call.
package com.applovin.sdk;

public interface AppLovinAdRewardListener {
    void userRewardVerified(com.applovin.sdk.AppLovinAd a0, java.util.Map a1);
    void userOverQuota(com.applovin.sdk.AppLovinAd a0, java.util.Map a1);
    void userRewardRejected(com.applovin.sdk.AppLovinAd a0, java.util.Map a1);
    void validationRequestFailed(com.applovin.sdk.AppLovinAd a0, int a1);
    void userDeclinedToViewAd(com.applovin.sdk.AppLovinAd a0);
}
