// Stand-in for the AppLovin SDK's AppLovinInterstitialActivity: only what the ad-tracing adapters call.
package com.applovin.adview;

public class AppLovinInterstitialActivity {
}
