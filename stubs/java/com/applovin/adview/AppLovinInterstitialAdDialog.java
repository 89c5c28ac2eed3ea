// Stand-in for the AppLovin SDK's AppLovinInterstitialAdDialog: only what the ad-tracing adapters call.
package com.applovin.adview;

public class AppLovinInterstitialAdDialog {
    public void setAdClickListener(java.lang.Object a0) { }
    public void setAdVideoPlaybackListener(java.lang.Object a0) { }
}
