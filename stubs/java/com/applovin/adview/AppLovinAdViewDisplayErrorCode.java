// Stand-in for the AppLovin SDK's AppLovinAdViewDisplayErrorCode: only what the ad-tracing adapters call.
package com.applovin.adview;

public class AppLovinAdViewDisplayErrorCode {
}
