// Stand-in for the AppLovin SDK's AppLovinInterstitialAd: only what the ad-tracing adapters call.
package com.applovin.adview;

public class AppLovinInterstitialAd {
}
