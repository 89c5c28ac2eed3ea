// Stand-in for the AppLovin SDK's AppLovinIncentivizedInterstitial: only what the ad-tracing adapters call.
package com.applovin.adview;

public class AppLovinIncentivizedInterstitial {
}
