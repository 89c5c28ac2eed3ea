// Stand-in for the AppLovin SDK's AppLovinOrientationAwareInterstitialActivity: only what the ad-tracing adapters call.
package com.applovin.impl.adview;

public class AppLovinOrientationAwareInterstitialActivity {
}
