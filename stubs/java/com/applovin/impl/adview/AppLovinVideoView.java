// Stand-in for the AppLovin SDK's AppLovinVideoView: only what the ad-tracing adapters call.
package com.applovin.impl.adview;

public class AppLovinVideoView {
}
